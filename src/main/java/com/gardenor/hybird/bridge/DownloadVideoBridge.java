/*
 * Lets a web page ask for a file at a URL to be downloaded through a FileDownloader that init
 * creates and keeps in a field. The page sends JSON with a url. A missing payload or an empty url
 * shows a failure toast; otherwise the download starts, and no reply goes back to JavaScript.
 * destroy removes the handler and releases the downloader.
 */
package com.gardenor.hybird.bridge;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.utils.log.LogUtils;
import com.gardenor.hybird.R;
import com.gardenor.hybird.WebBridge;
import com.gardenor.hybird.WebBridgeHelper;
import com.gardenor.hybird.savefile.FileDownloader;

/**
 * 下载视频到本地
 */
public class DownloadVideoBridge implements WebBridge {

    private FileDownloader fileSaver;

    @Override
    public void init(Context context, BridgeWebView webView) {
        // The cast requires init to receive a FragmentActivity. The downloader is made once here
        // and reused for every request.
        fileSaver = new FileDownloader((FragmentActivity) context, null);
        webView.registerHandler("downloadVideoResource", new BridgeHandler() {
            @Override
            public void handler(String s, CallBackFunction callbackFunction) {
                JSONObject params = JSON.parseObject(s);
                if (params == null) {
                    PromptManager.showToast(R.string.download_file_fail);
                    return;
                }
                String url = params.getString("url");
                LogUtils.info("DownLoadBridge s=" + s);
                if (TextUtils.isEmpty(url)) {
                    PromptManager.showToast(R.string.download_file_fail);
                    return;
                }
                fileSaver.download(url);
            }
        });
    }

    @Override
    public void callHandler(BridgeWebView webView, String methodName, String data) {
        WebBridgeHelper.callBridge(this, webView, methodName, data);
    }

    @Override
    public void destroy(BridgeWebView webView) {
        webView.unregisterHandler("downloadVideoResource");
        // The null check covers destroy running when init never did.
        if (fileSaver != null) fileSaver.onDestroy();
    }
}
