/*
 * Opens a URL in a web view and diverts store links to the app store. open() passes the title and
 * url as extras; initViews reads them, and initData configures the web view and loads the url.
 * Requests and non-web links pass through openStoreLink, which opens the store page and sets
 * awaitingStoreReturn, so onResume finishes the activity when the user comes back from the store.
 */
package com.valneria.gogogo.goactivity.goprivacy;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.binding.WebViewBinding;
import app.core.AppUtils;

import com.valneria.gogogo.goactivity.gobase.GoBaseActView;
import com.gotoloan.cash.R;

public class GoWwActView extends GoBaseActView<WebViewBinding> {
    /**
     * Read from the "url" extra, so it is null if the intent lacks it.
     */
    public String pageUrl;
    /**
     * Set by openStoreLink and cleared in onResume, where it also closes this page.
     */
    public boolean awaitingStoreReturn = false;

    public String pageTitle;


    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers pass a non-activity context.
     */
    public static void open(Context ctx, String title, String url) {
        Intent intent = new Intent(ctx, GoWwActView.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        ctx.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    public void initViews() {
        if (getIntent() != null) {
            pageTitle = getIntent().getStringExtra("title");
            pageUrl = getIntent().getStringExtra("url");
        }
        setupToolbar(binding.toolbar.toolbar);
        // A null or empty title falls back to the app name.
        setTitle(TextUtils.isEmpty(pageTitle) ? getString(R.string.app_name) : pageTitle);
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void initData() {
        WebSettings webSettings = binding.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        binding.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(false);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadsImagesAutomatically(true);

        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // This overload forwards to the string version, so both call paths check for store
                // links.
                return this.shouldInterceptRequest(view, request.getUrl().toString());
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                // This only watches the URL; returning the super result lets the WebView load the
                // resource normally.
                openStoreLink(url);
                return super.shouldInterceptRequest(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    // Only non-web schemes are handed to other apps; http and https stay in this
                    // web view.
                    if (!url.startsWith("http:") && !url.startsWith("https:")) {
                        if (url.contains("market://details")) {
                            openStoreLink(url);
                            return true;
                        } else {
                            Intent browser = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            startActivity(browser);
                            return true;
                        }
                    } else {
                        // Loading the link here and returning true keeps web links inside this
                        // page instead of an external browser.
                        view.loadUrl(url);
                        return true;
                    }
                } catch (Exception e) {
                    // A link that no installed app handles stays unopened, and the page stays.
                    return true;
                }
            }
        });

        // pageUrl is set in initViews, so this relies on initViews having run before initData.
        binding.webView.loadUrl(pageUrl);
    }


    @Override
    public void onResume() {
        super.onResume();
        // The flag is set only when a store link was opened, so the first resume after that means
        // the user is back from the store and the page closes.
        if (awaitingStoreReturn) {
            awaitingStoreReturn = false;
            finish();
        }
    }

    public final void openStoreLink(String url) {
        // Matches both the https Play listing form and the market scheme; any other URL is ignored
        // and the flag stays unchanged.
        if (url.contains("https://play.google.com/store/apps/details?id=") || url.contains("market://details")) {
            // The query taken from the link is passed to buildMarketUrl to form the store address
            // that is opened.
            String query = AppUtils.getQueryParam(url);
            String marketUrl = AppUtils.buildMarketUrl(GoWwActView.this, query);
            AppUtils.openUrl(GoWwActView.this, marketUrl);
            awaitingStoreReturn = true;
        }
    }
}
