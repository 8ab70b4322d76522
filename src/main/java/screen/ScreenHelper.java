package screen;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.Window;

import com.gardenor.basiclib.common.utils.DensityUtils;

/**
 * 状态栏与窗口：状态栏高度、状态栏文字颜色、弹窗保持全屏
 */
public class ScreenHelper {

    public static int getStatusBarHeight(Context context) {
        return DensityUtils.getStatusBarHeight(context);
    }

    /**
     * light 为 true 时状态栏文字为深色（浅色背景），否则为浅色
     */
    public static void setLightStatusBar(Activity activity, boolean light) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (light) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    /**
     * 弹窗显示时不带出导航栏，保持页面的全屏
     */
    public static void adjustWindow(Window window) {
        if (window == null) {
            return;
        }
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
