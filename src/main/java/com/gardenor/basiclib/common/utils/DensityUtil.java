/*
 * Forwards dp conversions and screen-size queries to DensityUtils2 under several alias names. It
 * computes sp to pixels itself, from the system scaled density.
 */
package com.gardenor.basiclib.common.utils;

import android.content.Context;
import android.content.res.Resources;

/**
 * dp / sp 换算成像素；不带 Context 的方法用系统的屏幕密度
 */
public class DensityUtil {

    public static int dp2px(float dp) {
        return DensityUtils2.dp2px(dp);
    }

    public static int dp2px(Context context, float dp) {
        return DensityUtils2.dp2px(context, dp);
    }

    public static int dip2px(float dp) {
        return dp2px(dp);
    }

    public static int dip2px(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dpToPx(float dp) {
        return dp2px(dp);
    }

    public static int dp(float dp) {
        return dp2px(dp);
    }

    public static int sp2px(float sp) {
        // Adding 0.5 before truncating rounds positive values; e.g. 3sp at scaledDensity 1.5 is
        // 4.5, which becomes 5.
        return (int) (sp * Resources.getSystem().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return DensityUtils2.getScreenWidth(context);
    }

    public static int getScreenHeight(Context context) {
        return DensityUtils2.getScreenHeight(context);
    }
}
