/*
 * Tests how the app starts: the launcher entry, device registration, deep links, the consent page
 * and the move on to the main screen. Each test launches `GoStartActView` through `Robolectric`
 * setup. When consent has not been stored, the start opens `GoDataActView` for a result, and the
 * test feeds that result back by hand. Consent is remembered under the `godata` key in
 * `SharedPrefs`; stored deep links go under `goscheme`. The splash timer starts the main screen
 * off the main thread, so tests poll for it with `Await` instead of asserting right away.
 */
package com.valneria.gogogo.goactivity.gostart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.gotoloan.cash.R;
import com.valneria.gogogo.goactivity.gomain.GoMainActView;
import com.valneria.gogogo.goactivity.goprivacy.GoDataActView;
import com.valneria.gogogo.goaplication.GoAalication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import app.binding.PrivacyDataBindingImpl;
import app.binding.SplashBinding;
import app.core.SharedPrefs;
import app.dialog.StartCommonDialog;
import backend.Backend;
import testing.Await;

/** The start: launcher, device register, deep link, consent page, and the way on to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class GoStartActViewTest {
    /**
     * Holds the backend stub for the current test; it is reset before each test.
     */
    private Backend backend;

    @Before
    public void setUp() {
        backend = Backend.get();
        backend.reset();
    }

    /** Every start here registers the device: its reply must not reach the next test. */
    @After
    public void tearDown() {
        // A non-empty guid means the reply to the register call has been handled; the settle that
        // follows drains whatever work remains.
        Await.until(() -> !SharedPrefs.getGuid().isEmpty());
        Await.settle();
    }

    private GoStartActView launch(Intent intent) {
        // `setup` takes the activity through create, start and resume, so work started in those
        // callbacks is already under way when this returns.
        return Robolectric.buildActivity(GoStartActView.class, intent).setup().get();
    }

    private static Intent launcherIntent() {
        // Resolves the launcher intent from the manifest, so the test checks the real entry point
        // and does not name the class directly.
        return RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
    }

    /** The splash timer starts GoMainActView, then finishes, off the main thread. */
    private static Intent awaitMainStarted(Activity activity) {
        // A one-element array lets the lambda pass the intent it found back out. Each poll takes
        // one intent off the queue, so intents for other activities are dropped until the main
        // screen's intent appears.
        Intent[] next = new Intent[1];
        Await.until(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null
                && next[0].getComponent().getClassName().equals(GoMainActView.class.getName()));
        return next[0];
    }

    @Test
    public void launcherOpensSplashAndRegistersTheDeviceOnce() {
        Intent launcher = launcherIntent();
        assertEquals(GoStartActView.class.getName(), launcher.getComponent().getClassName());
        assertTrue(RuntimeEnvironment.getApplication() instanceof GoAalication);

        GoStartActView start = launch(launcher);
        assertTrue(start.binding instanceof SplashBinding);
        assertNotNull(start.findViewById(R.id.iv_launch_logo));
        // The first start registers the device and stores a guid; the test waits until the backend
        // knows a device under that guid.
        Await.until(() -> backend.device(SharedPrefs.getGuid()) != null);
        String guid = SharedPrefs.getGuid();
        int registered = backend.count("app/device-register");

        // A second launch must not register again and must keep the same guid. The settle comes
        // before the count so that a late extra request would still be counted.
        launch(launcher);
        Await.settle();
        assertEquals(registered, backend.count("app/device-register"));
        assertEquals(guid, SharedPrefs.getGuid());
    }

    @Test
    public void deepLinkOfTheAppsSchemeAndHostIsStored() {
        Uri link = Uri.parse("go_scheme://go_scheme_host/open?loan_type=0");
        Intent view = new Intent(Intent.ACTION_VIEW, link);
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, 0);
        assertEquals(GoStartActView.class.getName(), target.activityInfo.name);

        // The same scheme with a different host also reaches the start screen, but nothing is
        // stored for it.
        launch(new Intent(Intent.ACTION_VIEW, Uri.parse("go_scheme://elsewhere/open?loan_type=0")));
        assertEquals("", SharedPrefs.getString2("goscheme"));
        launch(view);
        assertEquals(link.toString(), SharedPrefs.getString2("goscheme"));
    }

    @Test
    public void agreeingStoresConsentAndOpensTheMainScreenAfterTheSplash() {
        GoStartActView start = launch(launcherIntent());
        // Without stored consent, the start opens the consent page for a result under request code
        // 1000.
        ShadowActivity.IntentForResult consent = shadowOf(start).getNextStartedActivityForResult();
        assertEquals(GoDataActView.class.getName(), consent.intent.getComponent().getClassName());
        assertEquals(1000, consent.requestCode);

        GoDataActView page = Robolectric.buildActivity(GoDataActView.class, consent.intent).setup().get();
        assertNotNull(page.findViewById(R.id.webview_data));
        ((PrivacyDataBindingImpl) page.binding).goTitleView.performClick();
        assertTrue(SharedPrefs.getBoolean2("godata"));
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertTrue(page.isFinishing());

        // `OK` is delivered by hand because Robolectric does not pass results back between
        // separately built activities.
        shadowOf(start).receiveResult(consent.intent, Activity.RESULT_OK, null);
        awaitMainStarted(start);
        Await.until(start::isFinishing);
    }

    @Test
    public void disagreeingAsksToLeaveOrToReadAgain() {
        GoStartActView start = launch(launcherIntent());
        ShadowActivity.IntentForResult consent = shadowOf(start).getNextStartedActivityForResult();
        GoDataActView page = Robolectric.buildActivity(GoDataActView.class, consent.intent).setup().get();
        // Clicking `goTitle` is the decline action: `godata` stays false and the result is
        // `RESULT_CANCELED`.
        page.binding.goTitle.performClick();
        assertFalse(SharedPrefs.getBoolean2("godata"));
        assertEquals(Activity.RESULT_CANCELED, shadowOf(page).getResultCode());

        shadowOf(start).receiveResult(consent.intent, Activity.RESULT_CANCELED, null);
        // A cancelled result shows a `StartCommonDialog`. Its right button reopens the consent
        // page and closes the dialog.
        StartCommonDialog dialog = (StartCommonDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.rightButton.performClick();
        assertEquals(GoDataActView.class.getName(),
                shadowOf(start).getNextStartedActivityForResult().intent.getComponent().getClassName());
        assertFalse(dialog.isShowing());

        // Cancelling again shows a new dialog, and its left button finishes the start screen.
        shadowOf(start).receiveResult(consent.intent, Activity.RESULT_CANCELED, null);
        ((StartCommonDialog) ShadowDialog.getLatestDialog()).leftButton.performClick();
        assertTrue(start.isFinishing());
    }

    @Test
    public void withConsentStoredTheStartGoesToTheMainScreenWithItsThreeTabs() {
        SharedPrefs.putBoolean2("godata", true);
        GoStartActView start = launch(launcherIntent());
        // With consent already stored, no page is started for a result; the splash goes straight
        // on to the main screen.
        assertNull(shadowOf(start).getNextStartedActivityForResult());
        Intent next = awaitMainStarted(start);

        GoMainActView main = Robolectric.buildActivity(GoMainActView.class, next).setup().get();
        assertNotNull(main.findViewById(R.id.bottom));
        assertNotNull(main.homeFragment.getView());
        assertNotNull(main.productListFragment.getView());
        assertNotNull(main.orderListFragment.getView());
        // The main screen's three fragments all have views, and its pager holds exactly three
        // pages.
        assertEquals(3, main.binding.viewPage.getAdapter().getCount());
    }
}
