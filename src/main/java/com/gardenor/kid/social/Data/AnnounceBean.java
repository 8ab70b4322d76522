/*
 * Serializable announcement record filled by parse from one JSON object. parse does not fail on
 * absent keys and uses 0 or an empty string instead.
 */
package com.gardenor.kid.social.Data;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 班级公告
 */
public class AnnounceBean implements Serializable {

    public long groupId;
    public long noticeId;
    public String noticeTitle;
    public String noticeContent;
    /** 发布时间 "yyyy-MM-dd HH:mm:ss" */
    public String addTime;

    public static AnnounceBean parse(JSONObject obj) {
        AnnounceBean bean = new AnnounceBean();
        // The JSON key is classId, but its value is stored in groupId.
        bean.groupId = obj.optLong("classId", 0);
        bean.noticeId = obj.optLong("noticeId", 0);
        bean.noticeTitle = obj.optString("noticeTitle", "");
        bean.noticeContent = obj.optString("noticeContent", "");
        bean.addTime = obj.optString("addTime", "");
        return bean;
    }
}
