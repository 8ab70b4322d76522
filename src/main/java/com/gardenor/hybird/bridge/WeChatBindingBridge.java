/*
 * Registers three WeChat page handlers. Binding WeChat and binding the official account go to
 * EventBus subscribers as `BridgeMessage` ids 10005 and 10010, with the page callback attached.
 * Adding a teacher opens WeChat directly through `AppExitUtil`, and `destroy` unregisters the same
 * three names.
 */
package com.gardenor.hybird.bridge;

import android.content.Context;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.helper.TrackHelper;
import com.gardenor.basiclib.common.utils.AppExitUtil;
import com.gardenor.hybird.R;
import com.gardenor.hybird.WebBridge;
import com.gardenor.hybird.WebBridgeHelper;

import bridge.BridgeMessage;

import org.greenrobot.eventbus.EventBus;

public class WeChatBindingBridge implements WebBridge {

	@Override
	public void callHandler(BridgeWebView webView, String data, String callBack) {
		WebBridgeHelper.callBridge(this, webView, data, callBack);
	}

	@Override
	public void init(final Context context, BridgeWebView webView) {
		// The context is captured by the handlers below for the toast and the WeChat launch, so
		// registration is skipped when it is null.
		if (context == null || webView == null) {
			return;
		}
		//绑定微信功能
		webView.registerHandler("invokeBindingWeChat", new BridgeHandler() {
			@Override
			public void handler(String data, CallBackFunction function) {
				// When WeChat is not installed only a toast is shown and the page's callback is
				// never invoked, so the page gets no reply.
				if (TrackHelper.getInstance().isWXAppInstalled()) {
					EventBus.getDefault().post(new BridgeMessage(10005, data, function));
				} else {
					PromptManager.showToast(context.getString(R.string.account_binding_wechat_uninstalled));
				}
			}
		});
		//绑定微信公众号功能
		webView.registerHandler("invokeBindingWeChatOfficialAccount", new BridgeHandler() {
			@Override
			public void handler(String data, CallBackFunction function) {
				EventBus.getDefault().post(new BridgeMessage(10010, data, function));
			}
		});
		//添加老师微信号
		webView.registerHandler("addTeacherWeChat", new BridgeHandler() {
			@Override
			public void handler(String data, CallBackFunction function) {
				// The page's data and callback are ignored here, so no reply is ever sent.
				AppExitUtil.openWeChatAddFriend(context);
			}
		});
	}

	@Override
	public void destroy(BridgeWebView webView) {
		if (webView == null) {
			return;
		}
		webView.unregisterHandler("invokeBindingWeChat");
		webView.unregisterHandler("invokeBindingWeChatOfficialAccount");
		webView.unregisterHandler("addTeacherWeChat");
	}
}
