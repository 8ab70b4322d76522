/*
 * Sends a failed request to a DataCallBack as a single onError message, and does nothing for a
 * null callback.
 */
package com.gardenor.basiclib.baseui.mvvm.callback;

import android.text.TextUtils;

/**
 * 错误码处理
 */
public class DataCallBackHelper {

    /**
     * 服务端给了提示语时原样给出，否则带上错误码
     */
    public static void handleErrorWithCode(DataCallBack<?> callBack, int code, String msg) {
        if (callBack == null) {
            return;
        }
        // For example, code 404 with a null or empty msg reports 请求失败(404).
        callBack.onError(TextUtils.isEmpty(msg) ? "请求失败(" + code + ")" : msg);
    }
}
