/*
 * Shows the consent page and records the user's answer. initData decrypts a bundled asset into
 * HTML for the web view, and ConsentChoice, set as the layout's listener, receives the choice.
 * Accepting stores the "godata" flag and returns RESULT_OK; declining returns RESULT_CANCELED to
 * the caller that used startActivityForResult.
 */
package com.valneria.gogogo.goactivity.goprivacy;

import android.app.Activity;

import app.binding.PrivacyDataBinding;
import app.core.AesCipher;
import app.core.AppUtils;
import app.core.SharedPrefs;

import com.valneria.gogogo.goactivity.gobase.GoBaseActView;
import com.gotoloan.cash.R;

public class GoDataActView extends GoBaseActView<PrivacyDataBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_data;
    }

    @Override
    public void initViews() {
    }

    @Override
    public boolean isDeviceReportEnabled() {
        return false;
    }

    @Override
    public void initData() {
        binding.setListener(new ConsentChoice());
        String encrypted = AppUtils.readAssetFile(this, "godata");
        String html = AesCipher.decryptWithDefaultParams(encrypted);
        binding.webviewData.loadDataWithBaseURL("about:blank", html, "text/html", "utf-8", null);
    }

    /**
     * Back presses are swallowed, so the screen closes only through onChoice.
     */
    @Override
    public void onBackPressed() {
    }

    public class ConsentChoice {

        /**
         * Index 1 accepts and 0 declines; any other index leaves the activity open with no result
         * set.
         */
        public void onChoice(int index) {
            switch (index) {
                case 1:
                    // The start screen checks this flag on later launches to skip this page.
                    SharedPrefs.putBoolean2("godata", true);
                    setResult(Activity.RESULT_OK);
                    finish();
                    break;
                case 0:
                    setResult(Activity.RESULT_CANCELED);
                    finish();
                    break;
                default:
                    break;
            }
        }
    }
}
