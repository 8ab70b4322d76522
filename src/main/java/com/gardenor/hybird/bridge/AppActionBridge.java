/*
 * Registers JavaScript-callable handlers on a BridgeWebView that let a web page finish or leave
 * its host screen, open native pages (home, update, schedule, a web URL), launch a WeChat mini
 * program, and report which share platforms are installed. Most handlers turn the page's JSON
 * string into a navigation call or an EventBus post, so whichever screen subscribes to
 * BridgeMessage, BridgeEvent or CourseRouteEvent does the actual work. AppState.backToMainFlag is
 * shared state that is read and cleared here. callHandler goes the other way: it calls a named
 * JavaScript handler and, when the reply's code is 1, posts the same 10003 message that
 * invokeActivityFinished posts. init must run before the page calls any handler.
 */
package com.gardenor.hybird.bridge;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.helper.TrackHelper;
import com.gardenor.basiclib.common.utils.AppExitUtil;
import com.gardenor.basiclib.common.utils.log.LogUtils;
import com.gardenor.basiclib.logsdk.self.logs.ActivityTracker;
import com.gardenor.basiclib.network.utils.JsonUtils;
import com.gardenor.basiclib.ushare.ShareHelper;
import com.gardenor.hybird.R;
import com.gardenor.hybird.WebBridge;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.classroom.AppState;

import bridge.BridgeEvent;
import bridge.BridgeMessage;
import bridge.CourseRouteEvent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通用应用操作
 */
public class AppActionBridge implements WebBridge {

