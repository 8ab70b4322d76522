package com.gardenor.basiclib.logsdk.aliyun.oss;

import com.gardenor.basiclib.network.HttpClient;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 用临时凭证把本地文件传到 OSS：对象名为 目录/bookId_文件名，同步执行，结果交给 UploadCallback
 */
public class OssFileUploader {

    public interface UploadCallback {
        /**
         * @param key 上传后文件的地址
         */
        void onSuccess(String key);

        void onFailure();
    }

    /**
     * Checks the token and the file, then derives the object name as dir/bookId_fileName. For
     * example dir "logs", bookId "42" and file "a.zip" give "logs/42_a.zip".
     */
    public static void upload(String bookId, String localFilePath, String dir, OssTokenInfo info, UploadCallback callback) {
        // no file (a merge that made none leaves the path null): the upload fails
        File file = localFilePath == null ? null : new File(localFilePath);
        if (info == null || info.endpoint == null || file == null || !file.isFile()) {
            // The callback must not be null, since both failure paths call it directly.
            callback.onFailure();
            return;
        }
        upload(localFilePath, dir + "/" + bookId + "_" + file.getName(), info, callback);
    }

    /** 把本地文件传到 OSS 的对象名 key 下 */
    public static void upload(String localFilePath, String key, OssTokenInfo info, UploadCallback callback) {
        File file = localFilePath == null ? null : new File(localFilePath);
        // Repeats the checks because this overload is public and can be called directly. A missing
        // endpoint, a null path or a path that is a directory or absent all end in onFailure
        // without a request.
        if (info == null || info.endpoint == null || file == null || !file.isFile()) {
            callback.onFailure();
            return;
        }
        // Path-style address of endpoint, bucket and key. This full address, not the bare key, is
        // what onSuccess later receives.
        String url = info.endpoint + "/" + info.bucket + "/" + key;
        Request.Builder builder = new Request.Builder()
                .url(url)
                .put(RequestBody.create(MediaType.parse("application/octet-stream"), file));
        if (info.securityToken != null) {
            // The temporary security token header is added only when the token info carries one.
            builder.header("x-oss-security-token", info.securityToken);
        }
        // Runs synchronously on the calling thread; try-with-resources closes the response whether
        // or not the upload succeeded.
        try (Response response = HttpClient.getInstance().getOkHttpClient().newCall(builder.build()).execute()) {
            if (response.isSuccessful()) {
                callback.onSuccess(url);
            } else {
                // Any non-2xx status counts as failure, with no retry.
                callback.onFailure();
            }
        } catch (Exception e) {
            // Network and I/O errors are reported through the same onFailure as a rejected
            // response, so callers cannot tell them apart.
            callback.onFailure();
        }
    }
}
