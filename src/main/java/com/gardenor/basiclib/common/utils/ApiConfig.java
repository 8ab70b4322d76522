/*
 * Keeps endpoint addresses in public static fields, in two groups that setUrls writes together:
 * the business API fields and the gateway and user fields. init picks the saved debug server URL,
 * else the kid.api.url system property, else the release address, and gives that one URL to both
 * groups. refreshUrls then replaces each group with its saved dynamic domain when that domain is
 * non-empty. reset clears the dynamic domains and reruns init, and setServerUrl saves a debug URL
 * and applies it at once. Callers read the fields directly, so they see whatever the last of these
 * calls set.
 */
package com.gardenor.basiclib.common.utils;

import android.content.Context;
import android.text.TextUtils;

import com.gardenor.basiclib.bean.AppConfigInfoBean;

/**
 * 接口地址配置。
 * 地址来自构建配置：系统属性 "kid.api.url"（测试和启动命令指向本机），没有时用正式地址；
 * 调试配置页保存过的服务器地址（setServerUrl）优先于构建配置。
 * 服务端下发的动态域名（DomainRepository / LoginBean 保存到 dynamic_domain）优先。
 */
public class ApiConfig {
    public static final String KEY_API_URL = "kid.api.url";
    /** 崩溃上报（Bugly）的地址：系统属性，测试和启动命令指向本机；没有时用 Bugly 自己的地址 */
    public static final String KEY_CRASH_REPORT_URL = "crash.report.url";
    private static final String RELEASE_URL = "https://api.kid.example";
    /** 未登录时用的账号名 */
    public static final String DEFAULT_ACCOUNT = "guest";

    /** 业务接口 */
    public static String baseUrl = RELEASE_URL;
    public static String BASE_URL = RELEASE_URL;
    public static String serverUrl = RELEASE_URL;
    public static String apiHost = RELEASE_URL;
    /** 用户中心 */
    public static String host = RELEASE_URL;
    /** 网关（platform_gateway）与页面路由配置 */
    public static String GATEWAY_BASE_URL = RELEASE_URL;
    public static String ROUTER_BASE_URL = RELEASE_URL;
    public static String userHost = RELEASE_URL;
    public static String userdomain = RELEASE_URL;
    public static String BASE_URL_PRIMARY = RELEASE_URL;
    public static String BASE_URL_FALLBACK = RELEASE_URL;
    /** 用户档案服务 */
    public static String profileBaseUrl = RELEASE_URL;

    /** 调试配置页“重置”填入的地址 */
    public static final String DEFAULT_SERVER_URL = System.getProperty(KEY_API_URL, RELEASE_URL);
    /**
     * The classroom socket host comes from a system property, else loopback; getAcUrl returns it
     * when no address was saved.
     */
    public static final String DEFAULT_AC_URL = System.getProperty("classroom.socket.host", "127.0.0.1");
    private static final String DEBUG_FILE = "debug_server_config";

    public static void init(Context context) {
        // context is not used, which is why reset can pass null.
        String url = SpUtils.getString(DEBUG_FILE, "server_url", System.getProperty(KEY_API_URL, RELEASE_URL));
        setUrls(url, url);
    }

    /**
     * 读取保存的动态域名
     */
    public static void initDomain() {
        refreshUrls();
    }

    public static void refreshUrls() {
        String kidApi = SpUtils.getString("dynamic_domain", "kidapi_url", "");
        String gateway = SpUtils.getString("dynamic_domain", "igateway_url", "");
        // The fallback is the current field, so a group without a dynamic domain keeps its value;
        // after init with X and a saved kidapi_url Y, the API fields become Y and the gateway
        // fields stay X.
        setUrls(TextUtils.isEmpty(kidApi) ? baseUrl : kidApi, TextUtils.isEmpty(gateway) ? host : gateway);
    }

    public static void refresh() {
        refreshUrls();
    }

    /**
     * 退出登录：清掉动态域名，回到配置的地址
     */
    public static void reset() {
        // Written as empty rather than removed, since refreshUrls treats an empty value as absent.
        SpUtils.putString("dynamic_domain", "kidapi_url", "");
        SpUtils.putString("dynamic_domain", "igateway_url", "");
        init(null);
    }

    /**
     * 调试配置页保存的服务器地址，立即生效
     */
    public static void setServerUrl(Context context, String url) {
        SpUtils.putString(DEBUG_FILE, "server_url", url);
        // Dynamic domains are not reapplied here; a later refreshUrls replaces this URL with any
        // saved dynamic domain.
        setUrls(url, url);
    }

    public static void setAcUrl(Context context, String url) {
        // Only saved here; nothing applies it, and readers get it through getAcUrl.
        SpUtils.putString(DEBUG_FILE, "ac_url", url);
    }

    public static String getAcUrl(Context context) {
        return SpUtils.getString(DEBUG_FILE, "ac_url", DEFAULT_AC_URL);
    }

    private static void setUrls(String api, String gateway) {
        baseUrl = api;
        BASE_URL = api;
        serverUrl = api;
        apiHost = api;
        profileBaseUrl = api;
        // The pay addresses in the shared AppConfigInfoBean follow the API group.
        AppConfigInfoBean.getInstance().urlPayHttp = api;
        AppConfigInfoBean.getInstance().urlPayHttps = api;
        host = gateway;
        userHost = gateway;
        userdomain = gateway;
        GATEWAY_BASE_URL = gateway;
        ROUTER_BASE_URL = gateway;
        BASE_URL_PRIMARY = gateway;
        BASE_URL_FALLBACK = gateway;
    }
}
