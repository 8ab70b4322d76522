/*
 * Room DAO for ad_index: a batch insert that skips conflicting rows, delete and update matched by
 * id, a read of all rows and a clear of all rows.
 */
package com.gardenor.community.dao;

import androidx.room.Delete;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.gardenor.community.bean.ADIndexBean;

import java.util.List;

@Dao
public interface ADIndexDao {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insert(List<ADIndexBean> adIndexBeans);

    @Delete
    void delete(ADIndexBean appointedBean);

    /**
     * Returns how many rows were changed across all beans passed.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    int update(ADIndexBean... adIndexBeans);

    @Query("SELECT * FROM ad_index")
    List<ADIndexBean> query();

    @Query("DELETE FROM ad_index")
    void clear();
}
