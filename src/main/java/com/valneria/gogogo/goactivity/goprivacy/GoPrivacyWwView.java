/*
 * Shows the privacy text. An encrypted asset is read, decrypted with the default cipher settings
 * and loaded into the web view as HTML with a blank base URL, under a toolbar titled from a string
 * resource.
 */
package com.valneria.gogogo.goactivity.goprivacy;

import app.binding.WebPrivacyBaseBinding;
import app.core.AesCipher;
import app.core.AppUtils;

import com.valneria.gogogo.goactivity.gobase.GoBaseActView;
import com.gotoloan.cash.R;

public class GoPrivacyWwView extends GoBaseActView<WebPrivacyBaseBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_privacy_web;
    }

    @Override
    public void initViews() {
        setupToolbar(binding.toolbar.toolbar);
        setTitle(getString(R.string.cerussite));
    }

    @Override
    public void initData() {
        String encrypted = AppUtils.readAssetFile(this, "goprivacy");
        String html = AesCipher.decryptWithDefaultParams(encrypted);
        binding.webView.loadDataWithBaseURL("about:blank", html, "text/html", "utf-8", null);
    }
}
