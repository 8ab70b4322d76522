/*
 * Draws corner pieces in a background color over other content, so that the content beneath
 * appears to have rounded corners. onDraw fills the whole view with the color, then uses a DST_IN
 * transfer mode with a fully transparent paint to clear the rounded-rectangle interior, which
 * leaves color only in the corners. Unless setFourRadius(true) is called, a bottom band of radius
 * height is cleared as well, so only the top two corners stay covered.
 */
package com.gardenor.community.message;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.gardenor.basiclib.common.utils.DensityUtils2;
import com.gardenor.community.R;

public class RoundCoverView extends View{
    private boolean isFourRadius;

    private int mRoundColor;             // 圆弧的颜色
    private int mRadius;                 //圆弧转弯半径
    private Paint mPaint;

    public RoundCoverView(Context context) {
        this(context, null);
    }

    public RoundCoverView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundCoverView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // The color resource is the default and the coverview_radius_color attribute overrides it;
        // the 9 dp radius is fixed.
        mRoundColor = getResources().getColor(R.color.color_F4F4F4);
        mPaint = new Paint();
        mRadius = DensityUtils2.dp2px(9.0F);

        if (attrs != null) {
            // 获取自定义属性变量数组
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundCoverView);
            //获取圆弧背景色, 未设置时使用默认颜色
            mRoundColor = typedArray.getColor(R.styleable.RoundCoverView_coverview_radius_color, mRoundColor);

            typedArray.recycle();
        }

        setDrawingCacheEnabled(true);
        setWillNotDraw(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A hardware layer lets the DST_IN step act on this view's own pixels rather than on what
        // lies behind it.
        setLayerType(View.LAYER_TYPE_HARDWARE, null);
        mPaint.reset();

        //设置抗锯齿
        mPaint.setAntiAlias(true);
        //设置背景颜色
        mPaint.setColor(mRoundColor);

        int l = getPaddingLeft();
        int t = getPaddingTop();
        int r = l + getWidth();
        int b = t + getHeight();
        //画矩形背景
        canvas.drawRect(l, t, r, b, mPaint);
        //设置滤镜：源图像和目标图像交集处显示目标图像，之外的区域透明
        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        //所坐标值为矩形坐标值
        RectF rf = new RectF(l, t, r, b);
        //设置颜色
        mPaint.setColor(Color.parseColor("#00000000"));
        //弧形的背景
        canvas.drawRoundRect(rf, mRadius, mRadius, mPaint);

        if (!isFourRadius) {
            //直角矩形背景
            canvas.drawRect(0, b - mRadius, r, b, mPaint);
        }

        //恢复原样
        mPaint.setXfermode(null);
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Redraws at once; true keeps all four corners covered.
     */
    public void setFourRadius(boolean isFourRadius) {
        this.isFourRadius = isFourRadius;
        invalidate();
    }
}
