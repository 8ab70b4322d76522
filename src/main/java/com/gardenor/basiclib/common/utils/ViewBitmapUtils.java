/*
 * Renders a laid-out view into a new ARGB_8888 bitmap of the same size.
 */
package com.gardenor.basiclib.common.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * 把布局画成图片
 */
public class ViewBitmapUtils {

    /**
     * 按视图当前的大小画出它的内容；没有视图或还没布局（大小为 0）时返回 null
     */
    public static Bitmap getViewBitmap(View view) {
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        // Drawing runs synchronously on the calling thread and includes the view's background and
        // all its children.
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
