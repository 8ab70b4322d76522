/*
 * Vertical slider whose thumb is an ImageView, styled from attribute index 0, that the user drags
 * up and down through ViewDragHelper. Touch events go to the helper. Its callback keeps the thumb
 * horizontally centered and between the top and bottom padding, and each move reports the thumb's
 * offset and its full travel to the progress listener.
 */
package com.gardenor.basiclib.pdfcore;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import androidx.customview.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.gardenor.kid.AppStyleables;

/**
 * Pdf畫面移動控制
 *
 */
public class PdfViewSlider extends FrameLayout {
    private ViewDragHelper dragHelper;
    private ImageView imageView;
    private OnProgressListener progressListener;

    public PdfViewSlider(Context context) {
        this(context, null);
    }

    public PdfViewSlider(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PdfViewSlider(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, AppStyleables.ViewStyleables.PdfViewSlider);
        // If the attribute is absent, the thumb ImageView is left without an image.
        Drawable slideBar = a.getDrawable(0);
        ensureImageView();
        if (slideBar != null) {
            imageView.setImageDrawable(slideBar);
        }
        a.recycle();
        dragHelper = ViewDragHelper.create(this, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                return child == imageView;
            }

            @Override
            public int getViewVerticalDragRange(View child) {
                // Total travel of the thumb inside the padding; ViewDragHelper treats a positive
                // range as vertically draggable.
                return getHeight() - child.getHeight() - getPaddingTop() - getPaddingBottom();
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                // Ignores the proposed left so the thumb stays centered.
                return (getWidth() - child.getWidth()) / 2;
            }

            @Override
            public int clampViewPositionVertical(View child, int top, int dy) {
                final int topBound = getPaddingTop();
                final int bottomBound = getHeight() - child.getHeight() - getPaddingBottom();
                // Example: with height 1000, a thumb of 100 and padding 20 top and bottom, top is
                // clamped to the range 20..880.
                return Math.min(Math.max(top, topBound), bottomBound);
            }

            @Override
            public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
                if (progressListener != null) {
                    int range = getViewVerticalDragRange(changedView);
                    // Progress runs from 0 to the range; with the example above, a top of 450
                    // reports 430 of 860.
                    int progress = top - getPaddingTop();
                    progressListener.onProgress(progress, range);
                }
            }
        });
    }

    public interface OnProgressListener {
        void onProgress(int current, int max);
    }

    public void setProgressListener(OnProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    public void reset() {

    }

    /**
     * 如果没有ImageView控制创建一个
     */
    private void ensureImageView() {
        // Clears any existing children first so the thumb is the only child, centered and
        // wrap-content.
        if (imageView == null) {
            removeAllViews();
            imageView = new ImageView(getContext());
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.CENTER_HORIZONTAL;
            addView(imageView, lp);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Lets the helper take the gesture once it decides a drag on the thumb has begun.
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        // Always consumes the event so the helper receives the rest of the gesture.
        return true;
    }
}
