/*
 * Builds greenDAO's session over an open Database. It makes one DaoConfig for ToDataBeanDao with
 * no identity scope and creates the DAO. It then registers that DAO for ToDataBean, so the
 * session's generic entity methods can find it.
 */
package dao;

import android.content.Context;

import com.zalvato.too.bean.ToDataBean;
import com.zalvato.too.green.ToDataBeanDao;

import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * greenDAO session of the event cache: its one table, TO_DATA_BEAN (ToDataBeanDao). The rows have
 * no key, so no identity scope is kept.
 */
public class DaoSession extends AbstractDaoSession {

    public final ToDataBeanDao toDataBeanDao;

    public DaoSession(Database db) {
        super(db);
        DaoConfig config = new DaoConfig(db, ToDataBeanDao.class);
        // With IdentityScopeType.None, each load builds a new entity object instead of returning a
        // cached instance for the same row.
        config.initIdentityScope(IdentityScopeType.None);
        toDataBeanDao = new ToDataBeanDao(config, this);
        // Maps the entity class to its DAO. Without this, session-level insert, update or load
        // calls for ToDataBean could not find a DAO.
        registerDao(ToDataBean.class, toDataBeanDao);
    }

    public ToDataBeanDao getToDataBeanDao() {
        return toDataBeanDao;
    }

    /** Opens the cache's database file, creating the table on first use. */
    public static class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, 1);
        }

        @Override
        public void onCreate(Database db) {
            // false means the table is created without IF NOT EXISTS. onCreate runs only when the
            // database file is new.
            ToDataBeanDao.createTable(db, false);
        }
    }
}
