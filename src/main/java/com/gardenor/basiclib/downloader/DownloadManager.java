package com.gardenor.basiclib.downloader;

/**
 * 全局共享的下载器
 */
public class DownloadManager extends Downloader {

    private static final DownloadManager INSTANCE = new DownloadManager();

    public static DownloadManager getInstance() {
        return INSTANCE;
    }
}
