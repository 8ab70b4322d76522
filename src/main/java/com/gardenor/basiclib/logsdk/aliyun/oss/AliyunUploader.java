/*
 * Runs an OSS upload through OssFileUploader and wraps the caller's callback. Each result is first
 * posted on the default EventBus as an AliyunEvent and then forwarded to the callback, if one was
 * given. Both steps happen on the calling thread.
 */
package com.gardenor.basiclib.logsdk.aliyun.oss;

import org.greenrobot.eventbus.EventBus;

/**
 * 上传文件到 OSS（同步执行，放在后台线程调用）：结果以 AliyunEvent 发出，也交给 callback（可为 null）
 */
public class AliyunUploader {

    public static void upload(String bookId, String localFilePath, String dir, OssTokenInfo info,
                              final OssFileUploader.UploadCallback callback) {
        OssFileUploader.upload(bookId, localFilePath, dir, info, new OssFileUploader.UploadCallback() {
            @Override
            public void onSuccess(String key) {
                // The event is posted before the caller's callback runs, so EventBus subscribers
                // on the posting thread see the result first.
                EventBus.getDefault().post(new AliyunEvent(AliyunEvent.CODE_SUCCESS, key));
                if (callback != null) {
                    callback.onSuccess(key);
                }
            }

            @Override
            public void onFailure() {
                EventBus.getDefault().post(new AliyunEvent(AliyunEvent.CODE_FAILURE, null));
                if (callback != null) {
                    callback.onFailure();
                }
            }
        });
    }
}
