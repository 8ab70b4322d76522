/*
 * animate runs two int animators on the bean's left and top together for 300 ms. Subclasses
 * override the AnimatorListenerAdapter callbacks to react when the zoom ends.
 */
package com.gardenor.kid.biz.community.anim;

import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;

import com.gardenor.kid.bean.VideoAnimationBean;

/**
 * 教室视频窗的放大/缩小：窗口的左边距和上边距从 from 移到 to；子类接动画结束
 */
public class VideoZoomAnimator extends AnimatorListenerAdapter {

    private static final long DURATION = 300L;

    public static void animate(VideoAnimationBean bean, int fromLeft, int toLeft, int fromTop, int toTop,
            VideoZoomAnimator listener) {
        AnimatorSet set = new AnimatorSet();
        // ObjectAnimator sets the values through setLeft and setTop on VideoAnimationBean, so
        // those int setters must exist.
        set.playTogether(ObjectAnimator.ofInt(bean, "left", fromLeft, toLeft),
                ObjectAnimator.ofInt(bean, "top", fromTop, toTop));
        set.setDuration(DURATION);
        if (listener != null) {
            set.addListener(listener);
        }
        set.start();
    }
}
