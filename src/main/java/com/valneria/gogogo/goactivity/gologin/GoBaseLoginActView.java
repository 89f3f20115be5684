/*
 * Shared base for the login and registration screens: it keeps input-state flags that decide which
 * buttons are enabled and sends the phone-check, sign-in, register and OTP requests. sendLoginCode
 * stores the number, and when ensureUserRegistered reports true, checkPhoneRegistered asks the
 * server about the phone. Depending on the reply it opens the no-code register, register or
 * password-login screen, or finishes at once for a one-click login. Successful sign-in and
 * register calls save the returned user under "gouser" and finish the screen, while errors and
 * sent OTPs go to the empty hooks onRequestError and onOtpSent.
 */
package com.valneria.gogogo.goactivity.gologin;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valneria.gogogo.goactivity.gobase.GoBaseActView;
import com.valneria.gogogo.goactivity.goprivacy.GoPrivacyWwView;
import com.valneria.gogogo.gobean.GoCheckMobileBean;
import com.valneria.gogogo.gobean.GoUserBean;
import com.valneria.gogogo.goevent.GoURegisterEvent;
import com.gotoloan.cash.R;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.HashMap;
import java.util.Map;

import app.network.ApiCallback;
import app.network.RequestParams;

import app.core.SharedPrefs;
import app.core.StringResources;

import app.dialog.CommonDialog;
import app.dialog.NetworkDialog;

public abstract class GoBaseLoginActView<V extends ViewDataBinding> extends GoBaseActView<V> {
    /**
     * Input-state flags, all false at first, that subclasses set as fields change; the apply
     * methods read them to enable or disable buttons.
     */
    public boolean phoneValid = false;
    public boolean passwordFilled = false;
    public boolean confirmFilled = false;
    public boolean codeFilled = false;
    /**
     * Phone number of the last sendLoginCode call, kept so that onVerifyPassed and showOtpConfirm
     * can send again with it; subclasses may also assign it, as GoCheckOtpActView does from its
     * intent.
     */
    public String mobile = "";

    /**
     * Created on the first showVerifyDialog call and reused after that.
     */
    public NetworkDialog verifyDialog;

    @Override
    public void initViews() {
    }

    @Override
    public void initData() {
    }

    public void setViewEnabled(TextView view, boolean enabled) {
        // A null view is skipped without error.
        if (view != null) {
            view.setEnabled(enabled);
        }
    }

    public void applyPhoneEnabled(TextView view) {
        setViewEnabled(view, phoneValid);
    }

    public void applyCodeEnabled(TextView view) {
        setViewEnabled(view, codeFilled);
    }

    public void applyPasswordEnabled(TextView view) {
        setViewEnabled(view, passwordFilled);
    }

    public void applyCodeAndPasswordEnabled(TextView view) {
        // Enabled only when both flags are true, e.g. a typed code with no password leaves the
        // view disabled.
        setViewEnabled(view, codeFilled && passwordFilled);
    }

    public void applyPasswordAndConfirmEnabled(TextView view) {
        setViewEnabled(view, confirmFilled && passwordFilled);
    }

    /**
     * Empty hook for failed requests; GoLoginActView overrides it to show the message on its phone
     * field.
     */
    public void onRequestError(String message) {
    }

    public void sendLoginCode(String mobile) {
        // Stored before the check so that a retry after the verify dialog reuses the same number.
        this.mobile = mobile;
        // The boolean that ensureUserRegistered hands back is forwarded with the number to
        // checkPhoneRegistered.
        ensureUserRegistered(registered -> checkPhoneRegistered(mobile, registered), true);
    }

