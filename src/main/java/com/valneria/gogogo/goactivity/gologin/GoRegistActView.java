/*
 * Handles registration and forgot-password reset for one mobile, chosen by the type extra: regist
 * gets the R.string.toughen title and agreement text, and any other value gets R.string.decoder.
 * initViews reads the extras and sets up the code field, then initData sends the first OTP of that
 * type and attaches the code and password watchers. Each send starts a 60 second countdown that
 * blocks resend and disables the voice trigger. The presenter's actions resend (0), request a
 * voice OTP (1), or submit code and password through registerUser (2). The timer is cancelled on
 * destroy, and the screen finishes on resume once a login is stored.
 */
package com.valneria.gogogo.goactivity.gologin;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.View;

import app.binding.RegistActBinding;
import app.core.Logger;
import app.core.SharedPrefs;
import app.core.StringResources;

import com.gotoloan.cash.R;

/**
 * 注册界面
 */
public class GoRegistActView extends GoBaseLoginActView<RegistActBinding> {

    /**
     * Value of the type extra; it is compared with regist for the title and passed unchanged as
     * the type to sendOtp, showOtpConfirm and registerUser.
     */
    public String registType;
    public int isVoice;
    public int codeLength;
    /**
     * Blocks action 0 until a countdown has finished; false from the start.
     */
    public boolean resendEnabled;
    /**
     * Assigned only by startCountdown, so it stays null until an OTP send completes.
     */
    public CountDownTimer countDownTimer;

    /**
     * Both the code and password flags feed applyCodeAndPasswordEnabled. goRegistCode is the submit
     * control for action 2.
     */
    private void onNumberTextChanged(boolean hasText) {
        codeFilled = hasText;
        binding.llCodeTips.setVisibility(View.VISIBLE);
        applyCodeAndPasswordEnabled(binding.goRegistCode);
    }

    private void onPwdTextChanged(boolean hasText) {
        passwordFilled = hasText;
        applyCodeAndPasswordEnabled(binding.goRegistCode);
    }

    /**
     * goRegistTv is the voice OTP trigger for action 1. It stays disabled after each send
     * until the countdown ends with isVoice 1.
     */
    @Override
    public void onOtpSent() {
        super.onOtpSent();
        startCountdown();
        // 默认锁定
        binding.goRegistTv.setEnabled(false);
    }

    @Override
    public void onRequestError(String message) {
        super.onRequestError(message);
        Logger.log("----->" + message);
        // binding can be null, so the code field error and the hidden tips are applied only when
        // it exists.
        if (binding != null) {
            binding.goRegistCodeEdit.showErrorState(message);
            binding.llCodeTips.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        // sendOtp uses registType and mobile, which are only assigned in initViews. It therefore
        // depends on initViews having run first.
        sendOtp(mobile, registType, 0);
        // The watchers are attached after the first send request; each edit updates codeFilled or
        // passwordFilled and the submit control.
        binding.goRegistCodeEdit.setNumberTextWatch(this::onNumberTextChanged);
        binding.goRegistPassword.setPwdTextWatch(this::onPwdTextChanged);
    }

    @Override
    public void initViews() {
        setupToolbar(binding.goToolbar.toolbar);
        if (getIntent() != null) {
            registType = getIntent().getStringExtra("type");
            mobile = getIntent().getStringExtra("mobile");
            isVoice = getIntent().getIntExtra("isvoice", 0);
            codeLength = getIntent().getIntExtra("codelength", 4);
        }
        // A null registType, for example with no intent, takes the else branch because the
        // comparison is made on the literal.
        if ("regist".equals(registType)) {
            setTitle(getString(R.string.toughen));
            // Agreement text is set with mode 1 and only for registration; the else branch sets
            // none.
            setAgreementText(binding.goTvPrivacy, 1);
        } else {
            setTitle(getString(R.string.decoder));
        }

        binding.goRegistPhone.setText(mobile);
        // Caps the code input at codeLength digits and formats the hint with it, 4 by default.
        binding.goRegistCodeEdit.setMaxLength(codeLength);
        String initText = StringResources.lookup(getString(R.string.factful));
        binding.goRegistCodeEdit.setHintText(String.format(initText, codeLength));
        binding.setListener(new RegistActionHandler());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_regist;
    }

    /**
     * Same 60 second, 1 second tick countdown, with the remaining seconds shown on goRegistIvBack,
     * e.g. "42s". Resend is only allowed after onFinish.
     */
    public final void startCountdown() {
        resendEnabled = false;
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                resendEnabled = false;
                long sec = millisUntilFinished / 1000;
                binding.goRegistIvBack.setText(String.format("%ss", sec));
                binding.goRegistIvBack.setTextColor(getResources().getColor(R.color.main));
                binding.goRegistIvBack.setBackgroundResource(R.color.transparent);
            }

            @Override
            public void onFinish() {
                resendEnabled = true;
                binding.goRegistIvBack.setText(getString(R.string.whither));
                binding.goRegistIvBack.setTextColor(Color.WHITE);
                binding.goRegistIvBack.setBackgroundResource(R.drawable.shape_btn_theme);
                // For any other isVoice the voice trigger stays disabled after the countdown.
                if (isVoice == 1) {
                    binding.goRegistTv.setVisibility(View.VISIBLE);
                    binding.goRegistTv.setEnabled(true);
                }
            }
        };
        countDownTimer.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when no send has completed yet.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    public class RegistActionHandler {
        public void onAction(int actId) {
            switch (actId) {
                case 0:
                    if (resendEnabled) {
                        // Resend reuses registType, so a forgot-password flow keeps requesting
                        // that type.
                        sendOtp(mobile, registType, 0);
                    }
                    break;

                case 1:
                    if (binding.goRegistTv.isEnabled()) {
                        // The voice request carries the same registType as the SMS sends.
                        showOtpConfirm(registType);
                    }
                    break;

                case 2:
                    if (binding.goRegistCode.isEnabled()) {
                        // Both fields are read at tap time and the code is submitted with the
                        // password, unlike GoRegistNoCView, which passes an empty code.
                        String code = binding.goRegistCodeEdit.getText();
                        String psw = binding.goRegistPassword.getText();
                        registerUser(mobile, psw, code, registType);
                    }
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
