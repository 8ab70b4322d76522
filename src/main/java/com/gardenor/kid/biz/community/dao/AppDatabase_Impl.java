/*
 * Room database for the single inner_messages table. It builds the SQLite open helper, the
 * invalidation tracker and the DAO. The open-helper delegate creates and drops the table, notifies
 * registered callbacks, and checks that the table on disk matches the expected columns.
 * clearAllTables deletes every message row and then checkpoints the log. The DAO is created
 * lazily, once per database instance.
 */
package com.gardenor.kid.biz.community.dao;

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

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Volatile so that a DAO published by one thread is seen fully built by the others.
     * innerMessageDao reads it without a lock first.
     */
    private volatile InnerMessageDao messageDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // 2 is the schema version given to Room's delegate. The two strings after the delegate go
        // to RoomOpenHelper, and the first is also the value written into room_master_table below.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
            @Override
            public void b(SupportSQLiteDatabase _db) {
                // Column types and NOT NULL flags here must match the TableInfo columns built in
                // onValidateSchema, or validation reports a mismatch.
                _db.c("CREATE TABLE IF NOT EXISTS `inner_messages` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` INTEGER NOT NULL, `message_title` TEXT, `message_img` TEXT, `message_content` TEXT, `message_time` INTEGER NOT NULL, `message_end_time` INTEGER NOT NULL, `jump_url` TEXT, `jump_type` INTEGER NOT NULL, `landing_type` TEXT, `landing_param` TEXT, `is_read` INTEGER NOT NULL)");
                _db.c("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores the same string that is passed to RoomOpenHelper as the first of its two
                // strings.
                _db.c("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0333d34189538e1806fdb5f924ca1dbb')");
            }

            @Override
            public void a(SupportSQLiteDatabase _db) {
                // Removes the message table first, then passes the database to each registered
                // callback in list order. A null callback list is skipped.
                _db.c("DROP TABLE IF EXISTS `inner_messages`");
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).c(_db);
                    }
                }
            }

            @Override
            protected void d(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).a(_db);
                    }
                }
            }

            @Override
            public void c(SupportSQLiteDatabase _db) {
                // Stores the handle and sets up the invalidation tracker before any registered
                // callback is handed the database.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).b(_db);
                    }
                }
            }

            @Override
            public void g(SupportSQLiteDatabase _db) {
                // Only drops Room's FTS sync triggers. This schema declares no FTS table.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                final HashMap<String, TableInfo.Column> _columnsInnerMessages = new HashMap<String, TableInfo.Column>(12);
                // The 1 marks id as the first primary key column and every other column uses 0.
                // The boolean matches each column's NOT NULL in the CREATE statement.
                _columnsInnerMessages.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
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
                // No foreign keys or indices are expected.
                final HashSet<TableInfo.ForeignKey> _foreignKeysInnerMessages = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesInnerMessages = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoInnerMessages = new TableInfo("inner_messages", _columnsInnerMessages, _foreignKeysInnerMessages, _indicesInnerMessages);
                final TableInfo _existingInnerMessages = TableInfo.read(_db, "inner_messages");
                // TableInfo equality compares the name, columns, foreign keys and indices. On any
                // difference the result is invalid, with the expected and found layouts in its
                // message.
                if (! _infoInnerMessages.equals(_existingInnerMessages)) {
                    return new RoomOpenHelper.ValidationResult(false, "inner_messages(com.gardenor.kid.biz.community.data.InnerMessageBean).\n"
                            + " Expected:\n" + _infoInnerMessages + "\n"
                            + " Found:\n" + _existingInnerMessages);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }

            @Override
            public void h(SupportSQLiteDatabase _db) {
            }
        }, "0333d34189538e1806fdb5f924ca1dbb", "b652bb9dd78a3bd504fbacd606ecff89");
        // Wraps the delegate above into a helper configuration. The configuration's factory then
        // builds the actual helper.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.c)
                .callback(_openCallback)
                .build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Only inner_messages is tracked. There are no shadow tables or views to map.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "inner_messages");
    }

    @Override
    public void clearAllTables() {
        super.i();
        final SupportSQLiteDatabase _db = super.getOpenHelper().b();
        // The DELETE runs between super.k() and super.o(). The finally block still runs super.l()
        // and a full WAL checkpoint if the delete throws. The checkpoint's cursor is closed at
        // once, and VACUUM runs only when _db.e() is false.
        try {
            super.k();
            _db.c("DELETE FROM `inner_messages`");
            super.o();
        } finally {
            super.l();
            _db.b("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.e()) {
                _db.c("VACUUM");
            }
        }
    }

    @Override
    public InnerMessageDao innerMessageDao() {
        // The unlocked read serves the common case. The second check under the lock stops two
        // threads from each building a DAO.
        if (messageDao != null) {
            return messageDao;
        } else {
            synchronized(this) {
                if(messageDao == null) {
                    messageDao = new InnerMessageDaoImpl(this);
                }
                return messageDao;
            }
        }
    }
}
