/*
 * Keeps one process-wide RealDownloader that remembers the bound user id. When a different,
 * non-empty user is bound, it replaces the DownloadManager's config with one whose save path and
 * name come from that id. The thread count and interceptors of the config already in place carry
 * over, so switching users keeps the network setup.
 */
package com.gardenor.basiclib.downloader.real;

import android.content.Context;
import android.text.TextUtils;

import com.gardenor.basiclib.downloader.DownloadConfig;
import com.gardenor.basiclib.downloader.DownloadManager;

import java.io.File;

/**
 * 按用户区分下载目录与任务记录
 */
public class RealDownloader {

    private static final RealDownloader INSTANCE = new RealDownloader();

    /**
     * Last user id that was bound; it stays null until the first successful bindUser call.
     */
    private String userId;

    public static RealDownloader getInstance() {
        return INSTANCE;
    }

    /**
     * 切换到 userId 的下载目录；同一用户重复调用不做任何事
     */
    public void bindUser(Context context, String userId) {
        // An empty id is ignored and the previous user stays bound.
        if (TextUtils.isEmpty(userId) || TextUtils.equals(this.userId, userId)) {
            return;
        }
        // The id is stored before the new config is built, so a repeat call with the same id
        // returns early from then on.
        this.userId = userId;
        DownloadConfig current = DownloadManager.getInstance().getConfig();
        // With no current config the thread count falls back to 3. The save path is the app's
        // files directory plus a folder named after the user, e.g. user "u42" gives filesDir/u42,
        // and the config name is the user id too.
        DownloadConfig config = new DownloadConfig.Builder()
                .setThreadCount(current == null ? 3 : current.threadCount)
                .setSavePath(context.getFilesDir().getAbsolutePath() + File.separator + userId)
                .setName(userId)
                .build();
        if (current != null) {
            // Copies the earlier interceptors into the new config so requests keep going through
            // them after the switch.
            config.interceptors.addAll(current.interceptors);
        }
        DownloadManager.getInstance().setConfig(config);
    }
}
