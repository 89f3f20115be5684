/*
 * Settings screen. It shows the cache size, shows the clear-cache item only to a logged-in user,
 * and routes item clicks: 0 clears the cache and 1 opens the base class logout dialog.
 */
package com.valneria.gogogo.goactivity.gouser;

import android.view.View;


import app.binding.UserSetBinding;
import app.core.AppUtils;
import app.core.SharedPrefs;

import com.gotoloan.cash.R;

public class GoUserSetActView extends GoBaseUserActView<UserSetBinding> {
    @Override
    public int getLayoutId() {
        return R.layout.activity_user_set;
    }

    @Override
    public void initViews() {
        super.initViews();
        setupToolbar(binding.toolbar.toolbar);
        setTitle(getString(R.string.erythrite));
        binding.setListener(new SetItemListener());
        binding.goCleanItem.setVisibility(SharedPrefs.isLoggedIn() ? View.VISIBLE : View.GONE);
        // If reading the cache size fails, the text stays as the layout set it.
        try {
            binding.goCleanData.setText(AppUtils.getCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public class SetItemListener {

        public void onItemSelected(int index) {
            switch (index) {
                case 0:
                    if (AppUtils.clearCache(GoUserSetActView.this)) {
                        // The label is reset only when clearing reports success; otherwise the old
                        // size stays.
                        binding.goCleanData.setText("0K");
                    }
                    break;
                case 1:
                    showLogoutDialog();
                    break;
            }
        }
    }
}
