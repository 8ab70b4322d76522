/*
 * Static classroom log state. It keeps the current page and star count in volatile fields so other
 * threads see the latest values, and it writes each report to the Android log with the current
 * page attached. Entering a class resets both counters.
 */
package com.gardenor.basiclib.logsdk.newaliyun;

import android.content.Context;
import android.util.Log;

/**
 * 课堂日志（阿里云日志服务）：记下进教室、教材页码、星星数和音视频 SDK 结果。
 * 日志服务的 SDK 不在本构建里，记录只写到 Android 日志。
 */
public class AliyunLogReporter {
    private static final String TAG = "AliyunLog";

    /** 当前教材页码 */
    private static volatile int currentPage;
    /** 当前星星数 */
    private static volatile int starCount;

    public static void reportEnterClass(String courseId, String classTypeId, Context context) {
        // Starts a new class at page 0 with zero stars, so later reports do not carry values from
        // the previous class.
        currentPage = 0;
        starCount = 0;
        Log.i(TAG, "enterClass courseId=" + courseId + " classTypeId=" + classTypeId);
    }

    public static void setCurrentPage(int page) {
        currentPage = page;
    }

    public static int getCurrentPage() {
        return currentPage;
    }

    public static void reportStarNum(int num) {
        // Stores the count and logs it together with the current page; logStarCount below stores
        // without logging.
        starCount = num;
        Log.i(TAG, "starNum=" + num + " page=" + currentPage);
    }

    public static void logStarCount(int num) {
        starCount = num;
    }

    public static void reportSdkResult(boolean join, boolean success) {
        // join true logs "joinSdk", false logs "leaveSdk", e.g. a failed join on page 3 logs
        // "joinSdk success=false page=3".
        Log.i(TAG, (join ? "joinSdk" : "leaveSdk") + " success=" + success + " page=" + currentPage);
    }
}
