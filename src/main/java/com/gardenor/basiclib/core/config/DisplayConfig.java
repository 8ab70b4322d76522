package com.gardenor.basiclib.core.config;

import android.content.Context;

import com.gardenor.basiclib.common.utils.AppInfoUtils;

/**
 * 应用和显示配置
 */
public class DisplayConfig {

    /**
     * @return Application 启动时交给 AppInfoUtils.init 的应用 Context
     */
    public static Context getAppContext() {
        return AppInfoUtils.getAppContext();
    }
}
