package com.gardenor.account.download;

import com.gardenor.basiclib.downloader.real.db.DownloadTask;

/**
 * What the download pages ask of the activity that hosts them: the confirm and tip dialogs.
 * A null task stands for all downloads.
 */
public interface DownloadActionCallback {

    void showDeleteDialog(DownloadTask task);

    void showMobileDialog(DownloadTask task);

    void showTipDialog(String info);
}
