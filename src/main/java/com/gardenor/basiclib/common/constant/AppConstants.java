package com.gardenor.basiclib.common.constant;

/**
 * 全局开关
 */
public class AppConstants {
    /** 约课页H5互动课开关：1 优选外教列表显示H5约课条 */
    public static int bespokeH5Switch;
}
