/*
 * Gives a view a transparent bordered background and the same padding on all four sides.
 */
package com.gardenor.basiclib.common.utils;

import android.graphics.Color;
import android.view.View;

/**
 * 控件外观
 */
public class ViewUtil {

    /**
     * 给控件加 strokeWidth 宽的描边背景，四周留 padding 的内边距
     */
    public static void setStroke(View view, int strokeColor, int strokeWidth, int padding) {
        view.setBackground(ViewUtils.createBorderDrawable(strokeColor, Color.TRANSPARENT, strokeWidth, 0));
        // Padding is set after the background because setBackground can replace the view's padding
        // with the drawable's own.
        view.setPadding(padding, padding, padding, padding);
    }
}
