/*
 * Draws a thin grey divider. It is either a straight line across the middle or, when position is
 * above 0, a baseline with a V-shaped notch pointing up at position × width. onMeasure sets the
 * height from triangleSize and the offsets, computeArrowPoints turns position into three corner
 * points in pixels, and drawArrow joins them to both edges. Setters redraw the view; changing
 * triangleSize also re-lays it out because the height depends on it.
 */
package com.gardenor.bespoke.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.gardenor.basiclib.common.utils.DensityUtils2;

/**
 * 可在指定位置绘制箭头的分割线
 */
public class ArrowLine extends View {

    int bottomOffset;
    int tipOffset;
    int triangleSize;
    int lineColor;
    /**
     * Fraction of the width where the notch tip sits, so 0.5 centres it; 0 or less draws the plain
     * middle line instead.
     */
    float position;
    Paint paint;

    public ArrowLine(Context context) {
        this(context, null);
    }

    public ArrowLine(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArrowLine(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    /**
     * 绘制中间平线
     */
    private void drawCenterLine(Canvas canvas) {
        canvas.drawLine(0, getHeight() / 2, getWidth(), getHeight() / 2, paint);
    }

    /**
     * 绘制箭头线
     */
    private void drawArrow(int[] arrowPoints, Canvas canvas) {
        if (arrowPoints == null) return;
        canvas.drawLine(0, getHeight() - bottomOffset, arrowPoints[0], arrowPoints[1], paint);
        canvas
                .drawLine(arrowPoints[0], arrowPoints[1], arrowPoints[2], arrowPoints[3], paint);
        canvas
                .drawLine(arrowPoints[2], arrowPoints[3], arrowPoints[4], arrowPoints[5], paint);
        canvas.drawLine(arrowPoints[4], arrowPoints[5], getWidth(), getHeight() - bottomOffset,
                paint);
    }

    private int[] computeArrowPoints(float cur) {
        int pointCount = 6;
        int[] points = new int[pointCount];
        // Returns null before the first layout or when there is no triangle, and drawArrow then
        // draws nothing.
        if (getWidth() == 0 || getHeight() == 0) return null;
        if (triangleSize == 0) return null;
        // Gives both the half base width and the notch depth; with a 7dp size of 21px, k = 14.
        int k = (int) (triangleSize / Math.sqrt(2));
        float leftBaseX = getWidth() * cur - k;
        int leftBaseY = getHeight() - bottomOffset;

        float tipX = getWidth() * cur;
        int tipY = tipOffset;

        float rightBaseX = getWidth() * cur + k;
        // The right base uses k + tipOffset while the left uses the bottom edge. The two coincide
        // when the view has its measured height.
        int rightBaseY = k + tipOffset;

        points[0] = (int) leftBaseX;
        points[1] = leftBaseY;
        points[2] = (int) tipX;
        points[3] = tipY;
        points[4] = (int) rightBaseX;
        points[5] = rightBaseY;


        return points;
    }

    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(DensityUtils2.dp2px(0.5f));
        paint.setColor(Color.parseColor("#E3E3E3"));
        triangleSize = DensityUtils2.dp2px(7);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (position <= 0) {
            drawCenterLine(canvas);
        } else {
            int[] arrowPoints = computeArrowPoints(position);
            drawArrow(arrowPoints, canvas);
        }

    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int defaultHeight = 0;
        if (triangleSize != 0) {
            // Height is forced to k + bottomOffset + tipOffset whatever the height spec says,
            // which puts the baseline exactly k below the tip.
            int k = (int) (triangleSize / Math.sqrt(2));
            defaultHeight = k + bottomOffset + tipOffset;
        }
        setMeasuredDimension(getMeasuredWidth(),
                defaultHeight);
    }

    public void setmLineColor(int mLineColor) {
        this.lineColor = mLineColor;
        paint.setColor(mLineColor);
        invalidate();
    }

    /**
     * Replaces the paint used for drawing, so a later setmLineColor changes this new paint.
     */
    public void setmPaint(Paint mPaint) {
        this.paint = mPaint;
        invalidate();
    }

    public void setmPos(float mPos) {
        this.position = mPos;
        invalidate();
    }

    public void setmTriangleSize(int mTriangleSize) {
        this.triangleSize = mTriangleSize;
        requestLayout();
    }
}
