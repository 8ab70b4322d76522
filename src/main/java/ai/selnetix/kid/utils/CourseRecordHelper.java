/*
 * Stores LessonBody records as Gson JSON strings in the private "course_record" preferences, one
 * entry per key. save overwrites any earlier record under that key. get returns the reset() result
 * of the parsed record, or null when the key is missing or empty or the JSON cannot be parsed.
 * remove and clear drop one key or all of them.
 */
package ai.selnetix.kid.utils;

import ai.selnetix.kid.data.LessonBody;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gardenor.basiclib.common.utils.AppInfoUtils;

/**
 * 课程记录的保存与获取
 */
public class CourseRecordHelper {
    private static final String TAG = "CourseRecordHelper";
    private static String STORE_NAME = "course_record";

    /**
     * Writing with apply means the call returns before the disk write finishes, but get in the
     * same process already sees the new value.
     */
    public static void save(@NonNull Context context, @NonNull String key, @NonNull LessonBody value) {
        SharedPreferences pre = context.getSharedPreferences(STORE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pre.edit();
        Gson gson = new Gson();
        String json = gson.toJson(value);
        edit.putString(key, json);
        edit.apply();
    }

    public static LessonBody get(@NonNull Context context, @NonNull String key) {
        SharedPreferences pre = context.getSharedPreferences(STORE_NAME, Context.MODE_PRIVATE);
        String json = pre.getString(key, null);
        // A key that was never saved returns null here, before any parsing is tried.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new Gson().fromJson(json, LessonBody.class).reset();
        } catch (JsonSyntaxException e){
            Log.d(TAG,"Load record failure because of There has a JsonSyntaxException");
            return null;
        }
    }

    public static void remove(@NonNull Context context, @NonNull String key) {
        SharedPreferences pre = context.getSharedPreferences(STORE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pre.edit();
        edit.remove(key);
        edit.apply();
    }
    /**
     * The application context is used here instead of a parameter, and it still opens the same
     * private file as the other methods.
     */
    public static void clear() {
        SharedPreferences pre = AppInfoUtils.getAppContext().getSharedPreferences(STORE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pre.edit();
        edit.clear();
        edit.apply();
    }
}
