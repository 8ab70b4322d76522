/*
 * Draws a progress arc over an image. The arc starts at 12 o'clock, sweeps clockwise in proportion
 * to progress/maxProgress, and covers half a circle (180°) at full progress. setProgress stores
 * the value and requests a redraw, and onDraw turns it into an angle through computeDegree.
 */
package com.gardenor.community.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.annotation.Nullable;

import com.gardenor.basiclib.common.utils.DensityUtils2;

public class RoundProgressView extends AppCompatImageView {
    private int progress;
    private int progressColor = 0xAAFFFFFF;
    private Paint mDefaultPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int maxProgress = 100;
    private RectF mRectF;
    private int mBorderSize=DensityUtils2.dp2px(5.0F);

    private int computeDegree() {

        // The float cast keeps fractions: progress 50 of max 100 gives 0.5 × 180 = 90°, a quarter
        // turn.
        float degree = (progress /(float) (maxProgress))  * 180;
        return (int) degree;

    }

    public RoundProgressView(Context context) {
        this(context, null);
    }

    public RoundProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mDefaultPaint.setColor(progressColor);
        // 默认空心圆的样式
        mDefaultPaint.setStyle(Paint.Style.STROKE);
        mDefaultPaint.setStrokeWidth(mBorderSize);
        mDefaultPaint.setStrokeCap(Paint.Cap.ROUND);

    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h=getHeight();
        final float degree = computeDegree();
        if (mRectF == null) {
            // The rectangle is inset by half the stroke width so the stroke stays inside the view.
            // It is built once, from the size at the first draw.
            mRectF = new RectF(mBorderSize/2, mBorderSize/2, w - mBorderSize/2, h - mBorderSize/2);
        }
        canvas.drawArc(mRectF, 270, degree, false, mDefaultPaint);//-90为从12点开始

    }

    public void setMaxProgress(int maxProgress) {
        // Doesn't redraw by itself; the new maximum shows on the next setProgress or draw.
        this.maxProgress = maxProgress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        // postInvalidate lets this be called from a non-UI thread as well.
        postInvalidate();
    }
}
