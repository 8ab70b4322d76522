/*
 * Marks the store as initialized and passes the package name on to LogConfig, where
 * LogReporter.init will then keep it.
 */
package com.gardenor.basiclib.logsdk.self.logs;

/**
 * 自有日志存储
 */
public class LogStore {
    private static volatile boolean inited;

    public static void init() {
        inited = true;
    }

    public static void setPackageName(String packageName) {
        LogConfig.setAppPackage(packageName);
    }
}
