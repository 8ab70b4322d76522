package com.gardenor.basiclib.common.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import java.lang.reflect.Field;

/**
 * 屏幕密度、分辨率工具类
 *
 */
public class DensityUtils {
    /**
     * 通过当前手机屏幕的密度，将dip转成px
     *
     * @param context
     * @param dpValue dip值
     * @return px值
     */
    public static int dpToPx(Context context, float dpValue) {
        // Adding 0.5 before the int cast rounds half up for non-negative values; 10dp at density
        // 2.75 gives 27.5, then 28.
        return (int) (dpToPxFloat(context, dpValue) + 0.5f);
    }

    /**
     * 通过当前手机屏幕的密度，将dip转成px
     *
     * @param context
     * @param dpValue dip值
     * @return px值
     */
    public static float dpToPxFloat(Context context, float dpValue) {
        // density is pixels per dp, where 1.0 corresponds to 160 dpi.
        final float scale = context.getResources().getDisplayMetrics().density;
        return dpValue * scale;
    }

    /**
     * 通过当前手机屏幕的密度，将px值转成dp
     *
     * @param context
     * @param pxValue px值
     * @return dp值
     */
    public static int pxToDp(Context context, float pxValue) {
        // Same rounding as dpToPx: 100px at density 3.0 gives 33.33, then 33.
        return (int) (pxToDpFloat(context, pxValue) + 0.5f);
    }

    /**
     * 通过当前手机屏幕的密度，将px值转成dp
     *
     * @param context
     * @param pxValue px值
     * @return dp值
     */
    public static float pxToDpFloat(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return pxValue / scale;
    }

    /**
     * 通过当前手机屏幕的密度，将sp值转成px
     *
     * @param context
     * @param spValue sp值
     * @return px值
     */
    public static int spToPx(Context context, float spValue) {
        return (int) (spToPxFloat(context, spValue) + 0.5f);
    }

    /**
     * 通过当前手机屏幕的密度，将sp值转成px
     *
     * @param context
     * @param spValue sp值
     * @return px值
     */
    public static float spToPxFloat(Context context, float spValue) {
        // scaledDensity includes the user's font-size setting, unlike density.
        final float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return spValue * scale;
    }

    /**
     * 通过当前手机屏幕的密度，将px值转成sp
     *
     * @param context
     * @param pxValue px值
     * @return sp值
     */
    public static int pxToSp(Context context, float pxValue) {
        return (int) (pxToSpFloat(context, pxValue) + 0.5f);
    }

    /**
     * 通过当前手机屏幕的密度，将px值转成sp
     *
     * @param context
     * @param pxValue px值
     * @return sp值
     */
    public static float pxToSpFloat(Context context, float pxValue) {
        // Font scaling applies here too, so the same px value maps to fewer sp when the user
        // enlarges text.
        final float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return pxValue / scale;
    }

    /**
     * 获得屏幕的宽度
     *
     * @param context
     * @return
     */
    public static int getScreenWidth(Context context) {
        // Follows the current orientation, so width and height swap on rotation.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    /**
     * 获得屏幕的高度
     *
     * @param context
     * @return
     */
    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    /**
     * 获得状态栏的高度
     *
     * @param context
     * @return
     */
    public static int getStatusBarHeight(Context context) {
        // Reads the internal dimen id by reflection and turns it into pixels. Any failure along
        // the way returns 0.
        Class<?> c;
        Object obj;
        Field field;
        int x, statusBarHeight = 0;

        try {
            c = Class.forName("com.android.internal.R$dimen");
            obj = c.newInstance();
            field = c.getField("status_bar_height");
            x = Integer.parseInt(field.get(obj).toString());
            statusBarHeight = context.getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusBarHeight;
    }

    /**
     * 获得底部虚拟导航键的高度
     *
     * @param context
     * @return
     */
    public static int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();
        // Looked up by name in the android package. The value is the platform's configured size
        // for the bar, not a measured one.
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return resources.getDimensionPixelOffset(resourceId);
    }

}
