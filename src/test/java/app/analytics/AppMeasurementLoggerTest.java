/*
 * Robolectric tests of AppMeasurementLogger, built over an AppMeasurementSdk subclass that records
 * each forwarded call as a string in calls and keeps the last event's Bundle. Each filter test
 * first makes calls the logger must block and asserts that nothing arrived. It then makes allowed
 * calls and checks that exactly those arrived, in order and in the expected form. The last test
 * checks that getInstance returns one logger per FirebaseApp.
 */
package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.measurement.api.AppMeasurementSdk;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.events.Subscriber;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Which events and user properties reach the measurement SDK, and in what form. */
@RunWith(RobolectricTestRunner.class)
public class AppMeasurementLoggerTest {
    private final List<String> calls = new ArrayList<>();
    /**
     * Events are recorded with their origin, name and sorted key set, so the string doesn't depend
     * on Bundle key order. last lets a test read parameters the logger added.
     */
    private final AppMeasurementLogger logger = new AppMeasurementLogger(new AppMeasurementSdk(null) {
        @Override
        public void logEvent(String origin, String name, Bundle params) {
            calls.add("event " + origin + " " + name + " " + new TreeSet<>(params.keySet()));
            last = params;
        }

        @Override
        public void setUserProperty(String origin, String name, Object value) {
            calls.add("property " + origin + " " + name + " " + value);
        }
    });
    /**
     * Assigned only when an event reaches the SDK, so it stays null until then.
     */
    private Bundle last;

    private static Bundle bundle(String key) {
        Bundle bundle = new Bundle();
        bundle.putString(key, "v");
        return bundle;
    }

    @Test
    public void eventsPassOnlyFromOpenOriginsWithOpenNamesAndParams() {
        // The logger blocks all four calls below: origin "app", "_s" from fcm, the "_dbg"
        // parameter and "_cmp" from clx. As a result, calls stays empty.
        logger.logEvent("app", "purchase", bundle("item"));
        logger.logEvent("fcm", "_s", bundle("item"));
        logger.logEvent("fcm", "purchase", bundle("_dbg"));
        logger.logEvent("clx", "_cmp", bundle("item"));
        assertTrue(calls.toString(), calls.isEmpty());

        // A null Bundle is accepted and reaches the SDK with no parameters, hence the empty
        // brackets in the record.
        logger.logEvent("fcm", "purchase", null);
        assertEquals("event fcm purchase []", calls.get(0));
        // fiam's "_cmp" passes, and the logger adds "_cis" set to "fiam_integration".
        logger.logEvent("fiam", "_cmp", bundle("item"));
        assertEquals("fiam_integration", last.getString("_cis"));
        // clx's "_ae" passes with "_r" set to 1L.
        logger.logEvent("clx", "_ae", bundle("item"));
        assertEquals(1L, last.getLong("_r"));
        // Three records: only the three allowed events were forwarded.
        assertEquals(3, calls.size());
    }

    @Test
    public void userPropertiesPassOnlyFromOriginsAllowedToSetThem() {
        // All blocked: origin "am", "_ce1" from fiam, "_ln" from frc, and "_ltv_USD" from fcm.
        logger.setUserProperty("am", "level", 3);
        logger.setUserProperty("fiam", "_ce1", 1);
        logger.setUserProperty("frc", "_ln", 1);
        logger.setUserProperty("fcm", "_ltv_USD", 9);
        assertTrue(calls.toString(), calls.isEmpty());

        logger.setUserProperty("frc", "_ce1", 1);
        logger.setUserProperty("fiam", "_ln", 2);
        logger.setUserProperty("fcm", "level", 3);
        // The records follow call order, and values are forwarded unchanged.
        assertEquals(List.of("property frc _ce1 1", "property fiam _ln 2", "property fcm level 3"), calls);
    }

    @Test
    public void getInstanceBuildsOneLoggerForAFirebaseAppFromExplicitOptions() {
        Context context = RuntimeEnvironment.getApplication();
        // Explicit options and the app name "analytics" mean the test doesn't depend on a default
        // FirebaseApp or a config file.
        FirebaseApp app = FirebaseApp.initializeApp(context, new FirebaseOptions.Builder()
                .setApplicationId("1:1:android:1").setApiKey("key").setProjectId("project").build(), "analytics");
        AnalyticsLogger logger = AppMeasurementLogger.getInstance(app, context, app.get(Subscriber.class));
        // A second call for the same app returns the very same logger.
        assertSame(logger, AppMeasurementLogger.getInstance(app, context, app.get(Subscriber.class)));
        // Deleting the app frees the name "analytics" so it can be initialized again.
        app.delete();
    }
}
