/*
 * Fetches a URL synchronously through the shared OkHttpClient and keeps the whole body in memory.
 * An empty URL, a non-2xx status, a missing body or any exception all give null.
 */
package com.gardenor.basiclib.network.download;

import android.text.TextUtils;

import com.gardenor.basiclib.network.HttpClient;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 同步下载：在调用线程上把 url 的内容读进内存，失败或非 2xx 时返回 null。
 */
public class HttpDownloader {

    public static ByteArrayOutputStream downloadStream(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        Request request = new Request.Builder().url(url).get().build();
        // try-with-resources closes the response, and with it the body stream, on every path.
        try (Response response = HttpClient.getInstance().getOkHttpClient().newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                return null;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            InputStream in = response.body().byteStream();
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            // The whole body is in memory, so large files grow the heap by their full size.
            return out;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
