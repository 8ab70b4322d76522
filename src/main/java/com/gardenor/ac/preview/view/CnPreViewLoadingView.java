/*
 * Shows a frame-animated loading spinner that can be attached to any parent. showIn centres it in
 * the parent at a fixed 128dp square and starts the animation; hide detaches it and stops the
 * animation.
 */
package com.gardenor.ac.preview.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.gardenor.basiclib.base.utils.DensityUtil;
import com.gardenor.kid.R;

public class CnPreViewLoadingView extends AppCompatImageView {
    /**
     * Computed once, when the class loads, from 128dp to pixels.
     */
    private static final int LOADING_SIZE = DensityUtil.dpToPx(128.0F);

    public CnPreViewLoadingView(Context context) {
        super(context);

        initView(context);
    }

    public CnPreViewLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(context);
    }

    public CnPreViewLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }

    private void initView(Context context) {
        setImageResource(R.drawable.abcloading_drawable);
    }

    /**
     * Requires the drawable set in initView to be an AnimationDrawable; any other drawable makes
     * this cast throw.
     */
    private void startLoading() {
        ((AnimationDrawable)getDrawable()).start();
    }

    private void stopLoading() {
        ((AnimationDrawable)getDrawable()).stop();
    }

    /**
     * Detaches from any current parent first, so calling it again moves the spinner. The
     * CENTER_IN_PARENT rule only applies when the parent is a RelativeLayout.
     */
    public void showIn(ViewGroup parent) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LOADING_SIZE, LOADING_SIZE);
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        parent.addView(this, layoutParams);
        startLoading();
    }

    /**
     * Safe to call when not shown: the parent check skips removal, and the animation is stopped
     * either way.
     */
    public void hide() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        stopLoading();
    }
}
