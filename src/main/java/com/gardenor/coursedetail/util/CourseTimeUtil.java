/*
 * Formats course times and measures elapsed time, treating any parse failure as a harmless
 * fallback rather than an error.
 */
package com.gardenor.coursedetail.util;

import com.gardenor.basiclib.common.utils.DateUtils;

/**
 * 课程时间相关工具。
 */
public class CourseTimeUtil {

    private static final String TIME_FORMAT_DEFAULT = "yyyy-MM-dd HH:mm:ss";

    /**
     * 把 "MM月dd日 HH:mm ~ HH:mm" 这种区间文案拼出来。
     *
     * @param startTime   形如 "2025-05-09 10:00:00"
     * @param endRawTime  形如 "2025-05-09 12:00:00"，只截取时间部分的首 5 字符作为结束时刻
     */
    public static String formatTimeRange(String startTime, String endRawTime) {
        try {
            String[] s = endRawTime.split(" ");
            String endTime = "";
            // Example: the time part "12:00:00" gives "12:00". A time part of exactly five
            // characters, such as "12:00", fails the > 5 test and leaves the end empty.
            if (s.length > 1 && s[1].length() > 5) {
                endTime = s[1].substring(0, 5);
            }
            return DateUtils.formatDate(DateUtils.parseDate(startTime, TIME_FORMAT_DEFAULT), "MM月dd日 HH:mm") + " ~ " + endTime;
        } catch (Exception e) {
            // 异常时退回原字符串拼接
            return startTime + endRawTime;
        }
    }

    /**
     * startTime 距今已过去的分钟数，未到或解析失败时为 0。
     */
    public static int minutesSince(String startTime) {
        try {
            long date = DateUtils.parseMillis(startTime, TIME_FORMAT_DEFAULT);
            long current = System.currentTimeMillis();
            long gap = current - date;
            if (gap <= 0) {
                return 0;
            }
            // Integer division truncates, so 119999 ms gives 1 minute.
            return (int) (gap / 60000);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * currentTime 与 checkTime（为 0 时取当前时间）之差是否超过 timeoutMs。
     */
    public static boolean isOverdue(long currentTime, long checkTime, int timeoutMs) {
        // Example: currentTime 10000, checkTime 4000 and timeoutMs 5000 give 6000 > 5000, so the
        // result is true.
        return currentTime - (checkTime == 0 ? System.currentTimeMillis() : checkTime) > timeoutMs;
    }

    /**
     * 距离开课时间超过一周 (10080 分钟)。
     */
    public static boolean isOverOneWeek(String startTime) {
        return minutesSince(startTime) >= 60 * 24 * 7;
    }
}
