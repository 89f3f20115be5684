/*
 * Hosts a web page in a WebView and lets the page's script drive native features. initViews reads
 * the GoWebLoanBean from the intent and fixes faceFile in the cache directory. initData turns on
 * JavaScript, installs LoanJsBridge, tracks progress and title, loads the url and may ask for the
 * camera. Bridge methods start a face capture, an image picker, an image save or background
 * services; the capture and the picker come back through onActivityResult, which turns the image
 * into Base64 for a page function. Back presses walk the page history before leaving.
 */
package com.valneria.gogogo.goactivity.goloanweb;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.gotoloan.cash.R;
import com.valneria.gogogo.goactivity.golive.GoFaceActivity;
import com.valneria.gogogo.gobean.GoWebLoanBean;
import com.valneria.gogogo.godata.GoStatisticsService;

import org.json.JSONObject;

import java.io.File;

import app.binding.ToolbarWebBinding;
import app.core.AppUtils;

/**
 * The loan web page: the url of the GoWebLoanBean in extra "loanWebBean", with the toolbar, the
 * page's title and a progress bar; the contact-us button when showContactUs, the camera permission
 * when showPermission. The page calls the app through one JavaScript object, "GoLoanJs", and reads
 * what its caller gave through getAppId() (the product) and getOpenUrl() (the link to open); the
 * answers go back through AppUtils' JavaScript helpers: onFacePhoto(base64), onImagePicked(base64),
 * onImageSaved(true|false), onPermissionGranted(), onPermissionDenied(codes).
 */
public class GoLoanWwActView extends GoBaseLoanWebActView<ToolbarWebBinding> {
    /**
     * Request codes for startActivityForResult and the permission helper; onActivityResult tells
     * the face photo and the picked image apart by them.
     */
    public static final int REQUEST_FACE = 1001;
    public static final int REQUEST_PICK = 1002;
    public static final int REQUEST_SETTINGS = 1003;
    // A face photo over this size (KB) is compressed before it goes to the page.
    public static final int FACE_MAX_KB = 300;

    /**
     * Set in initViews and read later by the bridge calls. If the extra is missing, initViews
     * throws at isShowContactUs.
     */
    public GoWebLoanBean loanWebBean;
    /**
     * One fixed file, face.jpg in the cache directory, so each capture replaces the last; it is
     * handed to GoFaceActivity and read back in onActivityResult.
     */
    public File faceFile;

    @Override
    public int getLayoutId() {
        return R.layout.activity_loan_web;
    }

