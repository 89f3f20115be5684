/*
 * Base for main-screen activities: on each resume it runs a group of server requests for a
 * logged-in user and shows dialogs or calls subclass hooks based on the replies. onResume fetches
 * the QuanCheck coupon and, through ensureUserRegistered, starts the version check and the
 * finished-info load; loadPointStatus runs whether or not the user is logged in. The stored
 * "is_show_finished" flag links two of these requests. The version check sets it false only while
 * an update dialog is shown and true otherwise. The finished dialog appears only if the flag is
 * true when that reply arrives. The dialog fields are created on first use and reused afterwards.
 */
package com.valneria.gogogo.goactivity.gomain;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.ViewDataBinding;

import app.core.AppUtils;
import app.core.SharedPrefs;
import app.core.StringResources;
import app.core.UrlConfig;
import app.dialog.CommonDialog;
import app.dialog.FinishedDialog;
import app.dialog.QuanCheckDialog;
import app.dialog.UserCountdownDialog;
import app.dialog.VersionUpdateDialog;
import app.network.ApiCallback;
import app.network.RequestParams;

import com.valneria.gogogo.goactivity.gobase.GoBaseActView;
import com.valneria.gogogo.goactivity.goloanweb.GoLoanWwActView;
import com.valneria.gogogo.goactivity.gostart.GoStartActView;
import com.valneria.gogogo.goaplication.GoAalication;
import com.valneria.gogogo.gobean.CheckHostBean;
import com.valneria.gogogo.gobean.GoBadgeBean;
import com.valneria.gogogo.gobean.GoFinishedBean;
import com.valneria.gogogo.gobean.GoOrderStatusesBean;
import com.valneria.gogogo.gobean.GoQuanCheckBean;
import com.valneria.gogogo.gobean.GoRedDotBean;
import com.valneria.gogogo.gobean.GoSafeAndRatingBean;
import com.valneria.gogogo.gobean.GoStateBean;
import com.valneria.gogogo.gobean.GoVersionBean;
import com.valneria.gogogo.gobean.GoWebBean;
import com.valneria.gogogo.gobean.GoWebLoanBean;
import com.gotoloan.cash.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Subclasses supply the binding type and may override onSafeRating, onBadgeCount and
 * onStateResult, whose defaults here do nothing, to receive parsed replies.
 */
public abstract class GoBaseMainActView<V extends ViewDataBinding> extends GoBaseActView<V> {
    /**
     * Each dialog field starts null and is set on first use; except commonDialog, each is reused
     * for later shows.
     */
    public UserCountdownDialog countdownDialog;
    public VersionUpdateDialog versionDialog;
    public CommonDialog commonDialog;
    public QuanCheckDialog quanCheckDialog;
    public FinishedDialog finishedDialog;

    // Shown at most a few times while the user is not logged in
    public final void showUserCountdown() {
        // The counter is raised before showing, so with a stored count starting at 0 the dialog
        // can appear on calls that read 0, 1, 2 and 3. The call that reads 4 returns early, so the
        // dialog is shown at most four times.
        if (SharedPrefs.isLoggedIn()) return;
        int count = SharedPrefs.getInt2("gotimes");
        if (count > 3) return;
        SharedPrefs.putInt2("gotimes", count + 1);
        if (countdownDialog == null) {
            countdownDialog = new UserCountdownDialog(this);
        }
        countdownDialog.showSafely();
    }

    public final void checkVersion() {
        // With no network the request is skipped; the flag is set true so the finished dialog is
        // not held back, and a tip dialog is shown instead.
        if (!AppUtils.isNetworkConnected(GoAalication.getContext())) {
            SharedPrefs.putBoolean2("is_show_finished", true);
            showTipDialog();
            return;
        }

        Map<String, Object> params = new HashMap<>();
        // Any result other than a non-null version bean sets the flag true, so a failed check
        // never blocks the finished dialog.
        apiService.getVersion(RequestParams.toBody(params)).enqueue(new ApiCallback<GoVersionBean>() {
            @Override
            public void onSuccess(GoVersionBean data) {
                if (data != null) {
                    showVersionUpdate(data);
                } else {
                    SharedPrefs.putBoolean2("is_show_finished", true);
                }
            }

            @Override
            public void onError(int code, String msg) {
                SharedPrefs.putBoolean2("is_show_finished", true);
            }
        });
    }

    public final void showVersionUpdate(GoVersionBean version) {
        // A method of 0 means no update prompt is wanted, whatever the version number.
        if (version.getMethod() == 0) {
            SharedPrefs.putBoolean2("is_show_finished", true);
            return;
        }

        // The app's own version is fixed here and compared with the server's version_num. For
        // example, a version_num of 32 shows the dialog and sets the flag false, while 31 or lower
        // sets it true.
        int currentVersion = 31;
        if (currentVersion < version.getVersion_num()) {
            SharedPrefs.putBoolean2("is_show_finished", false);
            if (versionDialog == null) {
                versionDialog = new VersionUpdateDialog(this);
            }
            versionDialog.setVersionInfo(version);
            versionDialog.showSafely();
        } else {
            SharedPrefs.putBoolean2("is_show_finished", true);
        }
    }

