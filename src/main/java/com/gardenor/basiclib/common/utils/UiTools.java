/*
 * Converts dp to pixels by delegating to DensityUtils2.
 */
package com.gardenor.basiclib.common.utils;

/**
 * 界面尺寸换算
 */
public class UiTools {

    public static int dp2px(float dp) {
        return DensityUtils2.dp2px(dp);
    }
}
