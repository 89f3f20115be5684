/*
 * Abstract base activity for screens that use data binding. onCreate inflates the subclass layout
 * into binding, builds the shared ApiService and loading dialog, applies the status bar style,
 * calls initViews and then initData, and finally registers the device if no guid is stored. The
 * other methods send requests and hand the results back through overridable hooks such as
 * onTopNotice, onRatingLoaded, onPointStatusLoaded and onAttributesLoaded, which do nothing unless
 * a subclass overrides them. The guid stored in SharedPrefs is the shared state: registration
 * writes it, and the push-token and analytics-id reports are skipped while it is empty. Methods
 * that use the apiService field need onCreate to have run first.
 */
package com.valneria.gogogo.goactivity.gobase;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valneria.gogogo.gobean.GoBAttributeBean;
import com.valneria.gogogo.gobean.GoGuidBean;
import com.valneria.gogogo.gobean.GoSafeAndRatingBean;
import com.valneria.gogogo.gobean.GoUPointBean;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.gotoloan.cash.R;

import java.util.HashMap;
import java.util.Map;

import app.network.ApiCallback;
import app.network.ApiClient;
import app.network.ApiService;
import app.network.RequestParams;

import app.core.ActivityStack;
import app.core.AppUtils;
import app.core.SharedPrefs;
import app.core.StringResources;
import app.core.ToastUtils;

import app.dialog.LoadingDialog;
import app.dialog.NetworkDialog;

import notice.NoticeDialog;

/**
 * V is the generated binding type for the layout returned by getLayoutId. It is assigned in
 * onCreate and is null before then.
 */
