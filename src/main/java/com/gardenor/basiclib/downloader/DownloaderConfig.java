/*
 * Builds a DownloaderConfig step by step. The nested Builder creates one config object up front
 * and writes each setting straight into it, and build returns that same object, so any setter
 * called after build still changes it.
 */
package com.gardenor.basiclib.downloader;

/**
 * FileDownloader 使用的下载配置
 */
public class DownloaderConfig extends DownloadConfig {

    public static class Builder {
        /**
         * The builder owns a single config instance for its whole life; no copy is made when build
         * is called.
         */
        private final DownloaderConfig config = new DownloaderConfig();

        public Builder setThreadCount(int count) {
            // Values below one are clamped to one, so setThreadCount(0) or setThreadCount(-5) both
            // give a single thread.
            config.threadCount = Math.max(1, count);
            return this;
        }

        public Builder setDirectory(String dir) {
            config.saveDir = dir;
            return this;
        }

        public Builder setFileName(String name) {
            config.name = name;
            return this;
        }

        public Builder addInterceptor(okhttp3.Interceptor interceptor) {
            // Interceptors pile up in the order added, and adding the same one twice keeps both
            // entries.
            config.interceptors.add(interceptor);
            return this;
        }

        public DownloaderConfig build() {
            return config;
        }
    }
}
