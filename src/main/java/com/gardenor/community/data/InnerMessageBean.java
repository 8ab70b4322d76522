/*
 * Holds one community inner message as a single object that is both a fastjson model, through the
 * JSONField names, and a Room row in the inner_messages table, through the ColumnInfo names. Each
 * field uses the same snake_case name as its JSON key and as its column. Two time fields are
 * turned into milliseconds at different points: messageTime when it is read in its getter, and
 * messageEndTime when it is written in its setter. The read flag is local state, because JSON
 * parsing skips it.
 */
package com.gardenor.community.data;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;

/**
 * 社区内部消息
 */
@Entity(tableName = "inner_messages")
public class InnerMessageBean {

    /**
     * id
     */
    @PrimaryKey(autoGenerate = true)
    @JSONField(name = "id")
    private long id;

    /**
     * 用户id
     * user_id
     */
    @JSONField(name = "user_id")
    @ColumnInfo(name = "user_id")
    private long userId;

    /**
     * 消息id
     * message_id
     */
    @JSONField(name = "message_id")
    @ColumnInfo(name = "message_id")
    private int messageID;

    /**
     * 消息类型
     * message_type
     */
    @JSONField(name = "message_type")
    @ColumnInfo(name = "message_type")
    private int messageType;

    /**
     * 消息时间；秒值在读取时换算为毫秒
     * message_time
     */
    @JSONField(name = "message_time")
    @ColumnInfo(name = "message_time")
    private long messageTime;

    /**
     * 消息标题
     * message_title
     */
    @JSONField(name = "message_title")
    @ColumnInfo(name = "message_title")
    private String messageTitle;

    /**
     * 消息内容
     * message_content
     */
    @JSONField(name = "message_content")
    @ColumnInfo(name = "message_content")
    private String messageContent;

    /**
     * 消息图标
     * message_img
     */
    @JSONField(name = "message_img")
    @ColumnInfo(name = "message_img")
    private String messageImg;

    /**
     * 消息集合截止时间；秒值在设置时换算为毫秒
     * message_end_time
     */
    @JSONField(name = "message_end_time")
    @ColumnInfo(name = "message_end_time")
    private long messageEndTime;

    /**
     * 跳转参数
     * landing_param
     */
    @JSONField(name = "landing_param")
    @ColumnInfo(name = "landing_param")
    private JSONObject landingParam;

    /**
     * 目标页面类型
     * landing_type
     */
    @JSONField(name = "landing_type")
    @ColumnInfo(name = "landing_type")
    private String landingType;

    /**
     * 跳转方式
     * jump_type
     */
    @JSONField(name = "jump_type")
    @ColumnInfo(name = "jump_type")
    private int jumpType;

    /**
     * 跳转url
     * jump_url
     */
    @JSONField(name = "jump_url")
    @ColumnInfo(name = "jump_url")
    private String jumpUrl;

    /**
     * 此消息是否已读
     * is_read
     */
    @JSONField(deserialize = false)
    @ColumnInfo(name = "is_read")
    private boolean isRead;

    public long getId() {
        return id;
    }

    public int getJumpType() {
        return jumpType;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    /**
     * May return null. Room can keep a JSONObject in a column only through a type converter;
     * LandingParamsConverter maps this type to and from a semicolon-separated string.
     */
    public JSONObject getLandingParam() {
        return landingParam;
    }

    public String getLandingType() {
        return landingType;
    }

    public String getMessageContent() {
        return messageContent;
    }

    public long getMessageEndTime() {
        return messageEndTime;
    }

    public int getMessageID() {
        return messageID;
    }

    public String getMessageImg() {
        return messageImg;
    }

    /**
     * Any value with fewer than 13 decimal digits is treated as seconds, multiplied by 1000, and
     * written back into the field. For 1600000000, the first call stores and returns
     * 1600000000000. That result has 13 digits, so later calls return it unchanged. A value of 0
     * stays 0.
     */
    public long getMessageTime() {
        if(String.valueOf(this.messageTime).length() < 13) {
            this.messageTime *= 1000;
        }
        return messageTime;
    }

    public String getMessageTitle() {
        return messageTitle;
    }

    public int getMessageType() {
        return messageType;
    }

    public long getUserId() {
        return userId;
    }

    public boolean isRead() {
        return isRead;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public void setLandingParam(JSONObject landingParam) {
        this.landingParam = landingParam;
    }

    public void setLandingType(String landingType) {
        this.landingType = landingType;
    }

    public void setMessageContent(String messageContent) {
        this.messageContent = messageContent;
    }

    /**
     * Scales when the value is set rather than when it is read. 1600000000 is stored as
     * 1600000000000, and a 13-digit value is stored unchanged, so the getter can return the field
     * without a check.
     */
    public void setMessageEndTime(long messageEndTime) {
        this.messageEndTime = String.valueOf(messageEndTime).length() < 13 ? messageEndTime * 1000: messageEndTime;
    }

    public void setMessageID(int messageID) {
        this.messageID = messageID;
    }

    public void setMessageImg(String messageImg) {
        this.messageImg = messageImg;
    }

    public void setMessageTime(long messageTime) {
        this.messageTime = messageTime;
    }

    public void setMessageTitle(String messageTitle) {
        this.messageTitle = messageTitle;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    /**
     * Only local code sets this flag. JSON parsing never fills it, so a newly parsed message reads
     * false until it is marked here.
     */
    public void setRead(boolean read) {
        isRead = read;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
