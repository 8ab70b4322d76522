/*
 * Wraps android.util.Log behind one static switch. Debug and info output depend on debug, which
 * starts true and is changed by setDebug, while warn and error always print. The many alias
 * methods forward to d, i, w and e. Messages pass through String.valueOf, so a null message
 * becomes the text "null".
 */
package com.gardenor.basiclib.common.utils;

import android.util.Log;

/**
 * 日志工具类，debug 关闭时只输出 warn 及以上级别
 */
public class LogUtil {
    private static final String DEFAULT_TAG = "LogUtil";
    private static boolean debug = true;

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    public static boolean isDebug() {
        return debug;
    }

    public static void d(String tag, String msg) {
        if (debug) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void i(String tag, String msg) {
        if (debug) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void warn(String tag, String msg) {
        w(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void debug(String tag, String msg) {
        d(tag, msg);
    }

    public static void info(String tag, String msg) {
        i(tag, msg);
    }

    public static void error(String tag, String msg) {
        e(tag, msg);
    }

    public static void error(String tag, Throwable e) {
        // Logs the throwable's toString as the message, plus its stack trace; a null throwable
        // gives the message "null".
        Log.e(tag, String.valueOf(e), e);
    }

    public static void log(String tag, String msg) {
        d(tag, msg);
    }

    public static void log(String msg) {
        // Uses the fixed tag "LogUtil".
        d(DEFAULT_TAG, msg);
    }

    public static void exception(String tag, Throwable e) {
        error(tag, e);
    }

    public static void logException(String tag, Throwable e) {
        error(tag, e);
    }

    public static void logInfo(String tag, String msg) {
        i(tag, msg);
    }

    public static void logError(String tag, String msg) {
        e(tag, msg);
    }
}
