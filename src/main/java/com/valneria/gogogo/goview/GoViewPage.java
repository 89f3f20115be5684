/*
 * A ViewPager subclass with no added behaviour. Its two constructors allow creation in code and
 * inflation from layout XML.
 */
package com.valneria.gogogo.goview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/** The main screen's pager; its pages are chosen through the bottom tabs. */
public class GoViewPage extends ViewPager {

    public GoViewPage(Context context) {
        super(context);
    }

    public GoViewPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
