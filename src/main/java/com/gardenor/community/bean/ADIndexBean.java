/*
 * Room entity for table ad_index, one row per stored ad image with its timing and display and
 * click counters. ADIndexDao_Impl maps each field to the column named in its @ColumnInfo through
 * these getters and setters. The columns come from AppDatabase's migrations. It holds no logic.
 */
package com.gardenor.community.bean;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "ad_index")
public class ADIndexBean {

    /**
     * With autoGenerate, an id of 0 is bound as NULL on insert so SQLite assigns the next key;
     * rows read back carry their stored id, which delete and update match on.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;

    @ColumnInfo(name = "ad_id")
    private String adID; //  图片id

    @ColumnInfo(name = "pic_url")
    private String picUrl;//  图片url

    @ColumnInfo(name = "request_time")
    private long requestTime;//  图片请求时间

    @ColumnInfo(name = "last_show_time")
    private long lastShowTime;// 上次显示时间

    /**
     * Primitive counters map to NOT NULL columns; older rows get these from the migrations'
     * defaults.
     */
    @ColumnInfo(name = "display_times")
    private int displayTimes;// 显示次数

    @ColumnInfo(name = "entry_times")
    private int entryTimes;// 点击次数

    /**
     * Added to older databases with default 0, as order_by is.
     */
    @ColumnInfo(name = "click_date")
    private long clickDate;

    /**
     * Stored as TEXT and may be null, unlike the numeric columns, which are all NOT NULL.
     */
    @ColumnInfo(name = "end_time")
    private String endTime;

    @ColumnInfo(name = "order_by")
    private int orderBy;

    public String getAdID() {
        return adID;
    }

    public long getClickDate() {
        return clickDate;
    }

    public int getDisplayTimes() {
        return displayTimes;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getEntryTimes() {
        return entryTimes;
    }

    public int getId() {
        return id;
    }

    public long getLastShowTime() {
        return lastShowTime;
    }

    public int getOrderBy() {
        return orderBy;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public long getRequestTime() {
        return requestTime;
    }

    public void setAdID(String adID) {
        this.adID = adID;
    }

    public void setClickDate(long clickDate) {
        this.clickDate = clickDate;
    }

    public void setDisplayTimes(int displayTimes) {
        this.displayTimes = displayTimes;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setEntryTimes(int entryTimes) {
        this.entryTimes = entryTimes;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLastShowTime(long lastShowTime) {
        this.lastShowTime = lastShowTime;
    }

    public void setOrderBy(int orderBy) {
        this.orderBy = orderBy;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setRequestTime(long requestTime) {
        this.requestTime = requestTime;
    }
}
