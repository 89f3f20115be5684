/*
 * Tests the user centre signed in and signed out: what it shows, which backend calls it makes, and
 * which page each menu row opens. It also provides static helpers that other test classes reuse.
 * `signIn` stores a user, `startMain` builds the main screen, `openUser` clicks into the user
 * centre, and `follow` builds whichever activity was started last. All of these depend on the
 * application-wide queue of started activities, so each started intent has to be taken exactly
 * once, in the order it was started. `UserActBindingRows` reaches the generated binding to get at
 * the row views.
 */
package com.valneria.gogogo.goactivity.gouser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.valneria.gogogo.goactivity.goloanweb.GoLoanWwActView;
import com.valneria.gogogo.goactivity.gologin.GoLoginActView;
import com.valneria.gogogo.goactivity.gomain.GoMainActView;
import com.valneria.gogogo.goactivity.goprivacy.GoPrivacyWwView;
import com.valneria.gogogo.gobean.GoUserBean;
import com.valneria.gogogo.gobean.GoWebLoanBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.core.SharedPrefs;
import app.core.UrlConfig;
import backend.Backend;
import testing.Await;

/** The user centre: what it shows and where each menu row goes, logged in and out. */
@RunWith(RobolectricTestRunner.class)
public class GoUuActViewTest {

    @Before
    public void setUp() {
        Backend.get().reset();
    }

    @After
    public void settle() {
        Await.settle();
    }

    /** Signs a stand-in user in as the login screens store it. */
    public static void signIn(String mobile) {
        // The backend stub returns the sign-in reply as JSON, which is parsed with Gson into a
        // `GoUserBean` and stored under `gouser`.
        SharedPrefs.putObject("gouser", new Gson().fromJson(Backend.get().signIn(mobile), GoUserBean.class));
    }

    /** The main screen, as the launcher opens it once consent is given. */
    public static ActivityController<GoMainActView> startMain() {
        // The notification permission is granted before setup, so the main screen starts with that
        // permission already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        ActivityController<GoMainActView> main = Robolectric.buildActivity(GoMainActView.class).setup();
        // The home fragment's binding is not there yet when setup returns, and callers click its
        // views, so the helper waits for it.
        Await.until(() -> main.get().homeFragment.binding != null);
        return main;
    }

    /** The main screen's user icon opens the user centre. */
    public static ActivityController<GoUuActView> openUser(GoMainActView main) {
        main.homeFragment.binding.ivUser.performClick();
        return follow(GoUuActView.class);
    }

    /** Starts the activity the app started last, checking its class. */
    public static <T extends Activity> ActivityController<T> follow(Class<T> type) {
        // This takes the next intent from the application's queue. If nothing was started, the
        // intent is null and the test fails on the line below.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    private static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Returns only the simple class name, for example `GoUserSetActView`, by stripping
        // everything up to the last dot. It returns null when the row started nothing.
        return intent == null ? null : intent.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    private static String loanUrl(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoLoanWwActView.class.getName(), intent.getComponent().getClassName());
        // Loan-web pages carry their URL inside a serialized `GoWebLoanBean` stored in the
        // `loanWebBean` extra.
        return ((GoWebLoanBean) intent.getSerializableExtra("loanWebBean")).getUrl();
    }

