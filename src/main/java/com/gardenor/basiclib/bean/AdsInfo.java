/*
 * Holds one splash ad's fields plus paths of its cached files. isValid compares the expiry
 * timestamp with the current clock. getLocalAdFile chooses the phone or pad URL for an image or a
 * video and maps it to a file in FOLDER named by localName.
 */
package com.gardenor.basiclib.bean;

import android.graphics.Bitmap;

import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.basiclib.common.utils.Md5Utils;

import java.io.File;

import app.classroom.AppState;

/**
 * 启动页广告。adType 1 图片，2 视频
 */
public class AdsInfo {
    /**
     * 广告素材下载目录
     */
    public static final String FOLDER = AppInfoUtils.getAppContext().getFilesDir().getAbsolutePath()
            + File.separator + ".SplashAds";

    public String adID;
    public int adType;
    /** 展示秒数 */
    public int duration;
    /** 过期时间（毫秒时间戳） */
    public long timeout;
    public String title;
    public String content;
    public String thumbnail;
    public String pic;
    public String newPicIpad;
    public String videoUrl;
    public String videoIpadUrl;
    public String link;
    public String picLocalPath;
    public String videoPath;
    /**
     * Marked transient, so it is left out of Java serialization.
     */
    public transient Bitmap bitmap;

    public boolean isValid() {
        // The comparison is strict, so an ad whose timeout equals the current millisecond is
        // already invalid, and a zero timeout is invalid.
        return timeout > System.currentTimeMillis();
    }

    /**
     * 素材在 FOLDER 下的本地文件（文件名为地址的 md5 加原后缀），类型不对时为 null
     */
    public File getLocalAdFile(int type) {
        String url;
        if (type == 1) {
            url = AppState.isPad ? newPicIpad : pic;
        } else if (type == 2) {
            url = AppState.isPad ? videoIpadUrl : videoUrl;
        } else {
            return null;
        }
        if (url == null || url.isEmpty()) {
            return null;
        }
        return new File(FOLDER, localName(url));
    }

    public static String localName(String url) {
        String path = url;
        int q = path.indexOf('?');
        if (q >= 0) {
            path = path.substring(0, q);
        }
        int slash = path.lastIndexOf('/');
        int dot = path.lastIndexOf('.');
        String suffix = dot > slash ? path.substring(dot) : "";
        return Md5Utils.md5(url) + suffix;
    }
}
