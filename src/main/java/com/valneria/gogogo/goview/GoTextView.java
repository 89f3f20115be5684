/*
 * An AppCompatTextView subclass that adds nothing. Its three constructors pass straight to the
 * superclass, and the two-argument one lets layout XML inflate it.
 */
package com.valneria.gogogo.goview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** The app's text view, used in its layouts and dialogs. */
public class GoTextView extends AppCompatTextView {

    public GoTextView(Context context) {
        super(context);
    }

    public GoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GoTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
