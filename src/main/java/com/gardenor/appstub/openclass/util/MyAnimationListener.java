package com.gardenor.appstub.openclass.util;

import android.view.animation.Animation;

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
}
