/*
 * Runs the password login screen for the mobile passed in the intent. initData reads the extras,
 * and changeDev then decides how the presenter's actions branch. With change_dev set, submit goes
 * through verifyPassword, whose success opens the OTP dialog, and the entered code is sent by
 * loginWithType with type 2; forgot password checks the order status first. Without change_dev,
 * submit calls loginWithType with type 1, and forgot password opens the registration screen
 * directly in forgot_ps mode. The OTP dialog is created once and reused, and the screen finishes
 * on resume once SharedPrefs reports a login.
 */
package com.valneria.gogogo.goactivity.gologin;

import app.binding.LoginPwdBinding;
import app.core.SharedPrefs;
import app.core.StringResources;
import app.core.ToastUtils;
import app.dialog.OtpDialog;

import com.valneria.gogogo.gobean.GoDevOtpBean;
import com.gotoloan.cash.R;

import java.util.HashMap;
import java.util.Map;

import app.network.ApiCallback;
import app.network.RequestParams;

/**
 * 密码登录页面
 */
public class GoLoginPwdActView extends GoBaseLoginActView<LoginPwdBinding> {

    /**
     * Created on the first showImageCodeDialog call and reused after that; it stays null until
     * then, which onOtpSent checks before using it.
     */
    public OtpDialog otpDialog;
    /**
     * isVoice and codeLength come from the intent extras (defaults 0 and 4) and are forwarded to
     * the OTP check, code login and registration screens; codeLength also goes to the dialog
     * through showTips.
     */
    public int isVoice;
    public int codeLength;
    /**
     * From the change_dev extra, default false; it switches actions 0 and 1 between the
     * device-change flow and plain login.
     */
    public boolean changeDev;

    /**
     * Mirrors the password field's text state into passwordFilled. applyPasswordEnabled uses it to enable
     * btnSubmit, and action 1 only submits while btnSubmit is enabled.
     */
    private void onPwdTextChanged(boolean hasText) {
        passwordFilled = hasText;
        applyPasswordEnabled(binding.btnSubmit);
    }

    @Override
    public void onOtpSent() {
        super.onOtpSent();
        // The countdown starts only if the dialog is on screen, so an OTP send with no dialog, or
        // with a dismissed one, starts no countdown.
        if (otpDialog != null && otpDialog.isShowing()) {
            otpDialog.startCountdown(60L);
        }
    }

    @Override
    public void onRequestError(String message) {
        super.onRequestError(message);
        // The message is shown on the password field as well as in a toast, so verifyPassword
        // failures appear at the field.
        binding.etPassword.showErrorState(message);
        ToastUtils.show(message);
    }

    @Override
    public void initData() {
        super.initData();
        // With no intent, the fields keep Java defaults, so codeLength is 0 rather than the extra
        // default of 4.
        if (getIntent() != null) {
            mobile = getIntent().getStringExtra("mobile");
            isVoice = getIntent().getIntExtra("isvoice", 0);
            codeLength = getIntent().getIntExtra("codelength", 4);
            changeDev = getIntent().getBooleanExtra("change_dev", false);
        }
        // The watcher is attached after the extras are read; each text change updates
        // passwordFilled and the submit button.
        binding.etPassword.setPwdTextWatch(this::onPwdTextChanged);
    }

