/*
 * Starts and stops a frame animation shown as an ImageView's drawable. Views that are null or not
 * animating are ignored.
 */
package com.gardenor.coursedetail.util;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * 帧动画
 */
public class AnimUtils {

    public static void startFrameAnimation(ImageView view, int animRes) {
        if (view == null) return;
        view.setImageResource(animRes);
        Drawable drawable = view.getDrawable();
        // Any other drawable is left as set, and a null drawable also fails the instanceof check.
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).start();
        }
    }

    public static void stopFrameAnimation(ImageView view) {
        if (view == null) return;
        // Stops whatever animation the view currently shows, so start and stop need not share any
        // state.
        Drawable drawable = view.getDrawable();
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).stop();
        }
    }
}
