/*
 * Logs courseware download timings and failed download urls through LogUtils under a single tag.
 */
package com.gardenor.kid.util;

import com.gardenor.basiclib.common.utils.log.LogUtils;

/**
 * 课件下载的记录：下载用时和下载失败的地址，记到日志
 */
public class DownloadStatUtils {

    private static final String TAG = "DownloadStat";

    /** 一次下载成功的用时（毫秒） */
    public static void recordDownloadTime(long costTime) {
        // The value is logged exactly as given; its unit comes from the caller.
        LogUtils.log(TAG, "download time " + costTime);
    }

    /** 下载失败的地址 */
    public static void recordDownloadError(String url) {
        LogUtils.log(TAG, "download error " + url);
    }
}
