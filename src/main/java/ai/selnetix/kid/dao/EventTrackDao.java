/*
 * Maps EventTrack objects to rows of the EVENT_TRACK SQLite table for the greenDAO AbstractDao
 * base class, which calls these hooks on insert, update and query. createTable and dropTable
 * manage the schema, and Properties describes each column's ordinal, Java type, property name and
 * column name. bindValues writes entity fields into statement parameters, and readKey and
 * readEntity read them back from a cursor. The column order must agree everywhere: the property
 * with ordinal n is bound as parameter n+1 and read from cursor index offset+n. A new row's
 * generated id is copied back into the entity after insert.
 */
package ai.selnetix.kid.dao;

import ai.selnetix.kid.data.EventTrack;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** Event track data access object */
public class EventTrackDao extends AbstractDao<EventTrack, Long> {

  /**
   * createTable and dropTable spell the quoted table name out themselves, so a rename must change
   * it in all three places.
   */
  public static final String TABLENAME = "EVENT_TRACK";

  public static class Properties {
    /**
     * The only property flagged as primary key; it maps to SQLite's "_id" column, which holds the
     * row id.
     */
    public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    public final static Property Gkidno = new Property(1, String.class, "gkidno", false, "GKIDNO");
    public final static Property App_version =
        new Property(2, String.class, "app_version", false, "APP_VERSION");
    public final static Property Source = new Property(3, String.class, "source", false, "SOURCE");
    public final static Property Event_type =
        new Property(4, String.class, "event_type", false, "EVENT_TYPE");
    public final static Property Platform =
        new Property(5, String.class, "platform", false, "PLATFORM");
    public final static Property Event_id =
        new Property(6, String.class, "event_id", false, "EVENT_ID");
    public final static Property Event_value =
        new Property(7, String.class, "event_value", false, "EVENT_VALUE");
    public final static Property Network_type =
        new Property(8, String.class, "network_type", false, "NETWORK_TYPE");
    /**
     * The primitive long type matches the NOT NULL column, which is why timestamp is never
     * null-checked when bound or read.
     */
    public final static Property Timestamp = new Property(9, long.class, "timestamp", false, "TIMESTAMP");
  }

  public EventTrackDao(DaoConfig config) {
    super(config);
  }

  public EventTrackDao(DaoConfig config, DaoSession daoSession) {
    super(config, daoSession);
  }

  /** Creates the underlying database table. */
  public static void createTable(Database db, boolean ifNotExists) {
    // With ifNotExists true, calling this on a database that already has the table does nothing
    // instead of raising an SQL error.
    String constraint = ifNotExists ? "IF NOT EXISTS " : "";
    // Because _id is INTEGER PRIMARY KEY AUTOINCREMENT, SQLite assigns the id when none is bound
    // and does not reuse ids of deleted rows.
    db.execSQL(
        "CREATE TABLE " + constraint + "\"EVENT_TRACK\" (" + // =>"EVENT_TRACK"
            "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
            "\"GKIDNO\" TEXT," + // 1: gkidno
            "\"APP_VERSION\" TEXT," + // 2: app_version
            "\"SOURCE\" TEXT," + // 3: source
            "\"EVENT_TYPE\" TEXT," + // 4: event_type
            "\"PLATFORM\" TEXT," + // 5: platform
            "\"EVENT_ID\" TEXT," + // 6: event_id
            "\"EVENT_VALUE\" TEXT," + // 7: event_value
            "\"NETWORK_TYPE\" TEXT," + // 8: network_type
            "\"TIMESTAMP\" INTEGER NOT NULL );"); // 9: timestamp
  }

  /** Drops the underlying database table. */
  public static void dropTable(Database db, boolean ifExists) {
    // With ifExists true, dropping a table that is absent does not raise an error.
    String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EVENT_TRACK\"";
    db.execSQL(sql);
  }

  @Override
  protected final boolean isEntityUpdateable() {
    return true;
  }

  @Override
  protected final Long updateKeyAfterInsert(EventTrack entity, long rowId) {
    // Writes the SQLite row id back into the entity, so later update or delete calls on the same
    // object find its row by key.
    entity.setId(rowId);
    return rowId;
  }

