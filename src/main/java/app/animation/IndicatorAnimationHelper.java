/*
 * Thin wrapper that owns one animation controller, built from drawing config and an update
 * listener, and forwards restart, stop and progress calls to it.
 */
package app.animation;

import androidx.annotation.NonNull;

import com.rd.animation.controller.b_2;

public class IndicatorAnimationHelper {
    private com.rd.animation.controller.a_2 controller;

    /**
     * @param config 绘制参数配置
     * @param listener 动画更新回调
     */
    public IndicatorAnimationHelper(@NonNull com.rd.draw.data.a_2 config,@NonNull b_2.a_2 listener) {
        controller = new com.rd.animation.controller.a_2(config,listener);
    }

    /**
     * Calls e() and then b(); e() is the same call stop uses, so a restart first runs the stop
     * step.
     */
    public void restart(){
        if (controller != null) {
            controller.e();
            controller.b();
        }
    }

    public void stop(){
        if (controller != null) {
            controller.e();
        }
    }

    public void setProgress(float progress) {
       if (controller != null) {
           controller.g(progress);
       }
    }
}
