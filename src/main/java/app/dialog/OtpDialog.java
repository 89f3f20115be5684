package app.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import com.valneria.gogogo.goview.GoNumberView;
import com.valneria.gogogo.goview.GoTextView;
import com.gotoloan.cash.R;

import app.core.StringResources;

/**
 * OTP验证码输入
 */
public class OtpDialog extends BaseDialog {
    /**
     * Holds the latest content from onTextInput. It is passed on only when its length equals
     * codeLength.
     */
    public String code = "";
    public GoTextView tvTips;
    public GoNumberView otpInput;
    public GoTextView sendButton;
    public GoTextView confirmButton;

    /**
     * Defaults to 4 until showTips sets it. Both the enable check and onConfirmClick compare
     * against this value.
     */
    public int codeLength = 4;
    public OtpCallback callback;
    public CountDownTimer countDownTimer;

    public OtpDialog(Activity activity) {
        super(activity);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_otp_dev;
    }

    @Override
    public void initLayout() {
        super.initLayout();
        // Stretches the window to the full display width. The other dialogs here that do this use
        // the same steps.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = getWindow().getWindowManager().getDefaultDisplay().getWidth();
        getWindow().setAttributes(layoutParams);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void initViews(DialogViewHolder holder, View rootView) {
        tvTips = rootView.findViewById(R.id.tvDevOtpTips);
        otpInput = rootView.findViewById(R.id.vcDevOtpNumber);
        sendButton = rootView.findViewById(R.id.tvDevSend);
        confirmButton = rootView.findViewById(R.id.tvDevOtpBtn);
        otpInput.setOnInputListener(new GoNumberView.CodeInputListener() {
            @Override
            public void onInputChanged() {
                String otp = otpInput.getText();
                // The button is enabled only at exactly codeLength characters. Empty, shorter or
                // longer input greys it out.
                if (TextUtils.isEmpty(otp) || otp.length() != codeLength) {
                    confirmButton.setEnabled(false);
                    confirmButton.setBackgroundResource(R.drawable.shape_btn_gray);
                } else {
                    confirmButton.setEnabled(true);
                    confirmButton.setBackgroundResource(R.drawable.shape_solid_main_50);
                }
            }

            @Override
            public void onTextInput(String content) {
                code = content;
            }
        });
        sendButton.setOnClickListener(this::onSendClick);
        confirmButton.setOnClickListener(this::onConfirmClick);
    }

    @Override
    public void showSafely() {
        super.showSafely();
        if (callback != null) {
            callback.onRequestCode();
        }
    }

    private void onSendClick(View view) {
        callback.onRequestCode();
    }

    private void onConfirmClick(View view) {
        // Re-checks the length because code comes from onTextInput, separately from the button
        // state. callback has no null check here, so setCallback must run before a confirm click.
        if (!TextUtils.isEmpty(code) && code.length() == codeLength) {
            callback.onCodeEntered(code);
        }
    }

    /**
     * 设置提示语及OTP长度
     *
     * @param accountInfo 提示中高亮显示的内容
     * @param length      OTP长度
     */
    public void showTips(String accountInfo, int length) {
        this.codeLength = length;
        String defaultTips = activity.getString(R.string.firstly);
        defaultTips = StringResources.lookup(defaultTips);
        // The looked-up text must hold one %s placeholder. accountInfo is wrapped in a font tag so
        // Html.fromHtml shows it in the highlight colour.
        defaultTips = String.format(defaultTips, "<font color='#4369E4'>" + accountInfo + "</font>");
        tvTips.setText(Html.fromHtml(defaultTips));
        otpInput.setCodeNumber(length);
    }

    /** The countdown stops with the dialog; showing it again asks for a new code and restarts it. */
    @Override
    public void dismiss() {
        if (countDownTimer != null) countDownTimer.cancel();
        super.dismiss();
    }

    public void setCallback(OtpCallback callback) {
        this.callback = callback;
    }

    /**
     * 开启倒计时
     *
     * @param time 倒计时时长（秒）
     */
    public void startCountdown(long time) {
        // time is in seconds. For example, 60 becomes 60000 ms, ticking every 1000 ms. Each call
        // cancels the running timer and creates a new one.
        if (countDownTimer != null) countDownTimer.cancel();
        countDownTimer = new CountDownTimer((time * 1000L), 1000L) {
            @SuppressLint("SetTextI18n")
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division rounds down, so a tick with 59400 ms left shows "59s".
                long result = millisUntilFinished / 1000L;
                sendButton.setEnabled(false);
                sendButton.setText(result + "s");
                sendButton.setTextColor(activity.getResources().getColor(R.color.c_999999));
            }

            @Override
            public void onFinish() {
                // Re-enables sending only once the countdown ends.
                sendButton.setEnabled(true);
                sendButton.setText(activity.getString(R.string.ruttish));
                sendButton.setTextColor(activity.getResources().getColor(R.color.purple_200));
            }
        }.start();
    }

    public interface OtpCallback {

        void onRequestCode();

        /**
         * 获取输完后的验证码
         *
         * @param code 验证码
         */
        void onCodeEntered(String code);
    }
}
