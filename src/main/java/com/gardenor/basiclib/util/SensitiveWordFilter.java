/*
 * Checks chat text against a remote sensitive-word service and reports the outcome through
 * FilterCallback. When the key-filter config is missing or disabled it answers null at once;
 * otherwise it posts a delayed timeout message and sends the request. Whichever comes first
 * delivers the result: a timeout reports null and sets filtering so the late response is dropped,
 * while a response cancels the pending timeout. A fresh token per call makes responses to
 * superseded requests return silently.
 */
package com.gardenor.basiclib.util;

import android.os.Handler;
import android.os.Message;

import com.gardenor.basiclib.network.callback.BizCallback2;
import app.classroom.AppState;
import com.gardenor.basiclib.bean.KeyFilterBean;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.network.HttpClient;
import com.gardenor.basiclib.qualityconfig.IntelligentConfig;
import com.gardenor.basiclib.qualityconfig.KeyFilterConfig;
import com.gardenor.basiclib.network.resp.BizResponse;

/**
 * 简要说明：敏感词过滤
 */
public class SensitiveWordFilter {

    public static final int MSG_TIMEOUT = 1;
    /**
     * Sent as the type field of every filter request.
     */
    private static final int FILTER_SCENARIO_TYPE = 15;

    // 超时后置为 true，之后到达的响应被忽略
    private boolean filtering = false;

    // 当前请求的标识，旧请求的响应不再处理
    private Object pendingRequest;

    /**
     * 过滤结果回调
     */
    public interface FilterCallback {
        public void onFiltered(KeyFilterBean filterBean);
    }

    private FilterCallback callback;

    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that
     * constructs this filter, and that thread must have one.
     */
    private Handler timeoutHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_TIMEOUT) {
                // Marks the request as timed out; a response handler that later sees this clears
                // it and skips delivery.
                filtering = true;
                // Uses the most recently stored callback, which belongs to the latest filterText
                // call.
                callback.onFiltered(null);
            }
        }
    };

    /**
     * 执行过滤操作
     *
     * @param msg
     * @param appointId
     * @param courseType
     * @param callback
     */

    public void filterText(final String msg, String appointId, int courseType, final FilterCallback callback) {
        if (callback == null) {
            return;
        }
        // Kept in a field because the timeout handler reports through it rather than through the
        // parameter.
        this.callback = callback;

        KeyFilterConfig keyFilterConfig = IntelligentConfig.getInstance().getKeyFilterConfig();
        // No config or a disabled one bypasses filtering: the callback gets null synchronously and
        // no request or timeout is scheduled.
        if (keyFilterConfig == null || !keyFilterConfig.enabled) {
            callback.onFiltered(null);
        } else {
            String url = ApiConfig.BASE_URL + "/platform_gateway/text/sensiword/v2/filter";

            // A new identity token per call; only a response whose captured token still equals
            // pendingRequest is processed.
            final Object request = new Object();
            pendingRequest = request;
            // Reset so a flag left by an earlier timeout does not suppress this request's
            // response.
            filtering = false;

            // 每次请求的时候都新创建一个 Message 对象
            Message message = Message.obtain();
            message.what = MSG_TIMEOUT;
            // Timeout length comes from the config in milliseconds; if it fires before a response,
            // the caller gets null.
            timeoutHandler.sendMessageDelayed(message, keyFilterConfig.timeIntervalMs);

            // The appoint id is sent as both lesson_id and appoint_id, and timestamp is in whole
            // seconds.
            HttpClient.request(url).addInt("type", FILTER_SCENARIO_TYPE)
                    .addString("biz_scenario", "app_chat_andr").addString("text", msg)
                    .addString("lesson_id", appointId)

                    // 约课的唯一标识
                    .addString("appoint_id", appointId)
                    .addInt("course_type", courseType)
                    .addString("user_id", AppState.userId)
                    .addInt("user_type", 1)
                    .addString("appkey", AppState.APP_KEY)
                    .addLong("timestamp", System.currentTimeMillis() / 1000)

                    // 设置回调
                    .enqueue(new BizCallback2<BizResponse<KeyFilterBean>>() {

                        @Override
                        public void onErrorBiz(int errorCode, String errorDesc) {
                            // Responses for a request that a later call replaced are dropped with
                            // no callback.
                            if (request != pendingRequest) {
                                return;
                            }
                            // The timeout already answered null, so this late response only clears
                            // the flag.
                            if (filtering) {
                                filtering = false;
                                return;
                            }
                            // Removes every pending MSG_TIMEOUT message on this handler before
                            // reporting.
                            timeoutHandler.removeMessages(MSG_TIMEOUT);
                            // 回调直接传空表示不处理
                            callback.onFiltered(null);
                        }

                        @Override
                        public void onSuccessBiz(BizResponse<KeyFilterBean> bizResponse) {
                            if (request != pendingRequest) {
                                return;
                            }
                            if (filtering) {
                                filtering = false;
                                return;
                            }
                            timeoutHandler.removeMessages(MSG_TIMEOUT);

                            if (bizResponse != null) {
                                // A hit is reported only for a successful response with a non-zero
                                // wordCount; success with no words, a failure code or a null
                                // response all give null.
                                if (bizResponse.isSuccess() && bizResponse.data.wordCount != 0) {
                                    callback.onFiltered(bizResponse.data);
                                    return;
                                }
                            }
                            callback.onFiltered(null);
                        }
                    });

        }
    }

}
