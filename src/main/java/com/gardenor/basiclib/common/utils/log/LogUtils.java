/*
 * Thin wrapper over android.util.Log with one process-wide debug switch. Every method except error
 * and logException prints only while the switch is on. The many aliases all funnel into i or d,
 * and use the tag "LogUtils" when no tag is given.
 */
package com.gardenor.basiclib.common.utils.log;

import android.util.Log;

/**
 * 日志输出，debug 关闭时只输出 error
 */
public class LogUtils {
    private static final String DEFAULT_TAG = "LogUtils";
    private static boolean debug = true;

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    public static void i(String tag, String msg) {
        if (debug) {
            // String.valueOf turns a null message into the text "null" instead of passing null to
            // Log.
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void d(String tag, String msg) {
        if (debug) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void info(String tag, String msg) {
        i(tag, msg);
    }

    public static void info(String msg) {
        i(DEFAULT_TAG, msg);
    }

    public static void debug(String tag, String msg) {
        d(tag, msg);
    }

    public static void debug(String msg) {
        d(DEFAULT_TAG, msg);
    }

    public static void warn(String tag, String msg) {
        if (debug) {
            Log.w(tag, String.valueOf(msg));
        }
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void logException(String tag, Throwable e) {
        // Passing the throwable as the third argument prints its stack trace; the message is its
        // toString.
        Log.e(tag, String.valueOf(e), e);
    }

    public static void log(String msg) {
        d(DEFAULT_TAG, msg);
    }

    public static void log(String tag, String msg) {
        d(tag, msg);
    }

    public static void print(String msg) {
        d(DEFAULT_TAG, msg);
    }

    public static void logWithTag(String tag, String msg) {
        d(tag, msg);
    }

    public static void logMessage(String msg) {
        log(msg);
    }
}
