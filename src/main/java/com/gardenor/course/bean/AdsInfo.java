/*
 * Describes one splash advertisement with an expiry time, and maps its picture address to a file
 * in a fixed folder under the app's files directory.
 */
package com.gardenor.course.bean;

import android.graphics.Bitmap;

import com.gardenor.basiclib.core.config.DisplayConfig;
import com.gardenor.basiclib.core.download.DownloadListener;

import java.io.File;

public class AdsInfo {
    public long timeout;// 有效时间
    public String title; // 活动标题
    public String content; // 文案描述
    public String thumbnail; // 缩略图地址
    public String pic;// 图片地址
    public String link; // 跳转链接
    public Bitmap bitmap;
    public static final String FOLDER = DisplayConfig.getAppContext()
            .getFilesDir()
            .getAbsolutePath() + File.separator + "exampleapp" + File.separator
            + ".SplashAds";

    /**
     * Both the encoded name and the suffix come from pic, not from link.
     */
    public File getTargetFile() {
        final String url = pic;
        String urlName = DownloadListener.getNameFromUrl(url);
        String fileName = DownloadListener.encodeName(urlName);
        String suffix = DownloadListener.getSuffix(url);
        return DownloadListener.createFile(FOLDER, fileName, suffix, false);
    }

    /**
     * timeout is an absolute time in milliseconds checked against the current clock, so the
     * default of 0 never counts as valid.
     */
    public boolean isValid() {
        return timeout > System.currentTimeMillis();
    }
}
