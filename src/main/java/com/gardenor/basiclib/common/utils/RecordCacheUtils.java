/*
 * Keeps recorded answers in app-private storage, with one subdirectory per book under the files
 * directory and one WAV file per question inside it. Callers get paths from getRecordFilePath,
 * find answers whose files are gone with getMissingIndexes or filterRecordData, and delete a book
 * with clearRecords. The last-save time of each book is kept as a long in a preferences file that
 * the caller names.
 */
package com.gardenor.basiclib.common.utils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 儿歌跟读录音的本地缓存：每本书一个目录，每题一个录音文件；记下每本书最后上传的时间，过期后整本清掉
 */
public class RecordCacheUtils {
    private static final String RECORD_DIR = "child_song_record";

    private static File recordDir() {
        return new File(AppInfoUtils.getAppContext().getFilesDir(), RECORD_DIR);
    }

    public static void initRecordDir() {
        File dir = recordDir();
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    /**
     * 这本书这道题的录音文件路径（目录不存在时建好）
     */
    public static String getRecordFilePath(String bookId, String questionId) {
        File dir = new File(recordDir(), bookId);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // Even a plain path lookup creates the book folder; question "3" of book "b1" maps to
        // child_song_record/b1/3.wav.
        return new File(dir, questionId + ".wav").getAbsolutePath();
    }

    /**
     * 录音文件已不在本地的题号（路径为空也算缺失）
     */
    public static List<Integer> getMissingIndexes(String bookId, Map<Integer, String> paths) {
        List<Integer> missing = new ArrayList<>();
        for (Map.Entry<Integer, String> e : paths.entrySet()) {
            String path = e.getValue();
            if (path == null || path.isEmpty() || !new File(path).exists()) {
                // Result order follows the map's iteration order.
                missing.add(e.getKey());
            }
        }
        return missing;
    }

    public static void saveRecordTime(String spName, String bookId) {
        PrefsHelper.putLong(spName, "record_time_" + bookId, System.currentTimeMillis());
    }

    /**
     * 这本书最后保存录音的时间，没有时为 0
     */
    public static Long getSaveTime(String spName, String bookId) {
        // Autoboxes the primitive long from PrefsHelper, so the result is never null.
        return PrefsHelper.getLong(spName, "record_time_" + bookId);
    }

    /**
     * 删除这本书的全部本地录音
     */
    public static void clearRecords(String bookId) {
        delete(new File(recordDir(), bookId));
    }

    /**
     * H5 存下的进度（JSON 数组）里去掉本地录音已不在的题：每项的 devicesURL 为本地录音路径
     */
    public static String filterRecordData(String value, String bookId) {
        if (value == null || value.isEmpty()) {
            return value;
        }
        try {
            JSONArray array = new JSONArray(value);
            JSONArray kept = new JSONArray();
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.optJSONObject(i);
                String path = item == null ? "" : item.optString("devicesURL", "");
                // Entries that are not objects, or that have no devicesURL, are kept unchanged;
                // only an object whose non-empty path no longer exists is dropped.
                if (item == null || path.isEmpty() || new File(path).exists()) {
                    kept.put(array.get(i));
                }
            }
            return kept.toString();
        } catch (Exception e) {
            // Input that is not a JSON array is returned as given rather than emptied.
            return value;
        }
    }

    private static void delete(File file) {
        // Deletes depth-first, removing children before their parent because File.delete fails on
        // a non-empty directory; for a plain file listFiles returns null and only the file itself
        // is removed.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
