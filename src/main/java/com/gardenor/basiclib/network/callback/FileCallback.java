/*
 * Downloads a response body into destDir/destName. With caching enabled, a non-empty file already
 * at that path is returned without any request. Otherwise convertResponse creates the directory,
 * streams the body into a .tmp sibling while it reports progress, then replaces the target with
 * it. On a stream failure the temp file is deleted and the error is rethrown.
 */
package com.gardenor.basiclib.network.callback;

import com.gardenor.basiclib.network.request.RequestBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Response;

/**
 * 把响应体写入 destDir/destName；先写临时文件，完成后改名，失败时不留下半截文件。
 */
public abstract class FileCallback extends ResponseCallback<File> {

    private final String destDir;
    private final String destName;

    public FileCallback(String destDir, String destName) {
        this.destDir = destDir;
        this.destName = destName;
    }

    public File getTargetFile() {
        return new File(destDir, destName);
    }

    @Override
    public File loadCache(RequestBuilder request) {
        File f = getTargetFile();
        // A zero-length file does not count as cached, so an empty leftover is downloaded again.
        return f.isFile() && f.length() > 0 ? f : null;
    }

    /**
     * 下载失败；子类按需处理
     */
    @Override
    public void onError(okhttp3.Call call, Response response, Exception e) {
    }

    /**
     * 下载进度（网络线程）
     */
    public void downloadProgress(long current, long total) {
    }

    @Override
    public File convertResponse(Response response) throws Exception {
        if (!response.isSuccessful() || response.body() == null) {
            throw new HttpException(response.code(), response.message());
        }
        File dir = new File(destDir);
        // Fails only when the directory is missing and cannot be created. An existing directory
        // passes.
        if (!dir.exists() && !dir.mkdirs()) {
            throw new java.io.IOException("cannot create " + dir);
        }
        File target = getTargetFile();
        File tmp = new File(dir, destName + ".tmp");
        // OkHttp reports -1 here when the length is unknown, so downloadProgress can get total =
        // -1.
        long total = response.body().contentLength();
        long current = 0;
        try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(tmp)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
                current += n;
                downloadProgress(current, total);
            }
        } catch (Exception e) {
            tmp.delete();
            throw e;
        }
        // Any old target is deleted before the rename, so the rename moves the temp file into a
        // free path.
        if (target.exists()) {
            target.delete();
        }
        // If the rename fails, the temp file is also removed, and the error goes through onError.
        if (!tmp.renameTo(target)) {
            tmp.delete();
            throw new java.io.IOException("cannot rename to " + target);
        }
        return target;
    }
}