    @Override
    public void init(Context context, BridgeWebView webView) {

        // Forwards the page's raw payload unchanged with code 10003, and no reply is sent back to
        // JavaScript.
        webView.registerHandler("invokeActivityFinished", new BridgeHandler() {
            @Override
            public void handler(String s, CallBackFunction callbackFunction) {
                EventBus.getDefault().post(new BridgeMessage(10003, s));
            }
        });
        webView.registerHandler("registeredGetBack", new BridgeHandler() {
            @Override
            public void handler(String s, CallBackFunction callbackFunction) {
                // Unlike the handler above, this passes the CallBackFunction along inside the
                // message, so a subscriber can answer the page later.
                EventBus.getDefault().post(new BridgeMessage(10006, s, callbackFunction));
            }
        });
        webView.registerHandler("backToMainInterface", new BridgeHandler() {
            @Override
            public void handler(String s, CallBackFunction callbackFunction) {
                // When the flag is 1, the return is handled by events instead of opening the home
                // screen. Resetting it to 0 makes the next call take the else branch unless
                // something sets the flag again.
                if (AppState.backToMainFlag == 1) {
                    EventBus.getDefault().post(new BridgeEvent(10002));
                    EventBus.getDefault().post(new BridgeMessage(10003));
                    AppState.backToMainFlag = 0;
                } else
                    PageRouterUtil.getAppService().openHomeActivity((Activity) context);
            }
        });
        // Both lambdas delegate to static helpers that ignore the payload and callback, so these
        // two handlers never reply to the page.
        webView.registerHandler("updateAPP", (s, callbackFunction) -> updateApp(context, s, callbackFunction));
        webView.registerHandler("viewSchedule", (s, callbackFunction) -> viewSchedule(context, s, callbackFunction));
        webView.registerHandler("addTeacherWeChat", new BridgeHandler() {
            @Override
            public void handler(String s, CallBackFunction callbackFunction) {
                AppExitUtil.addTeacherWeChat(context);
            }
        });
        webView.registerHandler("backRefreshCourseDetails", new BridgeHandler() {
            @Override
            public void handler(String s, CallBackFunction callbackFunction) {
                // fastjson returns null for a null or empty string, which the next line turns into
                // a silent no-op.
                com.alibaba.fastjson.JSONObject obj = JSON.parseObject(s);
                if (obj == null) return;
                String appointId = obj.getString("appointId");
                // getIntValue yields 0 for a missing key, so an absent is_vc or courseType reaches
                // the event as 0.
                int is_vc = obj.getIntValue("is_vc");
                int courseType = obj.getIntValue("courseType");
                EventBus.getDefault().post(new CourseRouteEvent(appointId, is_vc, courseType));
                // The event is posted before the host screen finishes. A context that is not an
                // Activity only gets the event.
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
            }
        });
        webView.registerHandler("jumpToWechatMiniProgram", new BridgeHandler() {
            @Override
            public void handler(String s, CallBackFunction callbackFunction) {
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(s);
                } catch (JSONException e) {
                    e.printStackTrace();
                    jsonObject = null;
                }
                // Malformed JSON leaves jsonObject null, and the handler returns without telling
                // the user anything.
                if (jsonObject == null) return;

                // The install check runs before any field is read, so without WeChat the page gets
                // only a toast and no request is built.
                if (!TrackHelper.getInstance().isWXAppInstalled()) {
                    PromptManager.showToast(context.getString(R.string.account_binding_wechat_uninstalled));
                    return;
                }

                String appId = jsonObject.optString("appId");
                String wechatPage = jsonObject.optString("wechatPage");
                // optInt gives 0 when shouldDismiss is absent, so the host screen stays open
                // unless the page sends exactly 1.
                int shouldDismiss = jsonObject.optInt("shouldDismiss");
                // Initialises ShareHelper before its static wxApi is used to send the request
                // below.
                ShareHelper.init(context);
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = appId; // 填小程序原始id
                req.path = wechatPage;  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
                // A value of 0 matches the WeChat SDK's release mini program type.
                req.miniprogramType = 0;
                ShareHelper.wxApi.sendReq(req);

                if (shouldDismiss == 1 && context instanceof Activity) {
                    ((Activity) context).finish();
                }
            }
        });
        webView.registerHandler("getSupportShareList", new BridgeHandler() {
            @Override
            public void handler(String s, CallBackFunction callbackFunction) {
                Log.d("getSupportShareList","s="+s+", callBackFunction="+callbackFunction);
                // Any reply sent carries code 1 and an empty msg, and only data varies with what
                // is installed.
                com.alibaba.fastjson.JSONObject result = new com.alibaba.fastjson.JSONObject();
                result.put("code", 1);
                result.put("msg", "");
                LogUtils.info("result1=" + result.toJSONString());

                Activity activity = ActivityTracker.getInstance().getTopActivity();
                if (activity == null) return;

                // shareMedias and mediaNames are parallel arrays, so index i of one pairs with
                // index i of the other and both must change together.
                SHARE_MEDIA[] shareMedias = new SHARE_MEDIA[]{SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE,
                        SHARE_MEDIA.QQ, SHARE_MEDIA.SINA};
                String[] mediaNames = new String[]{"wx", "wxf", "qq", "sina"};
                ArrayList<String> list = new ArrayList<>();
                for (int i=0; i<shareMedias.length; i++) {
                    // A check that throws is logged and that platform is left out, so one failing
                    // platform does not stop the others from being checked.
                    try {
                        if (ShareHelper.isPlatformInstalled(activity, shareMedias[i])) {
                            list.add(mediaNames[i]);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                result.put("data", JsonUtils.toJsonArray(list));
                LogUtils.info("result=" + result.toJSONString());
                // For example, with WeChat and QQ installed the page receives
                // {"code":1,"msg":"","data":["wx","qq"]}.
                callbackFunction.onCallBack(result.toJSONString());
            }
        });

        webView.registerHandler("openPageByUrl", new BridgeHandler() {
            @Override
            public void handler(String s, CallBackFunction callbackFunction) {
                try {
                    // A missing url yields the empty default. That case and bad JSON both end
                    // without opening anything or replying.
                    String url = new JSONObject(s).optString("url", "");
                    if (!TextUtils.isEmpty(url)) {
                        PageRouterUtil.openWebPage(context, url, null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private static void updateApp(Context context, String data, CallBackFunction callbackFunction) {
        AppExitUtil.openAppUpdate(context);
    }

    private static void viewSchedule(Context context, String data, CallBackFunction callbackFunction) {
        PageRouterUtil.openCourseList(context);
    }

    /**
     * A reply that is not JSON is logged and dropped. A reply with code 1 posts 10003 with the raw
     * reply, and any other code (a missing code reads as 0) does nothing.
     */
    @Override
    public void callHandler(BridgeWebView webView, String methodName, String data) {
        webView.callHandler(methodName, data, new CallBackFunction() {
            @Override
            public void onCallBack(String s) {
                try {
                    JSONObject obj = new JSONObject(s);
                    int code = obj.optInt("code");
                    if (code == 1) {
                        EventBus.getDefault().post(new BridgeMessage(10003, s));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void destroy(BridgeWebView webView) {
        // Only invokeActivityFinished and registeredGetBack are removed here.
        if (webView == null) return;
        webView.unregisterHandler("invokeActivityFinished");
        webView.unregisterHandler("registeredGetBack");
    }
}
