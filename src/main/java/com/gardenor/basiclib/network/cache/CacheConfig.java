package com.gardenor.basiclib.network.cache;

/**
 * 缓存策略：mode 由调用方给出（PreviewRepository 用 2 下载脚本、3 下载视频）。
 * FileCallback 在目标文件已存在且 mode 不为 0 时直接返回本地文件。
 */
public class CacheConfig {

    public static final int NO_CACHE = 0;

    public final int mode;

    public CacheConfig(int mode) {
        this.mode = mode;
    }

    public boolean useCache() {
        return mode != NO_CACHE;
    }
}
