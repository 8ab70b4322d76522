/*
 * Forwards typed reads and writes to SpUtils, either naming the preferences file per call or
 * falling back to the shared default file. Per-appointment dialog flags each live in their own
 * file, named after the appointment id, so one appointment's flags can be wiped together without
 * touching any other keys.
 */
package com.gardenor.basiclib.common.utils;

/**
 * 偏好设置读写，和 SpUtils 使用同一批 SharedPreferences 文件
 */
public class PrefsHelper {
    /**
     * Aliases SpUtils.DEFAULT_FILE, so the overloads without a file name, here and in SpUtils,
     * read and write the same file.
     */
    public static final String DEFAULT_FILE = SpUtils.DEFAULT_FILE;

    /**
     * 读取 fileName 文件里 key 的 int 值，默认 0
     */
    public static int getIntFromKeys(String fileName, String key) {
        return SpUtils.getInt(fileName, key, 0);
    }

    public static int getInt(String fileName, String key, int defValue) {
        return SpUtils.getInt(fileName, key, defValue);
    }

    public static int getInt(String key) {
        return SpUtils.getInt(DEFAULT_FILE, key, 0);
    }

    public static void putInt(String key, int value) {
        SpUtils.putInt(DEFAULT_FILE, key, value);
    }

    public static String getString(String fileName, String key) {
        return SpUtils.getString(fileName, key);
    }

    public static String getString(String fileName, String key, String defValue) {
        return SpUtils.getString(fileName, key, defValue);
    }

    public static void putString(String fileName, String key, String value) {
        SpUtils.putString(fileName, key, value);
    }

    public static void putInt(String fileName, String key, int value) {
        SpUtils.putInt(fileName, key, value);
    }

    public static long getLong(String fileName, String key) {
        // A missing key reads as 0L.
        return SpUtils.getLong(fileName, key, 0L);
    }

    public static void putLong(String fileName, String key, long value) {
        SpUtils.putLong(fileName, key, value);
    }

    public static boolean getBoolean(String fileName, String key) {
        // A missing key reads as false, through SpUtils' two-argument overload.
        return SpUtils.getBoolean(fileName, key);
    }

    public static boolean getBoolean(String fileName, String key, boolean defValue) {
        return SpUtils.getBoolean(fileName, key, defValue);
    }

    public static void putBoolean(String fileName, String key, boolean value) {
        SpUtils.putBoolean(fileName, key, value);
    }
    /**
     * 某次预约里某个弹窗是否已经显示过；每个预约一个文件
     */
    public static boolean isDialogShown(String appointId, String key) {
        return SpUtils.getBoolean(appointFile(appointId), key, false);
    }

    public static void setDialogShown(String appointId, String key, boolean shown) {
        SpUtils.putBoolean(appointFile(appointId), key, shown);
    }

    /**
     * 清除该预约记下的所有弹窗标记
     */
    public static void clearAppoint(String appointId) {
        // Empties the whole appointment file; the clear goes through apply, so later reads see it
        // at once while the disk write finishes in the background.
        SpUtils.clear(appointFile(appointId));
    }

    private static String appointFile(String appointId) {
        // For example, appointment id "42" gives file "appoint_42"; a null id gives "appoint_null"
        // through string concatenation.
        return "appoint_" + appointId;
    }
}