    /**
     * Nothing is sent unless registered is true. In onSuccess the checks run in order: getNoCodeReg()
     * == 1 wins over getOneClickLogin() == 1, which wins over the is_exist branch. A null body only
     * hides the loading state.
     */
    private void checkPhoneRegistered(final String phone, boolean registered) {
        if (registered) {
            Map<String, Object> params = new HashMap<>();
            params.put(getString(R.string.kitsches), 1);
            params.put(getString(R.string.achiness), phone);
            // Both callbacks hide the loading state first, so every path through them clears it.
            showLoading();
            apiService.checkMobile(RequestParams.toBody(params)).enqueue(new ApiCallback<GoCheckMobileBean>() {
                @Override
                public void onError(int code, @Nullable String msg) {
                    hideLoading();
                    // A 500 status opens the verify dialog instead of reporting the error; passing
                    // the dialog calls sendLoginCode again with the stored number, which restarts
                    // the whole check.
                    if (code == 500) {
                        showVerifyDialog();
                    } else {
                        onRequestError(msg);
                    }
                }

                @Override
                public void onSuccess(@Nullable GoCheckMobileBean data) {
                    hideLoading();
                    if (data != null) {
                        if (data.getNoCodeReg() == 1) {
                            // Returns right away, so neither the one-click nor the is_exist
                            // handling runs for this response.
                            startRegistNoc(GoBaseLoginActView.this, phone);
                            return;
                        }

                        if (data.getOneClickLogin() == 1) {
                            GoUserBean userBean = data.getUserInfo();
                            if (userBean != null) {
                                // A missing user object is not saved, but the screen still reports
                                // RESULT_OK and finishes.
                                SharedPrefs.putObject("gouser", userBean);
                            }
                            initFirebase(GoBaseLoginActView.this);
                            setResult(Activity.RESULT_OK);
                            finish();
                            return;
                        }

                        boolean isGuser = data.getIsGpUser() == 1;
                        boolean isChangeDev = data.getIsDeviceChange() == 1;
                        // Saved before the is_exist branch, so the flag is stored whichever screen
                        // opens next.
                        SharedPrefs.putBoolean2("dadjkwnejnwefnajded", isGuser);
                        // is_exist 0:进入注册页面 1:登录页面
                        if (data.getIsExist() == 0) {
                            // The code-can-voice and code-length values from the response reach
                            // the next screen as the isvoice and codelength extras.
                            startRegist(GoBaseLoginActView.this, phone, "regist", data.getCodeCanVoice(),
                                    data.getCodeLength(), isGuser);
                        } else {
                            startLoginPwd(GoBaseLoginActView.this, phone, data.getCodeCanVoice(),
                                    data.getCodeLength(), isGuser, isChangeDev);
                        }
                    }
                }

            });
        }
    }

    public final void showVerifyDialog() {
        if (verifyDialog == null) {
            verifyDialog = new NetworkDialog(this);
        }
        // State and callback are set again on every call, so a reused dialog always reports back
        // to onVerifyPassed.
        verifyDialog.setState(1);
        verifyDialog.setCallback(this::onVerifyPassed);
        verifyDialog.showSafely();
    }

    private void onVerifyPassed() {
        // Sends again with the number kept from the last sendLoginCode call.
        sendLoginCode(mobile);
    }

    /**
     * Signs in by one of three methods: type 0 sends the token to the code sign-in path, 1 sends
     * input as the password, and 2 sends the token under its own key to the OTP sign-in path. Any
     * other type leaves the path empty and sends only the mobile.
     */
    public void loginWithType(String mobile, String input, String token, int type) {
        Map<String, Object> parm = new HashMap<>();
        String url = "";
        parm.put(getString(R.string.outhits), mobile);
        switch (type) {
            case 0:// 验证码
                url = "client/app/code-sign-in";
                parm.put(getString(R.string.sanctum), token);
                break;
            case 1:// 密码
                url = "client/app/user-sign-in";
                parm.put(getString(R.string.myosins), input);
                break;
            case 2:
                url = "client/app/otp-sign-in";
                parm.put(getString(R.string.wombats), token);
            default:
                break;
        }

        showLoading();
        apiService.signIn(url, RequestParams.toBody(parm))
                .enqueue(new ApiCallback<GoUserBean>() {
                    @Override
                    public void onError(int code, @Nullable String msg) {
                        hideLoading();
                        onRequestError(msg);
                    }

                    @Override
                    public void onSuccess(@Nullable GoUserBean data) {
                        hideLoading();
                        // A null body only hides the loading state. Otherwise the user is saved
                        // first, a user with getHasPassword() == 0 is also sent to the login
                        // success screen, and this screen finishes in both cases.
                        if (data != null) {
                            SharedPrefs.putObject("gouser", data);
                            if (data.getHasPassword() == 0) {
                                startLoginSuc(GoBaseLoginActView.this, mobile);
                            }
                            initFirebase(GoBaseLoginActView.this);
                            finish();
                        }
                    }
                });
    }

