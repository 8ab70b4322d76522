/*
 * Static helpers that start or stop the frame animation shown in an ImageView and run a
 * pixel-offset translate animation on any view; they keep no state of their own.
 */
package com.telnevia.kid.util;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

/**
 * 启停 ImageView 上的帧动画（图片是 AnimationDrawable 时），开始 View 的平移动画
 */
public class ImageAnimHelper {

    public static void start(ImageView iv) {
        Drawable d = iv.getDrawable();
        // A null drawable or any other drawable type fails this check, so the call does nothing.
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

    /**
     * 在 v 上开始一段平移动画（先纵向 fromY→toY，再横向 fromX→toX 的像素偏移）并返回它
     */
    public static TranslateAnimation createTranslate(View v, float fromY, float toY, float fromX, float toX,
            long duration, boolean fillAfter, long startOffset) {
        // The parameters come Y first but the constructor takes X first; e.g. fromY 0, toY 100,
        // fromX 0, toX 0 slides the view 100 px down.
        TranslateAnimation ani = new TranslateAnimation(fromX, toX, fromY, toY);
        ani.setDuration(duration);
        ani.setFillAfter(fillAfter);
        ani.setStartOffset(startOffset);
        v.startAnimation(ani);
        return ani;
    }
}