    @Test
    public void loggedInShowsTheUserAndEachRowOpensItsPage() {
        signIn("0811000004");
        GoUuActView user = openUser(startMain().get()).get();
        // The test waits until the red dot, the action button and the content are all visible,
        // which shows the user data has been loaded and shown.
        Await.until(() -> user.binding.twoItemView.pointView.getVisibility() == View.VISIBLE
                && user.binding.goUuActButton.getVisibility() == View.VISIBLE
                && user.binding.goUiContent.getVisibility() == View.VISIBLE);
        assertEquals("0811000004", user.binding.goUiStatus.getText().toString());
        assertEquals("safe tips", user.binding.goUipageHint.getText().toString());
        assertEquals("user notice", user.binding.goUipageAction.getText().toString());

        UserActBindingRows rows = new UserActBindingRows(user);
        // When signed in, the info row opens no page.
        rows.info.performClick();
        assertNull(next(user));
        rows.settings.performClick();
        assertEquals(GoUserSetActView.class.getSimpleName(), next(user));
        rows.privacy.performClick();
        assertEquals(GoPrivacyWwView.class.getSimpleName(), next(user));
        rows.coupons.performClick();
        assertEquals(GoUserQuanActView.class.getSimpleName(), next(user));
        rows.contact.performClick();
        // The contact row opens the loan web page at a URL ending in `#/contactUs`.
        assertTrue(loanUrl(user).endsWith("#/contactUs"));
        rows.attributes.performClick();
        // The attributes row starts its page only after a delay. `peekNextStartedActivity` waits
        // without taking the intent off the queue, so `loanUrl` can still take it.
        Await.until(() -> shadowOf(user).peekNextStartedActivity() != null);
        assertEquals(UrlConfig.getInstance().getH5Url() + "/#/profile", loanUrl(user));
    }

    @Test
    public void loggedOutAsksNoUserDataAndSendsLoginRowsToLogin() {
        GoUuActView user = openUser(startMain().get()).get();
        assertEquals(user.getString(com.gotoloan.cash.R.string.pyralid), user.binding.goUiText.getText().toString());
        assertEquals(user.getString(com.gotoloan.cash.R.string.diathermy), user.binding.goUiStatus.getText().toString());
        assertEquals(View.GONE, user.binding.goUiContent.getVisibility());
        // When signed out, the user centre makes neither the `user-point` call nor the `notices`
        // call.
        assertEquals(0, Backend.get().count("app/user-point") + Backend.get().count("app/notices"));

        UserActBindingRows rows = new UserActBindingRows(user);
        // When signed out, each of these four rows goes to login and never requests attributes;
        // settings still opens.
        for (View row : new View[] {rows.info, rows.coupons, rows.contact, rows.attributes}) {
            row.performClick();
            assertEquals(GoLoginActView.class.getSimpleName(), next(user));
        }
        assertEquals(0, Backend.get().count("app/attributes"));
        rows.settings.performClick();
        assertEquals(GoUserSetActView.class.getSimpleName(), next(user));
    }

    @Test
    public void redDotGoesOnceTheUsableCouponsWereListed() {
        signIn("0811000004");
        ActivityController<GoUuActView> controller = openUser(startMain().get());
        GoUuActView user = controller.get();
        Await.until(() -> user.binding.twoItemView.pointView.getVisibility() == View.VISIBLE);

        new UserActBindingRows(user).coupons.performClick();
        GoUserQuanActView quan = follow(GoUserQuanActView.class).get();
        // The usable-coupons tab must have listed its one coupon before the user centre is
        // resumed.
        Await.until(() -> quan.tabOneFragment.quanAdapter.getData().size() == 1);
        int asked = Backend.get().count("app/user-point");
        controller.pause().resume();
        // On resume, the user centre calls `user-point` again, and once the coupons have been
        // listed the red dot is gone.
        Await.until(() -> Backend.get().count("app/user-point") > asked
                && user.binding.twoItemView.pointView.getVisibility() == View.GONE);
    }

    /** The six clickable rows of activity_user, in the order of their menu items 0, 2, 4, 5, 6, 7. */
    public static class UserActBindingRows {
        public final View info, settings, privacy, coupons, contact, attributes;

        public UserActBindingRows(GoUuActView user) {
            // The cast is needed because the generated `mboundView` fields exist only on the
            // implementation class. The coupons row is the `twoItemView` view itself.
            app.binding.UserActBindingImpl b = (app.binding.UserActBindingImpl) user.binding;
            info = b.goUiInfo;
            settings = b.mboundView2;
            privacy = b.mboundView3;
            coupons = b.twoItemView;
            contact = b.mboundView5;
            attributes = b.mboundView6;
        }
    }
}
