package com.gardenor.baseclass.ui.h5.h5video

/**
 * 视频下载公共接口
 */
interface VideoDownloader {
    /**
     * @param tag 下载标记属性把此次下载标记上该字段，方便后续取消时候用
     * @param url 下载url地址
     * @param fileName 下载的文件名称
     * @param downloadDir 下载目录
     * @param callback 下载结果回调
     */
    fun download(
        tag: Any?,
        url: String?,
        fileName: String?,
        downloadDir: String?,
        callback: DownloadCallback
    )
}
