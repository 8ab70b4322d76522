/*
 * Mutable settings object filled in through Builder and read by Downloader.setConfig. setConfig
 * sizes its thread pool from threadCount, adds the interceptors to its OkHttpClient and keeps task
 * records in saveDir/name.json.
 */
package com.gardenor.basiclib.downloader;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;

/**
 * 下载配置：保存目录、任务记录文件名、同时下载数、网络拦截器
 */
public class DownloadConfig {

    public String saveDir;
    public String name = "downloads";
    public int threadCount = 3;
    public final List<Interceptor> interceptors = new ArrayList<>();

    public static class Builder {
        protected final DownloadConfig config;

        public Builder() {
            this(new DownloadConfig());
        }

        protected Builder(DownloadConfig config) {
            this.config = config;
        }

        public Builder setThreadCount(int count) {
            // Values below 1 are raised to 1, so 0 or -2 become 1, because a fixed thread pool
            // needs at least one thread.
            config.threadCount = Math.max(1, count);
            return this;
        }

        public Builder setSavePath(String dir) {
            config.saveDir = dir;
            return this;
        }

        public Builder setName(String name) {
            config.name = name;
            return this;
        }

        public Builder addInterceptor(Interceptor interceptor) {
            config.interceptors.add(interceptor);
            return this;
        }

        public DownloadConfig build() {
            // Returns the same instance the builder edits, not a copy.
            return config;
        }
    }
}
