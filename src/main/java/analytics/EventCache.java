/*
 * Holds one lazily built instance whose DAO is opened on a writable database the first time it is
 * asked for, so every tracker call and every upload shares the same table. Events are appended
 * with insert, read back all at once with loadAll, and trimmed by count from the lowest rowids.
 */
package analytics;

import android.content.Context;

import com.valneria.gogogo.goaplication.GoAalication;
import com.zalvato.too.bean.ToDataBean;
import com.zalvato.too.green.ToDataBeanDao;

import java.util.List;

import dao.DaoSession;

/**
 * The analytics event cache (greenDAO, table TO_DATA_BEAN): AnalyticsTracker writes the events,
 * GoStatisticsService reads and uploads them and removes those it sent once the backend accepts them.
 */
public class EventCache {

    public static EventCache instance;
    public final ToDataBeanDao dao;

    public EventCache(Context context) {
        dao = new DaoSession(new DaoSession.OpenHelper(context, "gogogo_events.db").getWritableDb())
                .getToDataBeanDao();
    }

    public static synchronized EventCache getInstance() {
        if (instance == null) {
            // Needs the application context to be available; the database file is opened here, on
            // the calling thread.
            instance = new EventCache(GoAalication.getContext());
        }
        return instance;
    }

    public void cacheEvent(ToDataBean event) {
        dao.insert(event);
    }

    public List<ToDataBean> getCachedEvents() {
        return dao.loadAll();
    }

    /** Removes the oldest count events: those that getCachedEvents gave, newer ones staying. */
    public void clearCachedEvents(int count) {
        String table = "\"" + ToDataBeanDao.TABLENAME + "\"";
        // count is bound as a parameter. With rows 1 to 5 and count 3, rows 1 to 3 are deleted and
        // rows 4 and 5 stay; count 0 deletes nothing.
        dao.getDatabase().execSQL("DELETE FROM " + table + " WHERE rowid IN (SELECT rowid FROM " + table
                + " ORDER BY rowid LIMIT ?)", new Object[]{count});
    }
}
