package com.yy.mobile.rollingtextview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Stand-in for RollingTextView (com.yy.mobile:rollingtextview), which no registry serves: a text
 * view that shows the text it is given; the roll animation is left out.
 */
public class RollingTextView extends AppCompatTextView {
    public RollingTextView(Context context) {
        super(context);
    }

    public RollingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The roll is left out, so its duration changes nothing. */
    public void setAnimationDuration(long duration) {
    }
}
