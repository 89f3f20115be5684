/*
 * Entry login screen that takes a phone number and starts the base class's phone check. The phone
 * field's watcher sets phoneValid and enables submit, and a submit event 0 with the button enabled
 * calls sendLoginCode after a fresh network check. Request errors are shown on the phone field,
 * and a non-empty safety tip from the rating data reveals the tip row.
 */
package com.valneria.gogogo.goactivity.gologin;

import android.text.TextUtils;
import android.view.View;

import app.binding.LoginBinding;

import com.valneria.gogogo.goaplication.GoAalication;
import com.valneria.gogogo.gobean.GoSafeAndRatingBean;
import com.gotoloan.cash.R;

import app.core.AppUtils;
import app.core.SharedPrefs;
import app.core.StringResources;

public class GoLoginActView extends GoBaseLoginActView<LoginBinding> {
    public final int requestCode;

    public GoLoginActView() {
        requestCode = 8001;
    }

    @Override
    public void onRequestError(String message) {
        super.onRequestError(message);
        // Calls the empty base hook first, then shows the message as the phone field's error
        // state.
        binding.etPhone.showErrorState(message);
    }

    @Override
    public void initViews() {
        setupToolbar(binding.toolbar.toolbar);
        setTitle(getString(R.string.app_name));
        binding.setListener(new LoginInputHandler());

        binding.tvTitle.setText(String.format(StringResources.lookup(getString(R.string.tolanes)),
                getString(R.string.app_name)));
        setAgreementText(binding.tvPrivacy, 0);
        reportEvent("2");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initData() {
        // Each watcher result goes through updatePhoneValid, which keeps phoneValid and the submit
        // button in step.
        binding.etPhone.setPhoneTextWatch(valid -> updatePhoneValid(valid));
        // Without a network the tip dialog is shown and neither loadRating nor loadData runs.
        if (!AppUtils.isNetworkConnected(GoAalication.getContext())) {
            showTipDialog();
        } else {
            loadRating();
            loadData();
        }
    }

    private void updatePhoneValid(boolean valid) {
        phoneValid = valid;
        applyPhoneEnabled(binding.btnSubmit);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Finishes once a login has been saved, e.g. after a later screen signed the user in.
        if (SharedPrefs.isLoggedIn()) {
            finish();
        }
    }

    public final void loadData() {
    }

    @Override
    public void onRatingLoaded(GoSafeAndRatingBean data) {
        super.onRatingLoaded(data);
        String tips = data.getGoSafeTips();
        // Null or empty tips hide the row.
        if (!TextUtils.isEmpty(tips)) {
            binding.llLoginSafe.setVisibility(View.VISIBLE);
            binding.tvLoginSafe.setText(tips);
        } else {
            binding.llLoginSafe.setVisibility(View.GONE);
        }
    }

    public class LoginInputHandler {
        public void onSubmit(int event) {
            // Event 0 counts only while submit is enabled, which updatePhoneValid ties to a valid
            // phone; the network is checked again at this point.
            if (event == 0 && binding.btnSubmit.isEnabled()) {
                if (!AppUtils.isNetworkConnected(GoAalication.getContext())) {
                    showTipDialog();
                } else {
                    sendLoginCode(binding.etPhone.getText());
                }
            }
        }
    }
}
