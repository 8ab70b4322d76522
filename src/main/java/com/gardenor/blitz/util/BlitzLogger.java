/*
 * Wraps a single LoggerPrinter behind static methods, so callers use the orhanobut Logger API
 * without holding an instance, and also acts as the Loggable sink for the webrtc Logging class.
 * init adds a console adapter filtered by a minimum priority, enableLogWrite adds a disk adapter
 * that accepts every priority, and deInit removes all adapters. Until an adapter is added, calls
 * reach a printer with nothing attached.
 */
package com.gardenor.blitz.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.DiskLogAdapter;
import com.orhanobut.logger.LoggerPrinter;
import com.orhanobut.logger.PrettyFormatStrategy;
import com.orhanobut.logger.m_2;
import com.gardenor.blitz.webrtc.Loggable;
import com.gardenor.blitz.webrtc.Logging;

public class BlitzLogger implements Loggable {
    private static final String TAG = "ACME";

    private static final BlitzLogger ourInstance = new BlitzLogger();
    private int logLevel = 3;
    /**
     * The one printer that every static method reaches through logger(). Adapters are added to it
     * and cleared from it, but the field itself is never reassigned.
     */
    private LoggerPrinter logger = new LoggerPrinter();


    private BlitzLogger() {

    }

    private void createLogger(int logLevel, boolean isLoggerEnabled) {
        this.logLevel = logLevel;
        // When disabled, no console adapter is added, so only a disk adapter added by
        // enableLogWrite receives messages.
        if ( isLoggerEnabled ) {
            // Pretty output includes three stack frames, skips one extra frame, shows the thread
            // name and uses the fixed tag.
            PrettyFormatStrategy formatStrategy = PrettyFormatStrategy.newBuilder()
                    .methodCount(3)
                    .showThreadInfo(true)
                    .methodOffset(1)
                    .tag(TAG)
                    .build();

            logger.addAdapter(new AndroidLogAdapter(formatStrategy) {
                @Override
                public boolean isLoggable(int priority, @Nullable String tag) {

                    // This compares against the logLevel parameter captured at init time. With 4
                    // (Log.INFO), a debug message at 3 is dropped and a warning at 5 is printed.
                    return priority >= logLevel;
                }
            } );
        }
    }

    public static void d ( @NonNull String message, @Nullable Object... args) {
        logger().d(message, args);
    }

    public static void deInit() {
        BlitzLogger.getInstance().destoryLogger();
    }

    private void destoryLogger() {
        // Removes every adapter, console and disk alike, so init or enableLogWrite must run again
        // before output resumes.
        logger.clearLogAdapters();
    }

    public static void e ( @NonNull String message, @Nullable Object... args) {
        logger().e(null, message, args);
    }

    public static void enableLogWrite(String folder, String fileName)
    {
        BlitzLogger.getInstance().enableLogWriteInternal(folder, fileName);
    }

    private void enableLogWriteInternal(String folder, String fileName) {
        // A null or empty folder or file name leaves disk logging off without any error.
        if ( folder != null && !folder.isEmpty() && fileName != null && !fileName.isEmpty() ) {
            m_2 strategy = m_2.b()
                    .h(TAG)
                    .g(folder)
                    .e(fileName)
                    .b();
            logger().addAdapter(new DiskLogAdapter(strategy) {
                @Override
                public boolean isLoggable(int priority, @Nullable String tag) {

                    // Accepts every priority, so the file also receives messages below the console
                    // threshold set by init.
                    return true;
                }
            });

        }
    }

    public static BlitzLogger getInstance() {
        return ourInstance;
    }

    public static void i ( @NonNull String message, @Nullable Object... args) {
        logger().i(message, args);
    }

    public static void init(int logLevel, boolean isLoggerEnabled) {
        BlitzLogger.getInstance().createLogger(logLevel, isLoggerEnabled);
    }

    public static void json(@Nullable String json) {
        logger().json(json);
    }

    public static void log(int priority, @Nullable String tag, @Nullable String message) {
        BlitzLogger.log(priority, tag, message, null);
    }

    private static LoggerPrinter logger() {
        return getInstance().logger;
    }

    public static void v ( @NonNull String message, @Nullable Object... args) {
        logger().v(message, args);
    }

    public static void w ( @NonNull String message, @Nullable Object... args) {
        logger().w(message, args);
    }

    public static void wtf ( @NonNull String message, @Nullable Object... args) {
        logger().wtf(message, args);
    }

    public static void xml(@Nullable String xml) {
        logger().xml(xml);
    }


    // Loggable接口
    @Override
    public void onLogMessage(String msg, Logging.Severity severity, String tag) {
        switch ( severity ) {
            // Severities map to the Android priorities 6 (ERROR), 5 (WARN) and 4 (INFO). Any other
            // severity falls to 3 (DEBUG), which the console adapter drops when init was given a
            // level above 3.
            case LS_ERROR: log(6, tag, msg); break;
            case LS_WARNING: log(5, tag, msg); break;
            case LS_INFO: log(4, tag, msg); break;
            default: BlitzLogger.log(3, tag, msg); break;
        }
    }

    // =====================================================================
    // 重载同Logger类
    // =====================================================================

    public static void d(@Nullable Object object) {
        logger().d(object);
    }

    public static void e(@Nullable Throwable throwable, @NonNull String message, @Nullable Object... args) {
        logger().e(throwable, message, args);
    }

    public static void log(int priority, @Nullable String tag, @Nullable String message, @Nullable Throwable throwable) {
        // The tag is passed through, but the console adapter from init filters on priority alone.
        logger().log(priority, tag, message, throwable);
    }
}
