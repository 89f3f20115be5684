/*
 * Lays five GoTextViews in a row: hour, colon, minute, colon, second, each starting as "00". Only
 * the three number views are kept in fields, and setTime writes only those.
 */
package com.valneria.gogogo.goview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** A countdown shown as hours, minutes and seconds: hh:mm:ss. */
public class GoTimeView extends LinearLayout {
    public GoTextView hourView;
    public GoTextView minuteView;
    public GoTextView secondView;

    public GoTimeView(Context context) {
        this(context, null);
    }

    public GoTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        hourView = addText(context, "00");
        addText(context, ":");
        minuteView = addText(context, "00");
        addText(context, ":");
        secondView = addText(context, "00");
    }

    /**
     * Views are appended in call order, so the constructor's sequence of calls fixes their order
     * on screen.
     */
    private GoTextView addText(Context context, String text) {
        GoTextView view = new GoTextView(context);
        view.setText(text);
        addView(view);
        return view;
    }

    /**
     * Texts are set exactly as given, with no padding or check. To keep two digits the caller must
     * pass "05", not "5".
     */
    public void setTime(String hour, String minute, String second) {
        hourView.setText(hour);
        minuteView.setText(minute);
        secondView.setText(second);
    }
}
