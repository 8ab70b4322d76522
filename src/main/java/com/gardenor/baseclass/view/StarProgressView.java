/*
 * Draws a horizontal star progress readout: a star icon, a rounded bar filled by current over
 * total, and a "current/total" label. Colors and sizes come from styled attributes read in
 * initAttributes. Unless given an exact size, onMeasure sizes the view from the icon, bar, label
 * and insets, and onDraw lays these parts out left to right. setProgress drives value animators
 * that share the view's fields: one counts currentStar toward the new value, one scales the icon,
 * and, only above the total, one steps through flash frames at the bar's end. Each update
 * invalidates, so onDraw reads the latest state.
 */
package com.gardenor.baseclass.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.gardenor.basiclib.common.utils.DensityUtil;
import com.gardenor.kid.AppStyleables;
import com.gardenor.kid.R;
import com.gardenor.kid.core.MainApplication;

import java.util.Locale;

public class StarProgressView extends View {
    // 进度条默认宽度
    private static final int DEFAULT_BAR_WIDTH = DensityUtil.dp2px(130.0F);
    // 进度条默认高度
    private static final int DEFAULT_BAR_HEIGHT = DensityUtil.dp2px(10.0F);

    // 图标、进度条与文本之间的间距
    private static final float ICON_SPACING = DensityUtil.dp2px(12.0F);
    // 进度条末端闪光动画帧
    private static final Drawable[] FRAME_DRAWABLES = {
            loadDrawable(R.drawable.showbyfull_001), loadDrawable(R.drawable.showbyfull_002), loadDrawable(R.drawable.showbyfull_003),
            loadDrawable(R.drawable.showbyfull_004), loadDrawable(R.drawable.showbyfull_005), loadDrawable(R.drawable.showbyfull_006),
            loadDrawable(R.drawable.showbyfull_007), loadDrawable(R.drawable.showbyfull_008), loadDrawable(R.drawable.showbyfull_009),
            loadDrawable(R.drawable.showbyfull_010), loadDrawable(R.drawable.showbyfull_011), loadDrawable(R.drawable.showbyfull_012),
            loadDrawable(R.drawable.showbyfull_013), loadDrawable(R.drawable.showbyfull_014), loadDrawable(R.drawable.showbyfull_015),
            loadDrawable(R.drawable.showbyfull_016), loadDrawable(R.drawable.showbyfull_017), loadDrawable(R.drawable.showbyfull_018),
            loadDrawable(R.drawable.showbyfull_019), loadDrawable(R.drawable.showbyfull_020), loadDrawable(R.drawable.showbyfull_021),
            loadDrawable(R.drawable.showbyfull_022), loadDrawable(R.drawable.showbyfull_023),};
    // 当前显示的帧
    private Drawable frameDrawable;
    // 边距
    private float inset;
    // 背景图
    private Drawable backgroundDrawable;
    // 当前/最大星星数
    private int currentStar, totalStar;
    // 进度条底色/已完成部分的颜色
    private int progressColor, trackColor;
    // 进度条宽度
    private float barWidth;
    // 进度条高度
    private float barHeight;
    // 动画时/常态的图标样式
    private Drawable fullIcon, emptyIcon;
    // 原始图标宽度
    private float iconWidth;
    // 原始图标高度
    private float iconHeight;
    // 计算后的图标宽度
    private float scaledIconWidth;
    // 计算后的图标高度
    private float scaledIconHeight;
    // 文本颜色
    private int textColor;
    // 超出总数时的文本颜色
    private int highlightTextColor;
    // 进度条矩形
    private RectF barRect;
    // 画笔
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // 文本基线差
    private float textBaseline = 0f;
    // "当前星星数"文本大小
    private float countTextSize = DensityUtil.sp2px(18.0F);
    // "总数"文本大小
    private float totalTextSize = DensityUtil.sp2px(16.0F);
    // 进度条圆角半径
    private final float barRadius = DensityUtil.dp2px(5.0F);
    // 保存默认文字颜色
    private int defaultTextColor;
    // 保存默认进度颜色
    private int defaultTrackColor;
    // 动画标识
    private boolean animating = false;
    // 进度动画
    private ValueAnimator progressAnimator;

