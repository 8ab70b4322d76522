/*
 * Holds screen-derived coordinates and hands out the application context from AppInfoUtils. Both
 * coordinates come from the system display metrics and are fixed when the class first initializes,
 * so a later rotation does not change them.
 */
package com.gardenor.basiclib.core.config;

import android.content.Context;
import android.content.res.Resources;

import com.gardenor.basiclib.common.utils.AppInfoUtils;

/**
 * 应用和显示配置
 */
public class DisplayConfig {
    /** 屏幕底边（像素）：纵坐标超过它的内容不在屏幕上 */
    public static final float TOP_Y = Resources.getSystem().getDisplayMetrics().heightPixels;
    /** 屏幕左侧之外的横坐标（像素），用来放不显示的位置 */
    public static final float HIDDEN_X = -Resources.getSystem().getDisplayMetrics().widthPixels;

    /**
     * @return Application 启动时交给 AppInfoUtils.init 的应用 Context
     */
    public static Context getAppContext() {
        return AppInfoUtils.getAppContext();
    }
}
