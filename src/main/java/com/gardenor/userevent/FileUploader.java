/*
 * Posts one local log file as a multipart form part named file, typed text/plain, through
 * DataCollect's shared OkHttp client. It reports only whether the server answered with a 2xx
 * status.
 */
package com.gardenor.userevent;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 把打点日志文件上传到 Constant.POST_URL（同步，须在后台线程调用）
 */
public class FileUploader {

    public static boolean okhttpUpload(String filePath) {
        File file = new File(filePath);
        // A missing path or a directory returns false without sending a request.
        if (!file.isFile()) {
            return false;
        }
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("text/plain"), file))
                .build();
        Request request = new Request.Builder().url(Constant.serverUrl(Constant.POST_URL)).post(body).build();
        // try-with-resources closes the response, and a network or URL error turns into false.
        try (Response response = DataCollect.getClient().newCall(request).execute()) {
            return response.isSuccessful();
        } catch (Exception e) {
            return false;
        }
    }
}
