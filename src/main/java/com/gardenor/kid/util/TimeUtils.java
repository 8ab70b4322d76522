package com.gardenor.kid.util;

import com.gardenor.coursedetail.util.CourseTimeUtil;

/**
 * 旧版页面用的时间文案。
 */
public class TimeUtils {

    /** 上课时间 "MM月dd日 HH:mm ~ HH:mm"，start/end 形如 "2025-05-09 10:00:00" */
    public static String formatCourseTime(String start, String end) {
        return CourseTimeUtil.formatTimeRange(start, end);
    }
}