public abstract class GoBaseActView<V extends ViewDataBinding>
        extends AppCompatActivity {
    /**
     * Assigned in onCreate. ensureUserRegistered, loadNotices, reportDeviceInfo and both Firebase
     * report listeners use this field, while the other loaders build their own ApiService from
     * ApiClient.
     */
    public ApiService apiService;
    public V binding;
    /**
     * Created in onCreate. showLoading and hideLoading check it for null, so calls made before
     * then do nothing.
     */
    public LoadingDialog loadingDialog;

    /**
     * Created lazily by showTipDialog and reused on later calls.
     */
    public NetworkDialog tipDialog;
    /**
     * Created lazily by showNoticeDialog and reused, which lets that method ignore a new notice
     * while one is already on screen.
     */
    public NoticeDialog noticeDialog;

    /**
     * Completion listener for the push-token task started in initFirebase. It sends the token
     * together with the stored guid only when the task succeeded and both values are non-empty.
     * The outcome of the request is ignored.
     */
    private void reportPushToken(Task<String> task) {
        if (!task.isSuccessful()) return;
        String token = task.getResult();
        if (TextUtils.isEmpty(token) || TextUtils.isEmpty(SharedPrefs.getGuid())) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put(getString(R.string.cabbala), SharedPrefs.getGuid());
        params.put(getString(R.string.compels), token);

        apiService.reportToken(RequestParams.toBody(params)).enqueue(new ApiCallback<Object>() {
            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onSuccess(Object o) {

            }
        });

    }

    /**
     * Completion listener for the analytics instance-id task from initFirebase. It follows the
     * same rules as reportPushToken but puts the pair under different keys, and it is posted
     * through the same reportToken call.
     */
    private void reportAnalyticsId(Task<String> task) {
        if (!task.isSuccessful()) return;
        String id = task.getResult();
        if (TextUtils.isEmpty(id) || TextUtils.isEmpty(SharedPrefs.getGuid())) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put(getString(R.string.cepheid), SharedPrefs.getGuid());
        params.put(getString(R.string.terrible), id);

        apiService.reportToken(RequestParams.toBody(params)).enqueue(new ApiCallback<Object>() {
            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onSuccess(Object o) {

            }
        });

    }

    /**
     * Result of ensureUserRegistered. True means a guid was already stored or registration
     * returned a non-empty one.
     */
    public interface UserCheckCallback {
        void onChecked(boolean success);
    }

    /**
     * When a guid is already stored, the callback gets true at once and no request is made.
     * Otherwise a register request is sent. On success a non-empty guid is saved under goguid and
     * reported as true. An empty guid or a failed request gives false, and a failure also shows
     * the server message as a toast. showHud wraps the request in the loading dialog.
     */
    public void ensureUserRegistered(UserCheckCallback callback, boolean showHud) {
        String goGuid = SharedPrefs.getGuid();
        if (TextUtils.isEmpty(goGuid)) {
            callback.onChecked(false);
            if (showHud) showLoading();
            Map<String, Object> params = new HashMap<>();
            params.put(getString(R.string.clericals), "");
            params.put(getString(R.string.esthesia), RequestParams.getDeviceInfo(this));

            // trackFlag is 1 when the adTracking preference is set, and gmsFlag is 1 when Google
            // Play services are available. Both flags are sent as they are and also decide the id
            // chosen below.
            int trackFlag = SharedPrefs.getBoolean2("adTracking") ? 1 : 0;
            params.put(getString(R.string.emphasise), trackFlag);
            String goGaId = SharedPrefs.getGogaId();
            int gmsFlag = AppUtils.isGooglePlayAvailable() ? 1 : 0;
            params.put(getString(R.string.glycosyl), gmsFlag);

            // Only with Play services available and trackFlag 0 is the stored gogaid sent, with
            // marker 0. For example, gmsFlag 1 with trackFlag 0 gives 0 and the stored id. gmsFlag
            // 1 with trackFlag 1, or gmsFlag 0, gives 1 and the phytons lookup, which also
            // overwrites the stored gogaid.
            if (gmsFlag == 1 && trackFlag == 0) {
                params.put(getString(R.string.sacrarium), 0);
                params.put(getString(R.string.rematched), goGaId);
            } else {
                params.put(getString(R.string.sacrarium), 1);
                params.put(getString(R.string.rematched), StringResources.lookup(getString(R.string.phytons)));
                SharedPrefs.putString2("gogaid", StringResources.lookup(getString(R.string.phytons)));
            }

            apiService.register(RequestParams.toBody(params)).enqueue(new ApiCallback<GoGuidBean>() {
                @Override
                public void onError(int i, String s) {
                    // The loading dialog is hidden first in both outcomes, so it closes whether
                    // registration fails or succeeds.
                    if (showHud) hideLoading();
                    ToastUtils.show(s);
                    callback.onChecked(false);
                }

                @Override
                public void onSuccess(GoGuidBean bean) {
                    if (showHud) hideLoading();
                    String uid = bean.getGuid();
                    if (!TextUtils.isEmpty(uid)) {
                        SharedPrefs.putString2("goguid", uid);
                        callback.onChecked(true);
                    } else {
                        callback.onChecked(false);
                    }
                }
            });
        } else {
            callback.onChecked(true);
        }
    }

    /**
     * The jump url reaches onAttributesLoaded only when both the response and its url are
     * non-null. Errors are dropped.
     */
    public void loadAttributes() {
        ApiClient.getInstance().create(ApiService.class).getAttributes(RequestParams.toBody(new HashMap<>())).enqueue(new ApiCallback<GoBAttributeBean>() {
            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onSuccess(GoBAttributeBean bean) {
                if (bean != null && bean.getJumpUrl() != null) {
                    onAttributesLoaded(bean.getJumpUrl());
                }
            }
        });
    }

    /**
     * Fetches notices of type nType, but only for a logged-in user. When logged out, the top
     * notice is cleared with an empty string and no request is sent.
     */
    public void loadNotices(int nType) {

        if (!SharedPrefs.isLoggedIn()) {
            onTopNotice("");
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put(getString(R.string.wholism), nType);

        apiService.getNotices(RequestParams.toBody(params))
                .enqueue(new ApiCallback<GoSafeAndRatingBean>() {
                    @Override
                    public void onError(int errCode, String s) {
                    }

                    @Override
                    public void onSuccess(GoSafeAndRatingBean bean) {
                        // A null response leaves the current top notice untouched. Otherwise the
                        // popup is shown if present, and the top notice is set to the returned
                        // content, or cleared when there is none.
                        if (bean != null) {
                            GoSafeAndRatingBean.NoticeBean popup = bean.getGoPopup();
                            if (popup != null) {
                                showNoticeDialog(popup);
                            }

                            GoSafeAndRatingBean.NoticeBean topBean = bean.getGoTop();
                            if (topBean != null) {
                                onTopNotice(topBean.getGoContent());
                            } else {
                                onTopNotice("");
                            }
                        }
                    }
                });
    }

    /**
     * The response goes to onRatingLoaded as it is, possibly null. Errors are dropped.
     */
    public void loadRating() {
        HashMap<String, Object> params = new HashMap<>();
        ApiClient.getInstance().create(ApiService.class).getSafeAndRating(RequestParams.toBody(params)).enqueue(new ApiCallback<GoSafeAndRatingBean>() {
            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onSuccess(GoSafeAndRatingBean bean) {
                onRatingLoaded(bean);
            }
        });
    }

    /**
     * Skipped while logged out, so onPointStatusLoaded is not called in that case.
     */
    public void loadPointStatus() {
        if (!SharedPrefs.isLoggedIn()) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        ApiClient.getInstance().create(ApiService.class).getUserPoint(RequestParams.toBody(params)).enqueue(new ApiCallback<GoUPointBean>() {
            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onSuccess(GoUPointBean bean) {
                if (bean != null) {
                    // Any positive getEwihsna counts as true. For example, 3 gives true, while 0
                    // or a negative value gives false. A null response also gives false.
                    onPointStatusLoaded(bean.getEwihsna() > 0);
                } else {
                    onPointStatusLoaded(false);
                }
            }
        });
    }

    /**
     * The dialog is created on the first call even when bean is null. A call made while the dialog
     * is showing is ignored, so a second notice never replaces the first.
     */
    public final void showNoticeDialog(GoSafeAndRatingBean.NoticeBean bean) {
        if (noticeDialog == null) noticeDialog = new NoticeDialog(this);

        if (bean == null || noticeDialog.isShowing()) {
            return;
        }

        noticeDialog.setContent(bean.getGoTitle(), bean.getGoContent());
        noticeDialog.showSafely();
    }

    /**
     * Hook read by reportDeviceInfo. A subclass returns false to skip the registration that runs
     * on create.
     */
    public boolean isDeviceReportEnabled() {
        return true;
    }

    /**
     * Runs at the end of onCreate and sends only when enabled and no guid is stored. It uses the
     * same payload and id rules as ensureUserRegistered, but has no loading dialog or callback,
     * and failures are dropped. On success the returned guid is saved under goguid.
     */
    public final void reportDeviceInfo() {
        if (!isDeviceReportEnabled()) {
            return;
        }

        String goGuid = SharedPrefs.getGuid();
        if (!TextUtils.isEmpty(goGuid)) {
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put(getString(R.string.clericals), "");
        params.put(getString(R.string.esthesia), RequestParams.getDeviceInfo(this));

        int trackFlag = SharedPrefs.getBoolean2("adTracking") ? 1 : 0;
        params.put(getString(R.string.emphasise), trackFlag);
        String goGaId = SharedPrefs.getGogaId();
        int gmsFlag = AppUtils.isGooglePlayAvailable() ? 1 : 0;
        params.put(getString(R.string.glycosyl), gmsFlag);

        if (gmsFlag == 1 && trackFlag == 0) {
            params.put(getString(R.string.sacrarium), 0);
            params.put(getString(R.string.rematched), goGaId);
        } else {
            params.put(getString(R.string.sacrarium), 1);
            params.put(getString(R.string.rematched), StringResources.lookup(getString(R.string.phytons)));
            SharedPrefs.putString2("gogaid", StringResources.lookup(getString(R.string.phytons)));
        }

        apiService.register(RequestParams.toBody(params))
                .enqueue(new ApiCallback<GoGuidBean>() {
                    @Override
                    public void onError(int errCode, String s) {

                    }

                    @Override
                    public void onSuccess(GoGuidBean bean) {
                        SharedPrefs.putString2("goguid", bean.getGuid());
                    }
                });
    }

    /**
     * Layout that onCreate inflates into binding.
     */
    public abstract int getLayoutId();

    /**
     * Called from onCreate right after initViews, when binding, apiService and loadingDialog are
     * already set.
     */
    public abstract void initData();

    public abstract void initViews();

    /**
     * Default hooks such as this one and onTopNotice, onRatingLoaded and onPointStatusLoaded do
     * nothing, so a subclass only overrides those it needs.
     */
    public void onAttributesLoaded(String jumpUrl) {
    }

    /**
     * The order matters. binding must exist before initViews and initData touch views, and
     * apiService and loadingDialog are set before them so both can send requests or show the
     * loading dialog. reportDeviceInfo runs last, once the subclass is set up.
     */
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Paired with ActivityStack.remove in onDestroy.
        ActivityStack.push(this);
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        // Applies pending binding expressions now rather than on the next frame.
        binding.executePendingBindings();
        apiService = ApiClient.getInstance().create(ApiService.class);
        loadingDialog = new LoadingDialog(this);

        setupStatusBar();

        initViews();
        initData();

        reportDeviceInfo();
    }

    public void onDestroy() {
        super.onDestroy();
        ActivityStack.remove(this);
    }

    public boolean onOptionsItemSelected(@NonNull MenuItem menuItem) {
        // Only the home item triggers back navigation. Every item still goes on to the superclass.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Receives the top notice text from loadNotices. An empty string means there is no notice to
     * show.
     */
    public void onTopNotice(String content) {

    }

    public void onRatingLoaded(GoSafeAndRatingBean bean) {

    }

    public void onPointStatusLoaded(boolean hasUnusedPoints) {

    }

    /**
     * Sends an event without a value. The empty value keeps the value key out of the request.
     */
    public void reportEvent(String event) {
        reportEventWithValue(event, "");
    }

    public void reportEventWithValue(String event, String value) {
        Map<String, Object> params = new HashMap<>();
        params.put(getString(R.string.keckles), event);
        if (!TextUtils.isEmpty(value))
            params.put(getString(R.string.kookiness), value);

        ApiClient.getInstance().create(ApiService.class).reportEvent(RequestParams.toBody(params)).enqueue(new ApiCallback<Object>() {
            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onSuccess(Object o) {

            }
        });
    }

    /**
     * Nothing is sent for null or empty data. Otherwise a fixed 1 and the data go under two fixed
     * keys to the goods report path, and the result is ignored.
     */
    public void reportGoodsData(String goodsData) {
        if (TextUtils.isEmpty(goodsData)) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("GuQeqK3HCPEMCmfwmWaPiQ==", 1);
        params.put("/QWxxKTWm3l6FnBr/GOP0A==", goodsData);
        ApiClient.getInstance().create(ApiService.class).post("app/goods/report/send-data", RequestParams.toBody(params)).enqueue(new ApiCallback<Object>() {
            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onSuccess(Object o) {

            }
        });
    }

    /**
     * Called from onCreate before initViews. It sets a white status bar with dark icons, fits
     * content below it and lets the keyboard push the layout up. Subclasses turn this off through
     * isStatusBarEnabled.
     */
    public void setupStatusBar() {
        if (!isStatusBarEnabled()) return;
        com.gyf.immersionbar.ImmersionBar.with(this)
                .statusBarColor(R.color.white).fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .keyboardEnable(true)
                .init();
    }

    public boolean isStatusBarEnabled() {
        return true;
    }

    /**
     * Shows the up arrow, whose click arrives as android.R.id.home, and onOptionsItemSelected
     * turns that into back navigation.
     */
    public void setupToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * A non-empty title is replaced by its StringResources lookup before display. A null or empty
     * title is passed on unchanged.
     */
    public void setTitle(CharSequence charSequence) {
        if (!TextUtils.isEmpty(charSequence)) {
            charSequence = StringResources.lookup(charSequence.toString());
        }
        super.setTitle(charSequence);
    }

    /**
     * An exception while showing is printed and swallowed, so it never reaches the caller.
     */
    public void showLoading() {
        try {
            if (loadingDialog != null) {
                loadingDialog.showSafely();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * setState(0) is applied on every call, which resets a reused dialog.
     */
    public void showTipDialog() {
        if (tipDialog == null) tipDialog = new NetworkDialog(this);

        tipDialog.setState(0);
        tipDialog.showSafely();
    }

    public void hideLoading() {
        try {
            if (loadingDialog != null) {
                loadingDialog.dismissSafely();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only on ACTION_DOWN, the keyboard is hidden when the touch lands outside the focused edit
     * text. The event is then always passed on to super.
     */
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            View currentFocus = getCurrentFocus();
            if (AppUtils.isTouchOutsideEditText(currentFocus, motionEvent)) {
                AppUtils.hideKeyboardFromWindow(currentFocus.getWindowToken(), this);
            }
        }
        return super.dispatchTouchEvent(motionEvent);
    }

    /**
     * Starts two async lookups whose listeners post the results, each in its own try so a failure
     * in the first still lets the second run. Both reports are skipped while no guid is stored, so
     * they only send when this runs after registration.
     */
    public void initFirebase(Context context) {
        // Token reporting
        try {
            FirebaseMessaging.getInstance().getToken()
                    .addOnCompleteListener(this::reportPushToken);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // AppId reporting
        try {
            FirebaseAnalytics.getInstance(context).getAppInstanceId()
                    .addOnCompleteListener(this::reportAnalyticsId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
