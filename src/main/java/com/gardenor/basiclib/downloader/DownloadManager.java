package com.gardenor.basiclib.downloader;

import com.gardenor.basiclib.core.download.DownloadListener;
import com.gardenor.basiclib.downloader.real.db.DownloadTask;

import java.io.File;

/**
 * 全局共享的下载器
 */
public class DownloadManager extends Downloader {

    private static final DownloadManager INSTANCE = new DownloadManager();

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    /**
     * enqueue(url, listener, folder) 下载到 folder 的文件；还没下载完（或没有）时为 null
     */
    public static File getDownloadedFile(String url, String folder) {
        if (url == null || folder == null) {
            return null;
        }
        String name = DownloadListener.encodeName(DownloadListener.getNameFromUrl(url));
        File target = new File(folder, name + DownloadListener.getSuffix(url));
        DownloadTask task = INSTANCE.findTask(url);
        if (task != null && task.status != DownloadTask.STATUS_COMPLETED) {
            return null;
        }
        return target.exists() ? target : null;
    }
}
