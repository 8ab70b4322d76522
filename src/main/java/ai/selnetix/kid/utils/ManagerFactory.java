/*
 * Opens one greenDAO session over an app-private SQLite database on first use and hands out one
 * shared wrapper per table on top of it. Callers get the factory through the lazily built
 * singleton. Each getter is synchronized on that instance, so the session and its managers are
 * built at most once, even under concurrent first calls. The request log needs no database and
 * lives only as long as the process.
 */
package ai.selnetix.kid.utils;

import ai.selnetix.kid.dao.DaoSession;
import ai.selnetix.kid.dao.EventTrackDao;
import ai.selnetix.kid.dao.UploadInfoDao;
import ai.selnetix.kid.data.EventTrack;
import ai.selnetix.kid.data.NetRequest;
import ai.selnetix.kid.data.UploadInfo;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Hands out the stores of the app's local records: the tracked events and the uploads still to make
 * (greenDAO tables EVENT_TRACK and UPLOAD_INFO in "gkid.db") and the request log NetworkApi keeps from start to end of each request (kept in memory:
 * the tree has no table for it).
 */
public class ManagerFactory {
    private static final String DB_NAME = "gkid.db";
    /**
     * Volatile so the double-checked lock in getInstance publishes a fully built instance to other
     * threads.
     */
    private static volatile ManagerFactory instance;

    private DaoSession daoSession;
    private Manager<EventTrack, Long> eventTrackManager;
    private Manager<UploadInfo, Long> uploadInfoManager;
    private NetRequestManager netRequestManager;

    public static ManagerFactory getInstance() {
        if (instance == null) {
            synchronized (ManagerFactory.class) {
                if (instance == null) {
                    instance = new ManagerFactory();
                }
            }
        }
        return instance;
    }

    /**
     * Runs under the same monitor as the public getters; the lock is reentrant, so calling it from
     * them does not block.
     */
    private synchronized DaoSession getDaoSession(Context context) {
        if (daoSession == null) {
            // The application context is used so the database is not tied to whichever activity
            // asked first.
            SQLiteDatabase sqlite = context.getApplicationContext().openOrCreateDatabase(DB_NAME, Context.MODE_PRIVATE, null);
            Database db = new StandardDatabase(sqlite);
            // The ifNotExists flag is true, so an existing table from an earlier run is kept and
            // no error is raised.
            EventTrackDao.createTable(db, true);
            UploadInfoDao.createTable(db, true);
            Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> configs = new HashMap<>();
            configs.put(EventTrackDao.class, new DaoConfig(db, EventTrackDao.class));
            configs.put(UploadInfoDao.class, new DaoConfig(db, UploadInfoDao.class));
            // The Session identity scope makes repeated loads of one key within this session
            // return the same cached object.
            daoSession = new DaoSession(db, IdentityScopeType.Session, configs);
        }
        return daoSession;
    }

    public synchronized Manager<EventTrack, Long> getEventTrackManager(Context context) {
        if (eventTrackManager == null) {
            eventTrackManager = new Manager<>(getDaoSession(context).getEventTrackDao());
        }
        return eventTrackManager;
    }

    public synchronized Manager<UploadInfo, Long> getUploadInfoManager(Context context) {
        if (uploadInfoManager == null) {
            uploadInfoManager = new Manager<>(getDaoSession(context).getUploadInfoDao());
        }
        return uploadInfoManager;
    }

    public synchronized NetRequestManager getNetRequestManager(Context context) {
        if (netRequestManager == null) {
            netRequestManager = new NetRequestManager();
        }
        return netRequestManager;
    }

    /** The operations the helpers use on one table. */
    public static class Manager<T, K> {
        private final AbstractDao<T, K> dao;

        Manager(AbstractDao<T, K> dao) {
            this.dao = dao;
        }

        /**
         * Plain insert; a row whose key already exists makes SQLite reject it, so use saveOrUpdate
         * when the row may exist.
         */
        public void save(T entity) {
            dao.insert(entity);
        }

        public void saveOrUpdate(T entity) {
            dao.insertOrReplace(entity);
        }

        public void update(T entity) {
            dao.update(entity);
        }

        public void delete(T entity) {
            dao.delete(entity);
        }

        public void delete(List<T> entities) {
            // Deletes the whole list in one transaction rather than one statement per entity.
            dao.deleteInTx(entities);
        }

        public T query(K key) {
            // Returns null when no row has that key.
            return dao.load(key);
        }

        public QueryBuilder<T> queryBuilder() {
            return dao.queryBuilder();
        }
    }

    /** The request log, by the id the request was started with. */
    public static class NetRequestManager {
        /**
         * A ConcurrentHashMap rejects null keys, so saving a request whose id is null throws.
         */
        private final Map<Long, NetRequest> requests = new ConcurrentHashMap<>();

        public void save(NetRequest request) {
            // A second save with the same id replaces the earlier entry; this is the same as
            // saveOrUpdate.
            requests.put(request.getId(), request);
        }

        public void saveOrUpdate(NetRequest request) {
            requests.put(request.getId(), request);
        }

        public NetRequest query(Long id) {
            // The null check is needed because a ConcurrentHashMap lookup with a null key throws
            // instead of returning null.
            return id == null ? null : requests.get(id);
        }
    }
}
