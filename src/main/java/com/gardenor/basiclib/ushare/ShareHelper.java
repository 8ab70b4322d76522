package com.gardenor.basiclib.ushare;

import android.content.Context;

/**
 * 分享（友盟）初始化
 */
public class ShareHelper {
    /**
     * 友盟 appkey
     */
    public static String umengKey = "";
    /**
     * 微信开放平台 appId
     */
    public static String appId = "";
    private static Context appContext;

    /**
     * 用户同意隐私政策后调用
     */
    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    /**
     * 没有配置微信 appId 时不显示微信登录
     */
    public static boolean isWeChatHidden() {
        return appId.isEmpty();
    }
}