    public void showExitDialogOnUi() {
        // Posts to the main thread, so callers on background threads can request the dialog.
        runOnUiThread(() -> showExitDialog());
    }

    private void showExitDialog() {
        // The dialog is kept once created and this guard returns early, so the exit dialog is
        // built and shown at most once per activity instance.
        if (commonDialog != null) return;

        commonDialog = new CommonDialog(this);
        commonDialog.setContent(StringResources.lookup(getString(R.string.improver)));
        // The left button gets empty text and its click does nothing, so the dialog effectively
        // offers only the right-hand action.
        commonDialog.setLeftText("");
        commonDialog.setRightText(StringResources.lookup(getString(R.string.erupted)));
        commonDialog.setListener(new CommonDialog.CommonDialogListener() {
            @Override
            public void onLeftClick() {
            }

            @Override
            public void onRightClick() {
                // Starts the start screen in a new task, then System.exit ends the whole process.
                GoBaseMainActView.launchActivity(GoBaseMainActView.this, GoStartActView.class, null);
                System.exit(0);
            }
        });
        commonDialog.showSafely();
    }

    private void maybeCheckVersion(boolean registered) {
        // Passed to ensureUserRegistered as a callback; the version check runs only when
        // registration is reported as done.
        if (!registered) return;
        checkVersion();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The coupon and registration-dependent requests run only for a logged-in user, on every
        // resume.
        if (SharedPrefs.isLoggedIn()) {
            fetchQuanCheckCoupon();
            // Two separate registration checks are used, one per callback, so the version check
            // and the finished load each start independently. Their replies may arrive in either
            // order.
            ensureUserRegistered(this::maybeCheckVersion, false);
            ensureUserRegistered(this::maybeLoadFinished, false);
        }
        loadPointStatus();
    }

