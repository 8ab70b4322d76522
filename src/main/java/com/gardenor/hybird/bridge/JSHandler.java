/*
 * Keeps the back behaviour a web page registered: a JavaScript handler name and a type.
 * shouldConfirmExit and canFinishDirectly test that type. confirmExit calls the named handler
 * through the bridge WebView and runs the callback once the page answers. confirmExit relies on
 * setBackFunction having stored a handler name.
 */
package com.gardenor.hybird.bridge;

import android.content.Context;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.gardenor.basiclib.common.utils.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 页面自己的返回处理：页面通过 registeredGetBack 登记的返回方式（GuideACActivity 转交过来）。
 * type 1: 退出前交给H5方法确认 2: 直接关闭页面 0: 默认（新页面开始加载时恢复）
 */
public class JSHandler {
    protected Context mContext;
    protected BridgeWebView mWebView;

    private String mBackFunctionName;
    /**
     * Starts at 0, so both shouldConfirmExit and canFinishDirectly return false until a page
     * registers type 1 or 2.
     */
    private int mBackFunctionType;

    public JSHandler(Context context, BridgeWebView webView) {
        mContext = context;
        mWebView = webView;
    }

    /**
     * 页面登记的返回方式
     */
    public void setBackFunction(String func, int type) {
        mBackFunctionName = func;
        mBackFunctionType = type;
    }

    public boolean shouldConfirmExit() {
        return mBackFunctionType == 1;
    }

    public boolean canFinishDirectly() {
        return mBackFunctionType == 2;
    }

    /**
     * 调用页面登记的方法，页面应答即确认退出
     *
     * @param isBackKeyDown 返回键为 true，左上角返回为 false
     */
    public void confirmExit(final JSHandlerCallback callback, boolean isBackKeyDown) {
        // The callback fires only when the page replies. A back-key press sends
        // {"buttonType":"close"}, and the top-left arrow sends {"buttonType":"back"}.
        mWebView.callHandler(mBackFunctionName, backKeyParams(isBackKeyDown), data -> callback.onConfirm());
    }

    private String backKeyParams(boolean isBackKeyDown) {
        try {
            JSONObject param = new JSONObject();
            param.put("buttonType", isBackKeyDown ? "close" : "back");
            return param.toString();
        } catch (JSONException e) {
            LogUtil.log("JSHandler", e.getMessage());
            // If the JSON cannot be built, the handler is called with an empty string.
            return "";
        }
    }

    public interface JSHandlerCallback {
        void onConfirm();
    }
}
