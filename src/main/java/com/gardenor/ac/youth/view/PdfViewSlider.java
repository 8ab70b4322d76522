/*
 * Vertical slider whose single ImageView thumb stays centred horizontally while the user drags it
 * up and down inside the padded area of this frame. A ViewDragHelper receives every touch event,
 * captures only the thumb and clamps it to the track. On each move it reports the offset from the
 * top and the total travel to an OnSlideListener. The thumb image comes from the first attribute
 * of the PdfViewSlider styleable.
 */
package com.gardenor.ac.youth.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.customview.widget.ViewDragHelper;

import com.gardenor.kid.AppConstants;

public class PdfViewSlider extends FrameLayout {

    private ViewDragHelper dragHelper;
    private ImageView imageView;
    private OnSlideListener progressListener;

    public PdfViewSlider(Context context) {
        this(context, null);
    }

    public PdfViewSlider(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PdfViewSlider(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 获取自定义属性值
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                AppConstants.Styleable.PdfViewSlider);
        // Index 0 is the first attribute in the styleable array; a layout that leaves it out gets
        // a thumb with no image.
        Drawable leftDrawable = typedArray.getDrawable(0);
        // Created before the drag helper, so tryCaptureView has a thumb to compare against.
        ensureImageView();
        // 设置
        if (leftDrawable != null)
            imageView.setImageDrawable(leftDrawable);
        // 回收
        typedArray.recycle();
        // 拖拽帮助列
        dragHelper = ViewDragHelper.create(this, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(@NonNull View child, int pointerId) {
                return (child == imageView);
            }

            @Override
            public int getViewVerticalDragRange(@NonNull View child) {
                // Travel in pixels: a 500px frame with a 100px thumb and 10px of padding at top
                // and bottom gives 380.
                return PdfViewSlider.this.getHeight() - child.getHeight()
                        - PdfViewSlider.this.getPaddingTop()
                        - PdfViewSlider.this.getPaddingBottom();
            }

            @Override
            public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
                // Ignores the requested left, so sideways finger movement never moves the thumb
                // off centre.
                return (getWidth() - child.getWidth()) / 2;
            }

            @Override
            public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
                int initTop = getPaddingTop();
                int finalTop = getHeight() - child.getHeight() - PdfViewSlider.this.getPaddingBottom();
                // With the numbers above, the thumb's top stays within 10..390, so a drag to 400
                // is held at 390.
                return Math.min(Math.max(top, initTop), finalTop);
            }

            @Override
            public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
                if (progressListener != null) {
                    int range = getViewVerticalDragRange(changedView);
                    // Distance is measured from the padded top, so it runs from 0 to range; at a
                    // top of 390 this reports onSlide(380, 380).
                    progressListener.onSlide(top - getPaddingTop(), range);
                }
            }
        });
    }

    public void setProgressListener(OnSlideListener progressListener) {
        this.progressListener = progressListener;
    }

    private void ensureImageView() {
        if (imageView == null) {
            removeAllViews();
            imageView = new ImageView(getContext());
            LayoutParams layoutParams = new LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
            addView(imageView, layoutParams);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        // Returning true keeps the move and up events flowing to the helper after the down event.
        return true;
    }

    public void reset() {
    }

    public interface OnSlideListener {
        void onSlide(int distance, int range);
    }
}
