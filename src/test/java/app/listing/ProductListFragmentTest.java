/*
 * Runs the products tab of the main activity under Robolectric against Backend, a shared instance
 * reset before each test. The tests read Backend's request counts and recorded bodies to see what
 * the tab sent. openProducts must come first in every test: it stores the user or none, starts the
 * activity, waits for device registration and, for a signed-in user, for the tab's first detail
 * request and list load. It then empties the queue of started activities, so started() afterwards
 * returns only what the test's own clicks launched. Waits poll with Await.until, and Await.settle
 * runs after every test so replies still in flight finish first.
 */
package app.listing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.core.SharedPrefs;
import app.dialog.DetailDialog;
import backend.Backend;

import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.google.gson.Gson;
import com.gotoloan.cash.R;
import com.valneria.gogogo.goactivity.gologin.GoLoginActView;
import com.valneria.gogogo.goactivity.goloanweb.GoLoanWwActView;
import com.valneria.gogogo.goactivity.gomain.GoMainActView;
import com.valneria.gogogo.goactivity.goprivacy.GoWwActView;
import com.valneria.gogogo.gobean.GoUserBean;
import com.valneria.gogogo.gobean.GoWebLoanBean;
import com.valneria.gogogo.goview.GoStateView;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import testing.Await;

/** The products tab of the main screen against the backend stand-in (jobs 1-6 of issue 5). */
@RunWith(RobolectricTestRunner.class)
public class ProductListFragmentTest {
    /**
     * These three are set per test: backend in setUp, main and list in openProducts, and they are
     * null until then.
     */
    private Backend backend;
    private GoMainActView main;
    private ProductListFragment list;

    @Before
    public void setUp() {
        backend = Backend.get();
        // Resetting the shared backend keeps earlier tests' request counts, recorded bodies and
        // planned failures out of this test's assertions.
        backend.reset();
    }

    @After
    public void settle() {
        // Lets pending requests and callbacks finish so they cannot land in the next test's fresh
        // backend state.
        Await.settle();
    }

    /** The main screen for mobile (null: logged out), on the products tab, its reply bound. */
    private void openProducts(String mobile) {
        if (mobile != null) {
            // The user bean parsed from the sign-in reply is stored under "gouser" before the
            // activity is built, so the activity starts already signed in.
            SharedPrefs.putObject("gouser", new Gson().fromJson(backend.signIn(mobile), GoUserBean.class));
        }
        main = Robolectric.buildActivity(GoMainActView.class).setup().get();
        list = main.productListFragment;
        // the device registers on the first start: its reply is awaited here, not left to the next test
        Await.until(() -> !SharedPrefs.getGuid().isEmpty());
        // Counted before the tab click, so the wait below passes only on a detail request sent
        // after the click.
        int details = backend.count("app/app-detail");
        ((ViewGroup) main.findViewById(R.id.bottom)).getChildAt(1).performClick();
        if (mobile != null) {
            // All three must hold: a new detail request was sent, the loading dialog has closed
            // and list.canLoad is set again; a logged-out user skips this wait.
            Await.until(() -> backend.count("app/app-detail") > details && !main.loadingDialog.isShowing() && list.canLoad);
        }
        // Runs one second of main-looper work, so UI work posted by the replies is done before the
        // queue is emptied.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        Await.settle();
        // Each getNextStartedActivity call removes one intent from Robolectric's queue, so looping
        // until null empties it.
        while (started() != null) {
            // the start's own requests (the notification permission) are not this tab's
        }
    }

    private RecyclerView products() {
        return list.binding.recyclerview;
    }

