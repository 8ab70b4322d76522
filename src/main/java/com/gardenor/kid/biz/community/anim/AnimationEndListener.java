/*
 * Empty start and repeat callbacks leave subclasses to implement only onAnimationEnd.
 */
package com.gardenor.kid.biz.community.anim;

import android.view.animation.Animation;

/**
 * 只关心动画结束的监听
 */
public abstract class AnimationEndListener implements Animation.AnimationListener {

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
