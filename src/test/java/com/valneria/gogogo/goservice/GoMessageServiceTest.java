/*
 * Feeds FCM data maps to GoMessageService.onMessageReceived and reads back the notification it
 * posts: the title is checked, and the intent saved in its content PendingIntent shows which
 * screen and extras a tap would open. appInForeground sets the process list the ActivityManager
 * reports, which switches the service between posting notifications and publishing
 * GoApplyStatusEvent on LiveEventBus. logIn stores a signed-in user under "gouser", so loan push
 * types open the web loan screen instead of login. Each test starts in the background and logged
 * out.
 */
package com.valneria.gogogo.goservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.valneria.gogogo.goactivity.goloanweb.GoLoanWwActView;
import com.valneria.gogogo.goactivity.gologin.GoLoginActView;
import com.valneria.gogogo.goactivity.gomain.GoMainActView;
import com.valneria.gogogo.goactivity.gostart.GoStartActView;
import com.valneria.gogogo.goactivity.gouser.GoUserQuanActView;
import com.valneria.gogogo.gobean.GoUserBean;
import com.valneria.gogogo.gobean.GoWebLoanBean;
import com.valneria.gogogo.goevent.GoApplyStatusEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.core.SharedPrefs;
import backend.Backend;
import testing.Await;

/** Push messages: each push_type's notification and the screen it opens, and the in-app path. */
@RunWith(RobolectricTestRunner.class)
public class GoMessageServiceTest {
    private GoMessageService service;
    private NotificationManager notifications;
    private String h5;

    @Before
    public void setUp() {
        // The H5 base that the service puts in front of each route. URL assertions compare against
        // it, for example h5 + "/#/Repay".
        h5 = Backend.get().url() + "h5";
        Context app = RuntimeEnvironment.getApplication();
        service = Robolectric.setupService(GoMessageService.class);
        notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // In the background, every push that is handled becomes a notification, unless a test
        // switches to the foreground.
        appInForeground(false);
    }

    @After
    public void settle() {
        Await.settle();
    }

    /** The app's process as the activity manager reports it. */
    private void appInForeground(boolean foreground) {
        // Builds the single process entry that the shadow ActivityManager will report for the app.
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
        // The name matches the package of the app's R class, so a lookup of the app's own process
        // by name finds this entry.
        process.processName = "com.gotoloan.cash";
        process.importance = foreground ? ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                : ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        // setProcesses replaces the whole list, so this entry is the only process reported.
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(new ArrayList<>(Collections.singletonList(process)));
    }

    /** The intent the notification opens, or null when none was posted. */
    private Intent push(String... keysAndValues) {
        Map<String, String> data = new HashMap<>();
        // Arguments are taken as key, value pairs. An odd count throws
        // ArrayIndexOutOfBoundsException when the last key is read.
        for (int i = 0; i < keysAndValues.length; i += 2) data.put(keysAndValues[i], keysAndValues[i + 1]);
        // Cancelling first makes posted.get(0) this push's notification and not one left from an
        // earlier push.
        notifications.cancelAll();
        // RemoteMessage.Builder needs a recipient. Only the data map matters to the service.
        service.onMessageReceived(new RemoteMessage.Builder("0@fcm.googleapis.com").setData(data).build());
        List<Notification> posted = shadowOf(notifications).getAllNotifications();
        // null means the service posted nothing: an unknown type, a dropped push, or a foreground
        // push turned into an event.
        if (posted.isEmpty()) return null;
        assertEquals("the title", posted.get(0).extras.getString(Notification.EXTRA_TITLE));
        // The saved intent is the one wrapped when the PendingIntent was created, so it shows the
        // screen and extras a tap would open.
        return shadowOf(posted.get(0).contentIntent).getSavedIntent();
    }

