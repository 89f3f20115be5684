/*
 * Adds nothing to GoTimeView: both constructors defer to it, so it shows the same hh:mm:ss row.
 */
package com.valneria.gogogo.goview;

import android.content.Context;
import android.util.AttributeSet;

/** The login countdown's hh:mm:ss view. */
public class GoTimesNewView extends GoTimeView {

    public GoTimesNewView(Context context) {
        super(context);
    }

    public GoTimesNewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
