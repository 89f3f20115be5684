/*
 * Verifies a partly shown OTP: the screen displays fixed start and end pieces, the user types the
 * missing middle digits, and the joined code is sent for checking. startCheckOtp packs the number,
 * voice flag, code length, user flag and both pieces into extras that initData reads back. Submit
 * is enabled only when the typed part has otpNumber characters, and state 0 from OtpInputHandler
 * then calls verifyOtp. A successful check opens the register screen in "forgot_ps" mode, and
 * onResume closes this screen once a user is logged in.
 */
package com.valneria.gogogo.goactivity.gologin;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import app.binding.CheckOtpBinding;

import com.valneria.gogogo.gobean.GoDevOtpBean;
import com.valneria.gogogo.goview.GoNumberView;
import com.gotoloan.cash.R;

import java.util.HashMap;
import java.util.Map;

import app.network.ApiCallback;
import app.network.RequestParams;

import app.core.SharedPrefs;
import app.core.ToastUtils;

public class GoCheckOtpActView extends GoBaseLoginActView<CheckOtpBinding> {

    /**
     * Fixed leading and trailing code pieces shown around the input; verifyOtp joins them with
     * otpInput.
     */
    public String otpStart;
    public String otpEnd;
    /**
     * Count of digits the user must type, read from the otp_number extra.
     */
    public int otpNumber;
    public int isVoice;
    public int codeLength;
    /**
     * Latest text from the number view, set by onTextInput and read by verifyOtp.
     */
    public String otpInput;
    public boolean isGuser;

    public static void startCheckOtp(Context context, String mobile, int isVoice,
            int codeLength, boolean isGuser, String otpStart, String otpEnd, int otpNumber) {
        Intent intent = new Intent(context, GoCheckOtpActView.class);
        intent.putExtra("mobile", mobile);
        intent.putExtra("isvoice", isVoice);
        intent.putExtra("codelength", codeLength);
        intent.putExtra("guser", isGuser);
        intent.putExtra("otp_start", otpStart);
        intent.putExtra("otp_end", otpEnd);
        intent.putExtra("otp_number", otpNumber);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        super.initData();
        if (getIntent() != null) {
            mobile = getIntent().getStringExtra("mobile");
            isVoice = getIntent().getIntExtra("isvoice", 0);
            codeLength = getIntent().getIntExtra("codelength", 4);
            isGuser = getIntent().getBooleanExtra("guser", false);

            // Both codelength and otp_number fall back to 4 when the extra is missing.
            otpNumber = getIntent().getIntExtra("otp_number", 4);
            otpStart = getIntent().getStringExtra("otp_start");
            otpEnd = getIntent().getStringExtra("otp_end");
        }
        binding.tvOtpStart.setText(otpStart);
        binding.tvOtpEnd.setText(otpEnd);
        // The input view is sized to otpNumber before the listeners are attached, so the length
        // check in onInputChanged matches the view.
        binding.otpVerificationCode.setCodeNumber(otpNumber);
        binding.setListener(new OtpInputHandler());
        binding.otpVerificationCode.setOnInputListener(new GoNumberView.CodeInputListener() {
            @Override
            public void onInputChanged() {
                String code = binding.otpVerificationCode.getText();
                View submitView = binding.btnSubmit;
                // Submit is enabled only when the typed length equals otpNumber exactly, the
                // count of hidden digits that the user types.
                if (!TextUtils.isEmpty(code) && code.length() == otpNumber) {
                    submitView.setEnabled(true);
                } else {
                    submitView.setEnabled(false);
                }
            }

            @Override
            public void onTextInput(String str) {
                otpInput = str;
            }
        });
    }

    /**
     * 校验otp
     */
    public final void verifyOtp() {
        // E.g. start "12", typed "3456" and end "78" give "12345678".
        String otpCode = otpStart + otpInput + otpEnd;
        Map<String, Object> params = new HashMap<>();
        params.put(getString(R.string.orpines), mobile);
        params.put(getString(R.string.snatched), otpCode);
        showLoading();
        apiService.checkOtp("app/ktp-auth-process", RequestParams.toBody(params))
                .enqueue(new ApiCallback<GoDevOtpBean>() {
                    @Override
                    public void onError(int code, @Nullable String msg) {
                        hideLoading();
                        // Errors only show a toast; onRequestError is not used on this screen.
                        ToastUtils.show(msg);
                    }

                    @Override
                    public void onSuccess(@Nullable GoDevOtpBean data) {
                        hideLoading();
                        // Continues only when getSuccess() == 1, opening the register screen in
                        // "forgot_ps" mode, which resets the password through registerUser. This
                        // screen stays open until onResume sees a login.
                        if (data != null && data.getSuccess() == 1) {
                            startRegist(GoCheckOtpActView.this, mobile, "forgot_ps",
                                    isVoice, codeLength, isGuser);
                        } else {
                            // A null body or any success value other than 1 shows the failure
                            // text.
                            ToastUtils.show(getString(R.string.assorted));
                        }
                    }
                });
    }

    @Override
    public void initViews() {
        super.initViews();
        setupToolbar(binding.toolbar.toolbar);
        setTitle(getString(R.string.app_name));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_check_otp;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Once a login has been saved, coming back to this screen closes it.
        if (SharedPrefs.isLoggedIn()) {
            finish();
        }
    }

    public class OtpInputHandler {
        public void onInputStateChanged(int stateChange) {
            View submitView = binding.btnSubmit;
            // Verifies only for state 0 while submit is enabled, meaning the typed length matched
            // otpNumber.
            if (stateChange == 0 && submitView.isEnabled()) {
                verifyOtp();
            }
        }
    }

}
