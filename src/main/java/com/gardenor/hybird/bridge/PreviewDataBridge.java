/*
 * Turns four page calls into EventBus `BridgeMessage` posts with fixed ids, leaving the real work
 * to whichever subscriber handles those ids. `init` registers the handlers and `destroy` removes
 * them by the same names.
 */
package com.gardenor.hybird.bridge;

import android.content.Context;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.gardenor.hybird.WebBridge;
import com.gardenor.hybird.WebBridgeHelper;

import bridge.BridgeMessage;

import org.greenrobot.eventbus.EventBus;

public class PreviewDataBridge implements WebBridge {

	@Override
	public void callHandler(BridgeWebView webView, String data, String callBack) {
		WebBridgeHelper.callBridge(this, webView, data, callBack);
	}

	@Override
	public void init(Context context, BridgeWebView webView) {
		// Without both arguments nothing is registered, and `destroy` later only removes names
		// that are absent.
		if (context == null || webView == null) {
			return;
		}

		//获取预告课程数据
		webView.registerHandler("getPreviewData", new BridgeHandler() {
			@Override
			public void handler(String data, CallBackFunction function) {
				// The page's callback travels inside the message, so the subscriber is the one
				// that replies; with no subscriber the page never gets an answer.
				EventBus.getDefault().post(new BridgeMessage(10001, data, function));
			}
		});
		//修改预告课程数据
		webView.registerHandler("setPreviewData", new BridgeHandler() {
			@Override
			public void handler(String data, CallBackFunction function) {
				EventBus.getDefault().post(new BridgeMessage(10002, data, function));
			}
		});
		//关闭当前webView容器
		webView.registerHandler("closeCurrentPage", new BridgeHandler() {
			@Override
			public void handler(String data, CallBackFunction function) {
				// No callback is attached, so the page gets no reply to `closeCurrentPage`; 10003
				// is also the id `JumpToNativePageBridge` posts after opening some screens.
				EventBus.getDefault().post(new BridgeMessage(10003, data));
			}
		});
		//获取课豆数据
		webView.registerHandler("getBeansData", new BridgeHandler() {
			@Override
			public void handler(String data, CallBackFunction function) {
				EventBus.getDefault().post(new BridgeMessage(10008, data, function));
			}
		});
	}

	@Override
	public void destroy(BridgeWebView webView) {
		if (webView == null) {
			return;
		}
		// These names must match those registered in `init` exactly, or the handlers stay attached
		// to the web view.
		webView.unregisterHandler("getPreviewData");
		webView.unregisterHandler("setPreviewData");
		webView.unregisterHandler("closeCurrentPage");
		webView.unregisterHandler("getBeansData");
	}
}
