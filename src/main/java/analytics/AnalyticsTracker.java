/*
 * Turns one visit to a screen into one analytics event. Each public method fixes the page code,
 * and a zero type for orders and sessions, then passes its times and count to track. track fills a
 * ToDataBean and inserts it into the EventCache singleton straight away. Callers take start and
 * end from now() before and after the visit, and nothing is buffered here.
 */
package analytics;

import com.zalvato.too.bean.ToDataBean;

/**
 * Stay and session reports of the main screen's tabs and the user centre. Each report is one event
 * in the cache that GoStatisticsService uploads: numberA the page (1 home, 2 products, 3 orders,
 * 4 user centre), numberB the report type the caller gives (0 when it gives none), stamp the start
 * time, codeA the time spent in ms, codeB the touches counted.
 */
public class AnalyticsTracker {

    // Milliseconds since the epoch.
    public static long now() {
        return System.currentTimeMillis();
    }

    public static void trackHomeStay(long start, long end, int clicks, int type) {
        track(1, type, start, end, clicks);
    }

    public static void trackProductStay(long start, long end, int clicks, int type) {
        track(2, type, start, end, clicks);
    }

    public static void trackOrderStay(long start, long end, int clicks) {
        track(3, 0, start, end, clicks);
    }

    public static void trackSession(long start, long end, int touches) {
        track(4, 0, start, end, touches);
    }

    private static void track(int page, int type, long start, long end, int count) {
        ToDataBean event = new ToDataBean();
        event.setNumberA(page);
        event.setNumberB(type);
        event.setStamp(start);
        // Example: start 1000 and end 4500 give codeA 3500 ms.
        event.setCodeA((int) (end - start));
        event.setCodeB(count);
        EventCache.getInstance().cacheEvent(event);
    }
}
