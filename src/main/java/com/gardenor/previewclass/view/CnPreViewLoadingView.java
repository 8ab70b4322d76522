/*
 * Image view that shows a frame-animation loading indicator: showInCenter moves it into a parent
 * as a centred 128 dp square and starts the animation, and removeFromParent detaches it and stops
 * the animation.
 */
package com.gardenor.previewclass.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.annotation.Nullable;

import com.gardenor.basiclib.common.utils.DensityUtils2;
import com.gardenor.previewclass.ResourceIds;

/**
 * 加载等待页
 */
public class CnPreViewLoadingView extends AppCompatImageView {

    private static final int SIZE = DensityUtils2.dp2px(128);//px

    public CnPreViewLoadingView(Context context) {
        super(context);
        initView(context);
    }

    public CnPreViewLoadingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CnPreViewLoadingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        setImageResource(ResourceIds.drawable.abcloading_drawable);
    }

    /**
     * The cast assumes the drawable set in initView is an AnimationDrawable.
     */
    private void startLoadingAnimation() {
        AnimationDrawable animationDrawable = (AnimationDrawable)getDrawable();
        animationDrawable.start();
    }

    private void stopLoadingAnimation() {
        AnimationDrawable animationDrawable = (AnimationDrawable)getDrawable();
        animationDrawable.stop();
    }

    public void removeFromParent() {
        if (getParent() != null) {
            ((ViewGroup)getParent()).removeView(this);
        }
        stopLoadingAnimation();
    }

    /**
     * Detaches from any current parent first, since a view may have only one parent; the centre
     * rule takes effect only when parent is a RelativeLayout.
     */
    public void showInCenter(ViewGroup parent) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(SIZE, SIZE);
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        parent.addView(this, layoutParams);
        startLoadingAnimation();
    }
}
