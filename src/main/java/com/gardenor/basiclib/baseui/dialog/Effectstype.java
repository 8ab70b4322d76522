/*
 * Lists the dialog animation types. FadeIn builds a BaseEffects that animates a view's alpha from
 * 0 to 1.
 */
package com.gardenor.basiclib.baseui.dialog;

import android.animation.ObjectAnimator;
import android.view.View;

/**
 * 弹框动画类型
 */
public enum Effectstype {

    FadeIn;

    public BaseEffects getAnimator() {
        // A new instance is returned on each call, so setDuration on one never affects another.
        return new BaseEffects() {
            @Override
            protected ObjectAnimator[] animators(View view) {
                return new ObjectAnimator[]{ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)};
            }
        };
    }
}
