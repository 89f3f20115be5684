/*
 * lookup returns its argument unchanged. initialize keeps only the application context, so the
 * static field never holds an activity.
 */
package app.core;

import android.content.Context;

/**
 * The app's texts are kept hidden in its resources; here every text passes through as it is
 * (README: the texts are placeholders by design).
 */
public class StringResources {
    private static Context context;

    public static void initialize(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static String lookup(String s) {
        return s;
    }
}
