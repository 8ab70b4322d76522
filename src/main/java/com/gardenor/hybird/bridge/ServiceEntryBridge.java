/*
 * Maps five web page requests onto native customer service actions: online service, binding a
 * WeChat account, feedback, a question detail web page, and closing a web dialog. The first four
 * open a page through PageRouterUtil. The last only posts a BridgeMessage with code 10003 that
 * carries the raw payload. None replies to the page, and destroy removes all five handlers that
 * init registers.
 */
package com.gardenor.hybird.bridge;

import android.content.Context;
import android.text.TextUtils;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.hybird.WebBridge;
import com.gardenor.hybird.WebBridgeHelper;

import bridge.BridgeMessage;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 客服相关
 * 1. 跳转在线客服
 * 2. 跳转绑定微信账号
 * 3. 跳转反馈意见
 */
public class ServiceEntryBridge implements WebBridge {

    @Override
    public void init(Context context, BridgeWebView webView) {
        // A null context or view skips registration, matching the null check in destroy.
        if (context == null || webView == null) return;
        webView.registerHandler("gotoOnlineService", (s, callbackFunction) -> openOnlineService(context, s, callbackFunction));
        webView.registerHandler("gotoBindingWeChatAccount", (s, callbackFunction) -> openBindingWeChat(context, s, callbackFunction));
        webView.registerHandler("gotoOpinion", (s, callbackFunction) -> openOpinionPage(context, s, callbackFunction));
        //跳转问题详情
        webView.registerHandler("gotoQuestionDetail", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callbackFunction) {
                try {
                    // Bad JSON or an empty url opens nothing, and any exception is only logged.
                    String url = new JSONObject(data).optString("url", "");
                    if (!TextUtils.isEmpty(url)) {
                        PageRouterUtil.openWebPage(context, url, null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        webView.registerHandler("closeWebDialog", (s, callbackFunction) -> postCloseWebDialog(s, callbackFunction));
    }

    @Override
    public void callHandler(BridgeWebView webView, String methodName, String data) {
        WebBridgeHelper.callBridge(this, webView, methodName, data);
    }

    @Override
    public void destroy(BridgeWebView webView) {
        if (webView == null) return;
        webView.unregisterHandler("gotoOnlineService");
        webView.unregisterHandler("gotoBindingWeChatAccount");
        webView.unregisterHandler("gotoOpinion");
        webView.unregisterHandler("gotoQuestionDetail");
        webView.unregisterHandler("closeWebDialog");
    }

    /**
     * 在线客服
     */
    private static void openOnlineService(Context context, String s, CallBackFunction callbackFunction) {
        // The page's payload is not used here, and the title passed is fixed.
        PageRouterUtil.openOnlineService(context, "在线客服");
    }

    /**
     * 绑定微信账号
     */
    private static void openBindingWeChat(Context context, String s, CallBackFunction callbackFunction) {
        PageRouterUtil.openBindingWeChatAccountActivity(context);
    }

    /**
     * 意见反馈
     */
    private static void openOpinionPage(Context context, String s, CallBackFunction callbackFunction) {
        PageRouterUtil.openOpinion(context);
    }

    /**
     * 发送关闭web弹窗事件
     */
    private static void postCloseWebDialog(String s, CallBackFunction callbackFunction) {
        // AppActionBridge's invokeActivityFinished posts the same code 10003 with the raw payload,
        // so both requests reach the same subscribers.
        EventBus.getDefault().post(new BridgeMessage(10003, s));
    }
}
