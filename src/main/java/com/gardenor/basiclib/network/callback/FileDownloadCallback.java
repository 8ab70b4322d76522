/*
 * Narrows FileCallback to subclasses that only handle success. Download failures are ignored, and
 * FileCallback's temp-file handling means no partial file is left at the target path.
 */
package com.gardenor.basiclib.network.callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 只关心下载成功的文件回调：下载失败时什么也不做（不会留下半截文件，下次再下）
 */
public abstract class FileDownloadCallback extends FileCallback {

    public FileDownloadCallback(String destDir, String destName) {
        super(destDir, destName);
    }

    @Override
    public void onError(Call call, Response response, Exception e) {
    }
}
