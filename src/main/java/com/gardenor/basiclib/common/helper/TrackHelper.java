/*
 * A singleton wraps one lazily created WeChat SDK API object. The first call to any method creates
 * it with the application context and ShareHelper.appId and registers the app, and later calls
 * reuse it. The public methods check whether WeChat is installed, open the app, or send an auth
 * request.
 */
package com.gardenor.basiclib.common.helper;

import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.basiclib.ushare.ShareHelper;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信：是否安装、授权登录
 */
public class TrackHelper {
    private static final TrackHelper INSTANCE = new TrackHelper();
    private IWXAPI api;

    public static TrackHelper getInstance() {
        return INSTANCE;
    }

    /**
     * synchronized so that concurrent first calls create and register the API only once.
     */
    private synchronized IWXAPI api() {
        if (api == null) {
            api = WXAPIFactory.createWXAPI(AppInfoUtils.getAppContext(), ShareHelper.appId, true);
            api.registerApp(ShareHelper.appId);
        }
        return api;
    }

    public boolean isWXAppInstalled() {
        return api().isWXAppInstalled();
    }

    /**
     * 拉起微信（复制了企业微信号后去微信里添加）
     */
    public void track() {
        api().openWXApp();
    }

    /**
     * 拉起微信授权，state 原样随结果带回
     */
    public void sendWeChatAuth(String state) {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = state;
        api().sendReq(req);
    }
}
