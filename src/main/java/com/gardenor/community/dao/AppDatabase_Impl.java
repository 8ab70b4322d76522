/*
 * Room database implementation behind AppDatabase for two tables, inner_messages and ad_index.
 * createOpenHelper hands the platform open helper a delegate that creates, drops and checks both
 * tables and passes create and open events on to the registered callbacks. Room compares the
 * identity hash stored in room_master_table with the one given here to decide whether the file
 * matches this schema. createInvalidationTracker makes Room observe both tables, and
 * clearAllTables empties them. Each of the two DAO getters builds its DAO lazily, once per
 * database object, and hands this database to it.
 */
package com.gardenor.community.dao;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * 数据库
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Written at most once, under the lock in innerMessageDao; volatile so that a thread which sees
   * it non-null without locking also sees the fully built DAO.
   */
  private volatile InnerMessageDao _innerMessageDao;

  /**
   * Follows the same lazy, once-only rule as the field above and is filled by adIndexDao.
   */
  private volatile ADIndexDao _aDIndexDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate carries schema version 5 and supplies the create, drop, validate and event
    // steps that RoomOpenHelper runs as the file is created, migrated or opened.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(5) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Column types and NOT NULL flags here must match the TableInfo entries in
        // onValidateSchema, or validation reports a mismatch when the database is opened.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `inner_messages` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `message_id` INTEGER NOT NULL, `message_type` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `message_title` TEXT, `message_img` TEXT, `message_content` TEXT, `message_time` INTEGER NOT NULL, `message_end_time` INTEGER NOT NULL, `jump_url` TEXT, `jump_type` INTEGER NOT NULL, `landing_type` TEXT, `landing_param` TEXT, `is_read` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ad_index` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ad_id` TEXT, `pic_url` TEXT, `request_time` INTEGER NOT NULL, `last_show_time` INTEGER NOT NULL, `display_times` INTEGER NOT NULL, `entry_times` INTEGER NOT NULL, `click_date` INTEGER NOT NULL, `end_time` TEXT, `order_by` INTEGER NOT NULL)");
        // The identity hash written here is the same string passed to the helper as its identity
        // hash below, so a freshly created file passes Room's hash check the next time it is
        // opened.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7782f6451441314973b0186ee9416e85')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the two entity tables are dropped; room_master_table stays, and createAllTables
        // overwrites its row with INSERT OR REPLACE.
        _db.execSQL("DROP TABLE IF EXISTS `inner_messages`");
        _db.execSQL("DROP TABLE IF EXISTS `ad_index`");
        // mCallbacks may be null when no callbacks were registered, so each loop checks it first;
        // callbacks hear onDestructiveMigration only after the tables are gone.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set and the invalidation tracker is initialised before any callback runs,
        // so callbacks already see an open, tracked database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes any FTS sync triggers before the migration steps run.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The expected shape of each table is built here and compared with TableInfo.read of the
        // live file. In each Column, true marks NOT NULL, and a primary-key position of 1 marks id
        // as the sole key column.
        final HashMap<String, TableInfo.Column> _columnsInnerMessages = new HashMap<String, TableInfo.Column>(14);
        _columnsInnerMessages.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsInnerMessages.put("message_id", new TableInfo.Column("message_id", "INTEGER", true, 0, null, 1));
        _columnsInnerMessages.put("message_type", new TableInfo.Column("message_type", "INTEGER", true, 0, null, 1));
        _columnsInnerMessages.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, 1));
        _columnsInnerMessages.put("message_title", new TableInfo.Column("message_title", "TEXT", false, 0, null, 1));
        _columnsInnerMessages.put("message_img", new TableInfo.Column("message_img", "TEXT", false, 0, null, 1));
        _columnsInnerMessages.put("message_content", new TableInfo.Column("message_content", "TEXT", false, 0, null, 1));
        _columnsInnerMessages.put("message_time", new TableInfo.Column("message_time", "INTEGER", true, 0, null, 1));
        _columnsInnerMessages.put("message_end_time", new TableInfo.Column("message_end_time", "INTEGER", true, 0, null, 1));
        _columnsInnerMessages.put("jump_url", new TableInfo.Column("jump_url", "TEXT", false, 0, null, 1));
        _columnsInnerMessages.put("jump_type", new TableInfo.Column("jump_type", "INTEGER", true, 0, null, 1));
        _columnsInnerMessages.put("landing_type", new TableInfo.Column("landing_type", "TEXT", false, 0, null, 1));
        _columnsInnerMessages.put("landing_param", new TableInfo.Column("landing_param", "TEXT", false, 0, null, 1));
        _columnsInnerMessages.put("is_read", new TableInfo.Column("is_read", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInnerMessages = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInnerMessages = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInnerMessages = new TableInfo("inner_messages", _columnsInnerMessages, _foreignKeysInnerMessages, _indicesInnerMessages);
        final TableInfo _existingInnerMessages = TableInfo.read(_db, "inner_messages");
        // The first table that does not match stops validation. Its message names the table and
        // entity class and prints the expected and found layouts; ad_index is then not checked.
        if (!_infoInnerMessages.equals(_existingInnerMessages)) {
          return new RoomOpenHelper.ValidationResult(false, "inner_messages(com.gardenor.community.data.InnerMessageBean).\n"
                  + " Expected:\n" + _infoInnerMessages + "\n"
                  + " Found:\n" + _existingInnerMessages);
        }
        final HashMap<String, TableInfo.Column> _columnsAdIndex = new HashMap<String, TableInfo.Column>(10);
        _columnsAdIndex.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsAdIndex.put("ad_id", new TableInfo.Column("ad_id", "TEXT", false, 0, null, 1));
        _columnsAdIndex.put("pic_url", new TableInfo.Column("pic_url", "TEXT", false, 0, null, 1));
        _columnsAdIndex.put("request_time", new TableInfo.Column("request_time", "INTEGER", true, 0, null, 1));
        _columnsAdIndex.put("last_show_time", new TableInfo.Column("last_show_time", "INTEGER", true, 0, null, 1));
        _columnsAdIndex.put("display_times", new TableInfo.Column("display_times", "INTEGER", true, 0, null, 1));
        _columnsAdIndex.put("entry_times", new TableInfo.Column("entry_times", "INTEGER", true, 0, null, 1));
        _columnsAdIndex.put("click_date", new TableInfo.Column("click_date", "INTEGER", true, 0, null, 1));
        _columnsAdIndex.put("end_time", new TableInfo.Column("end_time", "TEXT", false, 0, null, 1));
        _columnsAdIndex.put("order_by", new TableInfo.Column("order_by", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAdIndex = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAdIndex = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAdIndex = new TableInfo("ad_index", _columnsAdIndex, _foreignKeysAdIndex, _indicesAdIndex);
        final TableInfo _existingAdIndex = TableInfo.read(_db, "ad_index");
        if (!_infoAdIndex.equals(_existingAdIndex)) {
          return new RoomOpenHelper.ValidationResult(false, "ad_index(com.gardenor.community.bean.ADIndexBean).\n"
                  + " Expected:\n" + _infoAdIndex + "\n"
                  + " Found:\n" + _existingAdIndex);
        }
        // Reached only when both tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "7782f6451441314973b0186ee9416e85", "47921d9aec6fddb2ff84528da85aba93");
    // The SQLite helper takes the database name from the configuration and this RoomOpenHelper as
    // its callback, so every create, upgrade and open passes through the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // The maps are empty because there are no shadow tables and no views, so only the two named
    // tables are tracked for changes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "inner_messages","ad_index");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, because the deletes and VACUUM block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both DELETEs share one transaction, so a failure in either leaves both tables as they
      // were.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `inner_messages`");
      _db.execSQL("DELETE FROM `ad_index`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally, even after a failed delete. A full WAL checkpoint moves the log into the
      // database file. VACUUM, which SQLite refuses inside a transaction, then rebuilds the file,
      // but only when no outer transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public InnerMessageDao innerMessageDao() {
    // Double-checked locking: the unlocked read serves the common case, and the second null check
    // under the lock stops two threads from each building a DAO.
    if (_innerMessageDao != null) {
      return _innerMessageDao;
    } else {
      synchronized(this) {
        if(_innerMessageDao == null) {
          _innerMessageDao = new InnerMessageDao_Impl(this);
        }
        return _innerMessageDao;
      }
    }
  }

  @Override
  public ADIndexDao adIndexDao() {
    // Uses the same pattern as innerMessageDao, giving one ADIndexDao_Impl per database.
    if (_aDIndexDao != null) {
      return _aDIndexDao;
    } else {
      synchronized(this) {
        if(_aDIndexDao == null) {
          _aDIndexDao = new ADIndexDao_Impl(this);
        }
        return _aDIndexDao;
      }
    }
  }
}
