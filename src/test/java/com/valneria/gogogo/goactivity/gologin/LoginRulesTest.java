/*
 * Covers the branches under the login jobs: the length and network checks on the phone screen, the
 * routes the check-mobile reply picks, refused passwords and codes, and the id card check before a
 * reset. It reuses LoginJobsTest's constants and helpers. It resets the Backend before each test
 * and settles pending replies after it. Refusals are read through error, which waits until a
 * field's error tip is visible and then returns its text.
 */
package com.valneria.gogogo.goactivity.gologin;

import static com.valneria.gogogo.goactivity.gologin.LoginJobsTest.MOVED;
import static com.valneria.gogogo.goactivity.gologin.LoginJobsTest.NEW;
import static com.valneria.gogogo.goactivity.gologin.LoginJobsTest.PLAIN;
import static com.valneria.gogogo.goactivity.gologin.LoginJobsTest.PWD;
import static com.valneria.gogogo.goactivity.gologin.LoginJobsTest.extras;
import static com.valneria.gogogo.goactivity.gologin.LoginJobsTest.next;
import static com.valneria.gogogo.goactivity.gologin.LoginJobsTest.open;
import static com.valneria.gogogo.goactivity.gologin.LoginJobsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import com.valneria.gogogo.goview.GoEditTextView;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import app.core.SharedPrefs;
import app.dialog.OtpDialog;
import backend.Backend;
import testing.Await;

/** The rules, branches and error paths under the login jobs. */
@RunWith(RobolectricTestRunner.class)
public class LoginRulesTest {
    Backend backend;

    @Before
    public void setUp() {
        backend = Backend.get();
        backend.reset();
    }

    @After
    public void settle() {
        Await.settle();
    }

    static String error(GoEditTextView field) {
        // Backend replies arrive later, so the tip is polled for rather than read straight after
        // the click.
        Await.until(() -> field.errorTipView.getVisibility() == View.VISIBLE);
        return field.errorTipView.getText().toString();
    }

    /**
     * Each call opens a fresh login screen, so the state and started intents of earlier screens do
     * not mix in.
     */
    GoLoginActView submitPhone(String mobile) {
        GoLoginActView a = open(GoLoginActView.class, new Intent());
        type(a.binding.etPhone, mobile);
        a.binding.btnSubmit.performClick();
        return a;
    }

    @Test
    public void phoneScreenChecksLengthNetworkAndReplies() {
        GoLoginActView a = open(GoLoginActView.class, new Intent());
        // The safe tips row is shown once the Backend's reply with its text has arrived.
        Await.until(() -> a.binding.llLoginSafe.getVisibility() == View.VISIBLE);
        assertEquals("safe tips", a.binding.tvLoginSafe.getText().toString());
        // Five digits leave submit disabled; the click plus a second of looper time show that no
        // check-mobile request is made.
        type(a.binding.etPhone, "08123");
        assertFalse(a.binding.btnSubmit.isEnabled());
        a.binding.btnSubmit.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(0, backend.count("client/app/check-mobile"));

        // long enough for the field, refused by the backend: the message shows under the field
        assertEquals("invalid mobile", error(submitPhone("1234567").binding.etPhone));

        // 500 opens the verification dialog; its retry checks again
        int checks = backend.count("client/app/check-mobile");
        // Only the next check-mobile call fails with 500, so the retry gets a normal reply.
        backend.failNext("client/app/check-mobile", 500, "busy");
        GoLoginActView retry = submitPhone(PLAIN);
        Await.until(() -> retry.verifyDialog != null && retry.verifyDialog.isShowing());
        // In this server-error state the dialog hides the settings button that the offline state
        // shows.
        assertEquals(View.GONE, retry.verifyDialog.settingButton.getVisibility());
        retry.verifyDialog.primaryButton.performClick();
        Intent pwd = next(retry);
        assertEquals(GoLoginPwdActView.class.getName(), pwd.getComponent().getClassName());
        // The default of true makes this assertion prove the extra was set to false.
        assertFalse(pwd.getBooleanExtra("change_dev", true));
        // Two more checks: the failed one and the retry.
        assertEquals(checks + 2, backend.count("client/app/check-mobile"));

        // offline: the network dialog in its settings state, nothing asked of the backend
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // Sampled before opening, so only requests made by the offline screen could raise it.
        int ratings = backend.count("app/safe-rating");
        GoLoginActView offline = open(GoLoginActView.class, new Intent());
        // With no active network, the tip dialog is already shown when setup returns, with its
        // settings button visible.
        assertTrue(offline.tipDialog.isShowing());
        assertEquals(View.VISIBLE, offline.tipDialog.settingButton.getVisibility());
        assertEquals(ratings, backend.count("app/safe-rating"));
    }

