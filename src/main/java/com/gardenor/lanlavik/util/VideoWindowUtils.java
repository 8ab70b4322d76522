/*
 * Rounded-corner clipping. Both methods install a ViewOutlineProvider that returns a rounded
 * rectangle, then turn on clipping to that outline.
 */
package com.gardenor.lanlavik.util;

import android.graphics.Outline;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * 视频窗口、课件的圆角：按轮廓裁剪
 */
public class VideoWindowUtils {

    /**
     * 按 view 自身的大小裁出圆角
     */
    public static void setRoundCorner(View view, final int radius) {
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                // Width and height are read each time the outline is computed, so the rounded
                // rectangle matches the view's laid-out size.
                outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), radius);
            }
        });
        view.setClipToOutline(true);
    }

    /**
     * 视频 surface 按视频窗口的大小裁出圆角（surface 自身的大小在布局前还不知道）
     */
    public static void setSurfaceRoundCorner(SurfaceView surfaceView, final int radius, final int width, final int height) {
        if (surfaceView == null) {
            return;
        }
        surfaceView.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                // The given width and height are used whatever size the surface ends up with, so
                // any part of the surface beyond them is clipped away.
                outline.setRoundRect(0, 0, width, height, radius);
            }
        });
        surfaceView.setClipToOutline(true);
    }
}
