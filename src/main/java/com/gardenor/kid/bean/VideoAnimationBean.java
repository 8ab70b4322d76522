package com.gardenor.kid.bean;

import android.view.View;
import android.view.ViewGroup;

/**
 * 教室视频窗的位置（左边距、上边距，像素），给 VideoZoomAnimator 的属性动画改
 */
public class VideoAnimationBean {
    /**
     * Wraps one view so its left and top margins act as int getter and setter pairs for property
     * animation. Each setter writes the params back, which makes the view lay out again.
     */
    private final View view;

    public VideoAnimationBean(View view) {
        this.view = view;
    }

    public int getLeft() {
        return params().leftMargin;
    }

    public void setLeft(int left) {
        ViewGroup.MarginLayoutParams lp = params();
        lp.leftMargin = left;
        view.setLayoutParams(lp);
    }

    public int getTop() {
        return params().topMargin;
    }

    public void setTop(int top) {
        ViewGroup.MarginLayoutParams lp = params();
        lp.topMargin = top;
        view.setLayoutParams(lp);
    }

    /**
     * Casts without a check: the view's parent must give it MarginLayoutParams, otherwise every
     * accessor throws ClassCastException.
     */
    private ViewGroup.MarginLayoutParams params() {
        return (ViewGroup.MarginLayoutParams) view.getLayoutParams();
    }
}
