/*
 * Starts GoMainActView the way the app does and checks what it shows and starts as Backend replies
 * arrive: tabs and their pages, notices, rating, update, coupon, countdown, register and apply
 * popups, deep links, the notification prompt and the secure flag. setUp resets the Backend and
 * the event cache, then stores a guid, a set godata flag and the notification permission. start
 * optionally signs a user in, builds the activity and waits for its first requests. Dialogs are
 * found with shown and started intents with started, and tearDown settles pending replies so they
 * cannot reach the next test.
 */
package com.valneria.gogogo.goactivity.gomain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import app.core.SharedPrefs;
import app.dialog.ApplyStatusDialog;
import app.dialog.CommonDialog;
import app.dialog.FinishedDialog;
import app.dialog.QuanCheckDialog;
import app.dialog.RatingDialog;
import app.dialog.RegistPromptDialog;
import app.dialog.UserCountdownDialog;
import app.dialog.VersionUpdateDialog;
import backend.Backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.gotoloan.cash.R;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.valneria.gogogo.goactivity.gologin.GoLoginActView;
import com.valneria.gogogo.goactivity.goloanweb.GoLoanWwActView;
import com.valneria.gogogo.goactivity.gostart.GoStartActView;
import com.valneria.gogogo.goactivity.gouser.GoUserQuanActView;
import com.valneria.gogogo.gobean.GoUserBean;
import com.valneria.gogogo.gobean.GoWebLoanBean;
import com.valneria.gogogo.goevent.GoApplyStatusEvent;
import com.valneria.gogogo.goevent.GoLoginOutEvent;
import com.valneria.gogogo.goevent.GoURegisterEvent;
import com.zalvato.too.bean.ToDataBean;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import notice.NoticeDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import testing.Await;
import analytics.EventCache;

