/*
 * Turns a JSON response about lesson times into one bean, used both for the confirm-booking page
 * and for the booking result. parse reads the top-level fields with defaults, then walks
 * courseList to build CourseState rows. During that walk it works out allFailed and, for booking
 * results only, collects the appointIds of booked courses. The appointResult flag passed to parse
 * decides whether those ids are collected, and isAppointSuccess later reports that same flag. The
 * continue lists and the optional CNPreClassAppoint block are read after the loop.
 */
package com.gardenor.bespoke.bean;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 约课的课程状态：确认预约页（预约前各时间的课程能否约上）和约课结果（哪些课约上了）
 * 课程 state：1 可约/已约上，0 约不上
 */
public class CourseStateBean implements Serializable {
    /**
     * Set from the code argument of parse, not read from the JSON.
     */
    public int code;
    public String remindMsg;
    /** 约课结果（预约接口的返回）才为true */
    private boolean appointResult;
    /** 没有一节课能约上 */
    public boolean allFailed;
    public String teacherId;
    public String teacherName;
    public String teacherImg;
    /** 老师的上课方式，如 qq、skype、phone、ac */
    public String teachType;
    /** 老师支持学员的上课方式 */
    public boolean teachTypeSupport;
    /** "0" 不可修改上课方式 */
    public String isCanModfiyClassType;
    /** "1" 支持电话上课 */
    public String isPhoneSupport;
    public String costText;
    public String kidTips;
    public String levelUpTitle;
    public String levelUpHintMsgPreview;
    public String levelUpHintMsgSuccess;
    public String noMobileSupportHint;
    public String matchTextbookSwitch;
    public String matchLayerText;
    /** 1 可修改教材 */
    public int isEditCourse;
    /** 1 老师支持互动教材 */
    public int teaSupportH5;
    public String h5Tag;
    public String h5TeacherTag;
    public int isLevelKTeacher;
    public String levelKTag;
    /**
     * Never null after parse. Null array entries are skipped, so its size can be smaller than the
     * JSON array's length.
     */
    public List<CourseState> courseList;
    /** 约上的课程的约课id，逗号分隔 */
    public StringBuilder mSbSucessAppointIds = new StringBuilder();
    /** 可以接着约的时间和对应课程 */
    public List<String> continueTimeList;
    public List<String> continueCourseList;
    public CNPreClassAppoint cnPreClassAppoint;

    /**
     * Returns the appointResult flag given to parse, not whether any lesson was booked; allFailed
     * tells that.
     */
    public boolean isAppointSuccess() {
        return appointResult;
    }

    /**
     * One row of courseList. state 1 counts as a success for allFailed whether this is the confirm
     * page or the booking result.
     */
    public static class CourseState implements Serializable {
        /** 1 可约/已约上，0 约不上 */
        public int state;
        public String failMsg;
        public String appointId;
        public String courseId;
        public String courseSubId;
        public String courseTopId;
        /** 显示的日期、时间 */
        public String date;
        public String time;
        /** 列表里这一行的样子（0 为末尾的空行） */
        public int itemType;
        public String teaName;
        public String teaPic;
        public String teaType;
        public String teaTypeValue;
        /** 日期（yyyy-MM-dd）和时间段id，提交约课用 */
        public String originDate;
        public String timeId;
        /**
         * Not read from the JSON; parse builds it as date plus a space plus time.
         */
        public String courseDateTime;
        public String lesson;
        public String levelUnit;
        public String lessonTypeText;
        public String materialType;
        public int learnt;
        /** 1 教材支持互动 */
        public int courseSupportH5;
        /**
         * Derived in parse: true only when courseSupportH5 is exactly 1, so 0, 2 or a missing key
         * all give false.
         */
        public boolean mCourseSupportH5;
        public String h5Tag;
        /** 0 没有选上教材 */
        public int coursewareSelectedSuccessful = 1;
        /** 1 可以预习 */
        public int previewStatus;
    }

    /**
     * 约课成功页的中文预约入口
     */
    public static class CNPreClassAppoint implements Serializable {
        public String bookId;
        public String coverUrl;
        public String cnPreTitle;
        public String cnTip;
        public String jumpUrl;
    }