    /** The row at position, scrolled into view. */
    private View row(RecyclerView view, int position) {
        view.scrollToPosition(position);
        // Idling 100 ms lets the scroll lay out the row; if it were not laid out,
        // findViewHolderForAdapterPosition would return null and the next line would throw.
        shadowOf(main.getMainLooper()).idleFor(Duration.ofMillis(100));
        return view.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The shown texts under view, each followed by "|". */
    private static String texts(View view) {
        // A hidden view and all its children add nothing, so texts under a hidden parent never
        // appear.
        if (view.getVisibility() != View.VISIBLE) return "";
        // A TextView, a Button included, is taken as one text and never descended into. A product
        // row thus reads like "Alpha|4.8|...|THB 5000|apply|".
        if (view instanceof TextView) return ((TextView) view).getText() + "|";
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    /** A pull on the list: what SwipeRefreshLayout calls when the pull is let go. */
    private void pull() throws Exception {
        // The refresh listener is a private field of SwipeRefreshLayout, read by reflection so the
        // fragment's own refresh code runs as it would after a drag.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // Set first so the state matches a real pull, and so the tests can check the fragment
        // clears it when the reply arrives.
        list.binding.refreshLayout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(list.binding.refreshLayout)).onRefresh();
    }

    private Intent started() {
        return shadowOf(main).getNextStartedActivity();
    }

    private GoWebLoanBean loanWeb(Intent intent) {
        assertEquals(GoLoanWwActView.class.getName(), intent.getComponent().getClassName());
        return (GoWebLoanBean) intent.getSerializableExtra("loanWebBean");
    }

    private String h5(String path) {
        return System.getProperty("h5.url") + path;
    }

    private int pageOf(int request) {
        // The request index is zero based over all recorded "app/products" bodies. With sent
        // bodies recorded before a scroll, pageOf(sent) reads the "pokeberry" value of the first
        // request after it.
        return backend.bodies("app/products").get(request).get("pokeberry").getAsInt();
    }

    @Test
    public void creditedUserPagesTheListToItsEndAndPullReloads() throws Exception {
        openProducts("0811000004");
        assertEquals(View.VISIBLE, list.binding.flListView.getVisibility());
        assertEquals(20, list.productAdapter.getData().size());
        // The first request carries 20 in its "overleap" field, matching the 20 rows shown.
        assertEquals(20, backend.lastBody("app/products").get("overleap").getAsInt());
        String first = texts(row(products(), 0));
        assertTrue(first, first.startsWith("Alpha|4.8|") && first.contains("|THB 5000|apply|"));

        int sent = backend.count("app/products");
        // Scrolling to position 20, just past the 20 loaded rows, brings the load-more footer into
        // view and triggers exactly one next-page request.
        row(products(), 20);
        Await.until(() -> list.productAdapter.getData().size() == 40);
        assertEquals(sent + 1, backend.count("app/products"));
        // Pages count from 1, so the first load-more asks for page 2 and the next one for page 3.
        assertEquals(2, pageOf(sent));

        // 2 pages of 20 reach the 40 products without passing them: a third, empty page ends the list
        row(products(), 40);
        Await.until(() -> list.productAdapter.getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.End);
        assertEquals(sent + 2, backend.count("app/products"));
        assertEquals(3, pageOf(sent + 1));
        assertEquals(40, list.productAdapter.getData().size());

        pull();
        // A pull asks for page 1 again and replaces the 40 rows instead of appending, bringing the
        // list back to 20.
        Await.until(() -> list.productAdapter.getData().size() == 20);
        assertEquals(1, pageOf(sent + 2));
        assertFalse(list.binding.refreshLayout.isRefreshing());
    }

    private DetailDialog detailDialogOf(int position) {
        // The count taken before the click makes the wait below pass only on this click's request
        // and not on an earlier one.
        int infos = backend.count("app/product-info");
        row(products(), position).findViewById(R.id.ll_detail).performClick();
        Await.until(() -> backend.count("app/product-info") > infos && !main.loadingDialog.isShowing());
        // Dialogs shown earlier stay in Robolectric's list, so only a DetailDialog still showing
        // counts.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof DetailDialog && dialog.isShowing()) return (DetailDialog) dialog;
        }
        throw new AssertionError("no detail dialog");
    }

