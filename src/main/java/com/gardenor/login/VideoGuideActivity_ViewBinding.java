/*
 * Connects VideoGuideActivity to its layout. It binds video_view to mVideoView and btn_config to
 * mBtnConfig, and attaches debouncing click listeners to btn_config and btn_experience that
 * forward to the activity's onClick. btn_experience gets no field on the activity, so the binding
 * holds both clicked views itself, so unbind can detach their listeners.
 */
package com.gardenor.login;

import android.view.View;
import android.widget.Button;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.Keep;

/**
 * 注册视频引导页
 */
public class VideoGuideActivity_ViewBinding implements Unbinder {
    private VideoGuideActivity target;

    /**
     * Kept only so unbind can remove the click listeners; the activity does not hold
     * btn_experience.
     */
    private View viewBtnConfig;
    private View viewBtnExperience;

    @Keep
    public VideoGuideActivity_ViewBinding(VideoGuideActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @CallSuper
    @Override
    public void unbind() {
        VideoGuideActivity target = this.target;
        // The target is nulled on the first call, so a second unbind throws instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mVideoView = null;
        target.mBtnConfig = null;

        // Removing the listeners stops them from calling into the activity after it is unbound.
        viewBtnConfig.setOnClickListener(null);
        viewBtnConfig = null;
        viewBtnExperience.setOnClickListener(null);
        viewBtnExperience = null;
    }

    @Keep
    public VideoGuideActivity_ViewBinding(final VideoGuideActivity target, View source) {
        this.target = target;

        target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoView'", VideoView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_config, "field 'mBtnConfig' and method 'onClick'");
        target.mBtnConfig = Utils.castView(view, R.id.btn_config, "field 'mBtnConfig'", Button.class);
        viewBtnConfig = view;
        // DebouncingOnClickListener ignores a click that comes before the previous click's
        // debounce ends. VideoGuideActivity adds its own fast-click check for btn_experience on
        // top of this.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_experience, "method 'onClick'");
        viewBtnExperience = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }
}
