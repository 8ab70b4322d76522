/*
 * Maps UploadInfo entities to rows of the UPLOAD_INFO table: an autoincrement id, a required
 * timestamp, and nullable type and JSON text. createTable makes the table. The two bindValues
 * overloads write an entity into an insert or update statement, and the readEntity methods build
 * or refill an entity from a cursor, all in the column order given by Properties.
 */
package ai.selnetix.kid.dao;

import ai.selnetix.kid.data.UploadInfo;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** Upload info data access object (table UPLOAD_INFO), in the form EventTrackDao has. */
public class UploadInfoDao extends AbstractDao<UploadInfo, Long> {

  public static final String TABLENAME = "UPLOAD_INFO";

  /**
   * Ordinals 0 to 3 are the column positions: bindValues uses them plus one, because statement
   * indexes start at 1, and the cursor reads use them plus offset.
   */
  public static class Properties {
    public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    public final static Property Timestamp = new Property(1, long.class, "timestamp", false, "TIMESTAMP");
    public final static Property Type = new Property(2, String.class, "type", false, "TYPE");
    public final static Property Json = new Property(3, String.class, "json", false, "JSON");
  }

  public UploadInfoDao(DaoConfig config) {
    super(config);
  }

  public UploadInfoDao(DaoConfig config, DaoSession daoSession) {
    super(config, daoSession);
  }

  /** Creates the underlying database table. */
  public static void createTable(Database db, boolean ifNotExists) {
    // With ifNotExists true, an existing table is left alone. With false, CREATE TABLE fails if
    // the table is already there.
    String constraint = ifNotExists ? "IF NOT EXISTS " : "";
    db.execSQL(
        "CREATE TABLE " + constraint + "\"UPLOAD_INFO\" (" + // =>"UPLOAD_INFO"
            "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
            "\"TIMESTAMP\" INTEGER NOT NULL ," + // 1: timestamp
            "\"TYPE\" TEXT," + // 2: type
            "\"JSON\" TEXT);"); // 3: json
  }

  @Override
  protected final boolean isEntityUpdateable() {
    return true;
  }

  /**
   * After an insert, the new row id is written back into the entity so later updates and deletes
   * find the row.
   */
  @Override
  protected final Long updateKeyAfterInsert(UploadInfo entity, long rowId) {
    entity.setId(rowId);
    return rowId;
  }

  @Override
  public Long getKey(UploadInfo entity) {
    return entity != null ? entity.getId() : null;
  }

  @Override
  public boolean hasKey(UploadInfo entity) {
    return entity.getId() != null;
  }

  @Override
  protected final void bindValues(DatabaseStatement stmt, UploadInfo entity) {
    // Bindings are cleared first because the statement is reused. A null id, type or json stays
    // unbound, which SQLite stores as NULL, so an insert without an id lets autoincrement assign
    // one.
    stmt.clearBindings();
    if (entity.getId() != null) {
      stmt.bindLong(1, entity.getId());
    }
    stmt.bindLong(2, entity.getTimestamp());
    if (entity.getType() != null) {
      stmt.bindString(3, entity.getType());
    }
    if (entity.getJson() != null) {
      stmt.bindString(4, entity.getJson());
    }
  }

  /** Same bindings as the DatabaseStatement overload; both must change together. */
  @Override
  protected final void bindValues(SQLiteStatement stmt, UploadInfo entity) {
    stmt.clearBindings();
    if (entity.getId() != null) {
      stmt.bindLong(1, entity.getId());
    }
    stmt.bindLong(2, entity.getTimestamp());
    if (entity.getType() != null) {
      stmt.bindString(3, entity.getType());
    }
    if (entity.getJson() != null) {
      stmt.bindString(4, entity.getJson());
    }
  }

  @Override
  public Long readKey(Cursor cursor, int offset) {
    // A NULL id column reads as null rather than 0.
    return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
  }

  @Override
  public UploadInfo readEntity(Cursor cursor, int offset) {
    return new UploadInfo(
        cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
        cursor.getLong(offset + 1), // timestamp
        cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // type
        cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3)); // json
  }

  @Override
  public void readEntity(Cursor cursor, UploadInfo entity, int offset) {
    entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
    // Timestamp needs no null check because the column is NOT NULL.
    entity.setTimestamp(cursor.getLong(offset + 1));
    entity.setType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    entity.setJson(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
  }
}