    private void maybeLoadFinished(boolean registered) {
        if (!registered) return;
        loadFinishedInfo();
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initData() {
        initFirebase(this);
        setupPlaceholder();
        showUserCountdown();
    }

    public void reportStatus(int status) {
        Map<String, Object> params = new HashMap<>();
        // Fire-and-forget: both the success and error callbacks are empty, so the result is never
        // reported back.
        params.put(getString(R.string.baubles), 20);
        params.put(getString(R.string.trappings), status);
        apiService.reportStatus(RequestParams.toBody(params)).enqueue(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
            }

            @Override
            public void onError(int code, String msg) {
            }
        });
    }


    public void fetchWebPath() {
        Map<String, Object> params = new HashMap<>();
        apiService.getWebPath(RequestParams.toBody(params)).enqueue(new ApiCallback<GoWebBean>() {
            @Override
            public void onSuccess(GoWebBean data) {
                // A null bean or an empty path leaves the previously stored path unchanged.
                if (data != null && !TextUtils.isEmpty(data.getGoChangePath())) {
                    SharedPrefs.putString2("gohosgohowebwebstbeantbean", data.getGoChangePath());
                }
            }

            @Override
            public void onError(int code, String msg) {
            }
        });
    }

    public final void fetchQuanCheckCoupon() {
        Map<String, Object> params = new HashMap<>();
        apiService.getQuanCheck(RequestParams.toBody(params)).enqueue(new ApiCallback<GoQuanCheckBean>() {
            @Override
            public void onSuccess(GoQuanCheckBean data) {
                // The dialog is shown only when the coupon flag equals exactly 1.
                if (data != null && data.getGoHasCoupon() == 1) {
                    showQuanCheckDialog(data);
                }
            }

            @Override
            public void onError(int code, String msg) {
            }
        });
    }

    public void fetchSafeAndRating() {
        Map<String, Object> params = new HashMap<>();
        params.put(getString(R.string.cheroot), 20);
        apiService.getSafeAndRating(RequestParams.toBody(params)).enqueue(new ApiCallback<GoSafeAndRatingBean>() {
            @Override
            public void onSuccess(GoSafeAndRatingBean data) {
                if (data != null) {
                    onSafeRating(data);
                }
            }

            @Override
            public void onError(int code, String msg) {
            }
        });
    }

    public void onSafeRating(GoSafeAndRatingBean data) {

    }

    public void fetchRedDot() {
        Map<String, Object> params = new HashMap<>();
        apiService.getRedDot(RequestParams.toBody(params)).enqueue(new ApiCallback<GoRedDotBean>() {
            @Override
            public void onSuccess(GoRedDotBean data) {
                if (data != null) {
                    // Only the first order status entry is consulted. Its badge count arrives as a
                    // string and is parsed: "2" passes true to onBadgeCount and "0" passes false.
                    List<GoOrderStatusesBean> orderStatuses = data.getOrderStatusesShowUser();
                    if (orderStatuses != null && orderStatuses.size() > 0) {
                        GoOrderStatusesBean bean = orderStatuses.get(0);
                        if (bean != null) {
                            GoBadgeBean badge = bean.getBadge();
                            if (badge != null) {
                                onBadgeCount(Integer.parseInt(badge.getCount()) > 0);
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
            }
        });
    }

    public void onBadgeCount(boolean isHasData) {

    }

    public void reportEvent(int fullScore, int score, String comment) {
        // Every request started here hides the loader on both success and error, so it cannot stay
        // visible after a reply.
        showLoading();
        Map<String, Object> params = new HashMap<>();
        params.put(getString(R.string.syringe), 20);
        params.put(getString(R.string.coffrets), fullScore);
        params.put(getString(R.string.rainless), score);
        params.put(getString(R.string.oxysomes), comment);
        apiService.reportEvent(RequestParams.toBody(params)).enqueue(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                hideLoading();
            }

            @Override
            public void onError(int code, String msg) {
                hideLoading();
            }
        });
    }

    public void fetchState() {
        Map<String, Object> params = new HashMap<>();
        // The loader is hidden on both paths; onStateResult is called only for a non-null bean.
        showLoading();
        apiService.getState(RequestParams.toBody(params)).enqueue(new ApiCallback<GoStateBean>() {
            @Override
            public void onSuccess(GoStateBean data) {
                hideLoading();
                if (data != null) {
                    onStateResult(data);
                }
            }

            @Override
            public void onError(int code, String respMsg) {
                hideLoading();
            }
        });
    }

    public void onStateResult(GoStateBean data) {

    }

    public void uploadHostInfo() {
        // Upload depends on a host record saved earlier under this key; if none exists, nothing is
        // sent.
        CheckHostBean checkHostBean = (CheckHostBean) SharedPrefs.getObject("gohostbean");

        if (checkHostBean == null) return;

        Map<String, Object> params = new HashMap<>();
        params.put(getString(R.string.ultimatum), checkHostBean.getNetwork_type());
        params.put(getString(R.string.hateable), checkHostBean.getNetwork_operator());
        params.put(getString(R.string.tenants), checkHostBean.getNetwork_operator_name());
        params.put(getString(R.string.muscarine), checkHostBean.getHost());
        params.put(getString(R.string.whiteouts), checkHostBean.getHost_ip());
        params.put(getString(R.string.obliquity), checkHostBean.getParse_ip());
        params.put(getString(R.string.hangfire), checkHostBean.getParse_message());

        apiService.uploadHostInfo(RequestParams.toBody(params)).enqueue(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                // The record is removed on success and on error alike, so each saved record gets
                // exactly one upload attempt and is never retried.
                SharedPrefs.remove2("gohostbean");
            }

            @Override
            public void onError(int code, String msg) {
                SharedPrefs.remove2("gohostbean");
            }
        });
    }


    /**
     * Called from initData; its body is empty and, being final, subclasses cannot fill it.
     */
    public final void setupPlaceholder() {
    }

    public final void showQuanCheckDialog(GoQuanCheckBean bean) {
        if (quanCheckDialog == null) {
            quanCheckDialog = new QuanCheckDialog(this);
        }
        // The new coupon data is set before showing, so a reused dialog displays the latest reply.
        quanCheckDialog.setData(bean);
        quanCheckDialog.showSafely();
    }

    public final void loadFinishedInfo() {
        Map<String, Object> params = new HashMap<>();
        apiService.getFinished(RequestParams.toBody(params)).enqueue(new ApiCallback<GoFinishedBean>() {
            @Override
            public void onSuccess(GoFinishedBean data) {
                if (data != null) {
                    // A false flag means an update dialog is pending or showing, so the finished
                    // dialog is suppressed for this reply.
                    if (!SharedPrefs.getBoolean2("is_show_finished")) {
                        return;
                    }
                    if (data.getIsShow() == 1) {
                        // Created once and kept in finishedDialog, so repeated
                        // responses reuse the same dialog.
                        if (finishedDialog == null) {
                            finishedDialog = new FinishedDialog(GoBaseMainActView.this);
                        }
                        // The dialog is shown even when the reply has no button; its status and
                        // click callback are bound only when a button exists.
                        finishedDialog.showSafely();
                        GoFinishedBean.Button button = data.getButton();
                        if (button != null) {
                            finishedDialog.bindStatus(button);
                            // Tapping the button opens the loan web page with the button's URL.
                            finishedDialog.setCallback(() -> handleButton(button));
                        }
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
            }

            private void handleButton(GoFinishedBean.Button button) {
                openLoanWeb(button.getUrl());
            }
        });
    }

    public static void launchActivity(Context context, Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(context, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // setFlags replaces any earlier flags before the others are added. With NEW_TASK this
        // works from a non-activity Context. CLEAR_TOP and EXCLUDE_FROM_RECENTS keep the target at
        // the top and out of the recent-apps list.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        context.startActivity(intent);
    }

    public void openLoanWeb(String url) {
        GoWebLoanBean goBean = new GoWebLoanBean();
        // The given url is appended to the configured H5 base, so callers pass a path relative to
        // that base.
        goBean.setUrl(UrlConfig.getInstance().getH5Url() + url);
        Intent intent = new Intent(this, GoLoanWwActView.class);
        // The target activity receives the bean under the "loanWebBean" extra key.
        intent.putExtra("loanWebBean", goBean);
        startActivity(intent);
    }
}
