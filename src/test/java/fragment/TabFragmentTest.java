/*
 * Tests TabFragment inside GoUserQuanActView, the coupon screen with three tabs. Each tab holds a
 * TabFragment whose quanAdapter lists coupons of one type and whose container view shows only when
 * that list is empty. The screen is reached either through the user centre's coupons row, using
 * helpers from GoUuActViewTest, or by building it directly. pull imitates the pull gesture and
 * waits until the fragment turns the spinner off, which marks its reply as handled.
 */
package fragment;

import static com.valneria.gogogo.goactivity.gouser.GoUuActViewTest.follow;
import static com.valneria.gogogo.goactivity.gouser.GoUuActViewTest.openUser;
import static com.valneria.gogogo.goactivity.gouser.GoUuActViewTest.signIn;
import static com.valneria.gogogo.goactivity.gouser.GoUuActViewTest.startMain;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valneria.gogogo.goactivity.gouser.GoUserQuanActView;
import com.valneria.gogogo.goactivity.gouser.GoUuActView;
import com.valneria.gogogo.goactivity.gouser.GoUuActViewTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import backend.Backend;
import testing.Await;

/** The coupon tabs: one list per coupon type, the empty state, pull to refresh. */
@RunWith(RobolectricTestRunner.class)
public class TabFragmentTest {

    @Before
    public void setUp() {
        Backend.get().reset();
    }

    @After
    public void settle() {
        Await.settle();
    }

    /** What a pull on the list does: the layout shows its spinner and tells its listener. */
    private static void pull(TabFragment tab) {
        SwipeRefreshLayout layout = tab.binding.refreshLayout;
        layout.setRefreshing(true);
        // The listener sits in SwipeRefreshLayout's private field mListener and has no getter, so
        // it is fetched by reflection and called as the gesture would call it.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(layout, "mListener").onRefresh();
        // The wait ends whether the request succeeded or failed, because the fragment turns the
        // spinner off in both cases.
        Await.until(() -> !layout.isRefreshing());
    }

    @Test
    public void eachTabListsTheUsersCouponsOfItsType() {
        // As the assertions below show, this user has three coupons, one of each type.
        signIn("0811000004");
        GoUuActView user = openUser(startMain().get()).get();
        new GoUuActViewTest.UserActBindingRows(user).coupons.performClick();
        GoUserQuanActView quan = follow(GoUserQuanActView.class).get();
        TabFragment[] tabs = {quan.tabOneFragment, quan.tabTwoFragment, quan.tabThreeFragment};
        // The three tabs load separately, so the test waits for their combined total of 3 before
        // checking any of them.
        Await.until(() -> tabs[0].quanAdapter.getData().size() + tabs[1].quanAdapter.getData().size()
                + tabs[2].quanAdapter.getData().size() == 3);

        assertEquals(3, quan.binding.tabLayout.getTabCount());
        assertEquals("walling", quan.binding.tabLayout.getTabAt(1).getText().toString());
        String[] names = {"rate cut", "fee cut", "first loan"};
        for (int i = 0; i < 3; i++) {
            assertEquals(names[i], tabs[i].quanAdapter.getData().get(0).getCoupon_name());
            // A non-empty list hides the empty-state container.
            assertEquals(View.GONE, tabs[i].binding.container.getVisibility());
        }
        // The first tab's list is laid out with one row for its one coupon.
        assertEquals(1, tabs[0].binding.recyclerView.getChildCount());
    }

    @Test
    public void emptyUntilAPullBringsCouponsAndAFailedPullKeepsThem() {
        // This user starts with no coupons, so the first tab shows its empty state.
        signIn("0811000001");
        GoUserQuanActView quan = Robolectric.buildActivity(GoUserQuanActView.class).setup().get();
        TabFragment tab = quan.tabOneFragment;
        Await.until(() -> tab.binding.container.getVisibility() == View.VISIBLE);

        Backend.Coupon coupon = new Backend.Coupon();
        coupon.id = "c1";
        // Coupon times are in seconds. The end is 86400 s (one day) after the start, so the coupon
        // is current when the list reloads.
        coupon.start = System.currentTimeMillis() / 1000;
        coupon.end = coupon.start + 86400;
        Backend.get().user("0811000001").coupons.add(coupon);
        pull(tab);
        assertEquals(1, tab.quanAdapter.getData().size());
        assertEquals(View.GONE, tab.binding.container.getVisibility());

        // The next coupons request fails with code 1 and message "busy". The message is shown as a
        // toast, and the list keeps the coupon it already had.
        Backend.get().failNext("app/coupons", 1, "busy");
        pull(tab);
        assertEquals("busy", ShadowToast.getTextOfLatestToast());
        assertEquals(1, tab.quanAdapter.getData().size());
    }
}
