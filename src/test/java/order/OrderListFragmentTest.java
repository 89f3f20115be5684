/*
 * Opens GoMainActView, switches to the orders tab and checks what OrderListFragment shows in three
 * user states. A logged-out user gets a status view leading to login. User 0811000001, whose data
 * is unfinished, gets a status view leading to the credit H5 page in GoLoanWwActView. User
 * 0811000004 gets the web view on the order H5 page, plus the tab's notice. openOrders waits for
 * device registration, the state request and the home tab's traffic before the click, so each test
 * sees only the orders tab's work.
 */
package order;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import app.core.SharedPrefs;
import backend.Backend;

import com.google.gson.Gson;
import com.gotoloan.cash.R;
import com.valneria.gogogo.goactivity.gologin.GoLoginActView;
import com.valneria.gogogo.goactivity.goloanweb.GoLoanWwActView;
import com.valneria.gogogo.goactivity.gomain.GoMainActView;
import com.valneria.gogogo.gobean.GoUserBean;
import com.valneria.gogogo.gobean.GoWebLoanBean;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import testing.Await;

/** The orders tab of the main screen against the backend stand-in (job 7 of issue 5). */
@RunWith(RobolectricTestRunner.class)
public class OrderListFragmentTest {
    private Backend backend;
    private ActivityController<GoMainActView> controller;
    private GoMainActView main;
    private OrderListFragment orders;

    @Before
    public void setUp() {
        backend = Backend.get();
        backend.reset();
    }

    @After
    public void settle() {
        Await.settle();
    }

    /** The main screen for mobile (null: logged out) on the orders tab, the user's state loaded. */
    private void openOrders(String mobile) {
        if (mobile != null) {
            // The user is stored before the activity is built, so the main screen starts already
            // logged in.
            SharedPrefs.putObject("gouser", new Gson().fromJson(backend.signIn(mobile), GoUserBean.class));
        }
        controller = Robolectric.buildActivity(GoMainActView.class).setup();
        main = controller.get();
        orders = main.orderListFragment;
        // the device registers on the first start: its reply is awaited here, not left to the next test
        Await.until(() -> !SharedPrefs.getGuid().isEmpty());
        // When logged in, the test waits until app/state was requested and the loading dialog has
        // closed, so that the status and web views already reflect the user's state.
        if (mobile != null) Await.until(() -> backend.count("app/state") > 0 && !main.loadingDialog.isShowing());
        // the home tab's replies (its notice among them) arrive before the orders tab shows
        Await.settle();
        ((ViewGroup) main.findViewById(R.id.bottom)).getChildAt(2).performClick();
        // Idling one second of looper time lets work that the click posted with a delay run.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // getNextStartedActivity removes each intent it returns, so this loop empties the queue
        // and the tests' own calls see only what the tab's button starts.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // the start's own requests (the notification permission) are not this tab's
        }
    }

    private String loaded() {
        // Reads the last URL the web view was told to load. A reload does not change it.
        return shadowOf(orders.binding.webView).getLastLoadedUrl();
    }

    @Test
    public void loggedOutUserGetsTheStatusViewLeadingToLogin() {
        openOrders(null);
        assertEquals(View.VISIBLE, orders.binding.statusView.getVisibility());
        assertEquals(View.GONE, orders.binding.webView.getVisibility());
        orders.binding.statusView.button.performClick();
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(GoLoginActView.class.getName(), login.getComponent().getClassName());
    }

    @Test
    public void unfinishedDataLeadsToTheNextStep() {
        openOrders("0811000001");
        assertEquals(View.VISIBLE, orders.binding.statusView.getVisibility());
        orders.binding.statusView.button.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(GoLoanWwActView.class.getName(), next.getComponent().getClassName());
        GoWebLoanBean bean = (GoWebLoanBean) next.getSerializableExtra("loanWebBean");
        // The system property h5.url holds the H5 base, and the next step is its /#/credit page
        // for app id 100.
        assertEquals(System.getProperty("h5.url") + "/#/credit", bean.getUrl());
        assertEquals("100", bean.getAppId());
    }

    @Test
    public void finishedUserGetsTheOrderPageReloadedOnTabsAndTheTabsNotice() {
        openOrders("0811000004");
        assertEquals(View.GONE, orders.binding.statusView.getVisibility());
        assertEquals(View.VISIBLE, orders.binding.webView.getVisibility());
        // The page is first loaded with an empty tab parameter.
        assertEquals(System.getProperty("h5.url") + "/#/order?tab=", loaded());
        // the tab's click reloads the page loaded when the state came
        assertEquals(1, shadowOf(orders.binding.webView).getReloadInvocations());
        Await.until(() -> orders.binding.llNoticeTips.getVisibility() == View.VISIBLE);
        assertEquals("orders notice", orders.binding.tvNoticeTips.getText().toString());
        assertEquals(3, backend.lastBody("app/notices").get("wholism").getAsInt());

        // a deep link or push naming an order tab opens the page on it
        controller.newIntent(new Intent(main, GoMainActView.class).putExtra("selectTab", 2).putExtra("order_tab", "20"));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The order_tab value "20" is appended to the page's tab parameter, and the main screen
        // stays on tab 2.
        assertEquals(System.getProperty("h5.url") + "/#/order?tab=20", loaded());
        assertEquals(2, main.currentTab);
    }
}
