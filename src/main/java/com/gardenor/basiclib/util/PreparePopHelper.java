/*
 * Shows a one-time guide overlay on an Activity. showPreparePop adds a FrameLayout over the decor
 * view and waits for the anchor view's layout pass. It then places a popup at the bottom right,
 * with its bottom edge at the anchor's top. The first touch on the overlay removes it and stores 1
 * under the type's preference key, and later calls return early once that key reads 1. Sent and
 * conversation types keep separate flags. Screen width and height helpers read the default
 * display's raw pixel size.
 */
package com.gardenor.basiclib.util;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.basiclib.common.utils.DensityUtils2;
import com.gardenor.basiclib.common.utils.SpUtils;

import h5.AppResources;

public class PreparePopHelper {

    public static void onInit() {
    }

    /**
     * Preferences file holding "pop_sent" and "pop_conv". A value of 1 means that guide was
     * already dismissed, and the default 0 means show it.
     */
    private static final String PREPARE_CONFIG_PREF = "prepare_config";

    /**
     * Only type == 0 selects "pop_sent"; CONV_TYPE or any other value uses "pop_conv".
     */
    public static final int SENT_TYPE = 0;
    public static final int CONV_TYPE = 1;

    /**
     * Reads the default display through the deprecated getHeight(), in pixels.
     */
    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        @SuppressWarnings("deprecation")
        int height = wm.getDefaultDisplay().getHeight();
        return height;
    }

    /**
     * 得到屏幕宽度
     */
    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        @SuppressWarnings("deprecation")
        int width = wm.getDefaultDisplay().getWidth();
        return width;
    }


    /**
     * 准备环节引导弹层，点击后记录不再展示
     */
    public static void showPreparePop(final Context context, final View view, final int type) {
        // The overlay is attached to the Activity window's decor view, so any context that is not
        // an Activity, or a null anchor, returns without showing anything.
        if (context == null || !(context instanceof Activity) || view == null) {
            return;
        }
        int showConfig = type == 0 ? SpUtils.getInt(PREPARE_CONFIG_PREF, "pop_sent", 0)
                : SpUtils.getInt(PREPARE_CONFIG_PREF, "pop_conv", 0);
        if (showConfig == 1) {
            return;
        }
        final FrameLayout frameLayout = new FrameLayout(context);
        final ViewGroup decorView = (ViewGroup) ((Activity) context).getWindow().getDecorView();
        // Added as the last child of the decor view, so it sits on top of the existing content and
        // gets touches first.
        decorView.addView(frameLayout);
        frameLayout.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // The first touch event of any kind, such as the first press, removes the overlay
                // and saves the flag. Returning false leaves the event unconsumed by this
                // listener.
                decorView.removeView(frameLayout);
                if (type == 0) {
                    SpUtils.putInt(PREPARE_CONFIG_PREF, "pop_sent", 1);
                } else {
                    SpUtils.putInt(PREPARE_CONFIG_PREF, "pop_conv", 1);
                }
                return false;
            }
        });

        final ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                if (viewTreeObserver == null) {
                    return;
                }
                if (decorView != null) {
                    try {
                        // A failure while removing the listener is only printed; the popup is
                        // still added below.
                        decorView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                View popView = View.inflate(context, AppResources.Layout2.view_prepare_pop_loop, null);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                params.gravity = Gravity.BOTTOM | Gravity.RIGHT;
                int[] location = new int[2];
                view.getLocationOnScreen(location);
                // The bottom margin is AppInfoUtils.screenLongSide minus the anchor's on-screen
                // top, which puts the popup's bottom at the anchor's top. For example, with a long
                // side of 2400 and an anchor top of 2200, the margin is 200.
                params.bottomMargin = (int) (AppInfoUtils.screenLongSide - location[1]);
                // A 10 dp gap from the right edge, converted to pixels.
                params.rightMargin = DensityUtils2.dp2px(10.0F);
                frameLayout.addView(popView, params);

            }
        });

    }

}
