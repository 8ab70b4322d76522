/*
 * Resizes an activity's root view so it fits above the soft keyboard. attach() registers a
 * global-layout listener on the view, and after each layout pass the bottom of the window's
 * visible frame is compared with the last seen value. When it changes, the view's height becomes
 * the visible bottom if the keyboard seems open, or the screen height minus the status bar
 * otherwise.
 */
package com.gardenor.basiclib.util;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import screen.ScreenHelper;

/**
 * Description: 键盘弹出和收起时，调整 contentView 的高度
 */
public class SoftInputResizer {

    private View contentView;
    private FrameLayout.LayoutParams layoutParams;
    // 上一次的可视区域底部
    private int lastVisibleHeight;

    /**
     * @param contentView Activity 的根布局
     */
    public static void attach(View contentView) {
        // The instance stays reachable through the listener it registers, so the caller need not
        // hold a reference.
        new SoftInputResizer(contentView);
    }

    private SoftInputResizer(View contentView) {
        // A null view leaves the instance inert with no listener registered.
        if (contentView == null) {
            return;
        }
        this.contentView = contentView;
        // 监听界面的变化
        ViewTreeObserver observer = contentView.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                resizeContent();
            }
        });
        try {
            // The params must be FrameLayout.LayoutParams; otherwise the cast fails, the field
            // stays null, and each later resize throws inside the try in resizeContent, where it
            // is printed.
            layoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取当前可视区域 bottom 的值
     *
     * @return 当前可视区域的 bottom
     */
    private int getVisibleBottom() {
        //获取当前屏幕的可视区域
        Rect r = new Rect();
        contentView.getWindowVisibleDisplayFrame(r);
        return r.bottom;
    }

    private void resizeContent() {
        int visibleBottom = getVisibleBottom();

        // 两次可视区域不一致时才调整
        if (visibleBottom != lastVisibleHeight) {
            int screenHeight = contentView.getRootView().getHeight();

            // e.g. screen 2000 px and visible bottom 1200: the difference 800 exceeds 2000/4 =
            // 500, so the height becomes 1200; with bottom 1950 the difference 50 counts as
            // keyboard closed.
            int heightDifference = screenHeight - visibleBottom;
            try {
                // 大于根布局的四分之一时认为键盘弹出
                if (heightDifference > (screenHeight / 4)) {
                    //布局高度改为屏幕高度减去键盘高度
                    layoutParams.height = screenHeight - heightDifference;
                } else {
                    // 键盘收起
                    layoutParams.height = screenHeight - ScreenHelper.getStatusBarHeight(contentView.getContext());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Layout is requested even when setting the height failed, and the bottom is recorded
            // so an unchanged value does not trigger again; starting from 0, the first layout pass
            // normally adjusts.
            contentView.requestLayout();
            lastVisibleHeight = visibleBottom;
        }
    }
}
