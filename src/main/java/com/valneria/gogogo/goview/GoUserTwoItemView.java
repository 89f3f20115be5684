/*
 * A LinearLayoutCompat whose constructor adds one square dot view drawn with shape_btn_red. The
 * dot starts GONE, and setPointStatus switches it between VISIBLE and GONE.
 */
package com.valneria.gogogo.goview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.gotoloan.cash.R;

/** A row of the user screen with a red dot that shows while the user has unused points. */
public class GoUserTwoItemView extends LinearLayoutCompat {
    public View pointView;

    public GoUserTwoItemView(@NonNull Context context) {
        this(context, null);
    }

    public GoUserTwoItemView(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GoUserTwoItemView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 8dp in pixels, used for both width and height. At density 3.0 that is 24 px.
        int size = (int) (8 * getResources().getDisplayMetrics().density);
        pointView = new View(context);
        pointView.setBackgroundResource(R.drawable.shape_btn_red);
        pointView.setVisibility(GONE);
        addView(pointView, new LayoutParams(size, size));
    }

    public void setPointStatus(boolean hasPoints) {
        // GONE rather than INVISIBLE, so the hidden dot takes no space in the row.
        pointView.setVisibility(hasPoints ? VISIBLE : GONE);
    }
}