    /**
     * Builds the agreement line as plain text followed by a tappable link; type 0 picks one lookup
     * text and any other value picks the other.
     */
    public void setAgreementText(TextView view, int type) {
        String content = type == 0
                ? StringResources.lookup(getString(R.string.closest))
                : StringResources.lookup(getString(R.string.fuhrers));

        String login = StringResources.lookup(getString(R.string.spunked));
        view.setTextColor(getResources().getColor(R.color.c_666666));
        // The span covers only the appended link text, e.g. content of 20 characters and a link of
        // 8 gives the range 20 to 28.
        SpannableString spanString = new SpannableString(content + login);
        spanString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                widget.setClickable(false);
                GoBaseLoginActView.startPrivacy(GoBaseLoginActView.this);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Draws the link in the main color without the default underline.
                ds.setColor(getResources().getColor(R.color.main));
                ds.setUnderlineText(false);
            }
        }, content.length(), content.length() + login.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        view.setText(spanString);
        view.setHighlightColor(Color.WHITE);
        // LinkMovementMethod is what routes taps to the ClickableSpan; without it the link would
        // not respond.
        view.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Shared by register, password reset and no-code register: the type picks the path, and any
     * other type leaves it empty. The code is sent only when it is neither null nor empty.
     */
    public void registerUser(String phone, String pwd, String code, String type) {
        Map<String, Object> parms = new HashMap<>();
        String url = "";
        parms.put(getString(R.string.suckles), phone);
        parms.put(getString(R.string.distant), pwd);
        if (!TextUtils.isEmpty(code)) {
            parms.put(getString(R.string.impound), code);
        }
        switch (type) {
            case "regist":
                url = "client/app/register";
                break;
            case "forgot_ps":
                url = "client/app/password-reset";
                break;
            case "regist_noc":
                url = "client/app/cross-register";
                break;
            default:
                break;
        }
        showLoading();
        apiService.register(url, RequestParams.toBody(parms))
                .enqueue(new ApiCallback<GoUserBean>() {
                    @Override
                    public void onError(int code, @Nullable String msg) {
                        hideLoading();
                        onRequestError(msg);
                    }

                    @Override
                    public void onSuccess(@Nullable GoUserBean data) {
                        hideLoading();
                        if (data != null) {
                            SharedPrefs.putObject("gouser", data);
                            initFirebase(GoBaseLoginActView.this);
                            // Only the plain register flow posts GoURegisterEvent; reset and
                            // no-code register just save the user and finish.
                            if ("regist".equals(type)) {
                                LiveEventBus.get("GoURegisterEvent").post(new GoURegisterEvent());
                            }
                            finish();
                        }
                    }
                });
    }

    /**
     * Requests an OTP in two steps: type maps to a code from 0 to 3 and the code to a path, so
     * "login" gives 2 and then client/app/otp-login. An unknown type keeps code -1 and an empty
     * path. An isVoice of 1 picks the voice text for the delivery field, any other value picks the
     * other text.
     */
    public void sendOtp(String mobile, final String type, int isVoice) {
        Map<String, Object> parms = new HashMap<>();
        String url = "";
        parms.put(getString(R.string.ingates), mobile);
        String voiceType = isVoice == 1 ? getString(R.string.slouches) : getString(R.string.beefing);
        parms.put(getString(R.string.shooling), StringResources.lookup(voiceType));

        int code = -1;
        switch (type) {
            case "regist":
                code = 0;
                break;
            case "otp":
                code = 1;
                break;
            case "login":
                code = 2;
                break;
            case "forgot_ps":
                code = 3;
                break;
        }

        switch (code) {
            case 0:
                url = "client/app/otp-register";
                break;
            case 1:
                url = "client/app/sms-verification";
                break;
            case 2:
                url = "client/app/otp-login";
                break;
            case 3:
                url = "client/app/otp-password";
                break;
        }
        showLoading();
        apiService.requestOtp(url, RequestParams.toBody(parms))
                .enqueue(new ApiCallback<Object>() {
                    @Override
                    public void onError(int code, @Nullable String msg) {
                        hideLoading();
                        onRequestError(msg);
                    }

                    @Override
                    public void onSuccess(Object data) {
                        hideLoading();
                        // The response body is ignored; onOtpSent is only told that the send
                        // worked.
                        onOtpSent();
                    }
                });
    }

    public void onOtpSent() {
    }

    /**
     * Offers a voice resend: the right button calls sendOtp with isVoice 1, the stored mobile and
     * the given type, while the left button only dismisses.
     */
    public void showOtpConfirm(String type) {
        CommonDialog dialog = new CommonDialog(this);
        dialog.setTitle(getString(R.string.exactly));
        // The looked-up text is a format string filled with the app name.
        dialog.setContent(String.format(StringResources.lookup(getString(R.string.geishas)), getString(R.string.app_name)));
        dialog.setLeftText(getString(R.string.wrested));
        dialog.setRightText(getString(R.string.misdial));
        dialog.setListener(new CommonDialog.CommonDialogListener() {
            @Override
            public void onLeftClick() {
                dialog.dismiss();
            }

            @Override
            public void onRightClick() {
                dialog.dismiss();
                sendOtp(mobile, type, 1);
            }
        });
        dialog.show();
    }

    public static void startPrivacy(Activity activity) {
        activity.startActivity(new Intent(activity, GoPrivacyWwView.class));
    }

    /**
     * The extra keys must match those the opened screen reads, as GoCheckOtpActView does for
     * mobile, isvoice, codelength and guser.
     */
    public static void startLoginPwd(Activity activity, String mobile, int isVoice, int codelength,
            boolean isGuser, boolean isChangeDev) {
        Intent intent = new Intent(activity, GoLoginPwdActView.class);
        intent.putExtra("mobile", mobile);
        intent.putExtra("isvoice", isVoice);
        intent.putExtra("codelength", codelength);
        intent.putExtra("guser", isGuser);
        intent.putExtra("change_dev", isChangeDev);
        activity.startActivity(intent);
    }

    public static void startLoginSuc(Activity activity, String mobile) {
        Intent intent = new Intent(activity, GoLoginSucActView.class);
        intent.putExtra("mobile", mobile);
        activity.startActivity(intent);
    }

    public static void startRegist(Activity activity, String mobile, String type, int isVoice, int codelength,
            boolean isGuser) {
        Intent intent = new Intent(activity, GoRegistActView.class);
        intent.putExtra("mobile", mobile);
        intent.putExtra("type", type);
        intent.putExtra("isvoice", isVoice);
        intent.putExtra("codelength", codelength);
        intent.putExtra("guser", isGuser);
        activity.startActivity(intent);
    }

    /**
     * Only the number is passed; checkPhoneRegistered takes this path when getNoCodeReg() is 1.
     */
    public static void startRegistNoc(Activity activity, String mobile) {
        Intent intent = new Intent(activity, GoRegistNoCView.class);
        intent.putExtra("mobile", mobile);
        activity.startActivity(intent);
    }

    /**
     * Same extras as startLoginPwd without change_dev.
     */
    public static void startLoginSs(Activity activity, String mobile, int isVoice, int codelength,
            boolean isGuser) {
        Intent intent = new Intent(activity, GoLoginSsActView.class);
        intent.putExtra("mobile", mobile);
        intent.putExtra("isvoice", isVoice);
        intent.putExtra("codelength", codelength);
        intent.putExtra("guser", isGuser);
        activity.startActivity(intent);
    }
}
