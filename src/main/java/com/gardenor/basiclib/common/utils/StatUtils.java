/*
 * Writes statistics flags and counters into the dedicated "stat" preferences file through SpUtils;
 * nothing here reads them back.
 */
package com.gardenor.basiclib.common.utils;

/**
 * 用户统计标记，存在 SharedPreferences 文件 "stat" 中
 */
public class StatUtils {
    private static final String FILE_NAME = "stat";

    public static void putBoolean(String key, boolean value) {
        SpUtils.putBoolean(FILE_NAME, key, value);
    }

    public static void put(String key, int value) {
        SpUtils.putInt(FILE_NAME, key, value);
    }
}
