/*
 * Small disk cache for images downloaded by url. getFileName turns a url into a cache key,
 * isCached checks for that file under CACHE_DIR, downloadBitmap fetches and decodes the image over
 * HTTP, and saveBitmap writes it into the same directory as a PNG. Callers should use the same key
 * for both isCached and saveBitmap.
 */
package com.gardenor.kid.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.basiclib.common.utils.CacheUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 图片的本地缓存（红包弹窗的背景图）：按地址的 md5 命名，存在应用缓存目录的 images 下
 */
public class ImageCacheUtils {

    /**
     * Built once when the class loads, so AppInfoUtils must already have an application context by
     * then.
     */
    public static final String CACHE_DIR = AppInfoUtils.getAppContext().getCacheDir() + File.separator + "images";

    public static String getFileName(String url) {
        return CacheUtils.keyOf(url);
    }

    public static boolean isCached(String fileName) {
        return new File(CACHE_DIR, fileName).exists();
    }

    /** 下载失败或不是图片时为 null */
    public static Bitmap downloadBitmap(String url) {
        try {
            // Blocking network I/O, so this must not run on the main thread.
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream in = conn.getInputStream()) {
                // decodeStream gives null for data it can't decode as an image, and that null is
                // returned as is.
                return BitmapFactory.decodeStream(in);
            } finally {
                // Runs after the stream is closed, even when decoding fails.
                conn.disconnect();
            }
        } catch (IOException e) {
            return null;
        }
    }

    /** bitmap 为 null 时不保存 */
    public static void saveBitmap(Bitmap bitmap, String fileName) {
        if (bitmap == null) {
            return;
        }
        // Creates the images directory the first time something is saved; if it already exists
        // this does nothing.
        new File(CACHE_DIR).mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(CACHE_DIR, fileName))) {
            // PNG is lossless, so the quality value has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
