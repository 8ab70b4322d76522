/*
 * An ImageView that draws a round-capped arc over its image. The arc starts at the top and sweeps
 * clockwise in proportion to progress, where 1 is a full circle. A private Animation raises
 * progress from 0 to 1 over the duration and redraws each frame. setProcess sets progress
 * directly, and reset cancels the animation and clears the arc.
 */
package com.gardenor.coursedetail.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.gardenor.basiclib.common.utils.DensityUtils2;
import com.gardenor.coursedetail.CourseDetailResources;

/**
 * 圆形进度条
 */

public class TalkCircleProcessView extends ImageView {

    /**
     * Fraction of the circle drawn: 0 draws nothing and 1 draws 360 degrees.
     */
    private float progress;
    /**
     * Set to null when the view is detached and recreated lazily by startWithDuration.
     */
    private ProgressAnimation animation;
    /**
     * Milliseconds used by start(), which configure can replace.
     */
    private int duration = 1500; // 动画持续时间
    private boolean repeat = false;

    /**
     * Built once on the first draw and reused, so later size changes keep the first bounds.
     */
    private RectF arcRect;
    private Paint paint;

    private int borderColor = Color.parseColor("#fbe796"); // 圆圈的颜色
    /**
     * Stroke width in px, which also sets how far the arc is inset from the edges.
     */
    private int borderSize = DensityUtils2.dp2px(2);

    public TalkCircleProcessView(Context context) {
        super(context);
        init();
    }

    public TalkCircleProcessView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TalkCircleProcessView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
        TypedArray typedArray = context.obtainStyledAttributes(attrs, CourseDetailResources.Styleable.talk_process_view);
        // Without the attribute, the size becomes 0 and replaces the 2dp default; the color below
        // keeps its default instead.
        borderSize = typedArray.getDimensionPixelSize(CourseDetailResources.Styleable.talk_process_view_process_border_size, 0);
        borderColor = typedArray.getColor(CourseDetailResources.Styleable.talk_process_view_process_border_color, borderColor);
        typedArray.recycle();
    }

    private void init() {
        animation = new ProgressAnimation();
        paint = new Paint();
        paint.setColor(borderColor);
        paint.setAntiAlias(true);  //消除锯齿
        paint.setStyle(Paint.Style.STROKE); //画线模式
        paint.setStrokeCap(Paint.Cap.ROUND); // 设置画笔尖样式
        paint.setStrokeWidth(borderSize); //画笔宽度
    }

    /**
     * Duration takes effect on the next start(). The border values are stored in fields; the paint
     * is set by init and setBorder.
     */
    public void configure(int duration, int borderSizeInpx, int borderColor) {
        this.duration = duration;
        this.borderSize = borderSizeInpx;
        this.borderColor = borderColor;
    }

    /**
     * Updates both the fields and the paint, so the next draw uses the new stroke.
     */
    public void setBorder(int borderSizeInpx, int borderColor) {
        this.borderSize = borderSizeInpx;
        this.borderColor = borderColor;
        paint.setStrokeWidth(borderSize); //画笔宽度
        paint.setColor(borderColor); // 设置颜色
    }

    public void start() {
        startWithDuration(this.duration);
    }

    /**
     * The duration passed here is applied to the shared animation object, so it also becomes that
     * object's duration for later runs.
     */
    public void startWithDuration(int duration) {
        if (animation == null) {
            animation = new ProgressAnimation();
        }
        animation.setDuration(duration);
        // Infinity
        if (repeat) {
            // With repeat set, the count of Integer.MAX_VALUE makes the animation loop
            // indefinitely.
            animation.setRepeatCount(Integer.MAX_VALUE);
        }
        this.startAnimation(animation);
    }

    /**
     * 重置动画
     */
    public void reset() {
        if (animation != null) {
            animation.cancel();
        }
        // Progress 0 gives a zero sweep, so only the image remains visible.
        setProcess(0);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Dropped so a detached view holds no animation; reset and startWithDuration both handle
        // the null.
        animation = null;
    }

    /**
     * drawArc 该方法是绘制圆弧，他的参数含义依次是： RectF:圆弧的外界矩形区域 startAngle:圆弧的起始角度，x轴的正方向为0度 sweepAngle:圆弧的角度
     * useCenter:是否有弧线的两边 paint:画笔
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // progress times 360. For example, 0.25 gives a 90-degree sweep.
        float angle = progress * 2 * 180;
        if (arcRect == null) {
            // Half the stroke is inset on each side so the stroke stays inside the view. Integer
            // division is used: a 5px border gives a 2px inset, and a 100px view gets bounds from
            // 2 to 98.
            arcRect = new RectF(borderSize / 2, borderSize / 2, width - borderSize / 2, height - borderSize / 2);
        }
        // 270 degrees is the top on Android's canvas, and a positive sweep runs clockwise, so 0.25
        // ends at the right side.
        canvas.drawArc(arcRect, 270, angle, false, paint);
    }

    /**
     * Takes the value as given with no clamping, and postInvalidate lets it be called from any
     * thread.
     */
    public void setProcess(float process) {
        this.progress = process;
        postInvalidate();
    }

    private class ProgressAnimation extends Animation {
        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            super.applyTransformation(interpolatedTime, t);
            // interpolatedTime runs from 0 to 1 through the animation's interpolator, so the arc
            // completes exactly when the animation ends.
            progress = interpolatedTime;
            postInvalidate();
        }
    }
}
