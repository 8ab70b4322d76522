/*
 * Reports the saved file of a video download, or an error message that may be null.
 */
package com.gardenor.baseclass.ui.h5.h5video

import java.io.File

/**
 * 视频下载结果回调
 */
interface DownloadCallback {
    fun onSuccess(file: File)

    fun onError(errorMessage: String?)
}