    private static void assertOpens(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    private static GoWebLoanBean bean(Intent intent) {
        // "loanWebBean" is the extra under which GoLoanWwActView receives its serialized
        // GoWebLoanBean.
        return (GoWebLoanBean) intent.getSerializableExtra("loanWebBean");
    }

    private static void logIn() {
        // Stores the JSON user the backend returns for this mobile under "gouser", the key the app
        // reads to decide whether someone is logged in.
        SharedPrefs.putObject("gouser", new Gson().fromJson(Backend.get().signIn("0811000004"), GoUserBean.class));
    }

    @Test
    public void type0OpensTheStartPageWithItsUniqueId() {
        Intent opened = push("push_type", "0", "title", "the title", "body", "b", "unique_id", "u-1");
        assertOpens(GoStartActView.class, opened);
        assertEquals("u-1", opened.getStringExtra("unique_id"));
    }

    @Test
    public void loanTypesOpenTheirH5RouteOrLoginWhenLoggedOut() {
        Intent opened = push("push_type", "1", "title", "the title", "h5_route", "/#/Repay", "product_id", "101");
        // Logged out, a loan push opens login whatever its route.
        assertOpens(GoLoginActView.class, opened);

        logIn();
        for (String type : new String[] {"1", "2", "5", "7"}) {
            opened = push("push_type", type, "title", "the title", "h5_route", "/#/Repay", "product_id", "101");
            assertOpens(GoLoanWwActView.class, opened);
            // The URL is h5 followed by h5_route unchanged, and product_id becomes the bean's app
            // id.
            assertEquals(h5 + "/#/Repay", bean(opened).getUrl());
            assertEquals("101", bean(opened).getAppId());
        }
        assertNull("a logged-in push without a route is dropped", push("push_type", "2", "title", "the title"));
    }

    @Test
    public void type3OpensTheConfirmPageOfItsProduct() {
        // Type 3 ignores h5_route and always points at /#/ConfirmPage, as the assertion below
        // shows.
        Intent opened = push("push_type", "3", "title", "the title", "product_id", "102", "h5_route", "/#/Other");
        assertOpens(GoLoanWwActView.class, opened);
        assertEquals(h5 + "/#/ConfirmPage", bean(opened).getUrl());
        assertEquals("102", bean(opened).getAppId());
    }

    @Test
    public void type4OpensTheOpenUrlPageWithTheLink() {
        Intent opened = push("push_type", "4", "title", "the title", "cpi_url", "https://example.invalid/x", "unique_id", "u-4");
        assertOpens(GoLoanWwActView.class, opened);
        assertEquals(h5 + "/#/openUrl", bean(opened).getUrl());
        assertEquals("https://example.invalid/x", bean(opened).getOpenUrl());
        assertEquals("u-4", opened.getStringExtra("unique_id"));
    }

    @Test
    public void mainScreenTypesSelectTheirTab() {
        Intent products = push("push_type", "6", "title", "the title");
        assertOpens(GoMainActView.class, products);
        // Type 6 selects tab 1. Type 11 below selects tab 2 and passes its "tab" value on, still
        // as a string, in "order_tab".
        assertEquals(1, products.getIntExtra("selectTab", -1));

        Intent test = push("push_type", "9", "title", "the title", "unique_id", "u-9");
        assertOpens(GoMainActView.class, test);
        assertTrue(test.getBooleanExtra("openTest", false));

        Intent orders = push("push_type", "11", "title", "the title", "tab", "3");
        assertOpens(GoMainActView.class, orders);
        assertEquals(2, orders.getIntExtra("selectTab", -1));
        assertEquals("3", orders.getStringExtra("order_tab"));
    }

    @Test
    public void type10OpensTheCoupons() {
        assertOpens(GoUserQuanActView.class, push("push_type", "10", "title", "the title"));
        // Type 8 posts no notification.
        assertNull(push("push_type", "8", "title", "the title"));
    }

    @Test
    public void inTheForegroundApplyStatusTypesGoToTheMainScreenInstead() {
        appInForeground(true);
        logIn();
        List<GoApplyStatusEvent> events = new ArrayList<>();
        // observeForever needs no lifecycle owner. The bus delivers on the main looper, which is
        // why the looper is idled before the count is read.
        LiveEventBus.get("GoApplyStatusEvent", GoApplyStatusEvent.class).observeForever(events::add);

        assertNull(push("push_type", "5", "title", "the title", "body", "approved", "h5_route", "/#/Repay", "product_id", "101"));
        assertNull(push("push_type", "6", "title", "the title", "body", "go shop"));
        // Only types 5 and 6 produce events here, so two events are expected and not three.
        assertNull("type 7 in the foreground is dropped", push("push_type", "7", "title", "the title", "h5_route", "/#/Repay"));
        ShadowLooper.idleMainLooper();
        assertEquals(2, events.size());
        assertEquals("5", events.get(0).getPushType());
        assertEquals("approved", events.get(0).getMessage());
        assertEquals("/#/Repay", events.get(0).getH5Url());
        assertEquals("6", events.get(1).getPushType());
        // Only a non-empty message is required for type 6, so it need not equal the pushed body.
        assertFalse(events.get(1).getMessage().isEmpty());
    }
}
