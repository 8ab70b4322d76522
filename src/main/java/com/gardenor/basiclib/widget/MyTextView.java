/*
 * TextView that keeps the standard left, top and right compound drawables and adds one more image
 * that onDraw paints into the bottom-right corner, over the text, only while the view is selected.
 * The corner image is set from a resource id or directly, and its size comes either from its
 * intrinsic size or from the text size.
 */
package com.gardenor.basiclib.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 标签 TextView：左、上、右是普通的 compound drawable，另有一个画在右下角的图（选中时显示，如选中的对勾）。
 */
@SuppressLint("AppCompatCustomView")
public class MyTextView extends TextView {

    private Drawable bottomRightDrawable;
    /** true：右下角的图按它自己的尺寸画；false：按文字大小画 */
    private boolean useDrawableSize;

    public MyTextView(Context context) {
        super(context);
    }

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setUseDrawableSize(boolean useDrawableSize) {
        this.useDrawableSize = useDrawableSize;
        invalidate();
    }

    /**
     * 资源 id 为 0 表示没有图。
     */
    public void setDrawables(int left, int top, int right, int bottomRight) {
        // The bottom slot always gets 0, so any bottom compound drawable is removed.
        setCompoundDrawablesWithIntrinsicBounds(left, top, right, 0);
        // Kept here rather than handed to TextView, so its bounds are set only in onDraw.
        bottomRightDrawable = bottomRight == 0 ? null : getResources().getDrawable(bottomRight);
        invalidate();
    }

    public void setCompoundDrawablesRes(int left, int top, int right, int bottomRight) {
        setDrawables(left, top, right, bottomRight);
    }

    public Drawable getBottomRightDrawable() {
        return bottomRightDrawable;
    }

    /**
     * null hides the corner image.
     */
    public void showBottomRightDrawable(Drawable drawable) {
        bottomRightDrawable = drawable;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bottomRightDrawable == null || !isSelected()) {
            return;
        }
        // Example with text size 42 px and useDrawableSize off: the image fills the 42x42 square
        // ending at the view's bottom-right corner.
        int w = useDrawableSize ? bottomRightDrawable.getIntrinsicWidth() : (int) getTextSize();
        int h = useDrawableSize ? bottomRightDrawable.getIntrinsicHeight() : (int) getTextSize();
        bottomRightDrawable.setBounds(getWidth() - w, getHeight() - h, getWidth(), getHeight());
        bottomRightDrawable.draw(canvas);
    }
}
