/*
 * Room DAO over inner_messages. It reads the newest message, the unread rows and pages ordered
 * newest first, inserts lists while skipping id clashes, and updates rows matched by id.
 */
package com.gardenor.community.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.gardenor.community.data.InnerMessageBean;

import java.util.List;

/**
 * Implemented by InnerMessageDao_Impl, which AppDatabase_Impl hands out as a single instance per
 * database.
 */
@Dao
public interface InnerMessageDao {

    //获取最新消息
    @Query("SELECT * FROM inner_messages ORDER BY message_time DESC LIMIT 1 ")
    InnerMessageBean getLatesMsg();

    //获取未读消息
    @Query("SELECT * FROM inner_messages WHERE is_read = 0")
    List<InnerMessageBean> getUnreadNum();

    //插入消息列表
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insert(List<InnerMessageBean> comments);

    //分页查询消息
    @Query("SELECT * FROM inner_messages ORDER BY message_time DESC LIMIT :start,:num ")
    List<InnerMessageBean> queryMsgs(int start, int num);

    //修改消息
    @Update(onConflict = OnConflictStrategy.REPLACE)
    int update(InnerMessageBean... comments);
}
