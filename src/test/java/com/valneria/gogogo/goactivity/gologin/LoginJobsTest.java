/*
 * Drives each login-area screen from end to end under Robolectric. A test opens the activity with
 * open and extras, types into its fields and clicks, then uses Await to wait for the Backend's
 * recorded requests, its issued codes or the next started activity. setUp resets the shared
 * Backend so counts and codes start empty for each test, and settle lets pending replies land
 * before the next test begins. LoginRulesTest imports the mobiles, the password and the helpers,
 * and the kept user is read back from SharedPrefs under "gouser".
 */
package com.valneria.gogogo.goactivity.gologin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;

import com.google.gson.Gson;
import com.gotoloan.cash.R;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.valneria.gogogo.goactivity.gomain.GoMainActView;
import com.valneria.gogogo.goactivity.goprivacy.GoPrivacyWwView;
import com.valneria.gogogo.gobean.GoUserBean;
import com.valneria.gogogo.goview.GoEditTextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.List;

import app.binding.LoginPwdBindingImpl;
import app.core.SharedPrefs;
import app.dialog.CommonDialog;
import app.dialog.OtpDialog;
import backend.Backend;
import testing.Await;

/** The login area's jobs, each from the screen that opens it, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {
    /**
     * The Backend answers these mobiles differently: NEW leads to registration, PLAIN signs in
     * with PWD, NO_PWD has no password set, and MOVED is flagged as a changed device with an id
     * card on file.
     */
    static final String NEW = "0812345678", PLAIN = "0811000001", NO_PWD = "0811000002", MOVED = "0811000003";
    static final String PWD = "Passw0rd1";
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

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start, resume and visible, so its views exist
        // and its first requests have been made when this returns.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Every screen gets mobile, isvoice 1 and codelength 4. kv holds String keys, each followed by
     * a Boolean or String value, so extras(X, MOVED, "change_dev", true) adds a boolean extra. Any
     * other value type fails the String cast, and an odd count runs off the end of kv.
     */
    static Intent extras(Class<?> type, String mobile, Object... kv) {
        Intent intent = new Intent().setClassName("com.gotoloan.cash", type.getName()).putExtra("mobile", mobile)
                .putExtra("isvoice", 1).putExtra("codelength", 4);
        for (int i = 0; i < kv.length; i += 2) {
            // The double cast unboxes the value so the boolean overload of putExtra is chosen,
            // which getBooleanExtra can then read back.
            if (kv[i + 1] instanceof Boolean) intent.putExtra((String) kv[i], (boolean) (Boolean) kv[i + 1]);
            else intent.putExtra((String) kv[i], (String) kv[i + 1]);
        }
        return intent;
    }

    /** The next screen the activity starts, once the backend's reply has arrived. */
    static Intent next(Activity a) {
        // peek leaves the intent in the queue; only once it is there does getNextStartedActivity
        // remove and return it.
        Await.until(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    static void type(GoEditTextView field, String text) {
        field.editText.setText(text);
    }

    static void signedIn(String mobile, Backend backend) {
        // Saves the user exactly as the sign-in reply would, for screens that need someone already
        // signed in.
        SharedPrefs.putObject("gouser", new Gson().fromJson(backend.signIn(mobile), GoUserBean.class));
    }

    static GoUserBean storedUser() {
        return (GoUserBean) SharedPrefs.getObject("gouser");
    }

    static String stored() {
        // Throws NullPointerException when no user has been stored.
        return storedUser().getMobile();
    }

    // J1: from the main screen's login button; submit registers the device and checks the mobile
    @Test
    public void phoneOfNewUserRegistersDeviceAndOpensRegister() {
        GoMainActView main = open(GoMainActView.class, new Intent());
        // Pops every intent the main screen started while opening, so the next intent read is the
        // one from the login button.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // the notification permission request of the main screen
        }
        main.binding.goBonus.performClick();
        // The login screen starts at once, with no backend reply to wait for, so its intent is
        // read without next.
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(GoLoginActView.class.getName(), login.getComponent().getClassName());
        GoLoginActView a = open(GoLoginActView.class, login);
        type(a.binding.etPhone, NEW);
        assertTrue(a.binding.btnSubmit.isEnabled());
        a.binding.btnSubmit.performClick();
        Intent regist = next(a);
        assertEquals(GoRegistActView.class.getName(), regist.getComponent().getClassName());
        assertEquals("regist", regist.getStringExtra("type"));
        assertEquals(NEW, regist.getStringExtra("mobile"));
        // Before checking the mobile, the submit registered this device under the stored guid, and
        // the number travels in the achiness field.
        assertNotNull(backend.device(SharedPrefs.getGuid()));
        assertEquals(NEW, backend.lastBody("client/app/check-mobile").get("achiness").getAsString());
    }

    // J2
    @Test
    public void rightPasswordSignsIn() {
        GoLoginPwdActView a = open(GoLoginPwdActView.class, extras(GoLoginPwdActView.class, PLAIN));
        type(a.binding.etPassword, PWD);
        a.binding.btnSubmit.performClick();
        // The screen closes itself once the sign-in reply has been handled, so finishing marks the
        // point where the user is stored.
        Await.until(a::isFinishing);
        assertTrue(SharedPrefs.isLoggedIn());
        assertEquals(PLAIN, stored());
        assertEquals(backend.user(PLAIN).accessToken, storedUser().getAccessToken());
    }

    // J3: password check, OTP dialog requests a code, counts down, resends; the code signs in
    @Test
    public void changedDeviceSignsInWithOtpAfterPassword() {
        GoLoginPwdActView a = open(GoLoginPwdActView.class,
                extras(GoLoginPwdActView.class, MOVED, "change_dev", true));
        type(a.binding.etPassword, PWD);
        a.binding.btnSubmit.performClick();
        // A code issued for this mobile on this path shows that the password check passed; that is
        // also when the dialog is open.
        Await.until(() -> backend.otp(MOVED, "client/app/sms-verification") != null);
        OtpDialog dialog = a.otpDialog;
        assertTrue(dialog.isShowing());
        // The send button is disabled while its countdown runs; 61 seconds of main-looper time let
        // the countdown end and re-enable it.
        Await.until(() -> !dialog.sendButton.isEnabled());
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        assertTrue(dialog.sendButton.isEnabled());
        dialog.sendButton.performClick();
        // The resend makes the second code request, and the code typed below is read after it, so
        // it is the latest one.
        Await.until(() -> backend.count("client/app/sms-verification") == 2);
        Await.until(() -> !dialog.sendButton.isEnabled());
        dialog.otpInput.editText.setText(backend.otp(MOVED, "client/app/sms-verification"));
        assertTrue(dialog.confirmButton.isEnabled());
        dialog.confirmButton.performClick();
        Await.until(a::isFinishing);
        assertEquals(MOVED, stored());
    }

    // J4: code on open, countdown, resend and voice after it, the code signs in; no password -> set one
    @Test
    public void smsCodeSignsInAndAsksForPassword() {
        GoLoginSsActView a = open(GoLoginSsActView.class, extras(GoLoginSsActView.class, NO_PWD));
        // The timer exists once the code sent on opening has been answered, and its first label is
        // 59s.
        Await.until(() -> a.countDownTimer != null);
        assertEquals("59s", a.binding.btnResend.getText().toString());
        a.binding.btnResend.performClick();
        // Resend sends nothing during the countdown, so the count stays at the one request made on
        // opening.
        assertEquals(1, backend.count("client/app/otp-login"));
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, a.binding.tvVoice.getVisibility());
        a.binding.tvVoice.performClick();
        ((CommonDialog) ShadowDialog.getLatestDialog()).rightButton.performClick();
        Await.until(() -> backend.count("client/app/otp-login") == 2);
        // This second request carries the slouches string in its shooling field.
        assertEquals(a.getString(R.string.slouches), backend.lastBody("client/app/otp-login").get("shooling").getAsString());
        type(a.binding.etCode, backend.otp(NO_PWD, "client/app/otp-login"));
        a.binding.btnLogin.performClick();
        // NO_PWD has no password, so after signing in the screen goes on to GoLoginSucActView and
        // closes itself.
        assertEquals(GoLoginSucActView.class.getName(), next(a).getComponent().getClassName());
        assertTrue(a.isFinishing());
        assertEquals(NO_PWD, stored());
    }

    // J5
    @Test
    public void registerStoresUserAndPostsEvent() {
        List<Object> events = new ArrayList<>();
        // observeForever needs no lifecycle owner, so every event posted during the test lands in
        // the list.
        LiveEventBus.get("GoURegisterEvent").observeForever(events::add);
        GoRegistActView a = open(GoRegistActView.class, extras(GoRegistActView.class, NEW, "type", "regist"));
        Await.until(() -> backend.otp(NEW, "client/app/otp-register") != null);
        type(a.binding.goRegistCodeEdit, backend.otp(NEW, "client/app/otp-register"));
        type(a.binding.goRegistPassword, PWD);
        a.binding.goRegistCode.performClick();
        Await.until(a::isFinishing);
        assertEquals(PWD, backend.user(NEW).password);
        assertEquals(NEW, stored());
        // The event is delivered through the main looper, so the looper is idled before the count
        // is read; exactly one registration means one event.
        ShadowLooper.idleMainLooper();
        assertEquals(1, events.size());
    }

    // J6: on a changed device the id card's hidden digits come first, then the reset by code
    @Test
    public void changedDeviceResetsPasswordAfterIdCardCheck() {
        GoLoginPwdActView pwd = open(GoLoginPwdActView.class,
                extras(GoLoginPwdActView.class, MOVED, "change_dev", true));
        ((LoginPwdBindingImpl) pwd.binding).tvForgot.performClick();
        Intent check = next(pwd);
        // For a change_dev sign-in, the forgot link sends the visible start and end of the id card
        // number to the check screen.
        assertEquals("32010112", check.getStringExtra("otp_start"));
        assertEquals("7890", check.getStringExtra("otp_end"));
        GoCheckOtpActView a = open(GoCheckOtpActView.class, check);
        // These are the four digits the check screen expects for MOVED; LoginRulesTest shows that
        // 3457 is refused.
        a.binding.otpVerificationCode.editText.setText("3456");
        a.binding.btnSubmit.performClick();
        Intent reset = next(a);
        // A passed check leads to the code screen in its forgot_ps mode, which requests its code
        // from client/app/otp-password.
        assertEquals("forgot_ps", reset.getStringExtra("type"));
        GoRegistActView r = open(GoRegistActView.class, reset);
        Await.until(() -> backend.otp(MOVED, "client/app/otp-password") != null);
        type(r.binding.goRegistCodeEdit, backend.otp(MOVED, "client/app/otp-password"));
        type(r.binding.goRegistPassword, "NewPassw0rd");
        r.binding.goRegistCode.performClick();
        Await.until(r::isFinishing);
        assertEquals("NewPassw0rd", backend.user(MOVED).password);
    }

    // J7: register without a code, and set a password after a sign-in without one
    @Test
    public void registerWithoutCodeAndSetPasswordAfterLogin() {
        // The no_code_reg setting enables registration with a password typed twice and no code.
        backend.settings().addProperty("no_code_reg", 1);
        GoRegistNoCView a = open(GoRegistNoCView.class, extras(GoRegistNoCView.class, NEW));
        type(a.binding.goRegistPassword, PWD);
        type(a.binding.goRegistPassword2, PWD);
        a.binding.goRegistNew.performClick();
        Await.until(a::isFinishing);
        assertEquals(PWD, backend.user(NEW).password);

        // GoLoginSucActView sets the password of the user stored in SharedPrefs, so NO_PWD is
        // signed in first.
        signedIn(NO_PWD, backend);
        GoLoginSucActView s = open(GoLoginSucActView.class, extras(GoLoginSucActView.class, NO_PWD));
        type(s.binding.passwordInput, PWD);
        s.binding.btnSubmit.performClick();
        Await.until(s::isFinishing);
        assertEquals(PWD, backend.user(NO_PWD).password);
    }

    // J8: the agreement link; initFirebase sends nothing without Firebase and the sign-in goes on
    @Test
    public void agreementLinkOpensPrivacyPage() {
        GoLoginActView a = open(GoLoginActView.class, new Intent());
        Spanned text = (Spanned) a.binding.tvPrivacy.getText();
        // Runs the first clickable span of the agreement text directly, as a tap on it would.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(a.binding.tvPrivacy);
        assertEquals(GoPrivacyWwView.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // Following the link leaves the login screen open underneath.
        assertFalse(a.isFinishing());
    }
}
