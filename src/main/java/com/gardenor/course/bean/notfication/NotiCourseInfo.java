/*
 * fastjson mapping for a notification's course details; each @JSONField name is the JSON key for
 * its field, and the boolean getters expose the reminder flags.
 */
package com.gardenor.course.bean.notfication;

import com.alibaba.fastjson.annotation.JSONField;

public class NotiCourseInfo {
    @JSONField(name = "courseID")
    public String courseID;
    @JSONField(name = "slot")
    public String slot;
    /**
     * The JSON key "appointed" fills appointId, so payloads must use that spelling.
     */
    @JSONField(name = "appointed")
    public String appointId;
    @JSONField(name = "teaID")
    public String teaID;
    @JSONField(name = "expid")
    public String expid;//试听课节ID
    @JSONField(name = "lessonType")
    public String lessonType;
    /**
     * Parsed as an int, unlike the string lessonType.
     */
    @JSONField(name = "isPreview")
    public int isPreview; //是否使用C类直播保底方案(1是;0否)
    @JSONField(name = "isPreClassNotice")
    public boolean preClassNotice;//是否是课前提醒消息
    @JSONField(name = "isVibrateEnabled")
    public boolean vibrateEnabled;//课前提醒是否震动
    @JSONField(name = "isNormalSound")
    public boolean normalSound;//是否使用系统默认声音
    @JSONField(name = "channelId")
    public String channelId;//课前提醒的消息渠道

    public boolean isPreClassNotice() {
        return preClassNotice;
    }

    public boolean isVibrateEnabled() {
        return vibrateEnabled;
    }

    public boolean isNormalSound() {
        return normalSound;
    }
}
