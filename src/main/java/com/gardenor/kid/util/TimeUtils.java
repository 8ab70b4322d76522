/*
 * Time strings for older pages. Server times use "yyyy-MM-dd HH:mm:ss". They are reformatted
 * through DateUtils, and today, tomorrow and whether a time has been reached are all judged
 * against System.currentTimeMillis(). Day checks compare the formatted "yyyy-MM-dd" text instead
 * of millisecond ranges, so the result depends on the formatter's time zone. A class start time
 * can also be stored statically.
 */
package com.gardenor.kid.util;

import com.gardenor.basiclib.common.utils.DateUtils;
import com.gardenor.coursedetail.util.CourseTimeUtil;

/**
 * 旧版页面用的时间文案。
 */
public class TimeUtils {

    /** 上课时间 "MM月dd日 HH:mm ~ HH:mm"，start/end 形如 "2025-05-09 10:00:00" */
    public static String formatCourseTime(String start, String end) {
        return CourseTimeUtil.formatTimeRange(start, end);
    }

    private static final String SERVER_TIME = "yyyy-MM-dd HH:mm:ss";

    /** 现在的时间 "HH:mm" */
    public static String getCurrentTime() {
        return formatNow("HH:mm");
    }

    /** 按 pattern 写出现在的时间 */
    public static String formatNow(String pattern) {
        return DateUtils.formatMillisCn(System.currentTimeMillis(), pattern);
    }

    /** 把 "yyyy-MM-dd HH:mm:ss" 的时间按 pattern 写出 */
    public static String format(String time, String pattern) {
        return DateUtils.reformatDate(time, SERVER_TIME, pattern);
    }

    /** "yyyy-MM-dd HH:mm:ss" 写成 "MM-dd HH:mm" */
    public static String formatTime(String time) {
        return format(time, "MM-dd HH:mm");
    }

    /** "yyyy-MM-dd HH:mm:ss" 是否今天 */
    public static boolean isSameDay(String time) {
        // Compares calendar-day strings, so 00:00:01 and 23:59:59 on the same day both count as
        // today.
        return format(time, "yyyy-MM-dd").equals(formatNow("yyyy-MM-dd"));
    }

    /** "yyyy-MM-dd HH:mm:ss" 那天的叫法：今天、明天，其他日子 "MM月dd日(星期几)" */
    public static String getDayText(String time) {
        // Parsed up front only for the weekday label in the last branch.
        long millis = DateUtils.parseMillisLocal(time, SERVER_TIME);
        String day = format(time, "yyyy-MM-dd");
        if (day.equals(formatNow("yyyy-MM-dd"))) {
            return "今天";
        }
        // Tomorrow is the date of now plus 24 hours. At 23:30, for example, that falls on the next
        // calendar day, so a time on that day gives "明天".
        if (day.equals(DateUtils.formatMillisCn(System.currentTimeMillis() + 24L * 3600 * 1000, "yyyy-MM-dd"))) {
            return "明天";
        }
        // Falls back to a month and day followed by the weekday label for every other date, past
        // dates included.
        return format(time, "MM月dd日") + "(" + DateUtils.getWeekdayLabel(millis, true) + ")";
    }

    /** 这节课的上课时间（教室进来时记下）："yyyy-MM-dd HH:mm:ss" */
    private static String sClassStartTime;

    public static void recordStartTime(String startTime) {
        // Overwritten on each call; only the latest start time is kept.
        sClassStartTime = startTime;
    }

    /** "yyyy-MM-dd HH:mm:ss" 的时间已经到了（不是这个格式时算没到） */
    public static boolean isTimeReached(String time) {
        long millis = DateUtils.parseMillisLocal(time, SERVER_TIME);
        // Unless the parse gives a positive value, the time counts as not reached, so malformed
        // input is never treated as already passed.
        return millis > 0 && System.currentTimeMillis() >= millis;
    }

    /** 老师离开时能否呼叫老师：免费课（courseType "free"）不能 */
    public static boolean canCall(String courseType) {
        // A null courseType is not "free", so calling is allowed.
        return !"free".equals(courseType);
    }

    /** 还在 "yyyy-MM-dd HH:mm:ss" 的时间之前（时间没到） */
    public static boolean isWithinTime(String time) {
        // Plain negation, so an unparseable time counts as still within time.
        return !isTimeReached(time);
    }
}
