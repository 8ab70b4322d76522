/*
 * Maps InnerMessageBean objects to and from inner_messages rows for the InnerMessageDao queries.
 * The constructor builds one insertion adapter and one update adapter. Their bind methods copy a
 * bean's fields into statement slots 1 to 14 in column order: nullable strings bind as NULL,
 * LandingParamsConverter.toStr turns landing_param into text, and is_read becomes 1 or 0. Each
 * read method acquires a pooled RoomSQLiteQuery and runs it on the shared RoomDatabase. It copies
 * every cursor row field by field into a new bean, reversing the same conversions, and closes the
 * cursor and releases the query in finally. Writes run inside a database transaction.
 */
package com.gardenor.community.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.gardenor.community.data.InnerMessageBean;
import com.gardenor.community.data.LandingParamsConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.alibaba.fastjson.JSONObject;

public final class InnerMessageDao_Impl implements InnerMessageDao {
  /**
   * The database this DAO queries; it also provides the transactions used by insert and update.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused for every insert call.
   */
  private final EntityInsertionAdapter<InnerMessageBean> __insertionAdapterOfInnerMessageBean;

  /**
   * Built once and reused for every update call; it binds each bean's fields plus its id for the
   * WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter<InnerMessageBean> __updateAdapterOfInnerMessageBean;

  public InnerMessageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // EntityInsertionAdapter prepares the statement from createQuery and calls bind once for each
    // bean it is given, reusing that statement across the list.
    this.__insertionAdapterOfInnerMessageBean = new EntityInsertionAdapter<InnerMessageBean>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a bean whose id is 0 gets the next
        // AUTOINCREMENT id, say 8 after 7 was used. A nonzero id that already exists makes OR
        // IGNORE skip that row without an error.
        return "INSERT OR IGNORE INTO `inner_messages` (`id`,`message_id`,`message_type`,`user_id`,`message_title`,`message_img`,`message_content`,`message_time`,`message_end_time`,`jump_url`,`jump_type`,`landing_type`,`landing_param`,`is_read`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InnerMessageBean value) {
        // Slot numbers follow the column order of the query above; moving a column means
        // renumbering every bind after it.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getMessageID());
        stmt.bindLong(3, value.getMessageType());
        stmt.bindLong(4, value.getUserId());
        // Each nullable string gets bindNull when it is null and bindString otherwise, so the
        // column holds SQL NULL rather than text.
        if (value.getMessageTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMessageTitle());
        }
        if (value.getMessageImg() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMessageImg());
        }
        if (value.getMessageContent() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMessageContent());
        }
        stmt.bindLong(8, value.getMessageTime());
        stmt.bindLong(9, value.getMessageEndTime());
        if (value.getJumpUrl() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getJumpUrl());
        }
        stmt.bindLong(11, value.getJumpType());
        if (value.getLandingType() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getLandingType());
        }
        // The landing parameter object is stored as the text that LandingParamsConverter.toStr
        // produces; a null result is stored as SQL NULL.
        final String _tmp = LandingParamsConverter.toStr(value.getLandingParam());
        if (_tmp == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp);
        }
        // is_read is an INTEGER column, so the boolean is stored as 1 for read and 0 for unread;
        // getUnreadNum selects on the 0.
        final int _tmp_1 = value.isRead() ? 1 : 0;
        stmt.bindLong(14, _tmp_1);
      }
    };
    this.__updateAdapterOfInnerMessageBean = new EntityDeletionOrUpdateAdapter<InnerMessageBean>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE lets SQLite settle a constraint clash by removing the conflicting row instead
        // of failing. id is set to the value it is matched on, so the row keeps its key.
        return "UPDATE OR REPLACE `inner_messages` SET `id` = ?,`message_id` = ?,`message_type` = ?,`user_id` = ?,`message_title` = ?,`message_img` = ?,`message_content` = ?,`message_time` = ?,`message_end_time` = ?,`jump_url` = ?,`jump_type` = ?,`landing_type` = ?,`landing_param` = ?,`is_read` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InnerMessageBean value) {
        // Slots 1 to 14 mirror the insertion bind exactly. A change to one bind method must be
        // made in the other too, or inserted and updated rows would store fields differently.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getMessageID());
        stmt.bindLong(3, value.getMessageType());
        stmt.bindLong(4, value.getUserId());
        if (value.getMessageTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMessageTitle());
        }
        if (value.getMessageImg() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMessageImg());
        }
        if (value.getMessageContent() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMessageContent());
        }
        stmt.bindLong(8, value.getMessageTime());
        stmt.bindLong(9, value.getMessageEndTime());
        if (value.getJumpUrl() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getJumpUrl());
        }
        stmt.bindLong(11, value.getJumpType());
        if (value.getLandingType() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getLandingType());
        }
        final String _tmp = LandingParamsConverter.toStr(value.getLandingParam());
        if (_tmp == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp);
        }
        final int _tmp_1 = value.isRead() ? 1 : 0;
        stmt.bindLong(14, _tmp_1);
        // Slot 15 is the WHERE id, filled with the same id as slot 1. A bean whose id has no row
        // changes nothing and adds 0 to the count that update returns.
        stmt.bindLong(15, value.getId());
      }
    };
  }

  @Override
  public InnerMessageBean getLatesMsg() {
    final String _sql = "SELECT * FROM inner_messages ORDER BY message_time DESC LIMIT 1 ";
    // The query has no arguments, so it is acquired with 0 bind slots; release in finally returns
    // it to the shared pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks DBUtil not to copy the cursor into memory, and null passes no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up once by name and throws if the column is missing, so a
      // schema mismatch fails here rather than reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMessageID = CursorUtil.getColumnIndexOrThrow(_cursor, "message_id");
      final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "message_type");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfMessageTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "message_title");
      final int _cursorIndexOfMessageImg = CursorUtil.getColumnIndexOrThrow(_cursor, "message_img");
      final int _cursorIndexOfMessageContent = CursorUtil.getColumnIndexOrThrow(_cursor, "message_content");
      final int _cursorIndexOfMessageTime = CursorUtil.getColumnIndexOrThrow(_cursor, "message_time");
      final int _cursorIndexOfMessageEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "message_end_time");
      final int _cursorIndexOfJumpUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "jump_url");
      final int _cursorIndexOfJumpType = CursorUtil.getColumnIndexOrThrow(_cursor, "jump_type");
      final int _cursorIndexOfLandingType = CursorUtil.getColumnIndexOrThrow(_cursor, "landing_type");
      final int _cursorIndexOfLandingParam = CursorUtil.getColumnIndexOrThrow(_cursor, "landing_param");
      final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "is_read");
      final InnerMessageBean _result;
      // LIMIT 1 leaves at most one row, the one with the largest message_time; rows that share
      // that time come back in no set order.
      if(_cursor.moveToFirst()) {
        _result = new InnerMessageBean();
        final long _tmpId;
        // Primitive columns are read directly; the schema marks them NOT NULL, so they need no
        // null check.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final int _tmpMessageID;
        _tmpMessageID = _cursor.getInt(_cursorIndexOfMessageID);
        _result.setMessageID(_tmpMessageID);
        final int _tmpMessageType;
        _tmpMessageType = _cursor.getInt(_cursorIndexOfMessageType);
        _result.setMessageType(_tmpMessageType);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        _result.setUserId(_tmpUserId);
        final String _tmpMessageTitle;
        // A TEXT column comes back as null when the stored value is SQL NULL, mirroring bindNull
        // on write.
        _tmpMessageTitle = _cursor.getString(_cursorIndexOfMessageTitle);
        _result.setMessageTitle(_tmpMessageTitle);
        final String _tmpMessageImg;
        _tmpMessageImg = _cursor.getString(_cursorIndexOfMessageImg);
        _result.setMessageImg(_tmpMessageImg);
        final String _tmpMessageContent;
        _tmpMessageContent = _cursor.getString(_cursorIndexOfMessageContent);
        _result.setMessageContent(_tmpMessageContent);
        final long _tmpMessageTime;
        _tmpMessageTime = _cursor.getLong(_cursorIndexOfMessageTime);
        _result.setMessageTime(_tmpMessageTime);
        final long _tmpMessageEndTime;
        _tmpMessageEndTime = _cursor.getLong(_cursorIndexOfMessageEndTime);
        _result.setMessageEndTime(_tmpMessageEndTime);
        final String _tmpJumpUrl;
        _tmpJumpUrl = _cursor.getString(_cursorIndexOfJumpUrl);
        _result.setJumpUrl(_tmpJumpUrl);
        final int _tmpJumpType;
        _tmpJumpType = _cursor.getInt(_cursorIndexOfJumpType);
        _result.setJumpType(_tmpJumpType);
        final String _tmpLandingType;
        _tmpLandingType = _cursor.getString(_cursorIndexOfLandingType);
        _result.setLandingType(_tmpLandingType);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfLandingParam);
        final JSONObject _tmpLandingParam;
        // Reverses the toStr conversion used when binding slot 13.
        _tmpLandingParam = LandingParamsConverter.toMap(_tmp);
        _result.setLandingParam(_tmpLandingParam);
        final int _tmpIsRead;
        _tmpIsRead = _cursor.getInt(_cursorIndexOfIsRead);
        // Any nonzero is_read counts as read, not only 1.
        _result.setRead(_tmpIsRead != 0);
      } else {
        // An empty table yields null rather than an empty bean, so callers must check for null.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query released in finally, so a failure while copying fields
      // still frees both.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<InnerMessageBean> getUnreadNum() {
    final String _sql = "SELECT * FROM inner_messages WHERE is_read = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMessageID = CursorUtil.getColumnIndexOrThrow(_cursor, "message_id");
      final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "message_type");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfMessageTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "message_title");
      final int _cursorIndexOfMessageImg = CursorUtil.getColumnIndexOrThrow(_cursor, "message_img");
      final int _cursorIndexOfMessageContent = CursorUtil.getColumnIndexOrThrow(_cursor, "message_content");
      final int _cursorIndexOfMessageTime = CursorUtil.getColumnIndexOrThrow(_cursor, "message_time");
      final int _cursorIndexOfMessageEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "message_end_time");
      final int _cursorIndexOfJumpUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "jump_url");
      final int _cursorIndexOfJumpType = CursorUtil.getColumnIndexOrThrow(_cursor, "jump_type");
      final int _cursorIndexOfLandingType = CursorUtil.getColumnIndexOrThrow(_cursor, "landing_type");
      final int _cursorIndexOfLandingParam = CursorUtil.getColumnIndexOrThrow(_cursor, "landing_param");
      final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "is_read");
      // The list is presized to the row count. It is empty, never null, when every message is
      // read, and its size is the unread count.
      final List<InnerMessageBean> _result = new ArrayList<InnerMessageBean>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits every row once, and each row
      // gets a fresh bean.
      while(_cursor.moveToNext()) {
        final InnerMessageBean _item;
        _item = new InnerMessageBean();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpMessageID;
        _tmpMessageID = _cursor.getInt(_cursorIndexOfMessageID);
        _item.setMessageID(_tmpMessageID);
        final int _tmpMessageType;
        _tmpMessageType = _cursor.getInt(_cursorIndexOfMessageType);
        _item.setMessageType(_tmpMessageType);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final String _tmpMessageTitle;
        _tmpMessageTitle = _cursor.getString(_cursorIndexOfMessageTitle);
        _item.setMessageTitle(_tmpMessageTitle);
        final String _tmpMessageImg;
        _tmpMessageImg = _cursor.getString(_cursorIndexOfMessageImg);
        _item.setMessageImg(_tmpMessageImg);
        final String _tmpMessageContent;
        _tmpMessageContent = _cursor.getString(_cursorIndexOfMessageContent);
        _item.setMessageContent(_tmpMessageContent);
        final long _tmpMessageTime;
        _tmpMessageTime = _cursor.getLong(_cursorIndexOfMessageTime);
        _item.setMessageTime(_tmpMessageTime);
        final long _tmpMessageEndTime;
        _tmpMessageEndTime = _cursor.getLong(_cursorIndexOfMessageEndTime);
        _item.setMessageEndTime(_tmpMessageEndTime);
        final String _tmpJumpUrl;
        _tmpJumpUrl = _cursor.getString(_cursorIndexOfJumpUrl);
        _item.setJumpUrl(_tmpJumpUrl);
        final int _tmpJumpType;
        _tmpJumpType = _cursor.getInt(_cursorIndexOfJumpType);
        _item.setJumpType(_tmpJumpType);
        final String _tmpLandingType;
        _tmpLandingType = _cursor.getString(_cursorIndexOfLandingType);
        _item.setLandingType(_tmpLandingType);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfLandingParam);
        final JSONObject _tmpLandingParam;
        _tmpLandingParam = LandingParamsConverter.toMap(_tmp);
        _item.setLandingParam(_tmpLandingParam);
        final int _tmpIsRead;
        _tmpIsRead = _cursor.getInt(_cursorIndexOfIsRead);
        _item.setRead(_tmpIsRead != 0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insert(final List<InnerMessageBean> comments) {
    __db.assertNotSuspendingTransaction();
    // All beans go in one transaction: if any insert throws, endTransaction runs without success
    // and rolls back the whole list.
    __db.beginTransaction();
    try {
      // Under OR IGNORE a skipped duplicate id does not throw, so it does not roll back the other
      // rows.
      __insertionAdapterOfInnerMessageBean.insert(comments);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<InnerMessageBean> queryMsgs(final int start, final int num) {
    // SQLite reads LIMIT a,b as offset a and count b. With start=20 and num=10, the query skips
    // the 20 newest messages and returns the next 10, ordered by message_time descending.
    final String _sql = "SELECT * FROM inner_messages ORDER BY message_time DESC LIMIT ?,? ";
    // Acquired with 2 bind slots, one for each LIMIT argument.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Binding starts at 1: slot 1 takes the offset (start) and slot 2 the row count (num).
    _statement.bindLong(_argIndex, start);
    _argIndex = 2;
    _statement.bindLong(_argIndex, num);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMessageID = CursorUtil.getColumnIndexOrThrow(_cursor, "message_id");
      final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "message_type");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfMessageTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "message_title");
      final int _cursorIndexOfMessageImg = CursorUtil.getColumnIndexOrThrow(_cursor, "message_img");
      final int _cursorIndexOfMessageContent = CursorUtil.getColumnIndexOrThrow(_cursor, "message_content");
      final int _cursorIndexOfMessageTime = CursorUtil.getColumnIndexOrThrow(_cursor, "message_time");
      final int _cursorIndexOfMessageEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "message_end_time");
      final int _cursorIndexOfJumpUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "jump_url");
      final int _cursorIndexOfJumpType = CursorUtil.getColumnIndexOrThrow(_cursor, "jump_type");
      final int _cursorIndexOfLandingType = CursorUtil.getColumnIndexOrThrow(_cursor, "landing_type");
      final int _cursorIndexOfLandingParam = CursorUtil.getColumnIndexOrThrow(_cursor, "landing_param");
      final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "is_read");
      // Rows map to beans exactly as in getUnreadNum; a start past the last row returns an empty
      // list.
      final List<InnerMessageBean> _result = new ArrayList<InnerMessageBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final InnerMessageBean _item;
        _item = new InnerMessageBean();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpMessageID;
        _tmpMessageID = _cursor.getInt(_cursorIndexOfMessageID);
        _item.setMessageID(_tmpMessageID);
        final int _tmpMessageType;
        _tmpMessageType = _cursor.getInt(_cursorIndexOfMessageType);
        _item.setMessageType(_tmpMessageType);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final String _tmpMessageTitle;
        _tmpMessageTitle = _cursor.getString(_cursorIndexOfMessageTitle);
        _item.setMessageTitle(_tmpMessageTitle);
        final String _tmpMessageImg;
        _tmpMessageImg = _cursor.getString(_cursorIndexOfMessageImg);
        _item.setMessageImg(_tmpMessageImg);
        final String _tmpMessageContent;
        _tmpMessageContent = _cursor.getString(_cursorIndexOfMessageContent);
        _item.setMessageContent(_tmpMessageContent);
        final long _tmpMessageTime;
        _tmpMessageTime = _cursor.getLong(_cursorIndexOfMessageTime);
        _item.setMessageTime(_tmpMessageTime);
        final long _tmpMessageEndTime;
        _tmpMessageEndTime = _cursor.getLong(_cursorIndexOfMessageEndTime);
        _item.setMessageEndTime(_tmpMessageEndTime);
        final String _tmpJumpUrl;
        _tmpJumpUrl = _cursor.getString(_cursorIndexOfJumpUrl);
        _item.setJumpUrl(_tmpJumpUrl);
        final int _tmpJumpType;
        _tmpJumpType = _cursor.getInt(_cursorIndexOfJumpType);
        _item.setJumpType(_tmpJumpType);
        final String _tmpLandingType;
        _tmpLandingType = _cursor.getString(_cursorIndexOfLandingType);
        _item.setLandingType(_tmpLandingType);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfLandingParam);
        final JSONObject _tmpLandingParam;
        _tmpLandingParam = LandingParamsConverter.toMap(_tmp);
        _item.setLandingParam(_tmpLandingParam);
        final int _tmpIsRead;
        _tmpIsRead = _cursor.getInt(_cursorIndexOfIsRead);
        _item.setRead(_tmpIsRead != 0);
        _result.add(_item);
      }
      // The list holds at most num beans.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int update(final InnerMessageBean... comments) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handleMultiple runs the bound UPDATE once per bean and adds up the changed-row counts. For
      // three beans where one id has no row, the result is 2.
      _total +=__updateAdapterOfInnerMessageBean.handleMultiple(comments);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      // setTransactionSuccessful is reached only when no bean threw. Without it, endTransaction
      // rolls back every update in the batch, and the exception reaches the caller.
      __db.endTransaction();
    }
  }
}
