/*
 * Formats each log call as "[tag]：message" and passes it to LogcatFileWriter.INSTANCE, catching
 * and printing anything the write throws so a logging failure never reaches the caller. Each
 * method writes only while level is above its threshold; level is 8 wherever it is set, so info,
 * exception, debug, warn and detail all write, and verbose, whose body is empty, drops everything.
 */
package app.logging;

public class AppLog {
    private static final int LEVEL_INFO = 1;
    private static final int LEVEL_WARN = 2;
    private static final int LEVEL_DEBUG = 3;
    private static final int LEVEL_VERBOSE = 4;
    private static final int LEVEL_DETAIL = 5;

    private static int level = 8;

    // VERBOSE日志不输出
    public static void verbose(String tag, String msg) {
    }

    public static void info(String tag, String msg) {
        if (level > LEVEL_INFO) {
            write("[" + tag + "]：" + msg, LEVEL_INFO);
        }
    }

    /**
     * Logs the throwable's toString, its class name and message, not its stack trace.
     */
    public static void exception(String tag, Throwable e) {
        if (level > LEVEL_INFO) {
            write("[" + tag + "]：" + e, LEVEL_INFO);
        }
    }

    public static void debug(String tag, String msg) {
        if (level > LEVEL_DEBUG) {
            write("[" + tag + "]：" + msg, LEVEL_DEBUG);
        }
    }

    public static void setDebug(boolean isDebug) {
        level = 8;
    }

    public static void detail(String tag, String msg) {
        if (level > LEVEL_DETAIL) {
            write("[" + tag + "]：" + msg, LEVEL_DETAIL);
        }
    }

    public static void warn(String tag, String msg) {
        if (level > LEVEL_WARN) {
            write("[" + tag + "]：" + msg, LEVEL_WARN);
        }
    }

    private static void write(String msg, int level) {
        try {
            LogcatFileWriter.INSTANCE.writeLog(msg);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
