/*
 * Decides how an event is delivered; each implementation receives the event, a parameter map and a
 * context.
 */
package com.gardenor.userevent.policy;

import android.content.Context;

import com.gardenor.userevent.bean.EventBean;

import java.util.Map;

public interface UploadPolicy {
    /**
     * 上传数据
     * 若event为空表示非操作上传
     */
    void uploadLogData(Map<String, String> paramsList, EventBean event, Context context);
}
