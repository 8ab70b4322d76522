/*
 * Draws a circular progress indicator: a full ring in one color, a progress arc starting at the
 * top in another, and optionally a centered percentage. Colors, sizes, text visibility and
 * stroke-or-fill style come from XML attributes with defaults and can be changed through setters.
 * Every progress change goes through setProgressWithDuration, which clamps the value, stores it in
 * the base ProgressBar and starts a Scroller from the old value to the new one. While the Scroller
 * runs, onDraw draws its current position and requests redraws, so the arc sweeps over the given
 * duration.
 */
package com.gardenor.kid.biz.coursedetail.exercises.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.ProgressBar;
import android.widget.Scroller;

import com.gardenor.kid.AppConstants;

public class RoundProgressBar extends ProgressBar {

	/**
	 * 画笔对象
	 */
	private Paint paint;

	/**
	 * 圆环的颜色
	 */
	private int cricleColor;

	/**
	 * 圆环进度的颜色
	 */
	private int roundProgressColor;

	/**
	 * 中间进度百分比的字符串的颜色
	 */
	private int textColor;

	/**
	 * 中间进度百分比的字符串的字体大小
	 */
	private float textSize;

	/**
	 * 圆环的宽度
	 */
	private float roundWidth;

	/**
	 * 判断是否显示中间的百分比
	 */
	private boolean showText;

	/**
	 * 是填充还是只描边
	 */
	private int style;

	/**
	 * 描边
	 */
	public static final int STYLE_STROKE = 0;

	/**
	 * 填充
	 */
	public static final int STYLE_FILL_AND_STROKE = 1;

	public RoundProgressBar(Context context) {
		this(context, null);
	}

	public RoundProgressBar(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * Used only to interpolate between the old and new progress values, never to scroll content;
	 * its x coordinate carries the progress.
	 */
	private Scroller scroller;

	public RoundProgressBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		scroller = new Scroller(context);

		paint = new Paint();

		// Each index read below falls back to the given default when the attribute is absent;
		// recycle must come after all reads.
		TypedArray mTypedArray = context.obtainStyledAttributes(attrs, AppConstants.Styleable.RoundProgressBar);

		// 获取自定义属性和默认值
		cricleColor = mTypedArray.getColor(1, Color.RED);
		roundProgressColor = mTypedArray.getColor(2, Color.GREEN);
		textColor = mTypedArray.getColor(5, Color.GREEN);
		textSize = mTypedArray.getDimension(7, 15);
		roundWidth = mTypedArray.getDimension(3, 5);
		showText = mTypedArray.getBoolean(6, true);
		style = mTypedArray.getInt(4, 0);
		mTypedArray.recycle();
	}

	public void setRoundProgressColor(int color) {
		roundProgressColor = color;
	}

	@Override
	public synchronized void setProgress(int progress) {
		setProgressWithDuration(progress, 0);
	}

	/**
	 * Clamps to 0..max, so -5 becomes 0 and anything above max becomes max; an unchanged value
	 * returns before any animation starts. With duration 0 the scroll is finished at once, so
	 * onDraw finds nothing running and draws the stored value.
	 */
	public synchronized void setProgressWithDuration(int progress, int duration) {

		progress = Math.max(0, Math.min(progress, getMax()));
		int curt = getProgress();
		if (curt == progress) {
			return;
		}

		if (scroller != null) {
			scroller.startScroll(curt, 0, progress - curt, 0, duration);
			if (duration == 0) {
				scroller.forceFinished(true);
				scroller.abortAnimation();
			}
		}

		super.setProgress(progress);
	}

	@Override
	protected void onDraw(Canvas canvas) {

		// While the Scroller runs, the interpolated value is drawn instead of the already-stored
		// target, and postInvalidate schedules the next frame until computeScrollOffset returns
		// false.
		int currentProgress = getProgress();
		if (scroller != null) {
			if (scroller.computeScrollOffset()) {
				currentProgress = scroller.getCurrX();
				postInvalidate();
			}
		}

		int center = getWidth() / 2;
		// Based on width only; subtracting half the stroke keeps the ring inside the view, e.g.
		// width 100 and ring width 5 give center 50 and radius 47.
		int radius = (int) (center - roundWidth / 2); // 圆环的半径

		int max = getMax();
		// Guards the divisions below against a max of zero.
		if (max == 0) {
			max = 1;
		}

		paint.setColor(cricleColor); // 设置圆环的颜色
		paint.setStyle(Paint.Style.STROKE); // 设置空心
		paint.setStrokeWidth(roundWidth); // 设置圆环的宽度
		paint.setAntiAlias(true); // 消除锯齿
		canvas.drawCircle(center, center, radius, paint); // 画出圆环

		paint.setStrokeWidth(0);
		paint.setColor(textColor);
		paint.setTextSize(textSize);
		paint.setTypeface(Typeface.DEFAULT_BOLD); // 设置字体

		// E.g. progress 37 of max 200 gives 0.185, so 18%; zero percent hides the text.
		int percent = (int) (((float) currentProgress / (float) max) * 100);
		float textWidth = paint.measureText(percent + "%"); // 测量字体宽度，我们需要根据字体的宽度设置在圆环中间

		if (showText == true && percent != 0 && this.style == 0) {
			// Adding half the text size to the center puts the baseline roughly where the text
			// looks vertically centered.
			canvas.drawText(percent + "%", center - textWidth / 2, center + textSize / 2, paint); // 画出进度百分比
		}

		// 画圆弧 ，画圆环的进度

		paint.setStrokeWidth(roundWidth); // 设置圆环的宽度
		paint.setColor(roundProgressColor); // 设置进度的颜色
		RectF oval = new RectF(center - radius, center - radius, center + radius, center
				+ radius); // 用于定义的圆弧的形状和大小的界限

		paint.setStrokeCap(Paint.Cap.ROUND); // 把每段圆弧改成圆角的

		switch (style) {
			case STYLE_STROKE :{
				paint.setStyle(Paint.Style.STROKE);
				// Starts at -90 degrees, the top, and sweeps clockwise; integer division gives
				// 360*37/200 = 66 degrees for the example above.
				canvas.drawArc(oval, -90, 360 * currentProgress / max, false, paint); // 根据进度画圆弧
				break;
			}
			case STYLE_FILL_AND_STROKE :{
				paint.setStyle(Paint.Style.FILL_AND_STROKE);
				// With useCenter true the arc is a filled wedge; zero progress skips drawing it.
				if (currentProgress != 0)
					canvas.drawArc(oval, -90, 360 * currentProgress / max, true, paint); // 根据进度画圆弧
				break;
			}

		}
	}

	// 获取圆环颜色
	public int getCricleColor() {
		return cricleColor;
	}

	// 设置圆环颜色
	public void setCricleColor(int cricleColor) {
		this.cricleColor = cricleColor;
	}

	// 获取圆环进度颜色
	public int getCricleProgressColor() {
		return roundProgressColor;
	}

	// 设置圆环进度颜色
	public void setCricleProgressColor(int cricleProgressColor) {
		this.roundProgressColor = cricleProgressColor;
	}

	// 获取中间进度文字颜色
	public int getTextColor() {
		return textColor;
	}

	// 设置中间进度文字颜色
	public void setTextColor(int textColor) {
		this.textColor = textColor;
	}

	public float getTextSize() {
		return textSize;
	}

	public void setTextSize(float textSize) {
		this.textSize = textSize;
	}

	// 获取圆环的宽度
	public float getRoundWidth() {
		return roundWidth;
	}

	// 设置圆环的宽度
	public void setRoundWidth(float roundWidth) {
		this.roundWidth = roundWidth;
	}

}
