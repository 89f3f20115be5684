/*
 * A FrameLayout holding one centred GoTextView button, sized from the display density.
 * setStatusView toggles the whole view's visibility, and the button's clicks go to the callback.
 */
package com.valneria.gogogo.goview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.gotoloan.cash.R;

/**
 * The page shown in place of a tab's content while the user has no credit yet. Its button is
 * handed to the OnBtnStatusCallback.
 */
public class GoStateView extends FrameLayout {

    public interface OnBtnStatusCallback {
        void onBtnStatus(View view);
    }

    public GoTextView button;

    public GoStateView(Context context) {
        this(context, null);
    }

    public GoStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        button = new GoTextView(context);
        button.setBackgroundResource(R.drawable.shape_btn_theme);
        button.setText(R.string.go_continue);
        button.setTextColor(getResources().getColor(R.color.white));
        button.setGravity(Gravity.CENTER);
        // 48dp converted to pixels. At density 2.0 this gives 96 px, so the button is 96 px high
        // and 384 px wide.
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        addView(button, new LayoutParams(size * 4, size, Gravity.CENTER));
    }

    /** true hides the page, false shows it. */
    public void setStatusView(boolean hide) {
        setVisibility(hide ? GONE : VISIBLE);
    }

    public void setOnBtnStatusCallback(OnBtnStatusCallback callback) {
        // The method reference evaluates its receiver at once, so a null callback throws
        // NullPointerException here. Each call replaces the previous click listener.
        button.setOnClickListener(callback::onBtnStatus);
    }
}
