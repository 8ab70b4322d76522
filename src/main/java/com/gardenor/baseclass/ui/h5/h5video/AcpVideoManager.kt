/*
 * Fetches a course's video list from the server and downloads each video into a per-course cache
 * directory, naming each file by its expected MD5 plus the URL's extension. fetchVideoList hands
 * the list to downloadVideos. downloadVideos first drops videos whose MD5 already matches a cached
 * file's content, then starts one download per remaining video. After every callback of a batch
 * has returned, the same list is retried 20 s later, up to three batches in all. cancelDownloads
 * removes the pending retry and cancels requests tagged with this class.
 */
package com.gardenor.baseclass.ui.h5.h5video

import android.os.Handler
import com.gardenor.baseclass.bean.VideoListBean
import com.gardenor.basiclib.common.utils.ApiConfig
import com.gardenor.basiclib.common.utils.AppInfoUtils
import com.gardenor.basiclib.common.utils.log.LogUtils
import com.gardenor.basiclib.common.utils.Md5Utils
import com.gardenor.basiclib.network.HttpClient
import com.gardenor.basiclib.network.request.RequestBuilder
import com.gardenor.basiclib.network.callback.BizCallback
import com.gardenor.basiclib.network.resp.ApiBookResult
import java.io.File
import java.io.FileFilter

/**
 * acp H5题板资源管理类
 */
class AcpVideoManager(var teachId: String) {

    /**
     * Shared by all instances and read on each getCacheDirectory call, which builds
     * root/acp_video/teachId from it.
     */
    companion object {
        // 下载根目录
        var downloadRootPath: String = AppInfoUtils.getAppContext().cacheDir.absolutePath
    }

    /**
     * The no-argument Handler binds to the constructing thread's Looper, so retries run on that
     * thread.
     */
    private var handler = Handler()
    /**
     * Counts batches for this instance and is never reset here, so after three batches further
     * calls download nothing.
     */
    private var downloadTimes = 0


    private fun postRetry(
        videos: ArrayList<VideoListBean.VideoBean>, isRetry: Boolean
    ) {
        // The callers pass remain == 0 as isRetry, so a retry is posted only once the whole batch
        // has reported back.
        if (isRetry && videos.isNotEmpty()) {
            handler.postDelayed({ downloadVideos(videos) }, 20000)
        }
    }

    /**
     * Returns everything from the last '.' in the last path segment of origin_url, e.g. "https://cdn.host/clip.mp4" gives ".mp4". No
     * dot or a null bean gives "".
     */
    private fun getFileExtension(videoBean: VideoListBean.VideoBean?): String? {
        val name = videoBean?.origin_url?.substringBefore("?")?.substringBefore("#")?.substringAfterLast("/")
        val hasDot = name?.contains(".") == true
        val extension =
            if (hasDot) name?.let { it.substring(it.lastIndexOf(".")) } else ""
        return extension
    }

    private fun removeCachedVideos(videos: ArrayList<VideoListBean.VideoBean>) {
        val iterator = videos.iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            if (isCached(next.origin_md5)) {
                // Removing through the iterator edits the caller's list in place. That same list
                // is later passed to postRetry, so a retry only downloads videos still missing a
                // matching file.
                iterator.remove()
            }
        }
    }

    private fun downloadVideos(videos: ArrayList<VideoListBean.VideoBean>?) {
        if (videos != null && videos.isNotEmpty() && downloadTimes < 3) {
            videos.let { removeCachedVideos(it) }
            ++downloadTimes
            // Counted down on success and on error alike, so failed downloads still complete the
            // batch.
            var remain = videos.size
            for (bean in videos) {
                val extension = getFileExtension(bean)
                // The file name joins the expected MD5 and the extension, e.g. "abc" and ".mp4"
                // give "abc.mp4".
                OkGoVideoDownloader().download(
                    AcpVideoManager::class.java,
                    bean.origin_url,
                    "${bean.origin_md5}$extension",
                    getCacheDirectory(),
                    object : DownloadCallback {
                        override fun onSuccess(file: File) {
                            --remain
                            postRetry(videos, remain == 0)
                        }

                        override fun onError(errorMessage: String?) {
                            LogUtils.error("H5MaterialVideoDownloadManager ", "download errorMessage is: $errorMessage")
                            --remain
                            postRetry(videos, remain == 0)
                        }
                    })
            }
        }
    }

    fun cancelDownloads() {
        // The tag is the class object, so this also cancels fetchVideoList's request and those of
        // every other instance.
        handler.removeCallbacksAndMessages(null)
        HttpClient.getInstance().cancelTag(AcpVideoManager::class.java)
    }

    /**
     * 获取课程视频缓存路径
     */
    fun getCacheDirectory(): String {
        val path = downloadRootPath + File.separator + "acp_video" + File.separator + teachId
        val directory = File(path)
        if (!directory.exists()) {
            directory.mkdirs()
        }
        return path
    }


    fun findCachedFile(fileMd5: String): String {
        val dirPath = getCacheDirectory()
        val dir = File(dirPath)
        // Matches by hashing each file's content, not by its name, and returns the full path of
        // the first match or "".
        val files = dir.listFiles(FileFilter { file: File ->
            val md5 = Md5Utils.getFileMd5(file)
            md5.equals(fileMd5, ignoreCase = true)
        })
        return if (files.size <= 0) {
            ""
        } else dirPath + File.separator + files[0].name
    }

    /**
     * 是否被缓存
     *
     * @param md5 视频文件md5
     * @return 是否被缓存
     */
    fun isCached(md5: String?): Boolean {
        val dirPath = getCacheDirectory()
        val dir = File(dirPath)
        if (dir.exists()) {
            val files = dir.listFiles()
            for (file in files) {
                // Hashes every file in the directory on each call, and a null md5 never matches.
                val fileMd5 = Md5Utils.getFileMd5(file)
                if (fileMd5?.equals(md5, ignoreCase = true) == true) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * 从服务器获取视频列表
     */
    fun fetchVideoList() {
        val url: String = ApiConfig.apiHost.toString() + "/classRoom/getAcpVideo"
        val params: MutableMap<String, String> = HashMap()
        params["courseId"] = teachId
        (HttpClient.newRequest(url).params(params).tag(AcpVideoManager::class.java) as RequestBuilder<*>).execute(object :
            BizCallback<ApiBookResult<VideoListBean>>() {
            // Errors are only logged; no retry is scheduled for the list request itself.
            public override fun onErrorBiz(code: Int, msg: String) {
                LogUtils.error("getVideoList", "onError$msg")
            }

            public override fun onSuccessBiz(response: ApiBookResult<VideoListBean>?) {
                downloadVideos(response?.data?.list)
            }
        })
    }
}
