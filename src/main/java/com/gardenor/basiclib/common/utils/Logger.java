/*
 * Second logging facade whose debug-level output is gated by two static flags, DEBUG and enabled,
 * while info, warn and error calls always reach Log. init sets DEBUG from the debuggable flag and
 * fixes the log folder under the app's files directory. Until init runs, DEBUG stays false.
 */
package com.gardenor.basiclib.common.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import java.io.File;

/**
 * 全局调试开关：debug 包（android:debuggable）为 true
 */
public class Logger {
    public static boolean DEBUG = false;
    /** 音视频 SDK 登录期间打开调试输出 */
    public static boolean enabled = false;

    private static File logDir;

    public static void init(Context context) {
        // Reads the debuggable flag of the running app, so non-debuggable builds get false.
        DEBUG = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        logDir = new File(context.getFilesDir(), "log");
    }

    /**
     * 日志目录，init 之前为 null
     */
    public static File getLogDir() {
        if (logDir != null && !logDir.exists()) {
            // The folder is created lazily on first request, and created again if it has been
            // deleted.
            logDir.mkdirs();
        }
        return logDir;
    }

    private static final String TAG = "Logger";

    /**
     * 日志直接写入系统日志，没有缓冲，无需刷出
     */
    public static void flush() {
    }

    /**
     * 日志直接写入系统日志，没有要释放的文件或缓冲
     */
    public static void release() {
    }

    public static void log(String msg) {
        Log.i(TAG, msg);
    }

    public static void log(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void logWithTag(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void info(String msg) {
        Log.i(TAG, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    /**
     * 只在 debug 包里输出
     */
    public static void d(String msg) {
        // Either flag enables output, so enabled can turn debug logs on even in a non-debuggable
        // build.
        if (DEBUG || enabled) {
            Log.d(TAG, msg);
        }
    }

    public static void debug(String msg) {
        d(msg);
    }

    public static void debug(String tag, String msg) {
        if (DEBUG || enabled) {
            Log.d(tag, msg);
        }
    }

    public static void warn(String msg) {
        Log.w(TAG, msg);
    }

    public static void error(String msg) {
        Log.e(TAG, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }
}
