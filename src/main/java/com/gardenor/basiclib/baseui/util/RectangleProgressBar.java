/*
 * Draws a rectangle from the left edge whose width is the progress percentage of the view's width,
 * in a solid color that stays transparent until setColor is called. The size is captured in
 * onLayout, so onDraw draws nothing useful before the first layout. setProgress tells the listener
 * about every call, even a repeated value, but only redraws when the value changes.
 */
package com.gardenor.basiclib.baseui.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 功能：矩形进度条
 */

public class RectangleProgressBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int width = 0;
    private int height = 0;
    private int progress = 0;
    private int color = Color.TRANSPARENT;

    private ProgressListener progressListener;// 进度变化监听器

    public RectangleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(color);
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        width = right - left;
        height = bottom - top;
    }

    public void setColor(int col) {
        color = col;
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Progress is read as a percentage: with width 300 and progress 40, pp is 0.4 and the bar
        // is 120 pixels wide.
        float pp = 1.0f * progress / 100;
        int w = (int) (width * pp);
        canvas.drawRect(0, 0, w, height, paint);
    }

    public void setProgress(final int pp) {
        if (progressListener != null) {
            progressListener.onProgressChanged(pp);
        }
        if (progress != pp) {
            progress = pp;
            invalidate();
        }
    }

    @Override
    public boolean isOpaque() {
        // Also reports opacity once the bar covers the whole view with a fully opaque color, so
        // the views behind it need not be drawn.
        return super.isOpaque() || (progress >= 100 && Color.alpha(color) == 255 && width > 0 && height > 0);
    }

    public void setProgressListener(ProgressListener listener) {
        progressListener = listener;
    }

    public interface ProgressListener {
        public void onProgressChanged(int progress);
    }

}