    @Override
    public void initViews() {
        super.initViews();
        loanWebBean = (GoWebLoanBean) getIntent().getSerializableExtra("loanWebBean");
        faceFile = new File(getCacheDir(), "face.jpg");
        setupToolbar(binding.toolbar);
        binding.ivContactUs.setVisibility(loanWebBean.isShowContactUs() ? View.VISIBLE : View.GONE);
        binding.ivContactUs.setOnClickListener(v -> AppUtils.openContactUs(this));
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void initData() {
        super.initData();
        // unique_id may be absent from the intent, in which case null is passed on.
        reportGoodsData(getIntent().getStringExtra("unique_id"));
        WebSettings settings = binding.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Added before loadUrl because an added interface appears to the page only from the next
        // page load onward.
        binding.webView.addJavascriptInterface(new LoanJsBridge(), "GoLoanJs");
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        binding.webView.setWebViewClient(new WebViewClient());
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                binding.loanProgress.setProgress(newProgress);
                // Hidden once loading reaches 100, and shown again when a new load reports less.
                binding.loanProgress.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                setTitle(title);
            }
        });
        binding.webView.loadUrl(loanWebBean.getUrl());

        if (loanWebBean.isShowPermission()) {
            // The outcome of the camera request reaches the page only through the two callbacks
            // below.
            new PermissionHelper(this).requestPermissions(REQUEST_SETTINGS, 0,
                    new PermissionHelper.PermissionCallback() {
                        @Override
                        public void onGranted() {
                            AppUtils.callJsFunction(binding.webView, "onPermissionGranted");
                        }

                        @Override
                        public void onDenied(String deniedPermissions) {
                            // JSONObject.quote wraps the text in double quotes and escapes it, so
                            // the page receives a valid JavaScript string literal.
                            AppUtils.callJsFunctionWithArgs(binding.webView, "onPermissionDenied",
                                    JSONObject.quote(deniedPermissions));
                        }
                    }, Manifest.permission.CAMERA);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first steps through the page's own history and leaves the activity only when there
        // is none.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The face photo goes to the page as Base64, compressed first when over FACE_MAX_KB; a picked
     * image goes as it is.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture or pick sends nothing to the page, so the page gets no callback at
        // all.
        if (resultCode != RESULT_OK) return;
        if (requestCode == REQUEST_FACE) {
            // With FACE_MAX_KB at 300, a 900 KB capture is compressed before sending, while a 200
            // KB one is sent as it is.
            ImageUtils.getInstance().compressIfNeeded(this, faceFile, FACE_MAX_KB, base64 ->
                    AppUtils.callJsFunctionWithArgs(binding.webView, "onFacePhoto", JSONObject.quote(base64)));
        } else if (requestCode == REQUEST_PICK && data != null) {
            // This runs on the main thread, as onActivityResult does, and applies no size limit to
            // the picked image.
            String base64 = ImageSaver.getInstance().uriToBase64(this, data.getData());
            AppUtils.callJsFunctionWithArgs(binding.webView, "onImagePicked", JSONObject.quote(base64));
        }
    }

    /** What the page can call, as GoLoanJs.name(...). Calls arrive off the main thread. */
    public class LoanJsBridge {
        /**
         * Only methods that carry this annotation can be called from the page on API 17 and later.
         */
        @JavascriptInterface
        public String getAppId() {
            return loanWebBean.getAppId();
        }

        @JavascriptInterface
        public String getOpenUrl() {
            return loanWebBean.getOpenUrl();
        }

        @JavascriptInterface
        public void takeFacePhoto() {
            // The launch is moved to the UI thread; its result returns in onActivityResult under
            // REQUEST_FACE.
            runOnUiThread(() -> GoFaceActivity.start(GoLoanWwActView.this, faceFile, REQUEST_FACE));
        }

        @JavascriptInterface
        public void pickImage() {
            // The intent is built on the bridge thread; only starting it needs the UI thread, and
            // its result returns under REQUEST_PICK.
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
            runOnUiThread(() -> startActivityForResult(intent, REQUEST_PICK));
        }

        // The page hears onImageSaved(true|false).
        @JavascriptInterface
        public void saveImage(String url) {
            // The url comes straight from the page and goes to ImageSaver unchanged; success is
            // written as the bare word true or false.
            ImageSaver.getInstance().saveImageAsync(GoLoanWwActView.this, url, success ->
                    AppUtils.callJsFunctionWithArgs(binding.webView, "onImageSaved", String.valueOf(success)));
        }

        @JavascriptInterface
        public void uploadDeviceId() {
            // Starts GoDInfoService with no extras; nothing is sent back to the page.
            startService(new Intent(GoLoanWwActView.this, GoDInfoService.class));
        }

        @JavascriptInterface
        public void uploadEvents() {
            // Starts GoStatisticsService with no extras; the page gets no answer.
            startService(new Intent(GoLoanWwActView.this, GoStatisticsService.class));
        }

        @JavascriptInterface
        public void logEvent(String name) {
            // The event name from the page goes to AppUtils unchanged.
            AppUtils.logAppsFlyerEvent(name);
        }

        @JavascriptInterface
        public void close() {
            // finish is run on the UI thread, like the other calls that act on the activity.
            runOnUiThread(GoLoanWwActView.this::finish);
        }
    }
}
