package com.gardenor.basiclib.common.utils;

import android.content.Context;
import android.text.TextUtils;

/**
 * 接口地址配置。
 * 地址来自构建配置：系统属性 "kid.api.url"（测试和启动命令指向本机），没有时用正式地址。
 * 服务端下发的动态域名（DomainRepository 保存到 dynamic_domain）优先。
 */
public class ApiConfig {
    public static final String KEY_API_URL = "kid.api.url";
    private static final String RELEASE_URL = "https://api.kid.example";

    public static String baseUrl = RELEASE_URL;

    public static void init(Context context) {
        baseUrl = System.getProperty(KEY_API_URL, RELEASE_URL);
    }

    /**
     * 读取保存的动态域名
     */
    public static void initDomain() {
        refreshUrls();
    }

    public static void refreshUrls() {
        String kidApi = SpUtils.getString("dynamic_domain", "kidapi_url", "");
        if (!TextUtils.isEmpty(kidApi)) {
            baseUrl = kidApi;
        }
    }
}
