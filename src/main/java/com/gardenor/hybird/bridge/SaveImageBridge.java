/*
 * Lets a web page save an image to the gallery and ask whether the network is available. The image
 * may be an http URL or Base64 data. The handler keeps the page's callback in pendingCallback and
 * hands the work to WebImageSaver, which reports back through this class's SaveImageCallback
 * methods. Those methods answer the stored callback with code "1" or "0" and then clear it.
 * Network status is answered at once from NetworkUtils.
 */
package com.gardenor.hybird.bridge;

import android.content.Context;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.hybird.WebBridge;
import com.gardenor.hybird.WebBridgeHelper;
import com.gardenor.hybird.saveimage.SaveImageCallback;
import com.gardenor.hybird.saveimage.WebImageSaver;

/**
 * 保存 Base64 图片
 */
public class SaveImageBridge implements WebBridge, SaveImageCallback {

    private WebImageSaver saveImageHelper;
    /**
     * Holds one outstanding save request. A second save started before the first finishes replaces
     * it, so only the later page callback gets a result.
     */
    private CallBackFunction pendingCallback;

    @Override
    public void init(Context context, BridgeWebView webView) {
        saveImageHelper = new WebImageSaver((FragmentActivity) context, webView, this);

        // 保存 Base64 或 URL 图片到相册
        webView.registerHandler("saveImageToGallery", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callbackFunction) {
                JSONObject object = new JSONObject();
                // Save replies use the string codes "0" and "1", while getNetworkStatus uses the
                // numbers 0 and 1.
                if (saveImageHelper == null) {
                    object.put("code", "0");
                    object.put("msg", "页面不支持");
                    callbackFunction.onCallBack(object.toJSONString());
                    return;
                }
                com.alibaba.fastjson.JSONObject params = JSON.parseObject(data);
                if (params == null) {
                    object.put("code", "0");
                    object.put("msg", "json参数错误");
                    callbackFunction.onCallBack(object.toJSONString());
                    return;
                }
                String image = params.getString("image_data");
                // Stored before the save starts, so the result callbacks can answer it even if the
                // saver reports during the calls below.
                pendingCallback = callbackFunction;
                // Anything isHttpUrl rejects is treated as Base64 data.
                if (saveImageHelper.isHttpUrl(image)) {
                    saveImageHelper.saveImageFromUrl(image);
                } else {
                    saveImageHelper.saveBase64Image(image);
                }
            }
        });

        // 检测网络状态
        webView.registerHandler("getNetworkStatus", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callbackFunction) {
                JSONObject object = new JSONObject();
                if (NetworkUtils.isNetworkAvailable(context)) {
                    object.put("code", 1);
                    object.put("msg", "网络正常");
                } else {
                    object.put("code", 0);
                    object.put("msg", "网络异常");
                }
                callbackFunction.onCallBack(object.toJSONString());
            }
        });
    }

    @Override
    public void callHandler(BridgeWebView webView, String methodName, String data) {
        WebBridgeHelper.callBridge(this, webView, methodName, data);
    }

    @Override
    public void destroy(BridgeWebView webView) {
        webView.unregisterHandler("saveImageToGallery");
        webView.unregisterHandler("getNetworkStatus");
    }

    @Override
    public void onSaveStart(String url) {
    }

    @Override
    public void onSaveSuccess(String url, Uri filePath) {
        if (pendingCallback != null) {
            JSONObject object = new JSONObject();
            object.put("code", "1");
            object.put("msg", "成功");
            pendingCallback.onCallBack(object.toJSONString());
        }
        // Cleared after replying, so a later result with no new request has nothing to answer.
        pendingCallback = null;
    }

    @Override
    public void onError(int errCode, String description) {
        if (pendingCallback != null) {
            JSONObject object = new JSONObject();
            object.put("code", "0");
            // The saver's description becomes msg, and errCode is not passed to the page.
            object.put("msg", description);
            pendingCallback.onCallBack(object.toJSONString());
        }
        pendingCallback = null;
    }


}
