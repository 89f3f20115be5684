/*
 * Drives the app from its launcher activity through every activity it goes on to start, printing
 * each screen, after resetting the backend. The loop builds and sets up the activity the current
 * intent names, then polls for up to three seconds, advancing the main looper in 50 ms steps and
 * asking every activity opened so far for its next started activity. The first one found becomes
 * the next screen. The current screen is printed only after that wait, so its texts include what
 * timers changed meanwhile, and when nothing starts within the window the loop ends.
 */
package com.gotoloan.cash;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import backend.Backend;

/**
 * The start (./run), not a test: the app under Robolectric, the phone's stand-in, with the backend
 * stand-in beside it. Opens the manifest's launcher intent, lets the main looper and the timers
 * run, follows each activity that opens and prints each screen: its activity and visible texts.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Backend.get().reset();
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<Activity> open = new ArrayList<>();
        while (intent != null) {
            Activity activity = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            open.add(activity);
            intent = null;
            // Sleeping in real time as well as idling the looper gives background threads time to
            // post their results; the three-second limit is measured from each new screen.
            for (long end = System.currentTimeMillis() + 3000; intent == null && System.currentTimeMillis() < end; ) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
                // Earlier activities are checked too, because a screen that is no longer on top
                // can still start the next one.
                for (Activity a : open) {
                    // The check stops at the first started activity; getNextStartedActivity takes
                    // it off the queue, so any others wait for later rounds.
                    if (intent == null) intent = shadowOf(a).getNextStartedActivity();
                }
            }
            print(activity);
        }
    }

    private static void print(Activity activity) {
        // A finishing activity is still printed, marked as closed.
        System.out.println("== screen: " + activity.getClass().getSimpleName()
                + (activity.isFinishing() ? " (closed)" : ""));
        texts(activity.getWindow().getDecorView());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only the most recent dialog is printed, and only when it is showing and its owner is
        // this activity.
        if (dialog != null && dialog.isShowing() && dialog.getOwnerActivity() == activity) {
            System.out.println("   dialog: " + dialog.getClass().getSimpleName());
            texts(dialog.getWindow().getDecorView());
        }
    }

    private static void texts(View view) {
        // isShown is false when the view or any ancestor is hidden, so a hidden branch is skipped
        // whole.
        if (!view.isShown()) return;
        // Empty texts are not printed, and a text view's own children are still visited below if
        // it is a group.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        } else if (view instanceof android.webkit.WebView) {
            org.robolectric.shadows.ShadowWebView web = shadowOf((android.webkit.WebView) view);
            // A page loaded from data prints its trimmed markup; otherwise the last loaded URL,
            // which may be null.
            System.out.println("   WebView: " + (web.getLastLoadDataWithBaseURL() != null
                    ? web.getLastLoadDataWithBaseURL().data.trim() : web.getLastLoadedUrl()));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i));
        }
    }
}
