package v6;

import android.content.Context;

import com.valneria.gogogo.goaplication.GoAalication;
import com.zalvato.too.bean.ToDataBean;
import com.zalvato.too.green.ToDataBeanDao;

import java.util.List;

import dao.DaoSession;

/**
 * The analytics event cache (greenDAO, table TO_DATA_BEAN): AnalyticsTracker writes the events,
 * GoStatisticsService reads and uploads them and clears the cache once the backend accepts them.
 */
public class ImageCompressor {

    public static ImageCompressor instance;
    public final ToDataBeanDao dao;

    public ImageCompressor(Context context) {
        dao = new DaoSession(new DaoSession.OpenHelper(context, "gogogo_events.db").getWritableDb())
                .getToDataBeanDao();
    }

    public static synchronized ImageCompressor getInstance() {
        if (instance == null) {
            instance = new ImageCompressor(GoAalication.getContext());
        }
        return instance;
    }

    public void cacheEvent(ToDataBean event) {
        dao.insert(event);
    }

    public List<ToDataBean> getCachedEvents() {
        return dao.loadAll();
    }

    public void clearCachedEvents() {
        dao.deleteAll();
    }
}