    @Test
    public void checkReplyRoutesByItsFlags() {
        // MOVED's reply carries the changed-device flag, so the password screen opens with
        // change_dev true.
        Intent moved = next(submitPhone(MOVED));
        assertEquals(GoLoginPwdActView.class.getName(), moved.getComponent().getClassName());
        assertTrue(moved.getBooleanExtra("change_dev", false));
        // The flag under this key stays false until 0811000004 is checked; that reply sets it.
        assertFalse(SharedPrefs.getBoolean2("dadjkwnejnwefnajded"));
        next(submitPhone("0811000004"));
        assertTrue(SharedPrefs.getBoolean2("dadjkwnejnwefnajded"));

        // With no_code_reg on, a new mobile goes to GoRegistNoCView instead of GoRegistActView.
        backend.settings().addProperty("no_code_reg", 1);
        assertEquals(GoRegistNoCView.class.getName(), next(submitPhone(NEW)).getComponent().getClassName());

        // 0811000008 is signed in straight from the check reply: the screen closes with the
        // Backend's token stored and starts no other screen.
        GoLoginActView oneClick = submitPhone("0811000008");
        Await.until(oneClick::isFinishing);
        assertEquals(backend.user("0811000008").accessToken, LoginJobsTest.storedUser().getAccessToken());
        assertNull(shadowOf(oneClick).getNextStartedActivity());
    }

    @Test
    public void wrongOrShortPasswordDoesNotSignIn() {
        GoLoginPwdActView a = open(GoLoginPwdActView.class, extras(GoLoginPwdActView.class, PLAIN));
        // Eighteen characters are cut to the first sixteen, so the field holds at most 16.
        a.binding.etPassword.setText("Passw0rd9Passw0rd9");
        assertEquals("Passw0rd9Passw0r", a.binding.etPassword.getText());
        // Seven characters keep submit disabled.
        type(a.binding.etPassword, "Passw0r");
        assertFalse(a.binding.btnSubmit.isEnabled());
        type(a.binding.etPassword, "Passw0rd9");
        a.binding.btnSubmit.performClick();
        // The refusal shows both under the password field and as a toast, and no user is stored.
        assertEquals("wrong password", error(a.binding.etPassword));
        assertEquals("wrong password", ShadowToast.getTextOfLatestToast());
        assertFalse(SharedPrefs.isLoggedIn());
        assertFalse(a.isFinishing());
    }

    @Test
    public void otpDialogNeedsWholeRightCode() {
        GoLoginPwdActView a = open(GoLoginPwdActView.class,
                extras(GoLoginPwdActView.class, MOVED, "change_dev", true));
        type(a.binding.etPassword, PWD);
        a.binding.btnSubmit.performClick();
        Await.until(() -> backend.otp(MOVED, "client/app/sms-verification") != null);
        OtpDialog dialog = a.otpDialog;
        // Three digits against a codelength of 4 keep confirm disabled.
        dialog.otpInput.editText.setText("123");
        assertFalse(dialog.confirmButton.isEnabled());
        String code = backend.otp(MOVED, "client/app/sms-verification");
        // Picks a four-digit code that is sure to differ from the one issued.
        dialog.otpInput.editText.setText(code.equals("0000") ? "1111" : "0000");
        dialog.confirmButton.performClick();
        // The dialog's refusal appears under the password field of the screen behind it.
        assertEquals("wrong code", error(a.binding.etPassword));
        assertFalse(SharedPrefs.isLoggedIn());
    }

