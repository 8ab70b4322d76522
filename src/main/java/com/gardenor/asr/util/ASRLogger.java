/*
 * Static logging facade whose calls all forward to one logger held by a private singleton. init
 * stores the threshold and, only when isTest is true, attaches a console adapter with a pretty
 * formatter tagged with TAG. enableLogWrite attaches a disk adapter, and deInit removes every
 * attached adapter. A message reaches only the adapters attached at the moment it is logged, so
 * the order of init, enableLogWrite and deInit decides where output goes.
 */
package com.gardenor.asr.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.DiskLogAdapter;
import com.orhanobut.logger.PrettyFormatStrategy;
import com.orhanobut.logger.i_2;
import com.orhanobut.logger.m_2;

/**
 * asr日志封装
 */
public class ASRLogger {

    //日志tag
    private static final String TAG = "ac-asr";

    private static final ASRLogger ourInstance = new ASRLogger();
    //日志级别
    private int logLevel = 4;
    private i_2 logger = new i_2();

    private ASRLogger() {
    }


    /**
     * Each call with isTest true adds one more console adapter. Its filter uses the level argument
     * captured here, so a later init does not change that adapter's threshold, while the disk
     * adapter follows the new field value.
     */
    private void createLogger(int level, boolean isTest) {

        this.logLevel = level;
        //未开启时不添加控制台日志输出
        if (!isTest) {
            return;
        }
        PrettyFormatStrategy formatter = PrettyFormatStrategy.newBuilder()
                .methodCount(3)
                .showThreadInfo(true)
                .methodOffset(1)
                .tag(TAG)
                .build();
        logger.addAdapter(new AndroidLogAdapter(formatter) {

            @Override
            public boolean isLoggable(int priority, @Nullable String tag) {
                return priority >= level;
            }
        });

    }

    public static void d(@NonNull String message, @Nullable Object... args) {
        logger().d(message, args);

    }

    public static void deInit() {
        getInstance().destoryLogger();
    }

    /**
     * Removes console and disk adapters alike; logLevel is kept, so a later init or enableLogWrite
     * starts again from no adapters.
     */
    private void destoryLogger() {
        logger.clearLogAdapters();
    }


    /**
     * Passes a null throwable so this overload goes through the same error call as the one that
     * takes a throwable.
     */
    public static void e(@NonNull String message, @Nullable Object... args) {
        logger().e(null, message, args);
    }

    public static void enableLogWrite(String dir, String fileName) {
        getInstance().enableLogWriteInternal(dir, fileName);
    }

    private void enableLogWriteInternal(String dir, String fileName) {
        // A null or empty directory or file name leaves the logger unchanged, with no disk adapter
        // added.
        if (dir == null || dir.isEmpty() || fileName == null || fileName.isEmpty()) {
            return;
        }
        m_2 formatter = m_2.b()
                .h(TAG)
                .g(dir)
                .e(fileName)
                .b();

        // Unlike the console filter, this reads the logLevel field at each call, so the threshold
        // tracks the latest init.
        logger().addAdapter(new DiskLogAdapter(formatter) {
            @Override
            public boolean isLoggable(int priority, @Nullable String tag) {
                return priority >= logLevel;
            }
        });
    }

    static ASRLogger getInstance() {
        return ourInstance;
    }

    public static void i(@NonNull String message, @Nullable Object... args) {
        logger().i(message, args);
    }

    /**
     * 初始化asr日志
     *
     * @param logLevel 日志级别
     * @param isDebug  是否添加控制台日志输出
     */
    public static void init(int logLevel, boolean isDebug) {
        getInstance().createLogger(logLevel, isDebug);
    }

    public static void json(@Nullable String json) {
        logger().json(json);
    }

    /**
     * @param priority 日志级别
     * @param tag      tag
     * @param message  日志内容
     */
    public static void log(int priority,
                           @Nullable String tag,
                           @Nullable String message) {
        // The cast selects the four-argument overload instead of recursing into this one.
        log(priority, tag, message, (Throwable) null);
    }

    private static i_2 logger() {
        return getInstance().logger;
    }

    public static void v(@NonNull String message, @Nullable Object... args) {
        logger().v(message, args);
    }

    public static void w(@NonNull String message, @Nullable Object... args) {
        logger().w(message, args);
    }

    public static void wtf(@NonNull String message, @Nullable Object... args) {
        logger().wtf(message, args);
    }

    public static void xml(@Nullable String xml) {
        logger().xml(xml);

    }

    public static void d(@Nullable Object object) {
        logger().d(object);
    }

    public static void e(@Nullable Throwable t, @NonNull String message, @Nullable Object... args) {
        logger().e(t, message, args);
    }

    /**
     * 输出日志
     *
     * @param priority  日志级别
     * @param tag       tag
     * @param message   日志内容
     * @param throwable throwable
     */
    public static void log(int priority,
                           @Nullable String tag,
                           @Nullable String message,
                           @Nullable Throwable throwable) {
        logger().log(priority, tag, message, throwable);

    }

}
