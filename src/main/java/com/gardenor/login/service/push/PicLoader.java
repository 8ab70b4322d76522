/*
 * Downloads a notification picture on a new thread named PicLoader and reports exactly one result
 * through PicLoadCallback. An empty URL fails at once on the caller's thread. Otherwise onLoaded
 * or onFailed runs on the worker thread, so callers that touch views must switch threads
 * themselves.
 */
package com.gardenor.login.service.push;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载推送通知的图片（在后台线程），结果交给回调；地址为空或下载、解码失败时回调 onFailed。
 */
public class PicLoader {

    public static void load(final String url, final PicLoadCallback callback) {
        if (TextUtils.isEmpty(url)) {
            callback.onFailed(new IOException("no picture"));
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap;
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    // Ten-second connect and read timeouts limit how long the worker thread can
                    // wait on a slow server before onFailed fires.
                    conn.setConnectTimeout(10000);
                    conn.setReadTimeout(10000);
                    try (InputStream in = conn.getInputStream()) {
                        bitmap = BitmapFactory.decodeStream(in);
                    } finally {
                        conn.disconnect();
                    }
                } catch (Exception e) {
                    callback.onFailed(e);
                    return;
                }
                // decodeStream returns null when the bytes are not an image it can decode. That
                // case is turned into an IOException here instead of reaching onLoaded.
                if (bitmap == null) {
                    callback.onFailed(new IOException("not a picture: " + url));
                } else {
                    callback.onLoaded(bitmap);
                }
            }
        }, "PicLoader").start();
    }
}