  @Override
  public Long getKey(EventTrack entity) {
    // A null entity yields a null key instead of throwing.
    if (entity != null) {
      return entity.getId();
    } else {
      return null;
    }
  }

  @Override
  public boolean hasKey(EventTrack entity) {
    // A null id means the entity has not been inserted yet; unlike getKey, this expects a non-null
    // entity.
    return entity.getId() != null;
  }

  @Override
  protected final void bindValues(DatabaseStatement stmt, EventTrack entity) {
    // Statements are reused across entities, so clearing first makes a null field bind as NULL
    // instead of keeping the previous entity's value.
    stmt.clearBindings();

    Long id = entity.getId();
    if (id != null) {
      // Leaving parameter 1 unbound inserts NULL into _id, which makes SQLite generate the next
      // id.
      stmt.bindLong(1, id);
    }

    String gkidno = entity.getGkidno();
    if (gkidno != null) {
      stmt.bindString(2, gkidno);
    }

    String app_version = entity.getApp_version();
    if (app_version != null) {
      stmt.bindString(3, app_version);
    }

    String source = entity.getSource();
    if (source != null) {
      stmt.bindString(4, source);
    }

    String event_type = entity.getEvent_type();
    if (event_type != null) {
      stmt.bindString(5, event_type);
    }

    String platform = entity.getPlatform();
    if (platform != null) {
      stmt.bindString(6, platform);
    }

    String event_id = entity.getEvent_id();
    if (event_id != null) {
      stmt.bindString(7, event_id);
    }

    String event_value = entity.getEvent_value();
    if (event_value != null) {
      stmt.bindString(8, event_value);
    }

    String network_type = entity.getNetwork_type();
    if (network_type != null) {
      stmt.bindString(9, network_type);
    }
    // Bound unconditionally as parameter 10, the last column.
    stmt.bindLong(10, entity.getTimestamp());
  }

  @Override
  protected final void bindValues(SQLiteStatement stmt, EventTrack entity) {
    stmt.clearBindings();

    Long id = entity.getId();
    if (id != null) {
      stmt.bindLong(1, id);
    }

    String gkidno = entity.getGkidno();
    if (gkidno != null) {
      stmt.bindString(2, gkidno);
    }

    String app_version = entity.getApp_version();
    if (app_version != null) {
      stmt.bindString(3, app_version);
    }

    String source = entity.getSource();
    if (source != null) {
      stmt.bindString(4, source);
    }

    String event_type = entity.getEvent_type();
    if (event_type != null) {
      stmt.bindString(5, event_type);
    }

    String platform = entity.getPlatform();
    if (platform != null) {
      stmt.bindString(6, platform);
    }

    String event_id = entity.getEvent_id();
    if (event_id != null) {
      stmt.bindString(7, event_id);
    }

    String event_value = entity.getEvent_value();
    if (event_value != null) {
      stmt.bindString(8, event_value);
    }

    String network_type = entity.getNetwork_type();
    if (network_type != null) {
      stmt.bindString(9, network_type);
    }
    stmt.bindLong(10, entity.getTimestamp());
  }

  @Override
  public Long readKey(Cursor cursor, int offset) {
    // The offset lets the entity's columns start later in a wider cursor; with offset 3, _id is
    // read from index 3 and timestamp from index 12.
    return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
  }

  @Override
  public EventTrack readEntity(Cursor cursor, int offset) {
    // Constructor arguments follow column order, and each nullable text column comes back as null
    // rather than an empty string.
    EventTrack entity =
        new EventTrack(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // gkidno
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // app_version
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // source
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // event_type
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // platform
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // event_id
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // event_value
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // network_type
            cursor.getLong(offset + 9)
            // timestamp
            );
    return entity;
  }

  @Override
  public void readEntity(Cursor cursor, EventTrack entity, int offset) {
    // Refreshes an existing object in place, using the same column layout as the constructor-based
    // readEntity.
    entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
    entity.setGkidno(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    entity.setApp_version(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    entity.setSource(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    entity.setEvent_type(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    entity.setPlatform(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
    entity.setEvent_id(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
    entity.setEvent_value(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
    entity.setNetwork_type(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
    // Read without an isNull check because the column is declared NOT NULL.
    entity.setTimestamp(cursor.getLong(offset + 9));
  }
}
