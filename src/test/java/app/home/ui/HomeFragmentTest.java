/*
 * Robolectric tests of the main screen's home tab against Backend, a test server reset before each
 * test. setUp stores a guid and grants the notification permission. start optionally logs a user
 * in, builds GoMainActView and waits for the home tab's first data. Each test then reads texts and
 * visibilities from the home binding or clicks its views. It checks which activity was started
 * with the helpers imported from GoMainActViewTest, and tearDown calls settle after each test.
 */
package app.home.ui;

import static com.valneria.gogogo.goactivity.gomain.GoMainActViewTest.loanUrl;
import static com.valneria.gogogo.goactivity.gomain.GoMainActViewTest.settle;
import static com.valneria.gogogo.goactivity.gomain.GoMainActViewTest.login;
import static com.valneria.gogogo.goactivity.gomain.GoMainActViewTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import app.binding.HomeBinding;
import app.core.SharedPrefs;
import backend.Backend;

import com.gotoloan.cash.R;
import com.valneria.gogogo.goactivity.gologin.GoLoginActView;
import com.valneria.gogogo.goactivity.gomain.GoMainActView;
import com.valneria.gogogo.goactivity.goloanweb.GoLoanWwActView;
import com.valneria.gogogo.goactivity.gouser.GoUuActView;
import com.valneria.gogogo.gobean.GoWebLoanBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import testing.Await;

