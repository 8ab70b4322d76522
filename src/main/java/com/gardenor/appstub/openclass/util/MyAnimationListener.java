/*
 * Gives empty AnimationListener callbacks so subclasses override only what they need. It also
 * builds a 500 ms translate animation.
 */
package com.gardenor.appstub.openclass.util;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * 动画监听的空实现，只重写需要的回调
 */
public abstract class MyAnimationListener implements Animation.AnimationListener {

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    /**
     * 从原位平移 (x, y) 的动画，停在终点
     */
    public static Animation createTranslateAnimation(int x, int y, Animation.AnimationListener listener) {
        // The offsets are relative to the view's own position, so x=100, y=0 slides it 100 px
        // right. Fill-after keeps the moved look, but the view's layout bounds do not move.
        TranslateAnimation animation = new TranslateAnimation(0, x, 0, y);
        animation.setDuration(500);
        animation.setFillAfter(true);
        animation.setAnimationListener(listener);
        return animation;
    }
}
