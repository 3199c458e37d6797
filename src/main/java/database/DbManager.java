/*
 * Opens the greenDAO database once per application object and exposes its watch-history table
 * through HistoryBox. getInstance compares the cached manager's Application with
 * BaseApplication.getInstance(). When they differ, it builds a new manager, which opens the
 * database again. HistoryBox passes inserts, updates and reads straight to the generated DAO, and
 * they run on the caller's thread.
 */
package database;

import android.app.Application;

import com.example.lib_common.base.BaseApplication;
import com.syronia.greendao.gen.DaoMaster;
import com.syronia.greendao.gen.DaoSession;
import com.syronia.greendao.gen.LocalWatchHistoryEntityDao;

import org.greenrobot.greendao.query.WhereCondition;

import java.util.List;

/**
 * The app's local database (greenDAO, file "mudtab.db"), opened on first use by the running
 * application. It holds a guest's watch history.
 */
public class DbManager {
    private static volatile DbManager instance;
    private final Application application;
    private final DaoSession daoSession;
    private final HistoryBox historyBox;

    private DbManager(Application application) {
        this.application = application;
        // DevOpenHelper drops and recreates all tables when the schema version rises, so stored
        // history is lost on such an upgrade.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(application, "mudtab.db");
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
        historyBox = new HistoryBox(daoSession.getLocalWatchHistoryEntityDao());
    }

    public static DbManager getInstance() {
        Application application = BaseApplication.getInstance();
        // Checked again inside the lock so that two threads racing here build only one manager for
        // the same application.
        if (instance == null || instance.application != application) {
            synchronized (DbManager.class) {
                if (instance == null || instance.application != application) {
                    instance = new DbManager(application);
                }
            }
        }
        return instance;
    }

    public HistoryBox getHistoryBox() {
        return historyBox;
    }

    /**
     * The watch-history table: rows in insertion order.
     */
    public static class HistoryBox {
        private final LocalWatchHistoryEntityDao dao;

        HistoryBox(LocalWatchHistoryEntityDao dao) {
            this.dao = dao;
        }

        public long insert(LocalWatchHistoryEntity entity) {
            return dao.insert(entity);
        }

        public void update(LocalWatchHistoryEntity entity) {
            dao.update(entity);
        }

        public List<LocalWatchHistoryEntity> loadAll() {
            return dao.loadAll();
        }

        public List<LocalWatchHistoryEntity> query(WhereCondition condition) {
            // Returns the matching rows sorted by ascending id, which with the autoincrement key
            // follows insertion order; gives an empty list when none match.
            return dao.queryBuilder().where(condition).orderAsc(LocalWatchHistoryEntityDao.Properties.Id).list();
        }
    }
}