/** The home tab of the main screen, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    private Backend backend;
    private GoMainActView main;
    private HomeBinding home;

    @Before
    public void setUp() {
        backend = Backend.get();
        // The reset runs first, so each test starts from the Backend's initial state.
        // loggedOutHomeLeadsToLogin relies on this when it expects no app/index call.
        backend.reset();
        // The guid is stored before any activity is built, so the screen reads it from its very
        // first request.
        SharedPrefs.putString2("goguid", "guid-home");
        // Granted before the activity starts, so the app finds the permission already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
    }

    @After
    public void tearDown() {
        settle();
    }

    /** The main screen of that user (null: logged out), once the home tab has its tips and index (its button). */
    private void start(String mobile) {
        // Login happens before the activity is built, so the screen starts as that user.
        if (mobile != null) login(backend, mobile);
        main = Robolectric.buildActivity(GoMainActView.class).setup().get();
        home = main.homeFragment.binding;
        // The wait ends when the safe tips row is visible. For a logged-in user, the status text
        // must also have moved off the sradhas default, meaning the index has been applied.
        Await.until(() -> home.llSafe.getVisibility() == View.VISIBLE
                && (mobile == null || !text(home.tvHomeStatus).equals(main.getString(R.string.sradhas))));
    }

    private String text(android.widget.TextView view) {
        return view.getText().toString();
    }

    // job 2: the index of a user who repays: order amount, order card, status, repay card, safe tips
    @Test
    public void homeCardShowsTheIndex() {
        start("0811000005");
        // The amount is shown with a thousands comma, 3000 becoming "3,000".
        assertEquals("3,000", text(home.tvHomeAmount));
        assertEquals(View.VISIBLE, home.homeView.getVisibility());
        assertEquals("Alpha", text(home.homeView.productNameText));
        assertEquals("repay on time", text(home.homeView.noticeText));
        assertEquals(View.VISIBLE, home.llHomeStatus.getVisibility());
        // For this user the status row shows while its amount sub-row stays GONE.
        assertEquals(View.GONE, home.llHomeStatusAmount.getVisibility());
        assertEquals(View.VISIBLE, home.flRightInfo.getVisibility());
        assertEquals("repay", text(home.tvRight));
        assertEquals("repay on time", text(home.tvRightStatus));
        assertEquals(View.GONE, home.flLeftInfo.getVisibility());
        // INVISIBLE rather than GONE, so the tips icon keeps its space in the layout.
        assertEquals(View.INVISIBLE, home.ivHomeTips.getVisibility());
        assertEquals("safe tips", text(home.tvSafe));
    }

    // job 2: logged out, the card keeps its defaults and the login button opens the login screen
    @Test
    public void loggedOutHomeLeadsToLogin() {
        start(null);
        // Logged out, the home tab never requests app/index.
        assertEquals(0, backend.count("app/index"));
        assertEquals(main.getString(R.string.go_text_amount), text(home.tvHomeAmount));
        assertEquals(main.getString(R.string.sradhas), text(home.tvHomeStatus));
        // goBonus belongs to the main screen's binding, not the home fragment's.
        assertEquals(View.VISIBLE, main.binding.goBonus.getVisibility());
        main.binding.goBonus.performClick();
        assertNotNull(started(main, GoLoginActView.class));
    }

    // job 3: the user icon opens the user centre, apply (credited) the products tab, a banner its page
    @Test
    public void homeActionsOpenTheirScreens() {
        start("0811000006");
        home.ivUser.performClick();
        assertNotNull(started(main, GoUuActView.class));
        home.btnApply.performClick();
        // With credit, apply switches the pager to page 1 instead of opening the loan web page, as
        // the null check below confirms.
        assertEquals(1, main.binding.viewPage.getCurrentItem());
        assertNull(started(main, GoLoanWwActView.class));
        assertEquals(View.VISIBLE, home.flLeftInfo.getVisibility());
        assertEquals("reloan", text(home.tvLeft));
        home.flLeftInfo.performClick();
        // The left card opens the loan web page with the Backend's h5 confirm URL for order
        // GO0601.
        assertEquals(backend.url() + "h5/#/ConfirmPage?order_no=GO0601", loanUrl(started(main, GoLoanWwActView.class)));
    }

    // apply without credit opens the credit page of the credit product
    @Test
    public void applyWithoutCreditOpensTheCreditPage() {
        start("0811000001");
        assertEquals("credit", text(home.tvHomeStatus));
        assertEquals(View.VISIBLE, home.ivHomeTips.getVisibility());
        home.btnApply.performClick();
        // The loan page receives a GoWebLoanBean under "loanWebBean". Its URL and app id come from
        // the credit product.
        GoWebLoanBean bean = (GoWebLoanBean) started(main, GoLoanWwActView.class).getSerializableExtra("loanWebBean");
        assertEquals(backend.url() + "h5/#/credit", bean.getUrl());
        assertEquals("100", bean.getAppId());
    }

    // a start with openTest (push type 9) applies once the index has come
    @Test
    public void openTestAppliesOnceTheIndexArrives() {
        login(backend, "0811000001");
        // openTest travels in the launching Intent, so the home fragment has it from the start.
        main = Robolectric.buildActivity(GoMainActView.class,
                new Intent(RuntimeEnvironment.getApplication(), GoMainActView.class).putExtra("openTest", true)).setup().get();
        // A one-element array lets the lambda store the Intent it finds.
        Intent[] credit = new Intent[1];
        Await.until(() -> (credit[0] = started(main, GoLoanWwActView.class)) != null);
        assertEquals(backend.url() + "h5/#/credit", loanUrl(credit[0]));
        // openTest is cleared once used, so later index loads don't apply again.
        assertFalse(main.homeFragment.openTest);
    }

    // unlocked, the amount row shows the credit line; locked, only the default amount text
    @Test
    public void amountsFollowTheLock() {
        start("0811000004");
        assertEquals("5,000", text(home.tvHomeAmount));
        assertEquals("฿ 5,000", text(home.tvHomeTotalAmount));
        assertEquals("฿ 0", text(home.tvHomeUserAmount));
        assertEquals(View.GONE, home.homeView.getVisibility());
        // Locking the user on the Backend and reloading the index must return the amount to the
        // default text.
        backend.user("0811000004").locked = true;
        main.homeFragment.loadIndex();
        Await.until(() -> text(home.tvHomeAmount).equals(main.getString(R.string.go_text_amount)));
    }

    // a refused index shows the backend's message and hides the loading dialog
    @Test
    public void refusedIndexShowsItsMessage() {
        start("0811000004");
        // Only the next app/index call fails, with status 500 and that message.
        backend.failNext("app/index", 500, "index down");
        main.homeFragment.loadIndex();
        Await.until(() -> "index down".equals(ShadowToast.getTextOfLatestToast()));
        // The loading dialog is closed on failure as well as on success.
        assertFalse(main.loadingDialog.isShowing());
    }
}
