/*
 * Starts a single file download through HttpClient. The tag is attached so that cancelTag can stop
 * it, and OkGoDownloadCallback writes the result to downloadDir/fileName.
 */
package com.gardenor.baseclass.ui.h5.h5video

import android.text.TextUtils
import com.gardenor.basiclib.common.utils.log.LogUtils
import com.gardenor.basiclib.network.HttpClient
import com.gardenor.basiclib.network.request.RequestBuilder

/**
 * okGo下载框架实现
 */
internal class OkGoVideoDownloader : VideoDownloader {
    override fun download(
        tag: Any?,
        url: String?,
        fileName: String?,
        downloadDir: String?,
        callback: DownloadCallback
    ) {
        // On empty input this logs and returns without calling callback, so the caller gets
        // neither onSuccess nor onError.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(fileName) || TextUtils.isEmpty(downloadDir)) {
            LogUtils.error(
                "OkGoH5MaterialVideoDownload",
                "下载信息为空" + url + fileName + downloadDir
            )
            return
        }
        (HttpClient.newRequest(url).tag(tag) as RequestBuilder<*>).execute(
            OkGoDownloadCallback(
                downloadDir, fileName, callback
            )
        )
    }
}
