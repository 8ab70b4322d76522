package com.telnevia.kid.util;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * 启停 ImageView 上的帧动画（图片是 AnimationDrawable 时）
 */
public class ImageAnimHelper {

    public static void start(ImageView iv) {
        Drawable d = iv.getDrawable();
        if (d instanceof AnimationDrawable) {
            ((AnimationDrawable) d).start();
        }
    }

    public static void stop(ImageView iv) {
        Drawable d = iv.getDrawable();
        if (d instanceof AnimationDrawable) {
            ((AnimationDrawable) d).stop();
        }
    }
}
