/*
 * Saves a download status for each course key in the private "course_download" preferences file.
 * save writes with apply, get falls back to NOT_DOWNLOAD for unknown keys, and clear removes every
 * key.
 */
package ai.selnetix.kid.utils;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.gardenor.basiclib.common.utils.AppInfoUtils;

public class CourseDownloadHelper {
    /**
     * The three states are distinct negative numbers, and a key that was never saved reads as
     * NOT_DOWNLOAD.
     */
    public static int NOT_DOWNLOAD = -1;
    public static int DOWNLOADING = -2;
    public static int DOWNLOADED = -3;
    private static final String STORE_NAME = "course_download";

    public static void save(@NonNull String key, @NonNull int value) {
        SharedPreferences pre = AppInfoUtils.getAppContext().getSharedPreferences(STORE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pre.edit();
        edit.putInt(key, value);
        // apply updates the in-memory map at once, so a following get sees the value, while the
        // disk write happens in the background.
        edit.apply();
    }

    public static int get(@NonNull String key) {
        SharedPreferences pre = AppInfoUtils.getAppContext().getSharedPreferences(STORE_NAME, Context.MODE_PRIVATE);
        return pre.getInt(key, NOT_DOWNLOAD); // todo 这里默认值的设置其实要修改成状态机
    }

    public static void clear(){
        SharedPreferences pre = AppInfoUtils.getAppContext().getSharedPreferences(STORE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pre.edit();
        edit.clear();
        edit.apply();
    }

}