/** The main screen as the app starts it, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class GoMainActViewTest {
    private Backend backend;
    private GoMainActView main;
    private ActivityController<GoMainActView> controller;

    @Before
    public void setUp() {
        backend = Backend.get();
        backend.reset();
        // Clears the event cache singleton so the events a test reads are only its own.
        EventCache.instance = null;
        SharedPrefs.putString2("goguid", "guid-main");
        SharedPrefs.putBoolean2("godata", true);
        // With the permission granted, the screen does not stop at the permission prompt;
        // deniedNotificationsPromptLeadsToTheAppSettings revokes it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
    }

    /** Replies still on their way would reach the next test's looper: let them arrive here. */
    @After
    public void tearDown() {
        settle();
    }

    public static void login(Backend backend, String mobile) {
        // Stores the Backend's sign-in reply as the current user; start does this before building
        // the activity whenever it is given a mobile.
        SharedPrefs.putObject("gouser", new Gson().fromJson(backend.signIn(mobile), GoUserBean.class));
    }

    private GoMainActView start(String mobile) {
        if (mobile != null) login(backend, mobile);
        // controller is kept so tests can later pause and resume the same activity.
        controller = Robolectric.buildActivity(GoMainActView.class).setup();
        main = controller.get();
        // Waits for the opening requests: at least one notices or safe-rating request when logged
        // out, and at least three counted together when signed in.
        Await.until(() -> backend.count("app/notices") + backend.count("app/safe-rating") >= (mobile == null ? 1 : 3));
        return main;
    }

    @SuppressWarnings("unchecked")
    public static <T extends Dialog> T shown(Class<T> type) {
        T found = null;
        // Keeps the last matching dialog that is still showing, so an earlier dismissed dialog of
        // the same type is passed over; returns null when none matches.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (type.isInstance(d) && d.isShowing()) found = (T) d;
        return found;
    }

    /** The next activity started of that type (others, such as the permission request, skipped). */
    public static Intent started(android.app.Activity activity, Class<?> type) {
        // Every intent popped here is consumed, matching or not, so a later call sees only intents
        // started after this one.
        for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) return i;
        }
        return null;
    }

    public static String loanUrl(Intent intent) {
        // Reads the URL from the GoWebLoanBean the loan screen receives under loanWebBean.
        return ((GoWebLoanBean) intent.getSerializableExtra("loanWebBean")).getUrl();
    }

    /** Lets the replies of the calls made so far arrive. */
    public static void settle() {
        Await.settle();
    }

    private static void idle(long ms) {
        // Advances the main looper clock by ms and runs whatever falls due, for delayed posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    // job 1: each bottom tab shows its page, refreshes it, and the stay of the page left is reported
    @Test
    public void tabsShowAndRefreshTheirPagesAndReportStays() {
        start("0811000006");
        // The counts are sampled before switching, so the waits below see the refreshes caused by
        // the tab clicks.
        int details = backend.count("app/app-detail"), index = backend.count("app/index");
        // The image, order and bonus tabs map to pages 0, 1 and 2, and the bottom bar marks the
        // chosen tab as selected.
        main.binding.orderTab.performClick();
        assertEquals(1, main.binding.viewPage.getCurrentItem());
        assertTrue(main.binding.bottomBar.getChildAt(1).isSelected());
        Await.until(() -> backend.count("app/app-detail") > details);
        main.binding.bonusTab.performClick();
        assertEquals(2, main.binding.viewPage.getCurrentItem());
        Await.until(() -> main.orderListFragment.binding.webView.getUrl() != null);
        // Opened from the tab, the orders page loads its web view with an empty tab parameter.
        assertTrue(main.orderListFragment.binding.webView.getUrl().endsWith("/h5/#/order?tab="));
        main.binding.imageTab.performClick();
        assertEquals(0, main.binding.viewPage.getCurrentItem());
        Await.until(() -> backend.count("app/index") > index);
        List<Integer> pages = new ArrayList<>();
        // Each switch caches one event for the page left; leaving pages 0, 1 and 2 in turn gives
        // numberA values 1, 2 and 3.
        for (ToDataBean e : EventCache.getInstance().getCachedEvents()) pages.add(e.getNumberA());
        assertEquals(List.of(1, 2, 3), pages);
    }

    // job 4: the top notice of the tab shown goes to that tab's row; a popup notice opens NoticeDialog
    @Test
    public void noticesGoToTheTabShownAndPopupsOpenTheNoticeDialog() {
        start("0811000006");
        // The Backend's popup notice opens a NoticeDialog that shows its content.
        Await.until(() -> shown(NoticeDialog.class) != null);
        assertEquals("welcome notice", shown(NoticeDialog.class).contentView.getText().toString());
        assertEquals("home notice", main.homeFragment.binding.tvNoticeTips.getText().toString());
        settle();
        main.binding.orderTab.performClick();
        Await.until(() -> main.productListFragment.binding.llNoticeTips.getVisibility() == View.VISIBLE);
        assertEquals("products notice", main.productListFragment.binding.tvNoticeTips.getText().toString());
        main.binding.bonusTab.performClick();
        Await.until(() -> main.orderListFragment.binding.llNoticeTips.getVisibility() == View.VISIBLE);
        assertEquals("orders notice", main.orderListFragment.binding.tvNoticeTips.getText().toString());
        // The last notices request, made for the third tab, carries 3 in wholism.
        assertEquals(3, backend.lastBody("app/notices").get("wholism").getAsInt());
    }

    // job 5: a user the backend lets remark gets the rating dialog; the score and comment reach it
    @Test
    public void ratingDialogSendsScoreAndComment() {
        start("0811000006");
        Await.until(() -> shown(RatingDialog.class) != null);
        RatingDialog rating = shown(RatingDialog.class);
        // Child index 3 is the fourth star and is sent as rainless 4, with coffrets 0; ratingRules
        // shows five stars sending coffrets 1.
        rating.ratingView.getChildAt(3).performClick();
        rating.input.setText("quick money");
        rating.submitButton.performClick();
        Await.until(() -> backend.records("ratings").size() == 1);
        JsonObject sent = backend.records("ratings").get(0).getAsJsonObject();
        assertEquals(0, sent.get("coffrets").getAsInt());
        assertEquals(4, sent.get("rainless").getAsInt());
        assertEquals("quick money", sent.get("oxysomes").getAsString());
        // Submitting a score closes the dialog.
        assertFalse(rating.isShowing());
    }

    // job 6: a version number above the app's opens the update dialog
    @Test
    public void newerVersionOpensTheUpdateDialog() {
        // Raises the Backend's version_num to 32, above the app's own, which makes start show the
        // update dialog.
        backend.settings().getAsJsonObject("version").addProperty("version_num", 32);
        start("0811000004");
        Await.until(() -> shown(VersionUpdateDialog.class) != null);
        VersionUpdateDialog dialog = shown(VersionUpdateDialog.class);
        assertEquals("1.0.31", dialog.versionView.getText().toString());
        assertEquals(View.VISIBLE, dialog.hintView.getVisibility());
        // is_show_finished stays false while the update dialog is up; updatePromptRules sees it
        // set when no update is shown.
        assertFalse(SharedPrefs.getBoolean2("is_show_finished"));
        dialog.rightButton.performClick();
        // The right button opens the store page given by the version setting.
        assertEquals("https://play.google.com/store/apps/details?id=com.example.update",
                shadowOf(main).getNextStartedActivity().getDataString());
    }

    // job 7: the coupon popup lists the new coupons and its button opens the first in the loan page
    @Test
    public void couponPopupOpensTheLoanPage() {
        start("0811000004");
        Await.until(() -> shown(QuanCheckDialog.class) != null);
        QuanCheckDialog dialog = shown(QuanCheckDialog.class);
        // The coupon popup lists the single new coupon of 0811000004.
        assertEquals(1, dialog.adapter.getData().size());
        assertEquals("coupons", dialog.titleView.getText().toString());
        dialog.actionButton.performClick();
        Intent intent = started(main, GoLoanWwActView.class);
        // The URL is the Backend's base followed by the confirm page for app 101.
        assertEquals(backend.url() + "h5/#/ConfirmPage?appId=101", loanUrl(intent));
        assertFalse(dialog.isShowing());
        // Closing the popup also removes the pending messages of its countdown handler.
        assertFalse(dialog.timerHandler.hasMessages(0));
    }

    // job 7: the credit-finished popup shows the credit line and its button opens the loan page
    @Test
    public void finishedPopupShowsTheCreditLine() {
        // With this flag already true, start shows the credit-finished popup.
        SharedPrefs.putBoolean2("is_show_finished", true);
        start("0811000004");
        Await.until(() -> shown(FinishedDialog.class) != null);
        FinishedDialog dialog = shown(FinishedDialog.class);
        // The number is filled in after the popup appears, so the test waits until it ends in
        // 5000.
        Await.until(() -> dialog.statusNum.getText().toString().endsWith("5000"));
        assertEquals("borrow", dialog.statusButton.getText().toString());
        assertEquals("credit line", dialog.statusLabel.getText().toString());
        dialog.statusButton.performClick();
        assertEquals(backend.url() + "h5/#/products", loanUrl(started(main, GoLoanWwActView.class)));
    }

    // job 7: logged out, the login countdown shows at each start, at most 4 times; it leads to login
    @Test
    public void loggedOutCountdownShowsAtMostFourTimes() {
        int times = 0;
        // Across five logged-out starts, the dialog appears on the first four and not on the
        // fifth.
        for (int i = 0; i < 5; i++) {
            start(null);
            if (shown(UserCountdownDialog.class) != null) times++;
            if (i == 0) {
                // On the first start the countdown shows 24 in its hour field, and its goRegist
                // button starts the login screen.
                assertEquals("24", shown(UserCountdownDialog.class).timeView.hourView.getText().toString());
                shown(UserCountdownDialog.class).findViewById(R.id.goRegist).performClick();
                assertNotNull(started(main, GoLoginActView.class));
            }
            // Clears the list of shown dialogs so the next start's check sees only its own
            // dialogs.
            ShadowDialog.reset();
        }
        assertEquals(4, times);
    }

    // job 7: after a registration the prompt leads through the index to the loan page
    @Test
    public void registerPromptLeadsToTheLoanPage() {
        start("0811000001");
        // Posting the event on the bus, as a registration does, brings up the prompt.
        LiveEventBus.get("GoURegisterEvent").post(new GoURegisterEvent());
        Await.until(() -> shown(RegistPromptDialog.class) != null);
        int index = backend.count("app/index");
        shown(RegistPromptDialog.class).findViewById(R.id.goRegist2).performClick();
        // The prompt's button first fetches the index and then starts the loan page, so both are
        // awaited.
        Await.until(() -> backend.count("app/index") > index);
        Intent[] started = new Intent[1];
        // The array slot keeps the intent, because started consumes it and cannot return it a
        // second time.
        Await.until(() -> (started[0] = started(main, GoLoanWwActView.class)) != null);
        Intent intent = started[0];
        assertEquals(backend.url() + "h5/#/credit", loanUrl(intent));
        // The loan page is opened at the credit path for app 100.
        assertEquals("100", ((GoWebLoanBean) intent.getSerializableExtra("loanWebBean")).getAppId());
    }

    // job 7: an apply result shows its message; "5" opens its loan page, "6" the products tab
    @Test
    public void applyResultLeadsOnByItsType() {
        start("0811000004");
        // Type 5 with a path and app 101: its message shows, and the button opens that path under
        // the Backend's h5 base.
        LiveEventBus.get("GoApplyStatusEvent").post(new GoApplyStatusEvent("5", "approved", "/#/ConfirmPage", "101"));
        Await.until(() -> shown(ApplyStatusDialog.class) != null);
        assertEquals("approved", shown(ApplyStatusDialog.class).messageView.getText().toString());
        shown(ApplyStatusDialog.class).actionButton.performClick();
        assertEquals(backend.url() + "h5/#/ConfirmPage", loanUrl(started(main, GoLoanWwActView.class)));
        // Type 6: the button switches to tab 1 instead, after a delay that the 1000 ms idle lets
        // pass.
        LiveEventBus.get("GoApplyStatusEvent").post(new GoApplyStatusEvent("6", "rejected", "", "101"));
        Await.until(() -> shown(ApplyStatusDialog.class) != null);
        shown(ApplyStatusDialog.class).actionButton.performClick();
        idle(1000);
        assertEquals(1, main.binding.viewPage.getCurrentItem());
    }

    // job 7: a logout puts the tabs back to their logged-out state
    @Test
    public void logoutResetsTheTabs() {
        start("0811000005");
        main.binding.orderTab.performClick();
        // Waits until both pages show their signed-in state, so the logout below has something to
        // reset.
        Await.until(() -> main.homeFragment.binding.homeView.getVisibility() == View.VISIBLE
                && main.productListFragment.binding.statusView.getVisibility() == View.GONE);
        settle();
        // The stored user is removed before the event is posted, so the pages redraw as logged
        // out.
        SharedPrefs.remove2("gouser");
        LiveEventBus.get("GoLoginOutEvent").post(new GoLoginOutEvent());
        // Ten milliseconds of looper time deliver the event and its redraws.
        idle(10);
        assertEquals(0, main.binding.viewPage.getCurrentItem());
        assertEquals(View.GONE, main.homeFragment.binding.homeView.getVisibility());
        // The amount returns to the go_text_amount string, and both list pages show their status
        // views.
        assertEquals(main.getString(R.string.go_text_amount), main.homeFragment.binding.tvHomeAmount.getText().toString());
        assertEquals(View.VISIBLE, main.orderListFragment.binding.statusView.getVisibility());
        assertEquals(View.VISIBLE, main.productListFragment.binding.statusView.getVisibility());
    }

    // job 8: a deep link stored at the start is acted on at resume by its loan_type, then cleared
    @Test
    public void deepLinkOpensItsPageOnceFromTheStart() {
        login(backend, "0811000005");
        // loan_type 1 with an order number opens the payment step for that order.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("go_scheme://go_scheme_host/open?loan_type=1&order_no=GO0501&appid=101"));
        GoStartActView startScreen = Robolectric.buildActivity(GoStartActView.class, link).setup().get();
        // GoStartActView stores the link and starts the main screen; that intent is then used to
        // build the main screen.
        Await.until(() -> shadowOf(startScreen).peekNextStartedActivity() != null);
        main = Robolectric.buildActivity(GoMainActView.class, started(startScreen, GoMainActView.class)).setup().get();
        Intent intent = started(main, GoLoanWwActView.class);
        assertEquals(backend.url() + "h5/#/PayStep1?pro_code=order_state&order_no=GO0501", loanUrl(intent));
        // The stored goscheme is emptied once it has been acted on, so the link opens only once.
        assertEquals("", SharedPrefs.getString2("goscheme"));
    }

    // job 9: without the notification permission, a refusal opens the prompt, whose button opens the settings
    @Test
    public void deniedNotificationsPromptLeadsToTheAppSettings() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.POST_NOTIFICATIONS);
        start(null);
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        // The screen handles request code 111 here; the denial opens the prompt with the burners
        // text.
        main.onRequestPermissionsResult(111, new String[]{Manifest.permission.POST_NOTIFICATIONS}, new int[]{PackageManager.PERMISSION_DENIED});
        CommonDialog dialog = shown(CommonDialog.class);
        assertEquals(main.getString(R.string.burners), dialog.contentView.getText().toString());
        dialog.rightButton.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The prompt's right button opens this app's notification settings page.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, intent.getAction());
        assertEquals(main.getPackageName(), intent.getStringExtra(Settings.EXTRA_APP_PACKAGE));
    }

    // job 10: the backend's is_allow clears FLAG_SECURE; otherwise it stays set
    @Test
    public void secureFlagFollowsIsAllow() {
        start(null);
        // With the default settings, is_allow clears FLAG_SECURE; with is_allow 0, the second
        // start keeps it set.
        Await.until(() -> (main.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) == 0);
        backend.settings().addProperty("is_allow", 0);
        start(null);
        settle();
        assertTrue((main.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
    }

    // a forced update cannot be declined; an optional one shows once a day; an equal number none
    @Test
    public void updatePromptRules() {
        JsonObject version = backend.settings().getAsJsonObject("version");
        version.addProperty("version_num", 32);
        // Method 2 is the forced update: no hint is shown, and the left button closes the screen.
        version.addProperty("method", 2);
        start("0811000004");
        Await.until(() -> shown(VersionUpdateDialog.class) != null);
        VersionUpdateDialog forced = shown(VersionUpdateDialog.class);
        assertEquals(View.GONE, forced.hintView.getVisibility());
        forced.leftButton.performClick();
        assertTrue(main.isFinishing());
        // With method 1, the dialog shows on the first of two starts and not on the second.
        version.addProperty("method", 1);
        for (int i = 0; i < 2; i++) {
            ShadowDialog.reset();
            // Counted before start so the wait covers that start's own version request.
            int asked = backend.count("app/version");
            start("0811000004");
            Await.until(() -> backend.count("app/version") > asked);
            settle();
            assertEquals(i == 0, shown(VersionUpdateDialog.class) != null);
        }
        assertTrue(SharedPrefs.getBoolean2("is_show_finished"));
        // An equal version_num of 31, with goversiontimes cleared and the flag reset, ends with
        // is_show_finished set and no dialog.
        version.addProperty("version_num", 31);
        SharedPrefs.remove2("goversiontimes");
        SharedPrefs.putBoolean2("is_show_finished", false);
        ShadowDialog.reset();
        start("0811000004");
        Await.until(() -> SharedPrefs.getBoolean2("is_show_finished"));
        assertNull(shown(VersionUpdateDialog.class));
    }

    // a score is needed before submitting; five stars go to the store; closing is reported
    @Test
    public void ratingRules() {
        start("0811000006");
        Await.until(() -> shown(RatingDialog.class) != null);
        RatingDialog rating = shown(RatingDialog.class);
        // Submitting without a score shows the humiliate toast; the rating count later reaching
        // only 1 shows that this submit sent nothing.
        rating.submitButton.performClick();
        assertEquals(main.getString(R.string.humiliate), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // Five stars hide the comment input, and submitting opens the Play Store app by its
        // package.
        rating.ratingView.getChildAt(4).performClick();
        assertEquals(View.GONE, rating.input.getVisibility());
        rating.submitButton.performClick();
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals("com.android.vending", store.getPackage());
        Await.until(() -> backend.count("app/status-report") == 1 && backend.records("ratings").size() == 1);
        assertEquals(1, backend.records("ratings").get(0).getAsJsonObject().get("coffrets").getAsInt());
        // The five-star submit reports trappings 40 and sends coffrets 1; closing the reopened
        // dialog later reports 30.
        assertEquals(40, backend.lastBody("app/status-report").get("trappings").getAsInt());
        // The close button is then found on the same rating object, which showRatingDialog shows
        // again.
        main.showRatingDialog();
        rating.findViewById(R.id.iv_rating_close).performClick();
        Await.until(() -> backend.count("app/status-report") == 2);
        assertEquals(30, backend.lastBody("app/status-report").get("trappings").getAsInt());
        assertFalse(rating.isShowing());
    }

    // logged in, or once the stored deadline has passed, no login countdown
    @Test
    public void countdownSkipsLoggedInUsersAndPassedDeadlines() {
        start("0811000004");
        assertNull(shown(UserCountdownDialog.class));
        // A signed-in start leaves the gotimes counter at 0.
        assertEquals(0, SharedPrefs.getInt2("gotimes"));
        SharedPrefs.remove2("gouser");
        // gousertime is in seconds, and one second in the past counts as a passed deadline.
        SharedPrefs.putLong2("gousertime", System.currentTimeMillis() / 1000 - 1);
        start(null);
        assertNull(shown(UserCountdownDialog.class));
    }

    // a link for the coupons waits for the login; the orders link opens the orders tab on its tab
    @Test
    public void deepLinksWaitForLoginAndFollowTheirType() {
        // While logged out, a stored goscheme with loan_type 5 starts the login screen and keeps
        // the link.
        SharedPrefs.putString2("goscheme", "go_scheme://go_scheme_host/open?loan_type=5");
        start(null);
        assertNotNull(started(main, GoLoginActView.class));
        login(backend, "0811000005");
        // After signing in, the next resume opens the coupon screen and clears the link.
        controller.pause().resume();
        assertNotNull(started(main, GoUserQuanActView.class));
        assertEquals("", SharedPrefs.getString2("goscheme"));
        // loan_type 0 with tab=2 moves to page 2 and loads the orders page with that tab.
        SharedPrefs.putString2("goscheme", "go_scheme://go_scheme_host/open?loan_type=0&tab=2");
        controller.pause().resume();
        idle(500);
        assertEquals(2, main.binding.viewPage.getCurrentItem());
        // String.valueOf turns a null URL into "null", so the poll can run before the page has
        // loaded.
        Await.until(() -> String.valueOf(main.orderListFragment.binding.webView.getUrl()).endsWith("#/order?tab=2"));
    }

    // the order tab's badge follows the count of the first order status; the home dot unseen coupons
    @Test
    public void badgesFollowTheBackendCounts() {
        Backend.Order review = new Backend.Order();
        review.orderNo = "GO0499";
        review.productId = "101";
        // An order in status 10 for 0811000004 lights the order tab's badge, while the home dot
        // follows the user's unseen coupons.
        review.status = 10;
        backend.user("0811000004").orders.add(review);
        start("0811000004");
        Await.until(() -> main.binding.view.getVisibility() == View.VISIBLE
                && main.homeFragment.binding.goPoint.getVisibility() == View.VISIBLE);
        // Moving the order to status 40 and resuming refreshes the counts and hides the badge.
        review.status = 40;
        controller.pause().resume();
        Await.until(() -> main.binding.view.getVisibility() == View.GONE);
    }

    // the coupon popup counts down the first coupon's time and disables its button at the end
    @Test
    public void couponCountdownEndsDisabled() {
        // The first coupon now ends two seconds from now, counted in seconds since the epoch.
        backend.user("0811000004").coupons.get(0).end = System.currentTimeMillis() / 1000 + 2;
        start("0811000004");
        Await.until(() -> shown(QuanCheckDialog.class) != null);
        QuanCheckDialog dialog = shown(QuanCheckDialog.class);
        assertTrue(dialog.actionButton.isEnabled());
        try {
            // Real time has to pass because the end is compared with the wall clock; the idle
            // afterwards runs the next countdown tick.
            Thread.sleep(3000);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        idle(1000);
        assertEquals("00", dialog.timeView.secondView.getText().toString());
        // With zero seconds left, the button is disabled.
        assertFalse(dialog.actionButton.isEnabled());
    }
}
