/*
 * Builds File locations under one app-private root, a folder inside the app's internal files
 * directory, and reads media durations. Every directory helper chains back to rootDir(), which
 * creates the root on demand; the other directories are only described as File objects and are not
 * created here. Per-user paths go through usersDir() and the current AppState.userId, and task
 * folders exist both as a shared tree and per user.
 */
package com.gardenor.basiclib.util;

import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import app.classroom.AppState;
import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.basiclib.common.utils.ParseUtils;

import java.io.File;
import java.util.HashMap;

/**
 * Description: 本地文件路径相关工具。
 * 所有文件夹都以方法的形式提供，他们都是基于 rootDir。
 */
public class FilePaths {
    public static final String NOMEDIA_FILE = ".nomedia";

    public static final String ANSWERS_DICT_FILE = "answers.dic";

    /**
     * Resolves to users/<userId>/task/beforeclass under the root.
     */
    public static File beforeClassDir() {
        return new File(userTaskDir(), "beforeclass");
    }

    public static File cacheDir() {
        return new File(rootDir(), "cacheFile");
    }

    public static File downloadFile(String fileName) {
        return new File(downloadDir(), fileName);
    }

    public static File downloadDir() {
        return new File(rootDir(), "download");
    }
    /**
     * 获取媒体时长
     */
    public static int getMediaDuration(String dataSource) {
        if (TextUtils.isEmpty(dataSource)) {
            return 0;
        }
        // Fallback of 1500 ms, kept when the duration cannot be read and also when the source is
        // neither an http(s) URL nor an existing local file.
        String duration = "1500";
        MediaMetadataRetriever metadataRetriever = new MediaMetadataRetriever();
        try {
            if (dataSource.startsWith("https://") || dataSource.startsWith("http://")) {
                // Remote sources use the overload that takes a header map; the empty map adds no
                // extra request headers.
                metadataRetriever.setDataSource(dataSource, new HashMap<String, String>());
                duration = metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            } else if (FileUtil.exists(dataSource)) {
                metadataRetriever.setDataSource(dataSource);
                duration = metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            }
        } finally {
            // Release runs even if setDataSource or extraction throws; a failure while releasing
            // is only printed, but an exception from the try body still reaches the caller.
            try {
                metadataRetriever.release();
            } catch (Exception e){
                e.printStackTrace();
            }
        }
        // extractMetadata can return null, and 1500 is given to parseIntOr as its fallback value.
        int result = ParseUtils.parseIntOr(duration,1500);
        // A zero or negative duration is replaced too, so a normal return is always positive, e.g.
        // a parsed 0 yields 1500.
        if (result <= 0) {
            result = 1500;
        }
        return result;
    }

    public static File h5AudioDir() {
        return new File(rootDir(), "h5Audio");
    }

    public static File h5AudioFile(String audioUrl) {
        return new File(h5AudioDir(), audioUrl);
    }

    public static File logDir() {
        return new File(rootDir(), "log");
    }

    public static File logFile(String logName) {
        return new File(logDir(), logName);
    }

    public static String logFilePath(String path) {
        return logFile(path).getAbsolutePath();
    }

    /**
     * 根目录（其他目录都基于他）
     */
    public static File rootDir() {
        // Recomputed on every call, so getAppContext() must already return a non-null context when
        // any path helper is used.
        File filesDir = AppInfoUtils.getAppContext().getFilesDir();
        File dir = new File(filesDir, "acme");
        // mkdirs runs whenever the folder is missing and its result is ignored, so the returned
        // File may still not exist if creation failed.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public static String rootDirPath() {
        return rootDir().getAbsolutePath();
    }

    public static File taskSubDir(String subDirName) {
        return new File(taskDir(), subDirName);
    }

    public static File taskDir() {
        return new File(rootDir(), "task");
    }

    public static File userDir() {
        // Resolved from AppState.userId at call time, so the path follows that value when it
        // changes.
        return new File(usersDir(), AppState.userId);
    }

    // 每个用户有一个文件夹
    public static File usersDir() {
        return new File(rootDir(), "users");
    }

    public static File userTaskDir() {
        return new File(userDir(), "task");
    }

    public static File userTaskSubDir(String subDirName) {
        return new File(userTaskDir(), subDirName);
    }


}
