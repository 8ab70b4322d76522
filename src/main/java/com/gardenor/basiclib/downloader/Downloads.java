/*
 * Static entry that returns the shared DownloadManager instance, so callers holding this class
 * reach the same downloader.
 */
package com.gardenor.basiclib.downloader;

/**
 * 取全局下载器
 */
public class Downloads {

    public static DownloadManager getInstance() {
        return DownloadManager.getInstance();
    }
}
