/*
 * Describes one slice of the trial-class teacher video as parsed from JSON, which also accepts url
 * and duration as names. seek and videoUri are set by code and never go in or out of JSON. The
 * static helpers give the cache folder a slice is stored in and its file name there: the MD5 of
 * the address, an underscore, the index and .mp4.
 */
package com.gardenor.baseclass.bean;

import android.net.Uri;

import com.alibaba.fastjson.annotation.JSONField;
import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.basiclib.common.utils.Md5Utils;

import java.io.File;

/**
 * 试听课老师视频的一个分块
 */
public class PreviewVideoItemBean {
    /** 分块序号，从 0 开始 */
    public int position;
    /** 分块视频地址 */
    @JSONField(alternateNames = {"url"})
    public String sliceUrl;
    /** 分块时长，单位：毫秒 */
    @JSONField(alternateNames = {"duration"})
    public long sliceDuration;
    /** 从分块开头起的播放位置，单位：毫秒 */
    @JSONField(serialize = false, deserialize = false)
    public long seek;
    /** 已下载到本地的分块 */
    @JSONField(serialize = false, deserialize = false)
    public Uri videoUri;

    /**
     * 试听课视频和脚本的本地目录
     */
    public static String getFileRoot() {
        // Lives under the app cache directory and is created on first use.
        File dir = new File(AppInfoUtils.getAppContext().getCacheDir(), "preview_class");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * 分块的本地文件名：同一地址的同一分块总是同一个文件
     */
    public static String getFileName(String url, int fileIndex) {
        return Md5Utils.md5(url) + "_" + fileIndex + ".mp4";
    }
}
