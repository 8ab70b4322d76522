/*
 * Implements ADIndexDao on a RoomDatabase with prepared SQL for ad_index. The constructor builds
 * one adapter per write kind, each binding an ADIndexBean's fields to numbered placeholders in
 * column order and writing NULL for null strings. Each write method asserts no suspending
 * transaction is active, opens a transaction, marks it successful only after the statement runs
 * and ends it in finally, so a thrown exception rolls the write back. query maps each row into a
 * new ADIndexBean and closes its cursor and statement whatever happens.
 */
package com.gardenor.community.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.gardenor.community.bean.ADIndexBean;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ADIndexDao_Impl implements ADIndexDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<ADIndexBean> __insertionAdapterOfADIndexBean;

    private final EntityDeletionOrUpdateAdapter<ADIndexBean> __deletionAdapterOfADIndexBean;

    private final EntityDeletionOrUpdateAdapter<ADIndexBean> __updateAdapterOfADIndexBean;

    private final SharedSQLiteStatement __preparedStmtOfClear;

    public ADIndexDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfADIndexBean = new EntityInsertionAdapter<ADIndexBean>(__db) {
            @Override
            public String createQuery() {
                // nullif turns a bound id of 0 into NULL so SQLite assigns the key; OR IGNORE
                // skips a row that breaks a constraint, such as an existing id, instead of failing
                // the batch.
                return "INSERT OR IGNORE INTO `ad_index` (`id`,`ad_id`,`pic_url`,`request_time`,`last_show_time`,`display_times`,`entry_times`,`click_date`,`end_time`,`order_by`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ADIndexBean value) {
                // Placeholder order must follow the column list above: 1 is id through 10
                // order_by.
                stmt.bindLong(1, value.getId());
                if (value.getAdID() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getAdID());
                }
                if (value.getPicUrl() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getPicUrl());
                }
                stmt.bindLong(4, value.getRequestTime());
                stmt.bindLong(5, value.getLastShowTime());
                stmt.bindLong(6, value.getDisplayTimes());
                stmt.bindLong(7, value.getEntryTimes());
                stmt.bindLong(8, value.getClickDate());
                if (value.getEndTime() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getEndTime());
                }
                stmt.bindLong(10, value.getOrderBy());
            }
        };
        this.__deletionAdapterOfADIndexBean = new EntityDeletionOrUpdateAdapter<ADIndexBean>(__db) {
            @Override
            public String createQuery() {
                // Matches by id only; a bean whose id was never stored deletes nothing.
                return "DELETE FROM `ad_index` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ADIndexBean value) {
                stmt.bindLong(1, value.getId());
            }
        };
        this.__updateAdapterOfADIndexBean = new EntityDeletionOrUpdateAdapter<ADIndexBean>(__db) {
            @Override
            public String createQuery() {
                // The id is bound twice, as the new value in SET and as the match in WHERE, so the
                // row keeps its key; OR REPLACE resolves a constraint conflict by replacing the
                // conflicting row.
                return "UPDATE OR REPLACE `ad_index` SET `id` = ?,`ad_id` = ?,`pic_url` = ?,`request_time` = ?,`last_show_time` = ?,`display_times` = ?,`entry_times` = ?,`click_date` = ?,`end_time` = ?,`order_by` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ADIndexBean value) {
                stmt.bindLong(1, value.getId());
                if (value.getAdID() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getAdID());
                }
                if (value.getPicUrl() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getPicUrl());
                }
                stmt.bindLong(4, value.getRequestTime());
                stmt.bindLong(5, value.getLastShowTime());
                stmt.bindLong(6, value.getDisplayTimes());
                stmt.bindLong(7, value.getEntryTimes());
                stmt.bindLong(8, value.getClickDate());
                if (value.getEndTime() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getEndTime());
                }
                stmt.bindLong(10, value.getOrderBy());
                // Placeholder 11 is the WHERE id, taken from the same bean.
                stmt.bindLong(11, value.getId());
            }
        };
        // Statement reused across clear calls; each use is bracketed by acquire and release.
        this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM ad_index";
                return _query;
            }
        };
    }

    @Override
    public void clear() {
        __db.assertNotSuspendingTransaction();
        // Acquired before the transaction and released in finally after it ends, so the statement
        // returns for reuse even if the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfClear.release(_stmt);
        }
    }

    @Override
    public void delete(final ADIndexBean appointedBean) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Binds the bean id into the delete and runs it.
            __deletionAdapterOfADIndexBean.handle(appointedBean);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insert(final List<ADIndexBean> adIndexBeans) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // All beans go in one transaction, so an exception writes none of them; rows skipped
            // by OR IGNORE do not throw.
            __insertionAdapterOfADIndexBean.insert(adIndexBeans);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<ADIndexBean> query() {
        final String _sql = "SELECT * FROM ad_index";
        // The query has no placeholders, hence zero bind arguments.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column indexes are looked up by name once before the loop; a missing column throws
            // instead of reading the wrong data.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfAdID = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_id");
            final int _cursorIndexOfPicUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "pic_url");
            final int _cursorIndexOfRequestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "request_time");
            final int _cursorIndexOfLastShowTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_show_time");
            final int _cursorIndexOfDisplayTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "display_times");
            final int _cursorIndexOfEntryTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "entry_times");
            final int _cursorIndexOfClickDate = CursorUtil.getColumnIndexOrThrow(_cursor, "click_date");
            final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
            final int _cursorIndexOfOrderBy = CursorUtil.getColumnIndexOrThrow(_cursor, "order_by");
            // Presized to the row count; an empty table yields an empty list, never null.
            final List<ADIndexBean> _result = new ArrayList<ADIndexBean>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ADIndexBean _item;
                _item = new ADIndexBean();
                final int _tmpId;
                // Numeric columns are NOT NULL and read directly; the three text columns can come
                // back as null strings.
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpAdID;
                _tmpAdID = _cursor.getString(_cursorIndexOfAdID);
                _item.setAdID(_tmpAdID);
                final String _tmpPicUrl;
                _tmpPicUrl = _cursor.getString(_cursorIndexOfPicUrl);
                _item.setPicUrl(_tmpPicUrl);
                final long _tmpRequestTime;
                _tmpRequestTime = _cursor.getLong(_cursorIndexOfRequestTime);
                _item.setRequestTime(_tmpRequestTime);
                final long _tmpLastShowTime;
                _tmpLastShowTime = _cursor.getLong(_cursorIndexOfLastShowTime);
                _item.setLastShowTime(_tmpLastShowTime);
                final int _tmpDisplayTimes;
                _tmpDisplayTimes = _cursor.getInt(_cursorIndexOfDisplayTimes);
                _item.setDisplayTimes(_tmpDisplayTimes);
                final int _tmpEntryTimes;
                _tmpEntryTimes = _cursor.getInt(_cursorIndexOfEntryTimes);
                _item.setEntryTimes(_tmpEntryTimes);
                final long _tmpClickDate;
                _tmpClickDate = _cursor.getLong(_cursorIndexOfClickDate);
                _item.setClickDate(_tmpClickDate);
                final String _tmpEndTime;
                _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
                _item.setEndTime(_tmpEndTime);
                final int _tmpOrderBy;
                _tmpOrderBy = _cursor.getInt(_cursorIndexOfOrderBy);
                _item.setOrderBy(_tmpOrderBy);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Runs even if mapping throws, so the cursor is closed and the query object released.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int update(final ADIndexBean... adIndexBeans) {
        __db.assertNotSuspendingTransaction();
        int _total = 0;
        __db.beginTransaction();
        try {
            // handleMultiple runs the update for each bean and sums changed rows, e.g. two beans
            // where one id is absent give 1.
            _total += __updateAdapterOfADIndexBean.handleMultiple(adIndexBeans);
            __db.setTransactionSuccessful();
            // Returning inside try still runs the finally, which ends the transaction already
            // marked successful, so it commits.
            return _total;
        } finally {
            __db.endTransaction();
        }
    }
}
