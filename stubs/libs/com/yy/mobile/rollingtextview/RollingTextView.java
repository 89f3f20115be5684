package com.yy.mobile.rollingtextview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Stand-in for RollingTextView (com.yy.mobile:rollingtextview), which no registry serves: a text
 * view that shows the text it is given; the roll animation's duration is kept, the roll itself is
 * left out.
 */
public class RollingTextView extends AppCompatTextView {
    private long animationDuration;

    public RollingTextView(Context context) {
        super(context);
    }

    public RollingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAnimationDuration(long duration) {
        animationDuration = duration;
    }
}
