/*
 * Derives local file names for downloads: the last path segment of a URL is hashed for the base
 * name and its extension is kept as the suffix. Downloader.enqueue and
 * DownloadManager.getDownloadedFile use this same rule, so they agree on where a URL's file lives.
 */
package com.gardenor.basiclib.core.download;

import android.text.TextUtils;

import com.gardenor.basiclib.common.utils.Md5Utils;

import java.io.File;
import java.io.IOException;

/**
 * 下载文件的命名：目标文件 = 目录 + 编码后的文件名 + 后缀
 */
public class DownloadListener {

    /**
     * @return url 路径的最后一段，不含 ? 和 # 之后的部分
     */
    public static String getNameFromUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String path = url;
        int end = path.indexOf('?');
        if (end >= 0) {
            path = path.substring(0, end);
        }
        end = path.indexOf('#');
        if (end >= 0) {
            path = path.substring(0, end);
        }
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /**
     * @return 文件名的 md5，可安全地用作本地文件名
     */
    public static String encodeName(String name) {
        return Md5Utils.md5(name == null ? "" : name);
    }

    /**
     * @return url 文件名的后缀（含点，如 ".png"），没有后缀时为 ""
     */
    public static String getSuffix(String url) {
        String name = getNameFromUrl(url);
        int dot = name.lastIndexOf('.');
        // Only the last segment is searched, so a dot in an earlier directory name is ignored.
        return dot < 0 ? "" : name.substring(dot);
    }

    /**
     * @param create true 时建好目录并创建空文件；false 时只给出路径
     * @return 目标文件；create 为 true 且创建失败时返回 null
     */
    public static File createFile(String dir, String name, String suffix, boolean create) {
        File file = new File(dir, name + suffix);
        if (create) {
            file.getParentFile().mkdirs();
            try {
                // createNewFile returns false without an error when the file already exists, so an
                // existing file is returned as it is.
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }
        return file;
    }
}
