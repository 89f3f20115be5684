/*
 * Writes debug-level messages to logcat under the tag "gogogo".
 */
package app.core;

import android.util.Log;

public class Logger {

    public static void log(String msg) {
        Log.d("gogogo", msg);
    }
}
