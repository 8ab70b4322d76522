/*
 * Puts nine bridges behind one WebBridge. `init` creates each concrete bridge and lets it register
 * its own handlers on the same web view, and `destroy` asks each one to unregister. `callHandler`
 * forwards only to the `AppActionBridge` instance, while `notifyH5` sends data to a handler on the
 * page and ignores any reply.
 */
package com.gardenor.hybird.bridge;

import android.content.Context;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.gardenor.hybird.WebBridge;

public class CompositeBridge implements WebBridge {
	private WebBridge commonBridge;
	private WebBridge previewBridge;
	private WebBridge deviceBridge;
	private WebBridge wechatBridge;
	private WebBridge sessionBridge;
	private SaveImageBridge jumpBridge;
	private JumpToNativePageBridge nativePageBridge;
	private WebBridge accountBridge;
	private DownloadVideoBridge extraBridge;

	@Override
	public void callHandler(BridgeWebView webView, String data, String callBack) {
		// Before `init` has run, or after `init` returned early on a null argument, `commonBridge`
		// is null and the call is silently dropped.
		if (commonBridge != null)
			commonBridge.callHandler(webView, data, callBack);
	}

	/**
	 * 通知页面：调用页面注册的 handlerName，数据为 data
	 */
	public void notifyH5(BridgeWebView webView, String handlerName, String data) {
		if (webView != null) {
			// Passing null as the callback means any answer from the page is discarded.
			webView.callHandler(handlerName, data, null);
		}
	}

	@Override
	public void init(final Context context, BridgeWebView webView) {
		// A null context or web view skips all registration, so no child bridge is created.
		if (context == null || webView == null) {
			return;
		}
		// Every child bridge gets the same context and web view, so all their handler names share
		// one registry on that web view.
		commonBridge = new AppActionBridge();
		commonBridge.init(context, webView);
		//预告课程数据bridge
		previewBridge = new PreviewDataBridge();
		previewBridge.init(context, webView);
		deviceBridge = new ServiceEntryBridge();
		deviceBridge.init(context, webView);
		//绑定微信功能bridge
		wechatBridge = new WeChatBindingBridge();
		wechatBridge.init(context, webView);
		sessionBridge = new UnitReviewBridge();
		sessionBridge.init(context, webView);
		jumpBridge = new SaveImageBridge();
		jumpBridge.init(context, webView);
		//跳转原生页面bridge
		nativePageBridge = new JumpToNativePageBridge();
		nativePageBridge.init(context, webView);
		accountBridge = new LearnTaskBridge();
		accountBridge.init(context, webView);
		extraBridge = new DownloadVideoBridge();
		extraBridge.init(context, webView);
	}

	@Override
	public void destroy(BridgeWebView webView) {
		if (webView == null) {
			return;
		}
		commonBridge.destroy(webView);
		previewBridge.destroy(webView);
		deviceBridge.destroy(webView);
		wechatBridge.destroy(webView);
		sessionBridge.destroy(webView);
		jumpBridge.destroy(webView);
		nativePageBridge.destroy(webView);
		accountBridge.destroy(webView);
		extraBridge.destroy(webView);
	}
}
