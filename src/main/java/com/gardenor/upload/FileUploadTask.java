/*
 * run blocks on the token request, so the task must run off the main thread. The object name is
 * read once through getRemotePath, which subclasses may override, and that same value is passed
 * back as the callback's third argument.
 */
package com.gardenor.upload;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.logsdk.aliyun.oss.OssFileUploader;
import com.gardenor.basiclib.logsdk.aliyun.oss.OssTokenInfo;
import com.gardenor.kid.util.UrlUtils;

import java.util.HashMap;
import java.util.Map;

import app.classroom.AppState;

/**
 * 文件上传任务（在后台线程 run）：向服务端要一张 OSS 临时凭证
 * （/platform_gateway/user/image/get_temp_token），把 localPath 的文件以 getRemotePath() 为对象名传上去，
 * 结果在主线程交给 UploadCallback（result 为文件地址）。
 */
public class FileUploadTask implements Runnable {

    public interface UploadCallback {
        void onUploadComplete(boolean ok, Object result, String upyunPath);
    }

    private final String remotePath;
    private final UploadCallback callback;
    protected String localPath;

    public FileUploadTask(String remotePath, UploadCallback callback, String localPath) {
        this.remotePath = remotePath;
        this.callback = callback;
        this.localPath = localPath;
    }

    /** 上传后的对象名 */
    protected String getRemotePath() {
        return remotePath;
    }

    @Override
    public void run() {
        // The name is read once so the upload key and the path reported back always match, even if
        // an override computes a new name on each call.
        final String path = getRemotePath();
        OssFileUploader.upload(localPath, path, fetchToken(), new OssFileUploader.UploadCallback() {
            @Override
            public void onSuccess(String key) {
                complete(true, key, path);
            }

            @Override
            public void onFailure() {
                complete(false, null, path);
            }
        });
    }

    private void complete(final boolean ok, final Object result, final String path) {
        // A main-looper Handler is created for each completion, so the callback can touch views
        // whichever thread the uploader calls back on.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onUploadComplete(ok, result, path);
            }
        });
    }

    /** 凭证；要不到时为 null */
    private static OssTokenInfo fetchToken() {
        Map<String, String> params = new HashMap<>();
        params.put("business_type", "homework");
        params.put("client_type", "Android");
        params.put("appkey", AppState.appKey);
        // The timestamp is the current epoch time in milliseconds, as a decimal string.
        params.put("timestamp", "" + System.currentTimeMillis());
        try {
            JSONObject obj = JSON.parseObject(new UrlUtils().request(ApiConfig.apiHost + "/platform_gateway/user/image/get_temp_token", params));
            // Only code 1 counts as success. A null parse, any other code, or any exception from
            // the request or JSON handling yields null.
            if (obj == null || obj.getIntValue("code") != 1) {
                return null;
            }
            return obj.getObject("res", OssTokenInfo.class);
        } catch (Exception e) {
            return null;
        }
    }
}
