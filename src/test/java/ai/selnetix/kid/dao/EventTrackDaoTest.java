/*
 * Checks the greenDAO store of tracked events on an in-memory SQLite database: rows are saved with
 * generated ids, read back in insertion order as a batch of at most 50, and removed together.
 */
package ai.selnetix.kid.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import ai.selnetix.kid.data.EventTrack;

import android.database.sqlite.SQLiteDatabase;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EventTrackDaoTest {

    @Test
    public void eventsAreKeptUntilSentAndDeleted() {
        Database db = new StandardDatabase(SQLiteDatabase.create(null));
        EventTrackDao.createTable(db, false);
        // DaoSession is given a config for each of its DAOs, EventTrackDao and UploadInfoDao, both
        // built on the same database.
        Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> configs = new HashMap<>();
        configs.put(EventTrackDao.class, new DaoConfig(db, EventTrackDao.class));
        configs.put(UploadInfoDao.class, new DaoConfig(db, UploadInfoDao.class));
        EventTrackDao dao = new DaoSession(db, IdentityScopeType.None, configs).getEventTrackDao();

        EventTrack click = new EventTrack(null, "", "1.0", "Android", "click", "phone", "CK_AICT_ENTRANCE_BEFORE", null, "wifi", 1700000000L);
        // save inserts a row whose id is null and writes the new key back into the object.
        dao.save(click);
        assertNotNull(click.getId());
        dao.save(new EventTrack(null, "7", "1.0", "Android", "view", "phone", "VW_LESSON", "{\"a\":1}", null, 1700000001L));

        List<EventTrack> batch = dao.queryBuilder().limit(50).list();
        assertEquals(2, batch.size());
        assertEquals("CK_AICT_ENTRANCE_BEFORE", batch.get(0).getEvent_id());
        // The null event_value passed in stays null.
        assertNull(batch.get(0).getEvent_value());
        assertEquals(1700000001L, batch.get(1).getTimestamp());

        // Deleting the whole batch in one transaction empties the table.
        dao.deleteInTx(batch);
        assertEquals(0, dao.count());
    }
}
