/*
 * ImageSpan subclass with nothing added, so it draws exactly like ImageSpan.
 */
package com.gardenor.basiclib.widget;

import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * 文字中的图片标记（如课程标题前的"荐"），图片须已设置 bounds
 */
public class ResourceIds extends ImageSpan {

    public ResourceIds(Drawable drawable) {
        super(drawable);
    }
}