    public StarProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public StarProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        // Values are read by position in the styleable array, so each number must match that
        // array's attribute order.
        TypedArray a = context.obtainStyledAttributes(attrs, AppStyleables.ViewStyleables.StarProgressView);
        this.inset = a.getDimension(11, 0);
        this.backgroundDrawable = a.getDrawable(10);
        this.currentStar = a.getInt(13, 0);
        this.totalStar = a.getInt(12, 100);
        this.progressColor = a.getColor(6, 0xFFFFEDB4);
        this.trackColor = a.getColor(7, 0xFFFFE83C);
        // The attribute track and text colors are saved so updateStarColors can restore them once
        // the count is back at or below the total.
        this.defaultTrackColor = trackColor;
        this.barWidth = a.getDimension(9, DEFAULT_BAR_WIDTH);
        this.barHeight = a.getDimension(8, DEFAULT_BAR_HEIGHT);

        this.fullIcon = a.getDrawable(1);
        this.emptyIcon = a.getDrawable(0);
        this.iconWidth = a.getDimension(3, 0);
        this.iconHeight = a.getDimension(2, 0);
        // Without a positive width or a nonzero height, the empty icon's intrinsic size replaces
        // both values; with no empty icon they stay as read.
        if (emptyIcon != null && (iconWidth <= 0 || iconHeight == 0)) {
            iconWidth = emptyIcon.getIntrinsicWidth();
            iconHeight = emptyIcon.getIntrinsicHeight();
        }
        // The scaled size starts equal to the base size; the bounce changes only the scaled pair,
        // while layout and bar position use the base pair.
        scaledIconWidth = iconWidth;
        scaledIconHeight = iconHeight;
        this.textColor = a.getColor(14, 0xFF8B572A);
        this.highlightTextColor = a.getColor(15, 0xFFFF9600);
        defaultTextColor = textColor;
        this.countTextSize = a.getDimensionPixelSize(4, (int) countTextSize);
        this.totalTextSize = a.getDimensionPixelSize(5, (int) totalTextSize);
        a.recycle();
        this.barRect = new RectF();
        // The baseline offset is measured at the total text size; e.g. ascent -20 and descent 5
        // give 25 / 2 - 5 = 7.5, so drawing at center + 7.5 spans from 12.5 above to 12.5 below
        // the center.
        textPaint.setTextSize(totalTextSize);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        textBaseline = (fm.descent - fm.ascent) / 2 - fm.descent;
    }

    /**
     * Above the total, the label takes the highlight color and the filled part a fixed track
     * color; otherwise both return to their attribute values. Layout is requested only when asked,
     * since only a wider or narrower label changes the measured size.
     */
    private void updateStarColors(int current, int total, boolean updateLayout) {
        if (current > total) {
            textColor = highlightTextColor;
            trackColor = 0xFFFF9C29;
        } else {
            textColor = defaultTextColor;
            trackColor = defaultTrackColor;
        }
        if (updateLayout) {
            requestLayout();
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // Without an exact width, the width is icon + spacing + bar + spacing + label + padding +
        // inset on both sides, rounded up; e.g. icon 40, spacing 12, bar 260, label 50, no padding
        // and inset 4 give 382.
        if (widthMode != MeasureSpec.EXACTLY) {
            textPaint.setTextSize(countTextSize);
            float countWidth = textPaint.measureText(String.valueOf(currentStar));
            // The paint is left at the total size; onDraw's plain label uses whatever size the
            // paint last had, and every path here ends at the total size.
            textPaint.setTextSize(totalTextSize);
            float totalWidth = countWidth + textPaint.measureText("/" + totalStar);
            widthSize = MeasureSpec.makeMeasureSpec((int) Math.ceil(iconWidth +
                            ICON_SPACING /* icon spacing */ +
                            barWidth +
                            ICON_SPACING /* text spacing */ +
                            getPaddingLeft() + getPaddingRight() +
                            totalWidth + /* text width */
                            inset * 2 /* inset */),
                    MeasureSpec.EXACTLY);
        }
        // Height is the base icon height plus vertical padding and both insets, truncated rather
        // than rounded up; the bar and label are centered in it.
        if (heightMode != MeasureSpec.EXACTLY) {
            heightSize = MeasureSpec.makeMeasureSpec((int) (iconHeight + getPaddingTop() + getPaddingBottom() +
                            inset * 2),
                    MeasureSpec.EXACTLY);
        }
        setMeasuredDimension(widthSize, heightSize);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int drawableWidth = getWidth();
        int drawableHeight = getHeight();
        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        int paddingRight = getPaddingRight();
        int paddingBottom = getPaddingBottom();

        // 绘制背景图
        if (backgroundDrawable != null) {
            // The background is inset on every side but ignores padding.
            backgroundDrawable.setBounds(
                    (int) inset,
                    (int) inset,
                    (int) (drawableWidth - inset),
                    (int) (drawableHeight - inset));
            backgroundDrawable.draw(canvas);
        }
        // The scaled icon is centered on the base icon box, so it grows around its middle: width
        // 40 at scale 1.3 becomes 52, with a left shift of (40 - 52) / 2 = -6.
        int iconLeft = paddingLeft + (int) ((iconWidth - scaledIconWidth) / 2 + inset);
        int iconTop = paddingTop + (int) ((iconHeight - scaledIconHeight) / 2 + inset);
        int right = (int) (iconLeft + scaledIconWidth);
        int bottom = (int) (iconTop + scaledIconHeight);
        // 绘制星星图标
        if (animating) {
            // fullIcon must be set whenever a multi-cycle bounce runs, and emptyIcon at all other
            // times, since neither is checked for null.
            fullIcon.setBounds(
                    iconLeft,
                    iconTop,
                    right,
                    bottom);
            fullIcon.draw(canvas);
        } else {
            emptyIcon.setBounds(
                    iconLeft,
                    iconTop,
                    right,
                    bottom);
            emptyIcon.draw(canvas);
        }
        // 绘制进度条
        float left = inset + paddingLeft + iconWidth + ICON_SPACING;
        // The bar starts after the base icon width, not the scaled one, so the bounce never moves
        // it; it is centered on half the view height.
        float right1 = left + barWidth;
        float v = drawableHeight * 1.0f / 2;
        float top = v - barHeight / 2;
        float bottom1 = v + barHeight / 2;
        barRect.set(left,
                top,
                right1,
                bottom1);
        textPaint.setColor(progressColor);
        canvas.drawRoundRect(barRect, barRadius, barRadius, textPaint);
        // 绘制进度
        left = inset + paddingLeft + iconWidth + ICON_SPACING;
        // The count is clamped to the total, so any count above it fills the bar; e.g. 3 of 10 on
        // a 260 wide bar fills 78.
        float progresWidth = Math.min(currentStar, totalStar) * barWidth / totalStar;
        float progressRight = left + progresWidth;
        barRect.set(left,
                top,
                progressRight,
                bottom1);
        textPaint.setColor(trackColor);
        canvas.drawRoundRect(barRect, barRadius, barRadius, textPaint);
        // 绘制进度条末端闪光动画图标
        if (frameDrawable != null) {
            // The frame keeps its aspect ratio at a height of half the view; e.g. half height 30
            // and a 60 high, 40 wide frame give width 20, drawn from 10 left to 10 right of the
            // bar's end, from the top down to the center line.
            int i = (int) (v / frameDrawable.getIntrinsicHeight() * frameDrawable.getIntrinsicWidth());
            frameDrawable.setBounds(
                    (int) (right1 - i / 2),
                    (int) (0),
                    (int) (right1 + i / 2),
                    (int) (v));
            frameDrawable.draw(canvas);
        }
        // 绘制进度数字 当前数量/总数
        textPaint.setColor(textColor);
        left = right1 + ICON_SPACING;
        final float baseline = v + textBaseline;
        // Above the total, the count is drawn at the count size followed by "/total" at the total
        // size; otherwise the whole label uses the total size.
        if (currentStar > totalStar) {
            // 绘制当前进度/全部星星
            String currentStarNum = String.valueOf(currentStar);
            textPaint.setTextSize(countTextSize);
            canvas.drawText(currentStarNum, left, baseline, textPaint);
            left += textPaint.measureText(currentStarNum);
            textPaint.setTextSize(totalTextSize);
            canvas.drawText("/" + totalStar, left, baseline, textPaint);
        } else {
            // The English locale keeps the digits ASCII whatever the device locale is.
            String message = String.format(Locale.ENGLISH, "%d/%d", currentStar, totalStar);
            canvas.drawText(message, left, baseline, textPaint);
        }
    }

    /**
     * Fills in the top-left of the base icon box in the view's own coordinates; the array needs at
     * least two entries.
     */
    public void getStarLocation(int[] locations) {
        locations[0] = (int) (getPaddingLeft() + inset);
        locations[1] = (int) (getPaddingTop() + inset);
    }

    /**
     * Both setters apply the value at once with no animation, then recolor and request layout
     * because the label width may change.
     */
    public void setTotalStar(int totalStar) {
        this.totalStar = totalStar;
        updateStarColors(currentStar, totalStar, true);
    }

    public void setCurrentStar(int currentStar) {
        this.currentStar = currentStar;
        updateStarColors(currentStar, totalStar, true);
    }

    public void setProgress(int newStar) {
        // The duration is 60 ms per star gained, e.g. 5 to 8 gives 180 ms; a drop gives a negative
        // value that animateProgress clamps to 0.
        animateProgress(newStar, 60 * (newStar - currentStar));
        // 超出总数时播放闪光帧动画并放大缩小 3 次，否则放大缩小 1 次
        if (newStar > totalStar) {
            startFrameAnim(500);
            startBounceAnim(3);
        } else {
            startBounceAnim(1);
        }
    }

    private void startBounceAnim(int repeatCount) {
        ValueAnimator animator = ValueAnimator.ofFloat(1f, 1.3f, 1f);
        // animating is true only for more than one cycle, which makes onDraw show fullIcon;
        // repeatCount 3 gives 2 repeats, so 3 cycles of 550 ms, while a single cycle takes 300 ms
        // and keeps the empty icon.
        animating = repeatCount - 1 > 0;
        animator.setRepeatCount(repeatCount - 1);
        animator.setDuration(animating ? 550 : 300);
        animator.addUpdateListener(this::onScaleUpdate);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                animating = false;
            }
        });
        animator.start();
    }

    private void onScaleUpdate(ValueAnimator animation) {
        float value = (float) animation.getAnimatedValue();
        scaledIconWidth = iconWidth * value;
        scaledIconHeight = iconHeight * value;
        invalidate();
    }

    private void animateProgress(int newStar, long duration) {
        // Cancelling the running count animation keeps two animators from writing currentStar; the
        // new one starts from whatever value the old one had reached.
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }
        ValueAnimator animator = ValueAnimator.ofInt(currentStar, newStar);
        animator.setDuration(Math.max(0, duration));
        animator.addUpdateListener(this::onProgressUpdate);
        progressAnimator = animator;
        animator.start();
    }

    private void onProgressUpdate(ValueAnimator animation) {
        int star = (int) animation.getAnimatedValue();
        // Layout is requested only when the tens digit changes, so steps like 9 to 10 or 99 to
        // 100, where the label gains a digit, get remeasured; currentStar must still hold the old
        // value for this check, so it is assigned last.
        boolean colorUpdate = currentStar / 10 != star / 10;
        updateStarColors(star, totalStar, colorUpdate);
        currentStar = star;
    }

    private void startFrameAnim(long duration) {
        // Values run from 0 to 23 inclusive while the array holds frames 0 to 22, so the final
        // value maps to null and the flash disappears when the animation ends.
        ValueAnimator animator = ValueAnimator.ofInt(0, 23);
        animator.setDuration(duration);
        animator.addUpdateListener(this::onFrameUpdate);
        animator.start();
    }

    private void onFrameUpdate(ValueAnimator animation) {
        int frameIndex = (int) animation.getAnimatedValue();
        // 逐帧图
        frameDrawable = frameIndex >= 0 && frameIndex < FRAME_DRAWABLES.length ? FRAME_DRAWABLES[frameIndex] : null;
        invalidate();
    }

    /**
     * Uses the application context because this runs in a static initializer with no view; the
     * frames are loaded once at class load and shared by every instance.
     */
    private static Drawable loadDrawable(int res) {
        return ContextCompat.getDrawable(MainApplication.inst(), res);
    }
}
