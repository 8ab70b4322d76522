/*
 * The base for dialog entrance animations. A subclass supplies ObjectAnimators for a view, and
 * start gives each one the shared duration, 700ms unless changed, before starting it.
 */
package com.gardenor.basiclib.baseui.dialog;

import android.animation.ObjectAnimator;
import android.view.View;

/**
 * 弹框出现动画
 */
public abstract class BaseEffects {

    private long duration = 700;

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getDuration() {
        return duration;
    }

    protected abstract ObjectAnimator[] animators(View view);

    public void start(View view) {
        // animators(view) is called on every start, and each animator starts at once, so they all
        // run in parallel.
        for (ObjectAnimator a : animators(view)) {
            a.setDuration(duration);
            a.start();
        }
    }
}