    @Test
    public void rowDetailOpensTheDialogWhoseButtonOpensTheLoanPage() {
        openProducts("0811000004");
        DetailDialog dialog = detailDialogOf(0);
        // The product id of row 0, "101", is sent under "learnings".
        assertEquals("101", backend.lastBody("app/product-info").get("learnings").getAsString());
        assertEquals("Alpha", dialog.nameText.getText().toString());
        // The dialog groups thousands with a comma, "THB 5,000", while the row shows "THB 5000".
        assertEquals("THB 5,000", dialog.amountText.getText().toString());
        assertEquals("THB 4,500", dialog.amountReceivedText.getText().toString());

        dialog.actionButton.performClick();
        // The button closes the dialog before the loan page is started.
        assertFalse(dialog.isShowing());
        GoWebLoanBean bean = loanWeb(started());
        assertEquals(h5("/#/ConfirmPage"), bean.getUrl());
        assertEquals("101", bean.getAppId());
        assertEquals(1, main.currentTab);
    }

    @Test
    public void cappedProductsShowTheirTipInsteadOfOpening() {
        openProducts("0811000004");
        // Row 3 is a capped product: a tap shows its tip "full today" and starts nothing.
        row(products(), 3).performClick();
        assertEquals("full today", ShadowToast.getTextOfLatestToast());
        assertNull(started());

        DetailDialog dialog = detailDialogOf(3);
        dialog.actionButton.performClick();
        // The dialog's button shows a different tip, "full", and also starts nothing.
        assertEquals("full", ShadowToast.getTextOfLatestToast());
        assertNull(started());
    }

    @Test
    public void rowTapFollowsTheProductType() {
        openProducts("0811000004");
        row(products(), 0).performClick();
        assertEquals("101", loanWeb(started()).getAppId());

        // type 2, a store link of an app that is not installed: the store page
        row(products(), 2).performClick();
        Intent store = started();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store link is opened as a VIEW intent carrying the details URL built from the
        // package name.
        assertEquals("https://play.google.com/store/apps/details?id=com.example.gamma", store.getDataString());

        // type 2, the app installed: the app itself
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new ActivityInfo();
        app.activityInfo.packageName = "com.example.gamma";
        app.activityInfo.name = "com.example.gamma.Main";
        // Registering a launcher activity for the package makes the package manager find it, so
        // the same tap now starts that activity.
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.example.gamma"), app);
        row(products(), 2).performClick();
        assertEquals("com.example.gamma.Main", started().getComponent().getClassName());

        // type 2, any other link: the in-app web page
        row(products(), 4).performClick();
        Intent web = started();
        assertEquals(GoWwActView.class.getName(), web.getComponent().getClassName());
        // This link goes to the in-app web activity as a "url" extra, resolved against the
        // backend's base URL.
        assertEquals(backend.url() + "h5/partner", web.getStringExtra("url"));
    }

