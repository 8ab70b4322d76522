package com.gardenor.basiclib.downloader;

import com.gardenor.basiclib.common.download.DownloadListener;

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
        enqueue(url, listener, getConfig().saveDir);
    }

    /**
     * 停止这些地址的下载
     */
    public void cancelDownloads(List<String> urls, DownloadListener listener) {
        if (urls == null) {
            return;
        }
        for (String url : urls) {
            pause(url);
        }
    }
}