    /**
     * @param appointResult 预约接口的返回为true，确认预约页的课程状态为false
     */
    public static CourseStateBean parse(JSONObject res, boolean appointResult, int code) {
        // Missing string keys become empty strings and missing ints become 0, except for the two
        // defaults set below.
        CourseStateBean bean = new CourseStateBean();
        bean.code = code;
        bean.appointResult = appointResult;
        bean.remindMsg = res.optString("remindMsg", "");
        bean.teacherId = res.optString("teacherId", "");
        bean.teacherName = res.optString("teacherName", "");
        bean.teacherImg = res.optString("teacherImg", "");
        bean.teachType = res.optString("teachType", "");
        // Defaults to true, so a response without this key is treated as supported.
        bean.teachTypeSupport = res.optBoolean("teachTypeSupport", true);
        // Defaults to "1", so the lesson method counts as changeable unless the server sends "0".
        bean.isCanModfiyClassType = res.optString("isCanModfiyClassType", "1");
        bean.isPhoneSupport = res.optString("isPhoneSupport", "");
        bean.costText = res.optString("costText", "");
        bean.kidTips = res.optString("kidTips", "");
        bean.levelUpTitle = res.optString("levelUpTitle", "");
        bean.levelUpHintMsgPreview = res.optString("levelUpHintMsgPreview", "");
        bean.levelUpHintMsgSuccess = res.optString("levelUpHintMsgSuccess", "");
        bean.noMobileSupportHint = res.optString("noMobileSupportHint", "");
        bean.matchTextbookSwitch = res.optString("matchTextbookSwitch", "");
        bean.matchLayerText = res.optString("matchLayerText", "");
        bean.isEditCourse = res.optInt("isEditCourse");
        bean.teaSupportH5 = res.optInt("teaSupportH5");
        bean.h5Tag = res.optString("h5Tag", "");
        bean.h5TeacherTag = res.optString("h5TeacherTag", "");
        bean.isLevelKTeacher = res.optInt("isLevelKTeacher");
        bean.levelKTag = res.optString("levelKTag", "");
        // Created before the loop, so it is an empty list rather than null when courseList is
        // missing.
        bean.courseList = new ArrayList<>();
        JSONArray list = res.optJSONArray("courseList");
        boolean anySuccess = false;
        // The null check sits in the loop condition, so a missing or non-array courseList just
        // skips the loop.
        for (int i = 0; list != null && i < list.length(); i++) {
            JSONObject item = list.optJSONObject(i);
            // Entries that are not JSON objects are skipped and produce no row.
            if (item == null) {
                continue;
            }
            CourseState course = new CourseState();
            course.state = item.optInt("state");
            course.failMsg = item.optString("failMsg", "");
            course.appointId = item.optString("appointId", "");
            course.courseId = item.optString("courseId", "");
            course.courseSubId = item.optString("courseSubId", "");
            course.courseTopId = item.optString("courseTopId", "");
            course.date = item.optString("date", "");
            course.time = item.optString("time", "");
            course.originDate = item.optString("originDate", "");
            course.timeId = item.optString("timeId", "");
            // For example, date "Mon 12" and time "19:00" give "Mon 12 19:00"; if both are missing
            // the result is a single space.
            course.courseDateTime = course.date + " " + course.time;
            course.lesson = item.optString("lesson", "");
            course.levelUnit = item.optString("levelUnit", "");
            course.lessonTypeText = item.optString("lessonTypeText", "");
            course.materialType = item.optString("materialType", "");
            course.learnt = item.optInt("learnt");
            course.courseSupportH5 = item.optInt("courseSupportH5");
            course.mCourseSupportH5 = course.courseSupportH5 == 1;
            course.h5Tag = item.optString("h5Tag", "");
            // Defaults to 1, so an absent key counts as textbook selected.
            course.coursewareSelectedSuccessful = item.optInt("coursewareSelectedSuccessful", 1);
            course.previewStatus = item.optInt("previewStatus");
            // Any row with state 1 clears allFailed, but ids are gathered only when parsing a
            // booking result.
            if (course.state == 1) {
                anySuccess = true;
                // Blank appointIds are skipped, so the joined string never holds empty entries
                // between commas.
                if (appointResult && course.appointId.length() > 0) {
                    // A comma is added only before the second and later ids: rows "a1" then "a2"
                    // give "a1,a2".
                    if (bean.mSbSucessAppointIds.length() > 0) {
                        bean.mSbSucessAppointIds.append(",");
                    }
                    bean.mSbSucessAppointIds.append(course.appointId);
                }
            }
            bean.courseList.add(course);
        }
        // Also true when courseList is empty or missing, since no row could set anySuccess.
        bean.allFailed = !anySuccess;
        // strings always returns a list, so both continue lists are non-null even when the keys
        // are absent.
        bean.continueTimeList = strings(res.optJSONArray("continueTimeList"));
        bean.continueCourseList = strings(res.optJSONArray("continueCourseList"));
        JSONObject cnPre = res.optJSONObject("cnPreClassAppoint");
        // cnPreClassAppoint stays null when the key is absent, so readers must check it before
        // use.
        if (cnPre != null) {
            bean.cnPreClassAppoint = new CNPreClassAppoint();
            bean.cnPreClassAppoint.bookId = cnPre.optString("bookId", "");
            bean.cnPreClassAppoint.coverUrl = cnPre.optString("coverUrl", "");
            // Unlike the fields around them, these three default to null rather than an empty
            // string.
            bean.cnPreClassAppoint.cnPreTitle = cnPre.optString("cnPreTitle", null);
            bean.cnPreClassAppoint.cnTip = cnPre.optString("cnTip", null);
            bean.cnPreClassAppoint.jumpUrl = cnPre.optString("jumpUrl", null);
        }
        return bean;
    }

    /**
     * Copies each entry with optString. A null array yields an empty list, never null.
     */
    private static List<String> strings(JSONArray array) {
        List<String> list = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            list.add(array.optString(i));
        }
        return list;
    }
}
