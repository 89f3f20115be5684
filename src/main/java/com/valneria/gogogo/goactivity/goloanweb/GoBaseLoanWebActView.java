/*
 * Abstract base for data-bound screens that leaves initViews and initData empty for subclasses to
 * override and styles the system bars through ImmersionBar.
 */
package com.valneria.gogogo.goactivity.goloanweb;

import androidx.databinding.ViewDataBinding;

import com.valneria.gogogo.goactivity.gobase.GoBaseActView;
import com.gotoloan.cash.R;

import com.gyf.immersionbar.ImmersionBar;

public abstract class GoBaseLoanWebActView<V extends ViewDataBinding> extends GoBaseActView<V> {

    @Override
    public void initViews() {

    }

    @Override
    public void setupStatusBar() {
        // Skipped when isStatusBarEnabled is false; fitsSystemWindows keeps content from drawing
        // under the white bar.
        if (isStatusBarEnabled()) {
            ImmersionBar.with(this)
                    .statusBarColor(R.color.white)
                    .fitsSystemWindows(true)
                    .statusBarDarkFont(true)
                    .navigationBarDarkIcon(true)
                    .init();
        }
    }

    @Override
    public void initData() {

    }
}
