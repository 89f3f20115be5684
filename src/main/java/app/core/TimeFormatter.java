/*
 * Clamps negative input to 0 and pads each part to at least two digits, so hours past 99 grow
 * wider.
 */
package app.core;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/** Splits a countdown in seconds into two-digit "hour", "minute" and "second" texts. */
public class TimeFormatter {

    public static Map<String, String> formatDuration(long seconds) {
        long left = Math.max(seconds, 0);
        Map<String, String> map = new HashMap<>();
        map.put("hour", String.format(Locale.US, "%02d", left / 3600));
        // Example: 3725 gives 3725 / 3600 = 1, 3725 % 3600 / 60 = 2 and 3725 % 60 = 5, so "01",
        // "02" and "05".
        map.put("minute", String.format(Locale.US, "%02d", left % 3600 / 60));
        map.put("second", String.format(Locale.US, "%02d", left % 60));
        return map;
    }
}
