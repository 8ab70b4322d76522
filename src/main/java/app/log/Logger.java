/*
 * Wraps android.util.Log behind one static threshold. Each of the six levels has a plain, a
 * Throwable and a varargs overload, and every overload returns early when level is above that
 * level's constant. setLevel changes the threshold for all callers at once; until it is called,
 * level stays 0 and everything is logged.
 */
package app.log;

import android.util.Log;

@SuppressWarnings("unused")
public class Logger {

    public static final int LEVEL_VERBOSE = 0;
    public static final int LEVEL_DEBUG = 1;
    public static final int LEVEL_INFO = 2;
    public static final int LEVEL_WARN = 3;
    public static final int LEVEL_ERROR = 4;
    public static final int LEVEL_ASSERT = 5;

    /**
     * Shared by every overload. As an unset static int it starts at 0, which equals LEVEL_VERBOSE.
     */
    private static int level;

    /*
     * verbose
     */
    public static void verbose(String tag, String msg) {
        // A call logs only when level is at most its own constant. For example, with level
        // LEVEL_WARN (3), 3 > 0 returns here, while error checks 3 > 4 and logs.
        if (level > LEVEL_VERBOSE) return;

        Log.v(tag, msg);
    }

    public static void verbose(String tag, String msg, Throwable tr) {
        if (level > LEVEL_VERBOSE) return;

        Log.v(tag, msg, tr);
    }

    /**
     * A call with exactly two arguments binds to the two-argument overload, and a Throwable third
     * argument binds to the overload above, so this one receives only other extra arguments.
     */
    public static void verbose(String tag, String msg, Object... args) {
        if (level > LEVEL_VERBOSE) return;

        // String.format runs only when arguments were given, so a bare message containing '%' is
        // logged as is; a format that does not fit its arguments throws from String.format.
        Log.v(tag, args.length > 0 ? String.format(msg, args) : msg);
    }


    /*
     * debug
     */
    public static void debug(String tag, String msg) {
        if (level > LEVEL_DEBUG) return;

        Log.d(tag, msg);
    }

    public static void debug(String tag, String msg, Throwable tr) {
        if (level > LEVEL_DEBUG) return;

        Log.d(tag, msg, tr);
    }

    public static void debug(String tag, String msg, Object... args) {
        if (level > LEVEL_DEBUG) return;

        Log.d(tag, args.length > 0 ? String.format(msg, args) : msg);
    }


    /*
     * info
     */
    public static void info(String tag, String msg) {
        if (level > LEVEL_INFO) return;

        Log.i(tag, msg);
    }

    public static void info(String tag, String msg, Throwable tr) {
        if (level > LEVEL_INFO) return;

        Log.i(tag, msg, tr);
    }

    public static void info(String tag, String msg, Object... args) {
        if (level > LEVEL_INFO) return;

        Log.i(tag, args.length > 0 ? String.format(msg, args) : msg);
    }


    /*
     * warn
     */
    public static void warn(String tag, String msg) {
        if (level > LEVEL_WARN) return;

        Log.w(tag, msg);
    }

    public static void warn(String tag, String msg, Throwable tr) {
        if (level > LEVEL_WARN) return;

        Log.w(tag, msg, tr);
    }

    public static void warn(String tag, String msg, Object... args) {
        if (level > LEVEL_WARN) return;

        Log.w(tag, args.length > 0 ? String.format(msg, args) : msg);
    }


    /*
     * error
     */
    public static void error(String tag, String msg) {
        if (level > LEVEL_ERROR) return;

        Log.e(tag, msg);
    }

    public static void error(String tag, String msg, Throwable tr) {
        if (level > LEVEL_ERROR) return;

        Log.e(tag, msg, tr);
    }

    public static void error(String tag, String msg, Object... args) {
        if (level > LEVEL_ERROR) return;

        Log.e(tag, args.length > 0 ? String.format(msg, args) : msg);
    }


    /*
     * wtf
     */
    public static void wtf(String tag, String msg) {
        // Highest threshold: only a level above LEVEL_ASSERT, for example 6, silences wtf and with
        // it all output.
        if (level > LEVEL_ASSERT) return;

        Log.wtf(tag, msg);
    }

    public static void wtf(String tag, String msg, Throwable tr) {
        if (level > LEVEL_ASSERT) return;

        Log.wtf(tag, msg, tr);
    }

    public static void wtf(String tag, String msg, Object... args) {
        if (level > LEVEL_ASSERT) return;

        Log.wtf(tag, args.length > 0 ? String.format(msg, args) : msg);
    }


    /**
     * Accepts any int without a range check; a negative value behaves like LEVEL_VERBOSE.
     */
    public static void setLevel(int level) {
        Logger.level = level;
    }

}
