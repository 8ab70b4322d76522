/*
 * Stores LessonBody objects as Gson JSON strings under caller-chosen keys in the "course_network"
 * preferences, opened with MODE_MULTI_PROCESS. save serialises and writes with apply. get parses
 * the string back and returns the result of reset() on it. A missing, empty or unparsable entry
 * gives null. remove drops one key and clear drops them all.
 */
package ai.selnetix.kid.utils;

import ai.selnetix.kid.data.LessonBody;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.basiclib.common.utils.LogUtil;

public class CourseNetworkHelper {
    private static final String TAG = "CourseNetworkHelper";
    /**
     * This is a different file from course_record, so clearing one store leaves the other alone.
     */
    private static String STORE_NAME = "course_network";

    public static void save(@NonNull Context context, @NonNull String key, @NonNull LessonBody value) {
        SharedPreferences pre = context.getSharedPreferences(STORE_NAME, Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor edit = pre.edit();
        Gson gson = new Gson();
        String json = gson.toJson(value);
        edit.putString(key, json);
        edit.apply();
    }

    public static LessonBody get(@NonNull Context context, @NonNull String key) {
        SharedPreferences pre = context.getSharedPreferences(STORE_NAME, Context.MODE_MULTI_PROCESS);
        String json = pre.getString(key, null);
        // TextUtils.isEmpty covers both a key that is absent (null) and one saved as an empty
        // string.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            // Callers get the object returned by reset() on the parsed body.
            return new Gson().fromJson(json, LessonBody.class).reset();
        } catch (JsonSyntaxException e){
            LogUtil.log(TAG,"Load record failure because of There has a JsonSyntaxException");
            return null;
        }
    }

    public static void remove(@NonNull Context context, @NonNull String key) {
        SharedPreferences pre = context.getSharedPreferences(STORE_NAME, Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor edit = pre.edit();
        edit.remove(key);
        edit.apply();
    }
    /**
     * Uses the application context instead of a parameter, so it can run anywhere and still reach
     * the same file.
     */
    public static void clear() {
        SharedPreferences pre = AppInfoUtils.getAppContext().getSharedPreferences(STORE_NAME, Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor edit = pre.edit();
        edit.clear();
        edit.apply();
    }
}
