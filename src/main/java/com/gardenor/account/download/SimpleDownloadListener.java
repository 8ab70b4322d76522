package com.gardenor.account.download;

import com.gardenor.basiclib.downloader.real.db.DownloadTask;

/**
 * A download listener that does nothing; screens override the events they show.
 */
public class SimpleDownloadListener extends DownloadTask.SimpleListener {
}
