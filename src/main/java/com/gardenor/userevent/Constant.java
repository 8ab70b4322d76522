package com.gardenor.userevent;

public class Constant {
    public static final int NUM = 5;
    public static final String POST_URL = "http://trace.example/tuf/andload";
    /**
     * 打点服务器地址的设置项（系统属性），测试和启动命令指向本机；没有时用正式地址
     */
    public static final String KEY_SERVER_URL = "kid.api.url";

    /**
     * url with its scheme and host replaced by the configured server, when one is set
     */
    public static String serverUrl(String url) {
        String server = System.getProperty(KEY_SERVER_URL);
        if (server == null || server.length() == 0) {
            return url;
        }
        return url.replaceFirst("^https?://[^/]+", server.replaceAll("/+$", ""));
    }

    public static final String TAG = "log_upload";

    /**
     * Set through DataCollect.setDebugMode; it switches on the debug logging in DataCollect.
     */
    public static boolean isDebug = false;
}
