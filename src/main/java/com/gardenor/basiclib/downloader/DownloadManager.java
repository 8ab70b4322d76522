/*
 * Single shared Downloader with convenience wrappers: start a download into the configured save
 * directory, check or pause a batch of URLs, and find a finished file on disk by the same naming
 * rule that enqueue uses. Downloader.getInstance returns this same instance.
 */
package com.gardenor.basiclib.downloader;

import com.gardenor.basiclib.common.download.DownloadListener;
import com.gardenor.basiclib.downloader.real.db.DownloadTask;

import java.io.File;
import java.util.List;

/**
 * 全局共享的下载器
 */
public class DownloadManager extends Downloader {

    private static final DownloadManager INSTANCE = new DownloadManager();

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    /**
     * 下载 url 到保存目录（文件名由地址得出），listener 收这个任务的回调；文件已在时只回调 onDownloadExist
     */
    public void startDownload(String url, DownloadListener listener) {
        // Requires setConfig or init to have run first; before that getConfig returns null.
        enqueue(url, listener, getConfig().saveDir);
    }

    /**
     * 这些地址是否都已下载完（type 为下载种类）
     */
    public boolean isDownloaded(List<String> urls, String type) {
        // An empty list gives true; the loop stops at the first URL not downloaded as this type.
        for (String url : urls) {
            if (!isDownloaded(url, type)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 停止这些地址的下载
     */
    public void cancelDownloads(List<String> urls, DownloadListener listener) {
        if (urls == null) {
            return;
        }
        for (String url : urls) {
            // pause accepts a URL as well as an id; URLs with no task are ignored.
            pause(url);
        }
    }

    /**
     * enqueue(url, listener, folder) 下载到 folder 的文件；还没下载完（或没有）时为 null
     */
    public static File getDownloadedFile(String url, String folder) {
        if (url == null || folder == null) {
            return null;
        }
        String name = com.gardenor.basiclib.core.download.DownloadListener.encodeName(com.gardenor.basiclib.core.download.DownloadListener.getNameFromUrl(url));
        File target = new File(folder, name + com.gardenor.basiclib.core.download.DownloadListener.getSuffix(url));
        DownloadTask task = INSTANCE.findTask(url);
        // A URL with no task record still counts if its file exists; only a known, unfinished task
        // hides the file.
        if (task != null && task.status != DownloadTask.STATUS_COMPLETED) {
            return null;
        }
        return target.exists() ? target : null;
    }
}
