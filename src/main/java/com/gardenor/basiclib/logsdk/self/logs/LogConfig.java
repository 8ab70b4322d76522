/*
 * Holds the app package name as one static value, written by LogReporter.init and
 * LogStore.setPackageName.
 */
package com.gardenor.basiclib.logsdk.self.logs;

public class LogConfig {
    private static String appPackage;

    public static void setAppPackage(String pkg) {
        appPackage = pkg;
    }

    public static String getAppPackage() {
        return appPackage;
    }
}
