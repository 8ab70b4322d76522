/*
 * Wraps Android SharedPreferences: each call fetches the named private preferences file through
 * the application context, and overloads without a file name go to DEFAULT_FILE. Every write opens
 * its own editor and ends with apply, so later reads in this process see the change at once while
 * the disk write happens in the background. Missing keys read as 0, false or an empty string
 * unless the caller passes a default.
 */
package com.gardenor.basiclib.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 工具类；不带文件名的方法使用默认文件
 */
public class SpUtils {
    public static final String DEFAULT_FILE = "sp_common";

    static SharedPreferences sp(String fileName) {
        // MODE_PRIVATE keeps the file readable only by this app; the platform hands back the same
        // cached instance for a given name, so repeated lookups are cheap.
        return AppInfoUtils.getAppContext().getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public static void putString(String fileName, String key, String value) {
        sp(fileName).edit().putString(key, value).apply();
    }

    public static String getString(String fileName, String key, String defValue) {
        return sp(fileName).getString(key, defValue);
    }

    public static void putInt(String fileName, String key, int value) {
        sp(fileName).edit().putInt(key, value).apply();
    }

    public static int getInt(String fileName, String key, int defValue) {
        return sp(fileName).getInt(key, defValue);
    }

    public static void putString(String key, String value) {
        putString(DEFAULT_FILE, key, value);
    }

    public static String getString(String key) {
        // String reads without a default give "" rather than null for a missing key.
        return getString(DEFAULT_FILE, key, "");
    }

    public static int getInt(String fileName, String key) {
        return getInt(fileName, key, 0);
    }

    public static void putInt(String key, int value) {
        putInt(DEFAULT_FILE, key, value);
    }

    public static int getInt(String key) {
        return getInt(DEFAULT_FILE, key, 0);
    }

    public static String getString(String fileName, String key) {
        return getString(fileName, key, "");
    }

    public static boolean getBoolean(String fileName, String key) {
        return getBoolean(fileName, key, false);
    }

    public static void putBoolean(String fileName, String key, boolean value) {
        sp(fileName).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String fileName, String key, boolean defValue) {
        return sp(fileName).getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        putBoolean(DEFAULT_FILE, key, value);
    }

    public static boolean getBoolean(String key) {
        return getBoolean(DEFAULT_FILE, key, false);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return getBoolean(DEFAULT_FILE, key, defValue);
    }

    /**
     * 按值的类型写入（String、Integer、Boolean、Long、Float）
     */
    public static void put(String key, Object value) {
        putValue(DEFAULT_FILE, key, value);
    }

    public static void putValue(String fileName, String key, Object value) {
        SharedPreferences.Editor editor = sp(fileName).edit();
        // The instanceof chain picks the typed setter; anything else, such as a Double or a custom
        // object, is stored as its String.valueOf text, so 2.5d becomes "2.5".
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // A null value goes in as a null string, which SharedPreferences treats the same as
            // removing the key.
            editor.putString(key, value == null ? null : String.valueOf(value));
        }
        editor.apply();
    }

    public static void putLong(String fileName, String key, long value) {
        sp(fileName).edit().putLong(key, value).apply();
    }

    public static long getLong(String fileName, String key, long defValue) {
        return sp(fileName).getLong(key, defValue);
    }

    public static void put(String fileName, String key, Object value) {
        putValue(fileName, key, value);
    }

    public static void remove(String fileName, String key) {
        sp(fileName).edit().remove(key).apply();
    }

    public static void clear(String fileName) {
        // Removes every key in that file but leaves the file itself in place.
        sp(fileName).edit().clear().apply();
    }

    /**
     * fileName 文件里的全部键值
     */
    public static java.util.Map<String, ?> getAll(String fileName) {
        // Values keep the types they were stored with (Integer, Long, Boolean, Float, String), so
        // callers must check the type of each entry.
        return sp(fileName).getAll();
    }
}
