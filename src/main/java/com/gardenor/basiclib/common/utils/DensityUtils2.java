/*
 * Converts dp and sp to pixels, reads screen and memory figures, tells tablets from phones, and
 * shows or hides the soft keyboard. The context-free dp2px uses the system display metrics, while
 * the other conversions use the given context's resources. isPad feeds adjustTabBarPadding. Screen
 * sizes come from current display metrics, so width and height swap with orientation.
 */
package com.gardenor.basiclib.common.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class DensityUtils2 {

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds positive results to nearest; e.g. 10dp at density
        // 2.75 is 27.5, giving 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Without a context: uses the system display density.
     */
    /**
     * 像素尺寸取整：四舍五入，不为 0 的尺寸至少 1 像素
     */
    public static int toPixelSize(float px) {
        // Rounds half away from zero, and any nonzero input keeps at least one pixel of its own
        // sign; e.g. 0.3 gives 1, -0.3 gives -1, 2.5 gives 3.
        int size = (int) (px >= 0 ? px + 0.5f : px - 0.5f);
        if (size == 0 && px != 0) {
            return px > 0 ? 1 : -1;
        }
        return size;
    }

    public static int dp2px(float dp) {
        return (int) (dp * android.content.res.Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int spToPx(Context context, float sp) {
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    /**
     * 平板：最短边不小于 600dp
     */
    public static boolean isPad(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    /**
     * 底部 tab 栏：平板上四个 tab 集中在中间三分之二，两侧各留六分之一屏宽；手机上不留
     */
    public static void adjustTabBarPadding(android.view.View tabBar) {
        if (tabBar == null) {
            return;
        }
        Context context = tabBar.getContext();
        // On a tablet each side gets a sixth of the width; e.g. a 1200px-wide screen gives 200px
        // per side, leaving 800px between.
        int side = isPad(context) ? getScreenWidth(context) / 6 : 0;
        // Top and bottom padding are kept; on phones the side padding is reset to 0.
        tabBar.setPadding(side, tabBar.getPaddingTop(), side, tabBar.getPaddingBottom());
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getScreenShortSide(Context context) {
        // Taking the min and max makes these results independent of orientation.
        return Math.min(getScreenWidth(context), getScreenHeight(context));
    }

    public static int getScreenLongSide(Context context) {
        return Math.max(getScreenWidth(context), getScreenHeight(context));
    }

    /**
     * 设备总内存（GB）
     */
    public static double getTotalMemory(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return 0;
        }
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(info);
        // totalMem is in bytes and is divided by 2^30; e.g. 4294967296 bytes gives 4.0.
        return info.totalMem / (1024.0 * 1024 * 1024);
    }

    /**
     * 设备信息：品牌_型号_系统版本_分辨率
     */
    public static String getDeviceInfo(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Fields are joined with underscores, and the size is written as WIDTHxHEIGHT in pixels.
        return Build.BRAND + "_" + Build.MODEL + "_" + Build.VERSION.RELEASE + "_" + dm.widthPixels + "x" + dm.heightPixels;
    }

    public static void hideSoftInput(Activity activity) {
        // With no focused view, the two-argument overload returns without doing anything.
        hideSoftInput(activity, activity.getCurrentFocus());
    }

    public static void showSoftKeyboard(Activity activity, View view) {
        if (activity == null || view == null) {
            return;
        }
        // Focus is requested first so the keyboard attaches to this view.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideSoftInput(Activity activity, View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
