/*
 * Reads brand and model from Build and normalizes a value for logs: it trims it, turns each
 * whitespace run into one underscore, and maps null or blank to unknown.
 */
package com.gardenor.basiclib.logsdk.self.logs;

import android.os.Build;

/**
 * 设备品牌与型号，用于日志中的设备名
 */
public class DeviceInfo {

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    /**
     * 去掉首尾空白，空白与下划线之外的分隔统一为下划线，空值为 unknown
     */
    public static String normalize(String value) {
        if (value == null || value.trim().isEmpty()) {
            return "unknown";
        }
        // Example: "  Pixel 7   Pro " becomes "Pixel_7_Pro".
        return value.trim().replaceAll("\\s+", "_");
    }
}
