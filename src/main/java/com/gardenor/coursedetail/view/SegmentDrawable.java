/*
 * Draws a row of twelve rounded vertical bars whose heights scroll as samples arrive. appendBar
 * and prependBar map a sample through computeBarHeight, shift the array one slot, and insert the
 * new height at the right or left end. Throttle gates both methods, and each accepted sample is
 * followed by a redraw. draw centers each bar in the bounds rect, then paints a gradient overlay
 * across totalWidth. The first accepted sample fixes which side of that overlay fades.
 */
package com.gardenor.coursedetail.view;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import com.gardenor.basiclib.common.utils.DensityUtils2;
import com.gardenor.coursedetail.drawable.BaseDrawable;
import com.gardenor.coursedetail.util.Throttle;

public class SegmentDrawable extends BaseDrawable {
    private static int defaultBarHeight = 20;
    /**
     * Twelve slots; draw and totalWidth both depend on this length.
     */
    private int[] barHeights = {45, 45, 45, 45, 45, 45, 45, 45, 45, 45, 45, 45};
    private int barWidth = 16;
    /**
     * Eight values give the x and y radii for the four corners of each bar.
     */
    private float[] cornerRadii = {30, 30, 30, 30, 30, 30, 30, 30};
    private int barColor = 0xFFFCC800;
    private int gradientStartColor = 0xFFFFFFFF;
    private int gradientEndColor = 0x00FFFFFF;
    private Paint fillPaint;
    public int totalWidth = 0;
    private LinearGradient gradient;
    private Throttle throttle = new Throttle();

    public SegmentDrawable() {
        init();
    }


    private void init() {
        barWidth = DensityUtils2.dp2px(3f);
        throttle.setInterval(100);
        paint.setAntiAlias(true);// 设置画笔的锯齿效果
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(barColor);
        paint.setStrokeWidth(0.5f);
        paint.setStrokeCap(Paint.Cap.ROUND);

        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);

        fillPaint.setColor(gradientEndColor);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setStrokeWidth(0.5f);
        fillPaint.setStrokeCap(Paint.Cap.ROUND);

        // Each bar is barWidth/2 wide and starts every barWidth. With barWidth 8, the last bar
        // spans 88 to 92 and totalWidth is 96 - 4 = 92.
        totalWidth = barHeights.length * barWidth - barWidth / 2;
    }

    /**
     * Below 45 the result is the floor of 20; above that, each 5-unit band adds a step. For
     * example, 47 gives 32, 52 gives 42, 57 gives 52, 62 gives 62 and 70 gives 75.
     */
    public int computeBarHeight(int maxAmplitude) {
        if (maxAmplitude < 45) {
            return 20;
        } else if (maxAmplitude < 50) {
            return maxAmplitude + 30 - 45;
        } else if (maxAmplitude < 55) {
            return maxAmplitude + 40 - 50;
        } else if (maxAmplitude < 60) {
            return maxAmplitude + 50 - 55;
        } else if (maxAmplitude < 65) {
            return maxAmplitude + 60 - 60;
        } else if (maxAmplitude < 65) {
            return maxAmplitude;
        } else {
            return maxAmplitude + 70 - 65;
        }
    }

    public void resetBars() {
        int[] heights = {defaultBarHeight, defaultBarHeight, defaultBarHeight, defaultBarHeight,
                defaultBarHeight, defaultBarHeight, defaultBarHeight, defaultBarHeight,
                defaultBarHeight, defaultBarHeight, defaultBarHeight, defaultBarHeight};
        barHeights = heights;
        invalidateDrawable(this);
    }

    public void appendBar(int maxAmplitude) {
        // Drops the sample when throttle.isThrottled() reports true; init sets its interval to
        // 100.
        if (throttle.isThrottled()) return;
        // Whichever of appendBar and prependBar runs first fixes the gradient, since neither
        // rebuilds it once set.
        if (gradient == null) {
            // Runs opaque white at x 0 to transparent at a third of totalWidth, washing out the
            // oldest bars on the left. Before this, fillPaint has a fully transparent color and
            // the overlay shows nothing.
            gradient = new LinearGradient(0, 0, totalWidth / 3, 0, gradientStartColor, gradientEndColor, Shader.TileMode.CLAMP);
            fillPaint.setColor(gradientStartColor);
            fillPaint.setShader(gradient);
        }
        int barHeight = computeBarHeight(maxAmplitude);
        // Shifts every height one slot left and drops index 0, freeing the last slot for the new
        // height.
        for (int i = 0; i < barHeights.length - 1; i++) {
            barHeights[i] = barHeights[i + 1];
        }
        barHeights[barHeights.length - 1] = barHeight;
        invalidateDrawable(this);//重新绘制
    }

    public void prependBar(int maxAmplitude) {
        if (throttle.isThrottled()) return;
        if (gradient == null) {
            // Mirrors appendBar: transparent at two thirds of totalWidth and opaque at the right
            // edge, where prepending pushes the oldest bars.
            gradient = new LinearGradient(totalWidth / 3 * 2, 0, totalWidth, 0, gradientEndColor, gradientStartColor, Shader.TileMode.CLAMP);
            fillPaint.setColor(gradientStartColor);
            fillPaint.setShader(gradient);
        }
        int barHeight = computeBarHeight(maxAmplitude);
        for (int i = barHeights.length - 1; i > 0; i--) {
            barHeights[i] = barHeights[i - 1];
        }
        barHeights[0] = barHeight;
        invalidateDrawable(this);//重新绘制
    }


    @Override
    public void draw(Canvas canvas) {
        int cHeight = (int) rect.height();
        //绘制矩形
        for (int i = 0; i < barHeights.length; i++) {
            int left = i * barWidth;
            // Integer division centers each bar. With cHeight 100 and a height of 30, top is 35
            // and bottom is 65.
            int top = (cHeight - barHeights[i]) / 2;
            int right = i * barWidth + barWidth / 2;
            int bottom = top + barHeights[i];

            Path path = new Path();
            path.addRoundRect(new RectF(left, top, right, bottom), cornerRadii,
                    Path.Direction.CCW);

            canvas.drawPath(path, paint);
        }

        // Drawn after the bars so the gradient lies over them.
        canvas.drawRect(0, 0, totalWidth, rect.height(), fillPaint);
    }
}
