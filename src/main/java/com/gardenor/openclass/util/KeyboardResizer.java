/*
 * Resizes a root view held in a FrameLayout so that it ends where the window's visible area ends
 * when a soft keyboard is up. It does this by checking, on each global layout pass, the visible
 * bottom edge against the root height.
 */
package com.gardenor.openclass.util;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import screen.ScreenHelper;

public class KeyboardResizer {

    private View targetView;
    private int lastVisibleBottom;
    private FrameLayout.LayoutParams layoutParams;

    /**
     * The instance stays reachable only through the registered listener; the view's layout params
     * must already exist and be FrameLayout params.
     */
    private KeyboardResizer(View activityRootView) {
        this.targetView = activityRootView;
        targetView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                adjustHeight();
            }
        });
        layoutParams = (FrameLayout.LayoutParams) targetView.getLayoutParams();
    }

    public static void attach(View activityRootView) {
        new KeyboardResizer(activityRootView);
    }

    private int getVisibleBottom() {
        Rect rect = new Rect();
        targetView.getWindowVisibleDisplayFrame(rect);
        return rect.bottom;
    }

    private void adjustHeight() {
        int visibleBottom = getVisibleBottom();
        // lastVisibleBottom starts at 0, so the first pass always adjusts; after that, only a
        // moved edge does.
        if (visibleBottom != lastVisibleBottom) {
            int heightDiff = targetView.getRootView().getHeight() - visibleBottom;
            // Example: root 2000 px, visible bottom 1200, diff 800 exceeds 500, so height becomes
            // 1200; a diff of 100 gives 2000 minus the status bar height.
            if (heightDiff > targetView.getRootView().getHeight() / 4) {
                // 检测到键盘弹起
                layoutParams.height = targetView.getRootView().getHeight() - heightDiff;
            } else {
                layoutParams.height = targetView.getRootView().getHeight() - ScreenHelper.getStatusBarHeight(targetView.getContext());
            }
            targetView.requestLayout();
            lastVisibleBottom = visibleBottom;
        }
    }
}