    @Override
    public void initViews() {
        super.initViews();
        setupToolbar(binding.toolbarBinding.toolbar);
        setTitle(getString(R.string.app_name));
        // The binding's presenter dispatches on integer action ids, and it reads changeDev and the
        // button state when each action runs.
        binding.setPresenter(new PwdActionHandler());
        String s = StringResources.lookup(getString(R.string.tolanes));
        // The looked-up string serves as a format pattern with the app name as its only argument.
        binding.tvTitle.setText(String.format(s, getString(R.string.app_name)));
        // Mode 0 here, while the registration screen passes 1 for the regist type.
        setAgreementText(binding.tvPrivacy, 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_pwd;
    }

    /**
     * 检查订单状态
     */
    public final void checkOrderStatus() {
        // The body holds one entry: the mobile, keyed by the R.string.retinted string.
        Map<String, Object> materials = new HashMap<>();
        materials.put(getString(R.string.retinted), mobile);
        showLoading();
        // Loading is shown before the call and hidden in both callbacks, so either outcome clears
        // it.
        apiService.postOrderStatus("app/order-status", RequestParams.toBody(materials)).enqueue(new ApiCallback<GoDevOtpBean>() {
            @Override
            public void onError(int code, String message) {
                hideLoading();
                ToastUtils.show(message);
            }

            @Override
            public void onSuccess(GoDevOtpBean data) {
                hideLoading();
                // A null result or any getFinished() other than 1 falls back to the forgot-password
                // flow. When it is 1, the three getUserIdcard() values are passed on to the OTP check
                // screen.
                if (data != null && data.getFinished() == 1) {
                    GoDevOtpBean.UserIdcard idCard = data.getUserIdcard();
                    // The fifth argument is false, the same value openCodeLogin and
                    // openForgotPassword pass.
                    GoCheckOtpActView.startCheckOtp(GoLoginPwdActView.this, mobile, isVoice, codeLength, false, idCard.getHead(), idCard.getTail(), idCard.getNumber());
                } else {
                    openForgotPassword();
                }
            }
        });
    }

    public class PwdActionHandler {

        public void onAction(int actId) {
            switch (actId) {
                // Action 0 with changeDev lets the order status choose between the OTP check
                // screen and forgot password; otherwise forgot password opens directly.
                case 0:
                    if (changeDev) {
                        checkOrderStatus();
                    } else {
                        openForgotPassword();
                    }
                    break;

                case 1:
                    if (binding.btnSubmit.isEnabled()) {
                        // The password is read at tap time. With changeDev it is only verified
                        // here, and the login happens later with the OTP; otherwise it logs in
                        // directly with an empty code.
                        String psw = binding.etPassword.getText();
                        if (changeDev) {
                            verifyPassword(mobile, psw);
                        } else {
                            loginWithType(mobile, psw, "", 1);
                        }
                    }
                    break;

                // Action 2 switches to code login with the same mobile, isVoice and codeLength.
                case 2:
                    openCodeLogin();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 校验密码/切换设备->请求OTP
     */
    public void verifyPassword(String mobile, String password) {
        Map<String, Object> materials = new HashMap<>();
        // The mobile and password are keyed by the R.string.shmaltz and R.string.scapose strings.
        materials.put(getString(R.string.shmaltz), mobile);
        materials.put(getString(R.string.scapose), password);

        showLoading();
        apiService.postVerifyPassword("client/app/verify-password", RequestParams.toBody(materials)).enqueue(new ApiCallback<Object>() {
            @Override
            public void onError(int code, String message) {
                hideLoading();
                // Errors pass through onRequestError, which marks the password field and shows a
                // toast.
                onRequestError(message);
            }

            @Override
            public void onSuccess(Object data) {
                hideLoading();
                // The success payload is not read; success only opens the OTP dialog.
                showImageCodeDialog();
            }
        });
    }

    public final void requestOtpCode() {
        // Called only from the dialog's onRequestCode callback, using the mobile read in initData.
        sendOtp(mobile, "otp", 0);
    }

    public final void showImageCodeDialog() {
        if (otpDialog == null) {
            otpDialog = new OtpDialog(this);
        }
        // The callback is replaced on each call, so the reused dialog logs in with the current
        // mobile.
        otpDialog.setCallback(new OtpDialog.OtpCallback() {
            @Override
            public void onCodeEntered(String enteredCode) {
                // The entered code logs in with an empty password and type 2, where password login
                // uses type 1 and the SMS screen uses 0.
                loginWithType(mobile, "", enteredCode, 2);
            }

            @Override
            public void onRequestCode() {
                // Showing the dialog or tapping Send requests a fresh OTP of type "otp".
                requestOtpCode();
            }
        });
        otpDialog.showTips(mobile, codeLength);
        otpDialog.showSafely();
    }

    public final void openCodeLogin() {
        // Passes false as the last argument, as the other navigation helpers here do.
        startLoginSs(this, mobile, isVoice, codeLength, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, so a login completed on a later screen closes this one when the
        // user returns to it.
        if (SharedPrefs.isLoggedIn()) {
            finish();
        }
    }

    public final void openForgotPassword() {
        // The type forgot_ps is also the type GoLoginSucActView passes to registerUser.
        startRegist(this, mobile, "forgot_ps", isVoice, codeLength, false);
    }

}
