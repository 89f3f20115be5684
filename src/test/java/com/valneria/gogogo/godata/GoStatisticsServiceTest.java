/*
 * Checks that stay and session events recorded by the screens and by AnalyticsTracker collect in
 * EventCache, and that GoStatisticsService sends them to PATH and empties the cache only after the
 * backend accepts them. setUp resets the backend and drops the cache singleton so that every test
 * starts with nothing cached. upload runs the service once, waits for the expected request count
 * and then settles. Request counts on PATH add up across a test, so a second upload waits for 2.
 */
package com.valneria.gogogo.godata;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.google.gson.JsonObject;
import com.valneria.gogogo.goactivity.gomain.GoMainActView;
import com.valneria.gogogo.goactivity.gouser.GoUuActView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import analytics.AnalyticsTracker;
import backend.Backend;
import testing.Await;
import analytics.EventCache;

/** Stay and session reports reach the event cache; the upload sends it and clears it once accepted. */
@RunWith(RobolectricTestRunner.class)
public class GoStatisticsServiceTest {
    private static final String PATH = "client/event/reportInfo";
    private Backend backend;

    @Before
    public void setUp() {
        backend = Backend.get();
        backend.reset();
        // Dropping the static instance keeps events cached by an earlier test out of this test's
        // counts.
        EventCache.instance = null;
    }

    @After
    public void settle() {
        Await.settle();
    }

    private static int cached() {
        return EventCache.getInstance().getCachedEvents().size();
    }

    private void upload(int requests) {
        // Calls the handler directly on the test thread instead of starting the service, so each
        // call makes exactly one pass over the cache.
        Robolectric.buildIntentService(GoStatisticsService.class).create().get().onHandleIntent(null);
        // requests is the running total on PATH for the whole test, not the count for this call:
        // after one refused upload, the next upload waits for 2.
        Await.until(() -> backend.count(PATH) == requests);
        Await.settle(); // the reply on its way to the main thread
    }

    @Test
    public void tabStaysAndUserCentreSessionAreUploadedThenCleared() throws Exception {
        GoMainActView main = Robolectric.buildActivity(GoMainActView.class).setup().get();
        long now = SystemClock.uptimeMillis();
        main.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        main.new TabSelectListener().onTabSelected(1);
        Robolectric.buildActivity(GoUuActView.class).setup().destroy();
        // One event comes from the home tab's stay, ended by the tab change, and one from the
        // user-centre session, ended by destroying GoUuActView.
        assertEquals(2, cached());

        upload(1);
        assertEquals(0, cached());
        assertEquals(2, backend.records("events").size());
        JsonObject home = backend.records("events").get(0).getAsJsonObject();
        assertEquals(1, home.get("numberA").getAsInt());
        assertEquals(2, home.get("numberB").getAsInt());
        assertEquals(1, home.get("codeB").getAsInt());
        assertEquals(4, backend.records("events").get(1).getAsJsonObject().get("numberA").getAsInt());
        assertEquals(6, backend.lastBody(PATH).get("deflators").getAsInt());
    }

    @Test
    public void cacheIsKeptWhenTheBackendRefusesAndNothingIsSentWhenEmpty() throws Exception {
        long start = AnalyticsTracker.now();
        AnalyticsTracker.trackOrderStay(start, start + 3000, 4);
        // Only the next request to PATH gets status 500, so the upload fails once and the event
        // must still be cached afterwards.
        backend.failNext(PATH, 500, "busy");
        upload(1);
        assertEquals(1, cached());
        assertEquals(0, backend.records("events").size());

        upload(2);
        assertEquals(0, cached());
        JsonObject order = backend.records("events").get(0).getAsJsonObject();
        assertEquals(3, order.get("numberA").getAsInt());
        // codeA is the stay's length: start + 3000 minus start gives 3000 ms.
        assertEquals(3000, order.get("codeA").getAsInt());
        assertEquals(start, order.get("stamp").getAsLong());

        // With the cache now empty, this upload must make no request, so the total stays at 2.
        Robolectric.buildIntentService(GoStatisticsService.class).create().get().uploadCachedEvents();
        Await.settle();
        assertEquals(2, backend.count(PATH));
    }
}
