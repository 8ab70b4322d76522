/*
 * A FrameLayout that clips its children to its own outline, so dialog content follows the shape of
 * the background, such as rounded corners.
 */
package com.gardenor.basiclib.baseui.dialog.selfdialog;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 对话框内容的容器：子 View 按背景的外形（如圆角）裁剪。
 */
public class RoundLayout extends FrameLayout {

    public RoundLayout(Context context) {
        this(context, null);
    }

    public RoundLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Clipping only has an effect when the view's outline provider gives an outline that can
        // clip.
        setClipToOutline(true);
    }
}
