/*
 * Static entry that returns the shared DownloadManager instance, the same one that Downloads
 * returns.
 */
package com.gardenor.basiclib.downloader;

/**
 * 首页初始化下载器时使用的入口，与 DownloadManager 是同一个下载器
 */
public class FileDownloader {

    public static DownloadManager getInstance() {
        return DownloadManager.getInstance();
    }
}
