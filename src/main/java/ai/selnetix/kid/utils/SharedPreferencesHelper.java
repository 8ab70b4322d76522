/*
 * Reads and writes string and boolean values in one private preferences file, falling back to the
 * caller's default for a missing key.
 */
package ai.selnetix.kid.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地保存的简单键值, in one preferences file.
 */
public class SharedPreferencesHelper {
    /**
     * Every method shares this file, so all keys live in one namespace.
     */
    private static final String FILE_NAME = "gkid_share_data";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public static void saveString(Context context, String key, String value) {
        // apply() updates memory at once and writes to disk in the background, so the method does
        // not wait for the disk or report a failure.
        sp(context).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static void remove(Context context, String key) {
        sp(context).edit().remove(key).apply();
    }
}
