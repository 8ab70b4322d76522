/*
 * Callback contract for a single download task: start, progress with sizes and speed, and separate
 * end callbacks for success, failure, an already-present file and cancellation, each receiving the
 * task.
 */
package com.gardenor.basiclib.common.download;

import com.gardenor.basiclib.downloader.real.db.DownloadTask;

/**
 * 单个下载任务的回调（在主线程）
 */
public interface DownloadListener {

    void onDownloadStart(DownloadTask task);

    /**
     * @param fileSize       文件总大小，未知时为 -1
     * @param downloadedSize 已下载大小
     * @param speed          每秒字节数
     */
    void onDownloadUpdated(DownloadTask task, long fileSize, long downloadedSize, long speed);

    void onDownloadSuccessed(DownloadTask task);

    void onDownloadFailed(DownloadTask task);

    /**
     * 文件已下载过，没有再下载
     */
    void onDownloadExist(DownloadTask task);

    void onDownloadCanceled(DownloadTask task);
}
