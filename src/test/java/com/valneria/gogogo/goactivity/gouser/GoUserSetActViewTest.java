/*
 * Tests the settings page: the cache size label, clearing the cache, and logout, which is
 * confirmed in a `CommonDialog` and takes effect after a delay. The first test reaches settings
 * from a signed-in main screen through the user-centre helpers. It then checks that logging out
 * finishes settings and puts the main screen into its logged-out state. The second test checks
 * that declining keeps the user signed in, and that a signed-out settings page hides the logout
 * row.
 */
package com.valneria.gogogo.goactivity.gouser;

import static com.valneria.gogogo.goactivity.gouser.GoUuActViewTest.follow;
import static com.valneria.gogogo.goactivity.gouser.GoUuActViewTest.openUser;
import static com.valneria.gogogo.goactivity.gouser.GoUuActViewTest.signIn;
import static com.valneria.gogogo.goactivity.gouser.GoUuActViewTest.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.view.View;

import com.valneria.gogogo.goactivity.gomain.GoMainActView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.core.SharedPrefs;
import app.dialog.CommonDialog;
import backend.Backend;
import testing.Await;

/** Settings: the cache size and its clearing, and logout. */
@RunWith(RobolectricTestRunner.class)
public class GoUserSetActViewTest {

    @Before
    public void setUp() {
        Backend.get().reset();
        // Reports external storage as mounted in every test.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @After
    public void settle() {
        Await.settle();
    }

    @Test
    public void clearsTheCacheAndLogsOutToTheLoggedOutMainScreen() throws Exception {
        signIn("0811000005");
        ActivityController<GoMainActView> mainScreen = startMain();
        GoMainActView main = mainScreen.get();
        // The home view only becomes visible once the signed-in home has loaded, so the test waits
        // for it before going on.
        Await.until(() -> main.homeFragment.binding.homeView.getVisibility() == View.VISIBLE);
        // Writing 5000 bytes gives the cache a known size. That is 5.00 KB in 1000-byte units or
        // 4.88 KB in 1024-byte units, and the pattern's range of 4 to 9 also leaves room for other
        // cache files.
        try (FileOutputStream out = new FileOutputStream(new File(main.getCacheDir(), "page"))) {
            out.write(new byte[5000]);
        }
        GoUuActView user = openUser(main).get();
        new GoUuActViewTest.UserActBindingRows(user).settings.performClick();
        GoUserSetActView set = follow(GoUserSetActView.class).get();

        assertTrue(set.binding.goCleanData.getText().toString().matches("[4-9]\\.\\d\\dKB"));
        ((View) set.binding.goCleanData.getParent()).performClick();
        assertEquals("0K", set.binding.goCleanData.getText().toString());
        assertEquals(0, main.getCacheDir().list().length);

        assertEquals(View.VISIBLE, set.binding.goCleanItem.getVisibility());
        // `goCleanItem` is the logout row; it is visible only while signed in, and the dialog's
        // left button confirms.
        set.binding.goCleanItem.performClick();
        ((CommonDialog) ShadowDialog.getLatestDialog()).leftButton.performClick();
        // Logout is delayed: the user is still signed in at 1400 ms and signed out by 1500 ms,
        // when settings finishes and the home view is hidden.
        ShadowLooper.idleMainLooper(1400, TimeUnit.MILLISECONDS);
        assertTrue(SharedPrefs.isLoggedIn());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertFalse(SharedPrefs.isLoggedIn());
        assertTrue(set.isFinishing());
        assertEquals(View.GONE, main.homeFragment.binding.homeView.getVisibility());
        // `goBonus` appears only after the main screen is resumed.
        mainScreen.pause().resume();
        assertEquals(View.VISIBLE, main.binding.goBonus.getVisibility());
    }

    @Test
    public void declinedLogoutKeepsTheUserAndLoggedOutHasNoLogoutRow() {
        signIn("0811000004");
        GoUserSetActView set = Robolectric.buildActivity(GoUserSetActView.class).setup().get();
        set.binding.goCleanItem.performClick();
        CommonDialog dialog = (CommonDialog) ShadowDialog.getLatestDialog();
        // The right button declines. Even two seconds later the dialog is closed, the user is
        // still signed in and settings stays open.
        dialog.rightButton.performClick();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertFalse(dialog.isShowing());
        assertTrue(SharedPrefs.isLoggedIn());
        assertFalse(set.isFinishing());

        // Removing the stored `gouser` signs the user out, so a freshly built settings page hides
        // the logout row.
        SharedPrefs.remove2("gouser");
        set = Robolectric.buildActivity(GoUserSetActView.class).setup().get();
        assertEquals(View.GONE, set.binding.goCleanItem.getVisibility());
    }
}
