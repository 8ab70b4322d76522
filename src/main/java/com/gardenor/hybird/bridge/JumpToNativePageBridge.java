/*
 * Lets a page ask the app to open a native screen. `init` registers a `jumpToNativePage` handler
 * that reads a JSON object with a `type` and an optional `data` string holding nested JSON. The
 * handler opens the matching screen and replies with a JSON object carrying `code` and `msg`, and
 * `destroy` unregisters it. Several branches also post a `BridgeMessage` with id 10003 on
 * EventBus, the id `PreviewDataBridge` posts for `closeCurrentPage`, and `callHandler` posts the
 * same id when the page answers with code 1.
 */
package com.gardenor.hybird.bridge;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.acmesdk.asr.AsrController;
import com.gardenor.basiclib.bean.TorriRaEvent;
import com.gardenor.basiclib.common.utils.log.LogUtils;
import com.gardenor.hybird.WebBridge;

import bridge.BridgeMessage;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class JumpToNativePageBridge implements WebBridge {

	private static final String TAG = "MagicPetBridge";
	public static void logDebug(String tag,String  message)
	{
		// Debug logging goes through the `AsrController` singleton under the given tag.
		AsrController.INSTANCE.logTagged(tag,message);
	}


	@Override
	public void callHandler(BridgeWebView webView, String data, String callBack) {
		// Here `data` is used as the page-side handler name and `callBack` as the payload sent to
		// it.
		webView.callHandler(data, callBack, new CallBackFunction() {
			@Override
			public void onCallBack(String type) {
				try {
					// `optInt` yields 0 when `code` is missing, so only a code of 1, as a number
					// or a numeric string, triggers the post.
					boolean type1 = new JSONObject(type).optInt("code") == 1;
					if (type1) {
						EventBus.getDefault().post(new BridgeMessage(10003, type));
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}

	@Override
	public void init(final Context context, BridgeWebView webView) {
		webView.registerHandler("jumpToNativePage", new BridgeHandler() {
			@Override
			public void handler(String jsonStr, CallBackFunction function) {
				// Any parsing, cast or navigation exception is only printed, and the page then
				// gets no reply at all.
				try {
					JumpToNativePageBridge.logDebug(TAG,"initSDK  data = " + jsonStr);
					JSONObject jsonObject = new JSONObject(jsonStr);
					// 跳转的页面类型
					String type = jsonObject.optString("type", "mainInterface");
					String data = jsonObject.optString("data");
					JSONObject response = new JSONObject();
					// The reply starts as code "0" (a string) for success. Only the final else
					// switches it to "1", so `courseDetail`, `webViewPage` or
					// `teacherDetailInfoPage` with empty data also end up as failures.
					response.put("code", "0");
					response.put("msg", "跳转成功");
					if (type.equals("mainInterface")) {// 首页
						// The cast requires the context to be an Activity; otherwise the
						// `ClassCastException` is caught and no reply is sent.
						PageRouterUtil.getAppService().openHomeActivity((Activity) context);
					} else if (type.equals("courseAppoint")) {// 预约课程
						boolean isJumpToOnLine = false;
						int subType = -1;
						if (!TextUtils.isEmpty(data)) {
							// Example: data `{"hasSubtype":true,"subtype":2}` opens home and then
							// switches to bespoke child tab 1 with subtype 2; without `hasSubtype`
							// it just switches to tab 1.
							isJumpToOnLine = new JSONObject(data).optBoolean("hasSubtype", false);
							subType = new JSONObject(data).optInt("subtype", -1);
						}
						PageRouterUtil.getAppService().openHomeActivity((Activity) context);
						if (isJumpToOnLine) {
							PageRouterUtil.getHomeService().switch2BespokeChildTab(1, true, subType);
						} else {
							PageRouterUtil.getHomeService().switchTab(1);
						}
					} else if (type.equals("courseSchedule")) {
						PageRouterUtil.openCourseList(context);
						EventBus.getDefault().post(new BridgeMessage(10003, jsonStr));
					} else if (type.equals("courseDetail") && !TextUtils.isEmpty(data)) {// 课程详情
						String classId = new JSONObject(data).optString("appointId");
						PageRouterUtil.openCourseDetail(context, classId, 1);
						EventBus.getDefault().post(new BridgeMessage(10003, jsonStr));
					} else if ("webViewPage".equals(type) && !TextUtils.isEmpty(data)) {
						String webViewUrl = new JSONObject(data).optString("url");
						PageRouterUtil.openWebPage(context, webViewUrl, "/hybird/OpenH5");
					} else if ("oldVersionUnitKnowledgement".equals(type)) { //查看旧版重点词汇
						ARouter.getInstance().build("/account/UnitKnowledge").navigation();
					} else if ("teacherDetailInfoPage".equals(type) && !TextUtils.isEmpty(data)) {//老师主页
						String teacherId = new JSONObject(data).optString("teacherId", "");
						PageRouterUtil.openTeacherDetail(teacherId);
					} else if ("jumpToAppointmentPage".equals(type)) {
						LogUtils.logWithTag("TMKWeChat", "jumpToAppointmentPage  data === " + jsonStr);
						// When the context is not an Activity nothing happens, yet the reply still
						// reports success.
						if (context instanceof Activity) {
							((Activity) context).finish();
							EventBus.getDefault().post(new TorriRaEvent(2022));
						}
					} else if ("registerPurpose".equals(type)) {
						PageRouterUtil.openRegisterPurposeActivity(context);
						if (context instanceof Activity) {
							((Activity) context).finish();
						}
					} else {
						response.put("code", "1");
						response.put("msg", "跳转失败");
					}
					// The reply is sent after navigation, including after `finish()` in the last
					// two branches.
					function.onCallBack(response.toString());
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	@Override
	public void destroy(BridgeWebView webView) {
		if (webView == null) {
			return;
		}
		// The name must match the one registered in `init`, or the handler stays attached.
		webView.unregisterHandler("jumpToNativePage");
	}
}
