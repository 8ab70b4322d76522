/*
 * Caches screen size and density in static fields when initScreenMetrics runs, then converts dp to
 * px from that cache. designToPx also scales by the screen width in dp over a 320dp design width.
 * Until initialization, density is 0, so every conversion returns 0.
 */
package app.log;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

/**
 * 实现获取屏幕信息, dp 和 px 转换
 */
@SuppressWarnings("unused")
public class ScreenUtils {

    public static int screenWidthPx;

    public static int screenHeightPx;

    public static int screenWidthDp;

    public static int screenHeightDp;

    public static float density;


    public static void initScreenMetrics(Context context) {
        if (context == null) return;

        DisplayMetrics screen = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(screen);

        screenWidthPx = screen.widthPixels;
        screenHeightPx = screen.heightPixels;

        density = screen.density;

        // Truncated toward zero: 1080px at density 2.75 gives 392dp.
        screenWidthDp = (int) (screenWidthPx / screen.density);
        screenHeightDp = (int) (screenHeightPx / screen.density);
    }

    public static int dpToPx(float dp) {
        // Adding 0.5 before the int cast rounds positive values to nearest: 10dp at density 2.75
        // is 27.5, and the result is 28.
        return (int) (dp * density + 0.5f);
    }

    /**
     * 按 320dp 宽的设计稿, 把设计稿上的 dp 按屏宽缩放后换算为 px
     *
     * @param dp 设计稿上的 dp
     */
    public static int designToPx(float dp) {

        if (screenWidthDp == 320) {// 屏宽与设计稿相同, 无需缩放
            return dpToPx(dp);
        }

        // At 392dp width, 10 design dp becomes 10 * 392 / 320 = 12.25dp before the px conversion.
        return dpToPx(dp * screenWidthDp / 320f);
    }

    public static void setPaddingDp(final View view, float left, float top, float right, float bottom) {
        // Horizontal padding is scaled to the design width, while vertical padding uses plain dp.
        view.setPadding(designToPx(left), dpToPx(top), designToPx(right), dpToPx(bottom));
    }

}
