/*
 * Holds a fixed set of lesson type codes treated as supported; any other value, including 0 and
 * negatives, returns false.
 */
package com.gardenor.basiclib.common.utils;

public class LessonTypeUtils {
    // 判断是否为支持的课程类型
    public static boolean isSupportedLessonType(int lessonType) {
        switch (lessonType) {
            case 1:
            case 2:
            case 3:
            case 5:
            case 6:
            case 7:
            case 8:
            case 10:
            case 11:
            case 26:
            case 29:
            case 23:
            case 30:
                return true;
            default:
                return false;
        }
    }
}
