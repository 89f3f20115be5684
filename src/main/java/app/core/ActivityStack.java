/*
 * A static list shared by all callers: push appends, and remove deletes the first equal entry, so
 * an activity pushed twice stays until it is removed twice.
 */
package app.core;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/** The activities that are open, oldest first. */
public class ActivityStack {
    private static final List<Activity> activities = new ArrayList<>();

    public static void push(Activity activity) {
        activities.add(activity);
    }

    public static void remove(Activity activity) {
        activities.remove(activity);
    }
}
