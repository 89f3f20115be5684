/*
 * Pumps the Robolectric main looper in small steps while real time passes, because backend replies
 * made on other threads post back to it. settle runs until the backend reports 200 ms without
 * activity, or 10 s pass, then takes one more step. until fails the test if its condition does not
 * hold within 10 s.
 */
package testing;

import static org.junit.Assert.assertTrue;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import org.robolectric.Shadows;

import backend.Backend;

/** Runs the main looper until a condition holds: replies of the backend arrive on other threads. */
public final class Await {
    private Await() {
    }

    /**
     * Lets the calls made so far to the backend stand-in get their replies inside this test, so
     * that none reaches the next test: run it after each test that starts screens or services.
     */
    public static void settle() {
        Backend server = Backend.get();
        // The 10 s limit only ends the loop: settle never fails, and it returns even if the
        // backend is still busy.
        long end = System.currentTimeMillis() + 10_000;
        do {
            step();
        } while (!server.quiet(200) && System.currentTimeMillis() < end);
        // The extra step runs whatever the last reply posted to the main thread during the quiet
        // period.
        step();
    }

    private static void step() {
        // Advances the looper's clock by 10 ms and runs the tasks that come due.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
        try {
            // The real sleep gives the threads handling backend calls time to answer before the
            // next step.
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    public static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            // The check runs before each step, so a condition that already holds returns at once
            // without pumping.
            assertTrue("condition not met in 10 s", System.currentTimeMillis() < end);
            step();
        }
    }
}
