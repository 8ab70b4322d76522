package com.gardenor.basiclib.bean;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.gardenor.basiclib.common.utils.ApiConfig;

/**
 * 应用配置：第三方 SDK 的 appid，来自 AndroidManifest 的 meta-data
 */
public class AppConfigInfoBean {
    private static final AppConfigInfoBean INSTANCE = new AppConfigInfoBean();

    public String buglyID = "";
    public String fenroNiaID = "";
    public String url51talk = "";
    public String url51talkWap = "";
    /** 引导页（H5）的默认地址 */
    public String urlGuideMobileAC = "";
    /** 没有教材地址时打开的默认教材（PDF） */
    public String urlFreeTalkPdf = "";
    /** 公开课里的象棋游戏（H5）地址 */
    public String urlChineseChess = "";
    /** 支付服务（确认订单）的地址，同业务接口的设置 */
    public String urlPayHttp = "";
    public String urlPayHttps = "";

    public static AppConfigInfoBean getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        urlPayHttp = ApiConfig.baseUrl;
        urlPayHttps = ApiConfig.baseUrl;
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            if (meta != null) {
                buglyID = meta.getString("BUGLY_APPID", "");
                fenroNiaID = meta.getString("FENRONIA_APPID", "");
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