    @Test
    public void lockedUserGetsTheOrderCardAndVipLevels() {
        openProducts("0811000005");
        // A locked user sees the order card in place of the list.
        assertEquals(View.VISIBLE, list.binding.flDetailView.getVisibility());
        assertEquals(View.GONE, list.binding.flListView.getVisibility());
        assertEquals("repay", list.binding.tvAppStatus.getText().toString());
        assertEquals("3,000", list.binding.tvAppAmount.getText().toString());
        assertEquals("repay on time", list.binding.tvAppNotice.getText().toString());

        list.binding.btAppBtn.performClick();
        // The action button opens the pay page with the order number in the query.
        assertEquals(h5("/#/PayStep1?order_no=GO0501"), loanWeb(started()).getUrl());

        View vip = row(list.binding.revAppDetail, 1);
        // The second VIP row is level 2, and tapping it shows its text as a toast.
        assertTrue(texts(vip).startsWith("VIP-LV2|"));
        vip.performClick();
        assertEquals("level 2", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void notCreditedUserGetsTheStatusViewLeadingToTheCreditPage() {
        openProducts("0811000001");
        GoStateView status = list.binding.statusView;
        assertEquals(View.VISIBLE, status.getVisibility());
        // A user who is not credited sees only the status view: both the list and the order card
        // are gone.
        assertEquals(View.GONE, list.binding.flListView.getVisibility());
        assertEquals(View.GONE, list.binding.flDetailView.getVisibility());

        status.button.performClick();
        GoWebLoanBean bean = loanWeb(started());
        assertEquals(h5("/#/credit"), bean.getUrl());
        // The credit page is opened with app id "100".
        assertEquals("100", bean.getAppId());
    }

    @Test
    public void loggedOutUserIsSentToLoginFromTheStatusView() {
        // Null skips storing a user, so the activity starts logged out and openProducts does not
        // wait for the tab's requests.
        openProducts(null);
        assertEquals(View.VISIBLE, list.binding.statusView.getVisibility());
        list.binding.statusView.button.performClick();
        Intent login = started();
        assertEquals(GoLoginActView.class.getName(), login.getComponent().getClassName());
    }

    @Test
    public void couponIntervalCountsDownOnTheFirstRow() throws Exception {
        openProducts("0811000004");
        View first = row(products(), 0);
        TextView second = first.findViewById(R.id.go_second);
        assertEquals(View.VISIBLE, first.findViewById(R.id.ll_go_time).getVisibility());
        // Only the first row shows the countdown block.
        assertEquals(View.GONE, row(products(), 1).findViewById(R.id.ll_go_time).getVisibility());
        String before = second.getText().toString();
        // the ticks read the wall clock: the text moves on once a real second has passed
        Await.until(() -> !before.equals(second.getText().toString()));

        // the row bound again keeps the deadline, so the count does not jump back
        long end = list.productAdapter.endTime;
        list.productAdapter.notifyItemChanged(0);
        row(products(), 0);
        assertEquals(end, (long) list.productAdapter.endTime);

        // a reload hands over the new interval, and the deadline follows it
        for (Backend.Coupon k : backend.user("0811000004").coupons) k.end += 600;
        pull();
        // Passing end + 300 shows the reload took effect; the check below then allows 1 either way
        // around end + 600.
        Await.until(() -> list.productAdapter.endTime > end + 300);
        assertTrue(Math.abs(list.productAdapter.endTime - (end + 600)) <= 1);
    }

    @Test
    public void failedRequestsLeaveTheTabUsable() throws Exception {
        openProducts("0811000004");
        int failed = backend.count("app/products");
        // Only the next products request fails, with code 500 and message "busy"; the one after is
        // answered normally.
        backend.failNext("app/products", 500, "busy");
        pull();
        Await.until(() -> backend.count("app/products") > failed && list.canLoad);
        assertFalse(list.binding.refreshLayout.isRefreshing());
        // The failed refresh keeps the 20 rows already shown and still clears the refreshing
        // state.
        assertEquals(20, list.productAdapter.getData().size());
        int sent = backend.count("app/products");
        // A second pull succeeds, showing the failure was used up by the first pull.
        pull();
        Await.until(() -> backend.count("app/products") > sent && list.canLoad);

        // a failed next page is offered again, and its retry asks for the same page
        backend.failNext("app/products", 500, "busy");
        int pages = backend.count("app/products");
        row(products(), 20);
        // The failed page leaves the load-more footer in the Fail state, and tapping that footer
        // row retries.
        Await.until(() -> list.productAdapter.getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.Fail);
        row(products(), 20).performClick();
        Await.until(() -> list.productAdapter.getData().size() == 40);
        // pages counted the requests before the failed one, so the failed request sits at index
        // pages and its retry at pages + 1, asking for page 2 again.
        assertEquals(2, pageOf(pages + 1));

        // A product-info reply with code 1 shows its message as a toast, closes the loading dialog
        // and opens no page.
        backend.failNext("app/product-info", 1, "no such product");
        row(products(), 0).findViewById(R.id.ll_detail).performClick();
        Await.until(() -> "no such product".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(main.loadingDialog.isShowing());
        assertNull(started());
    }
}
