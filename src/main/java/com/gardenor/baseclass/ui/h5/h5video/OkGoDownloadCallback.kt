/*
 * Adapts FileCallback results to DownloadCallback. A reported success counts only if the file
 * exists on disk, and errors pass on the exception message, which may be null, before logging it.
 */
package com.gardenor.baseclass.ui.h5.h5video

import com.gardenor.basiclib.common.utils.log.LogUtils
import okhttp3.Call
import okhttp3.Response
import com.gardenor.basiclib.network.callback.FileCallback
import java.io.File

/**
 * okGo文件下载回调
 */
internal class OkGoDownloadCallback(
    downloadDir: String?,
    fileName: String?,
    private val callback: DownloadCallback
) :
    FileCallback(downloadDir, fileName) {
    /**
     * A success with no file on disk is reported through onError.
     */
    override fun onSuccess(file: File, call: Call, response: Response) {
        if (file.exists()) {
            callback.onSuccess(file)
        } else {
            callback.onError("找不到下载文件")
        }
    }

    override fun onError(call: Call?, response: Response?, e: Exception?) {
        callback.onError(e?.message)
        LogUtils.error(
            "OkGoH5MaterialVideoDownload",
            e?.message ?: "异常信息为空"
        )
    }
}
