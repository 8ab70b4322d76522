/*
 * Holds one public static flag and its getter. The flag is false until something assigns it.
 */
package com.gardenor.basiclib.base.config;

/**
 * 渠道相关的功能开关
 */
public class AppConstants {

    /** 渠道屏蔽预习视频功能（渠道包启动时设置） */
    public static boolean preVideoDisabled;

    public static boolean isPreVideoDisabled() {
        return preVideoDisabled;
    }
}
