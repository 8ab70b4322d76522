/*
 * Class detail parsed from one JSON object, with a default for each absent key.
 */
package com.gardenor.kid.social.Data;

import org.json.JSONObject;

/**
 * 班级详情（班级管理页）：本周排名、最新公告、消息免打扰
 */
public class ClassInfo {

    public long classId;
    /** 用户本周在班级的排名 */
    public long userRank;
    /** 最新一条公告的内容 */
    public String announcement;
    /** "1" 为开启了消息免打扰 */
    public String unNoticeFlag;

    public static ClassInfo parse(JSONObject obj) {
        ClassInfo info = new ClassInfo();
        info.classId = obj.optLong("classId", 0);
        info.userRank = obj.optLong("userRank", 0);
        info.announcement = obj.optString("announcement", "");
        // An absent flag defaults to "0", so do-not-disturb reads as off.
        info.unNoticeFlag = obj.optString("unNoticeFlag", "0");
        return info;
    }
}
