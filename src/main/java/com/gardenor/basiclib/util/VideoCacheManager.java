/*
 * Process-wide holder for one HttpProxyCacheServer that rewrites media URLs so playback goes
 * through a local caching proxy. getInstance lazily creates the manager; initProxy or setProxy
 * must install a proxy before URLs are rewritten, and until then buildProxyUrl returns each URL
 * unchanged.
 */
package com.gardenor.basiclib.util;

import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;

/**
 * 音视频缓存代理管理
 */
public class VideoCacheManager {
    private static VideoCacheManager instance;
    private HttpProxyCacheServer proxy;

    public static VideoCacheManager getInstance() {
        if (instance == null) {
            synchronized (VideoCacheManager.class) {
                if (instance == null) {
                    instance = new VideoCacheManager();
                }
            }
        }
        return instance;
    }

    public HttpProxyCacheServer getProxy() {
        return proxy;
    }

    public String getProxyUrl(String url){
        return buildProxyUrl(url, false);
    }

    // 未初始化代理时返回原地址
    public synchronized String buildProxyUrl(String url, boolean cachedFile){
        return proxy == null ? url : proxy.getProxyUrl(url, cachedFile);
    }

    public synchronized void initProxy(Context context, int cacheSize) {
        // Built from the application context; cacheSize is in megabytes, e.g. 200 becomes
        // 209715200 bytes. A later call replaces the proxy reference.
        proxy = new HttpProxyCacheServer.Builder(context.getApplicationContext())
                .maxCacheSize(cacheSize * 1024 * 1024)
                .build();
    }

    public void setProxy(HttpProxyCacheServer proxy) {
        this.proxy = proxy;
    }
}
