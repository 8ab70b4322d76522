/*
 * Forwards each DownloadTask.SimpleListener event to the method named for it on the screens.
 * Waiting goes to onWait, started to onStart, progress to onDownloading, paused to onPause, and
 * completed to onFinish with the file. Subclasses override the short names; overriding the
 * SimpleListener methods instead skips this forwarding.
 */
package com.gardenor.account.download;

import com.gardenor.basiclib.downloader.real.db.DownloadTask;

import java.io.File;

/**
 * Download events under the names the screens use; every method does nothing by default.
 */
public class DownloadListenerAdapter extends DownloadTask.SimpleListener {

    public void onWait(DownloadTask task) {
    }

    public void onStart(DownloadTask task) {
    }

    public void onPause(DownloadTask task) {
    }

    public void onDownloading(DownloadTask task) {
    }

    public void onFinish(DownloadTask task, File file) {
    }

    @Override
    public void onWaiting(DownloadTask task) {
        onWait(task);
    }

    @Override
    public void onStarted(DownloadTask task) {
        onStart(task);
    }

    @Override
    public void onProgress(DownloadTask task) {
        onDownloading(task);
    }

    @Override
    public void onPaused(DownloadTask task) {
        onPause(task);
    }

    @Override
    public void onCompleted(DownloadTask task, File file) {
        onFinish(task, file);
    }
}
