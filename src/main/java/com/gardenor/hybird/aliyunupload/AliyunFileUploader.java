/*
 * Uploads a local file to OSS for a UnitReviewBridge.UploadTask. init must run first: it creates
 * the view model and observes its upload info, using the context as lifecycle owner, so the
 * context must be a FragmentActivity. setCallback stores the task and triggers the token fetch.
 * Each token received starts a new thread that calls OssFileUploader.upload with the task's book
 * id and path and UPLOAD_DIR. Success is posted to the main thread; failures from the catch block
 * are reported on the worker thread.
 */
package com.gardenor.hybird.aliyunupload;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.gardenor.basiclib.logsdk.aliyun.oss.OssFileUploader;
import com.gardenor.basiclib.logsdk.aliyun.oss.OssTokenInfo;
import com.gardenor.hybird.bridge.UnitReviewBridge;

public class AliyunFileUploader implements OssFileUploader.UploadCallback {
    public static final String UPLOAD_DIR = "51talkAndroid_cs_mp3";
    private AliyunUploadViewModel viewModel;

    public UnitReviewBridge.UploadTask callback;

    private void uploadFile(OssTokenInfo uploadInfo) {
        try {
            OssFileUploader.upload(callback.getBookId(),
                    callback.getLocalFilePath(),
                    UPLOAD_DIR,
                    uploadInfo, this);
        } catch (Exception e) {
            // Any exception thrown by the upload call is logged and turned into onFailure on the
            // worker thread.
            UnitReviewBridge.log("AliyunFileUpload", "some exception occurs when call aliyun post file:" + e);
            e.printStackTrace();
            onFailure();
        }
    }

    private void uploadAsync(OssTokenInfo info) {
        Thread thread = new Thread(() -> {
            uploadFile(info);
        });
        thread.start();
    }

    private void notifySuccess(String key) {
        callback.onUploadSuccess(key);
    }

    @Override
    public void onFailure() {
        callback.onUploadFailed();
    }

    public void init(Context context, Application application) {
        viewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(application).create(AliyunUploadViewModel.class);

        // Fires on every uploadInfo change, including the null posted after a failed token fetch.
        viewModel.uploadInfo.observe((FragmentActivity) context, info -> {
            uploadAsync(info);
        });
    }

    public void setCallback(UnitReviewBridge.UploadTask callback) {
        this.callback = callback;
        // The task is set before the fetch starts, so uploadFile can read it when the token
        // arrives.
        viewModel.loadUploadInfo();
    }

    @Override
    public void onSuccess(String key) {
        // Success is moved to the main looper before the task is notified.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            notifySuccess(key);
        });
    }
}
