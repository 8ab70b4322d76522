/*
 * Static helpers that change an activity's or dialog's window through window flags and the decor
 * view's system UI flags. Each flag change reads the current flags and ORs in or masks out only
 * its own bits, so settings made by the other helpers are kept. applyWindowFlags only forwards to
 * setStatusBarTransparent, and setLightStatusBar only forwards to setStatusBarDark.
 */
package screen;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏与窗口：状态栏高度、沉浸式窗口、状态栏图标深浅
 */
public class ScreenHelper {

    /**
     * Keeps the layout stable and extends it under the hidden navigation bar; sticky immersion
     * lets a swipe show the bars briefly before they hide again.
     */
    private static final int IMMERSIVE_FLAGS = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

    /**
     * 状态栏高度（像素），系统没有给出时为 0
     */
    public static int getStatusBarHeight(Context context) {
        // Looks up the platform dimension resource by name; getIdentifier gives 0 when there is
        // none, so the method returns 0 in that case.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * 沉浸式：隐藏导航栏，内容铺到系统栏下面（对话框设好大小后调用，和页面保持一致）
     */
    public static void applyImmersive(Window window) {
        if (window == null) {
            return;
        }
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | IMMERSIVE_FLAGS);
    }

    /**
     * 页面窗口：状态栏透明，内容从屏幕顶部开始
     */
    public static void applyWindowFlags(Window window) {
        setStatusBarTransparent(window);
    }

    public static void setStatusBarTransparent(Window window) {
        if (window == null) {
            return;
        }
        // The translucent flag is cleared because it would otherwise override the transparent
        // color set below, and drawing system bar backgrounds is needed for setStatusBarColor to
        // take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    /**
     * dark 为 true 时状态栏图标和文字为深色（用于浅色背景）
     */
    public static void setStatusBarDark(Activity activity, boolean dark) {
        if (activity == null) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * light 为 true 时状态栏为浅色（深色图标）
     */
    public static void setLightStatusBar(Activity activity, boolean light) {
        setStatusBarDark(activity, light);
    }
}
