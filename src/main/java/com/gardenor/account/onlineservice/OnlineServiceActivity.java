/*
 * Supplies the embedded web page with user and device parameters over the JS bridge. It pushes
 * them to two page handlers after setup and also answers the page's getProblemDetailParams
 * requests.
 */
package com.gardenor.account.onlineservice;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.basiclib.common.utils.LogUtil;
import com.gardenor.basiclib.common.utils.TokenStore;
import com.gardenor.hybird.GuideACActivity;

import app.classroom.AppState;

import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/account/OnlineService")
public class OnlineServiceActivity extends GuideACActivity {
    @Override
    public void initData() {
        // The bridge calls come after the parent's initData, so its setup runs first. The page's
        // replies to the two pushes are ignored.
        super.initData();
        mWebView.callHandler("getServiceListParams", params(), new CallBackFunction() {
            @Override
            public void onCallBack(String s) {

            }
        });
        mWebView.callHandler("getServiceRecordsParams", params(), new CallBackFunction() {
            @Override
           public void onCallBack(String s) {

            }
        });
        mWebView.registerHandler("getProblemDetailParams", new BridgeHandler() {
            @Override
            public void handler(String s, CallBackFunction callback) {
                // The incoming data is ignored and params are rebuilt for each request, so the
                // token is read at the moment the page asks.
                callback.onCallBack(params());
            }
        });
    }

    public String params() {
        try {
            JSONObject params = new JSONObject();
            params.put("version", AppInfoUtils.appVersionName);
            // Appending an empty string sends userId as a JSON string. putOpt adds deviceId only
            // when it is non-null.
            params.put("userId", AppState.userId + "");
            params.putOpt("deviceId", AppInfoUtils.deviceId);
            params.put("phoneType", AppInfoUtils.platformCode);
            params.put("talk_token", TokenStore.getToken(getContext()));
            return params.toString();
        } catch (JSONException e) {
            LogUtil.e("ServiceCenter", e.getMessage());
            // On failure an empty string is returned, and both callers pass it to the page
            // unchanged.
            return "";
        }
    }
}