    @Test
    public void codeScreensShowRefusalsUnderTheCode() {
        GoRegistActView a = open(GoRegistActView.class, extras(GoRegistActView.class, NEW, "type", "regist"));
        Await.until(() -> backend.otp(NEW, "client/app/otp-register") != null);
        String code = backend.otp(NEW, "client/app/otp-register");
        // Uses the same choice as otpDialogNeedsWholeRightCode to get a wrong four-digit code.
        type(a.binding.goRegistCodeEdit, code.equals("0000") ? "1111" : "0000");
        // Typing four digits shows the code tips row, and the button stays disabled while the
        // password is still empty.
        assertEquals(View.VISIBLE, a.binding.llCodeTips.getVisibility());
        assertFalse(a.binding.goRegistCode.isEnabled());
        type(a.binding.goRegistPassword, PWD);
        a.binding.goRegistCode.performClick();
        assertEquals("wrong code", error(a.binding.goRegistCodeEdit));
        // On refusal the tips row is hidden, the error shows under the code field, and no user is
        // created.
        assertEquals(View.GONE, a.binding.llCodeTips.getVisibility());
        assertNull(backend.user(NEW));

        // a registered mobile gets no register code; the SMS screen offers no voice without isvoice
        GoRegistActView taken = open(GoRegistActView.class, extras(GoRegistActView.class, PLAIN, "type", "regist"));
        // For an already registered mobile the code request itself is refused, and the message
        // shows under the code field.
        assertEquals("mobile already registered", error(taken.binding.goRegistCodeEdit));
        GoLoginSsActView ss = open(GoLoginSsActView.class,
                extras(GoLoginSsActView.class, PLAIN).putExtra("isvoice", 0));
        Await.until(() -> ss.countDownTimer != null);
        // Three digits are too few for codelength 4, so login stays disabled.
        type(ss.binding.etCode, "123");
        assertFalse(ss.binding.btnLogin.isEnabled());
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        // After the countdown, resend is allowed again, but with isvoice 0 the voice link stays
        // hidden.
        assertTrue(ss.resendEnabled);
        assertEquals(View.GONE, ss.binding.tvVoice.getVisibility());
    }

    @Test
    public void differentPasswordsRegisterNothing() {
        backend.settings().addProperty("no_code_reg", 1);
        GoRegistNoCView a = open(GoRegistNoCView.class, extras(GoRegistNoCView.class, NEW));
        type(a.binding.goRegistPassword, PWD);
        type(a.binding.goRegistPassword2, "Passw0rd2");
        // Submit is enabled once both fields are filled, even though they differ; the mismatch is
        // caught on click, before any cross-register request.
        assertTrue(a.binding.goRegistNew.isEnabled());
        a.binding.goRegistNew.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(0, backend.count("client/app/cross-register"));
        assertFalse(a.isFinishing());
    }

    @Test
    public void forgotPasswordChecksIdCardOnlyWhenItIsOnFile() {
        GoLoginPwdActView plain = open(GoLoginPwdActView.class,
                extras(GoLoginPwdActView.class, PLAIN, "change_dev", true));
        ((app.binding.LoginPwdBindingImpl) plain.binding).tvForgot.performClick();
        // PLAIN has no id card on file, so even with change_dev its forgot link goes straight to
        // the reset screen.
        assertEquals("forgot_ps", next(plain).getStringExtra("type"));

        // the SMS code's length is not the count of hidden id digits typed here
        GoLoginPwdActView moved = open(GoLoginPwdActView.class,
                extras(GoLoginPwdActView.class, MOVED, "change_dev", true).putExtra("codelength", 6));
        ((app.binding.LoginPwdBindingImpl) moved.binding).tvForgot.performClick();
        // MOVED was given codelength 6, yet the check screen enables submit only at four digits.
        GoCheckOtpActView a = open(GoCheckOtpActView.class, next(moved));
        a.binding.otpVerificationCode.editText.setText("345");
        assertFalse(a.binding.btnSubmit.isEnabled());
        a.binding.otpVerificationCode.editText.setText("3457");
        // 3457 is not MOVED's expected digits: the refusal appears as the assorted toast and no
        // screen is started.
        a.binding.btnSubmit.performClick();
        Await.until(() -> "assorted".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
