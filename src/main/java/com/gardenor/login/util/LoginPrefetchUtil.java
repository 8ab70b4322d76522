/*
 * Asks the one-key prefetcher for the device's own number and, in its asynchronous callback,
 * chooses the next login page. A result code of 1022 with a parseable JSON body opens the one-key
 * login route with the number and protocol fields from that body; any other code, or a body that
 * fails to parse, opens the code-or-account login page instead. In every case the optional
 * listener is told afterwards and the calling page is finished. The context is cast to Activity,
 * so a non-Activity context throws ClassCastException inside the callback.
 */
package com.gardenor.login.util;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.appstub.login.ILoginService;
import com.gardenor.basiclib.common.utils.LogUtil;
import com.gardenor.login.OneKeyLoginActivity;

import shanyancallback.PrefetchCallback;

import org.json.JSONException;
import org.json.JSONObject;

import fenronia.OneKeyPrefetcher;

public class LoginPrefetchUtil {

    /**
     * 预取本机号码，成功则打开一键登录页，否则打开验证码登录页，之后关闭当前页
     *
     * @param context  当前 Activity
     * @param phone    手机号
     * @param listener 完成回调，可为空
     */
    public static void prefetchOneKeyLogin(final Context context, final String phone, final ILoginService.IOneKeyLoginListener listener) {
        // 如果获取到本机号码，则再次尝试唤醒一键登录页
        final OneKeyPrefetcher prefetcher = OneKeyPrefetcher.getInstance();
        prefetcher.prefetch(new PrefetchCallback() {

            @Override
            public void onResult(int code, String result) {

                // 1022 is the only code taken as success; every other code, including ones that
                // might also mean success, goes to the else branch and is logged under the same
                // tag.
                if (code == 1022) {//如果预取号成功，则去唤醒一键登录
                    LogUtil.log("prefetch_mobile", "1022");
                    JSONObject dataJsonObj;
                    try {
                        dataJsonObj = new JSONObject(result);
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                        dataJsonObj = null;
                    }
                    // A parse failure falls back the same way as a non-success code, and returns
                    // early so the shared listener and finish steps at the end are not run a
                    // second time.
                    if (dataJsonObj == null) {
                        PageRouterUtil.openLoginCodeOrAccountActivity(context, phone, true);
                        if (null != listener) {
                            listener.done();
                        }
                        ((Activity) context).finish();
                        return;
                    }
                    // optString gives an empty string for a missing key, so the login page
                    // receives "" rather than null for any absent field.
                    String number = dataJsonObj.optString("number");
                    String protocolName = dataJsonObj.optString("protocolName");
                    String protocolUrl = dataJsonObj.optString("protocolUrl");

                    // 进入一键登录页面
                    ARouter.getInstance()
                            .build("/login/OneKeyLogin")
                            .withString(OneKeyLoginActivity.NUMBER, number)
                            .withString(OneKeyLoginActivity.PROTOCOL_NAME, protocolName)
                            .withString(OneKeyLoginActivity.PROTOCOL_URL, protocolUrl)
                            .navigation(context);
                } else {//如果其他情况，则还去验证码登录页
                    LogUtil.log("prefetch_mobile", String.valueOf(code));
                    PageRouterUtil.openLoginCodeOrAccountActivity(context, phone, true);
                }
                // Runs after either navigation has started, so the listener is told before the
                // calling page is finished.
                if (null != listener) {
                    listener.done();
                }
                ((Activity) context).finish();
            }
        });
    }

}
