/*
 * Runs SMS code login for the mobile from the intent. initData reads the extras, limits the code
 * field to codeLength and sends a login OTP straight away. Each onOtpSent starts a 60 second
 * countdown that blocks resend and disables the voice trigger until it ends. The presenter's
 * actions resend (0), request a voice OTP through showOtpConfirm (1), log in with the typed code
 * as type 0 (2), or close the screen (3), each gated by resendEnabled or a view's enabled state.
 * The timer is cancelled in onDestroy, and the screen finishes on resume once a login is stored.
 */
package com.valneria.gogogo.goactivity.gologin;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.View;

import app.binding.LoginSsBinding;
import app.core.SharedPrefs;
import app.core.StringResources;

import com.gotoloan.cash.R;

/**
 * 短信登录界面
 */
public class GoLoginSsActView extends GoBaseLoginActView<LoginSsBinding> {

    /**
     * Only isVoice 1 shows and enables tvVoice when a countdown ends; the intent default is 0.
     */
    public int isVoice;
    /**
     * Sets the code field's max length and the hint's format argument; default 4, or 0 when there
     * is no intent.
     */
    public int codeLength;
    /**
     * False while a countdown runs and true after onFinish; it starts false, so action 0 stays
     * blocked until the first countdown ends.
     */
    public boolean resendEnabled;
    /**
     * Holds the timer from the latest startCountdown call, which onDestroy cancels.
     */
    public CountDownTimer countDownTimer;

    /**
     * Any change shows the code tips. codeFilled lets applyCodeEnabled enable btnLogin, which gates
     * action 2.
     */
    private void onCodeTextChanged(boolean hasText) {
        codeFilled = hasText;
        binding.llCodeTips.setVisibility(View.VISIBLE);
        applyCodeEnabled(binding.btnLogin);
    }

    @Override
    public void onOtpSent() {
        super.onOtpSent();
        startCountdown();
        // tvVoice is the voice OTP trigger used by action 1. It is disabled on every send and
        // only re-enabled when the countdown finishes and isVoice is 1.
        binding.tvVoice.setEnabled(false);
    }

    @Override
    public void onRequestError(String message) {
        super.onRequestError(message);
        // binding can be null here, so the field updates are skipped then; on error the tips row
        // is hidden.
        if (binding != null) {
            binding.etCode.showErrorState(message);
            binding.llCodeTips.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        super.initData();
        if (getIntent() != null) {
            mobile = getIntent().getStringExtra("mobile");
            isVoice = getIntent().getIntExtra("isvoice", 0);
            codeLength = getIntent().getIntExtra("codelength", 4);
        }
        binding.etCode.setNumberTextWatch(this::onCodeTextChanged);
        // For example, codeLength 6 caps the field at 6 digits and formats the factful string with
        // 6.
        binding.etCode.setMaxLength(codeLength);
        String initText = StringResources.lookup(getString(R.string.factful));
        binding.etCode.setHintText(String.format(initText, codeLength));
        // The first OTP is requested during data setup, so opening this screen sends a code
        // without any user action.
        sendOtp(mobile, "login", 0);
    }

    @Override
    public void initViews() {
        super.initViews();
        setupToolbar(binding.toolbarBinding.toolbar);
        setTitle(getString(R.string.app_name));
        binding.setPresenter(new SsActionHandler());

        binding.tvTitle.setText(String.format(StringResources.lookup(getString(R.string.tolanes)), getString(R.string.app_name)));
        setAgreementText(binding.tvPrivacy, 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_code;
    }

    public final void startCountdown() {
        resendEnabled = false;
        // 60000 ms in total with 1000 ms ticks; a tick at 42500 ms left shows 42500 / 1000 = 42 as
        // "42s".
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                resendEnabled = false;
                long sec = millisUntilFinished / 1000;
                binding.btnResend.setText(String.format("%ss", sec));
                binding.btnResend.setTextColor(getResources().getColor(R.color.main));
                binding.btnResend.setBackgroundResource(R.color.transparent);
            }

            @Override
            public void onFinish() {
                // The resend button switches to the R.string.whither label on the themed
                // background, marking it active again.
                resendEnabled = true;
                binding.btnResend.setText(getString(R.string.whither));
                binding.btnResend.setTextColor(Color.WHITE);
                binding.btnResend.setBackgroundResource(R.drawable.shape_btn_theme);
                // For any other isVoice the voice trigger keeps the visibility it has and stays
                // disabled from the last send.
                if (isVoice == 1) {
                    binding.tvVoice.setVisibility(View.VISIBLE);
                    binding.tvVoice.setEnabled(true);
                }
            }
        };
        countDownTimer.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null if no OTP send has completed, since only startCountdown assigns it.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    public class SsActionHandler {
        public void onAction(int actId) {
            switch (actId) {
                case 0:
                    if (resendEnabled) {
                        sendOtp(mobile, "login", 0);
                    }
                    break;
                case 1:
                    if (binding.tvVoice.isEnabled()) {
                        // The voice request uses the same login type as the SMS sends.
                        showOtpConfirm("login");
                    }
                    break;
                case 2:
                    if (binding.btnLogin.isEnabled()) {
                        String code = binding.etCode.getText();
                        // Logs in as type 0 with an empty password and the typed code.
                        loginWithType(mobile, "", code, 0);
                    }
                    break;

                case 3:
                    GoLoginSsActView.this.finish();
                    break;

                default:
                    break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, so a login stored elsewhere closes this screen on return.
        if (SharedPrefs.isLoggedIn()) {
            finish();
        }
    }

}
