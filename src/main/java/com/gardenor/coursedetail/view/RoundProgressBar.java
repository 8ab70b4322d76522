/*
 * Draws a progress bar as a circular ring, with the filled part as an arc or pie starting at the
 * top and an optional percentage label in the center. Every progress change goes through
 * animateProgress. That method sets the real progress at once and starts a Scroller running from
 * the old value to the new one. onDraw keeps reading the Scroller's current value and asking for
 * redraws until the animation ends.
 */
package com.gardenor.coursedetail.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.ProgressBar;
import android.widget.Scroller;

import com.gardenor.kid.R;

public class RoundProgressBar extends ProgressBar {

	public final static int STYLE_STROKE = 0;
	public final static int STYLE_FILL = 1;

	private Scroller scroller;
	private Paint paint;
	private int circleColor;
	private int progressColor;
	private int textColor;
	private float textSize;
	private float roundWidth;
	private boolean showText;
	private int style;

	public RoundProgressBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		scroller = new Scroller(context);
		paint = new Paint();
		// Styled attributes are read by position in R.styleable.RoundProgressBar, and an omitted
		// style value yields STYLE_STROKE.
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundProgressBar);
		circleColor = typedArray.getColor(0, 0xFFFF0000);
		progressColor = typedArray.getColor(1, 0xFF00FF00);
		textColor = typedArray.getColor(3, 0xFF00FF00);
		textSize = typedArray.getDimension(4, 15);
		roundWidth = typedArray.getDimension(2, 5);
		showText = typedArray.getBoolean(6, true);
		style = typedArray.getInt(7, 0);
		typedArray.recycle();
	}

	public RoundProgressBar(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public RoundProgressBar(Context context) {
		this(context, null);
	}

	public void setRoundProgressColor(int color) {
		progressColor = color;
	}

	/*
	 * 设置进度
	 */
	@Override
	public synchronized void setProgress(int progress) {
		// A plain setProgress is an animation with zero duration, so it shows at once.
		animateProgress(progress, 0);
	}

	/*
	 * 设置带动画的进度
	 */
	public synchronized void animateProgress(int progress, int duration) {
		int cur_progress = getProgress();
		if (cur_progress != progress) {
			if (scroller != null) {
				// The Scroller's X is used as an interpolated progress value from the current
				// value to the target; with a duration of 0 it is finished at once, so onDraw
				// falls back to getProgress.
				scroller.startScroll(cur_progress, 0, progress - cur_progress, 0, duration);
				if (duration == 0) {
					scroller.forceFinished(true);
					scroller.abortAnimation();
				}
			}
			super.setProgress(progress);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int progress = 0;
		// While the Scroller runs, its value is drawn and another frame requested; afterwards the
		// real progress is drawn.
		if (scroller != null && scroller.computeScrollOffset()) {
			progress = scroller.getCurrX();
			postInvalidate();
		} else {
			progress = getProgress();
		}
		int max = getMax();
		// A max of 0 is treated as 1 so the percentage and the sweep never divide by zero.
		if (max == 0)
			max = 1;
		int center = getWidth() / 2;
		// Only the width is used for both axes. With width 100 and roundWidth 10, center is 50 and
		// ir is 45, so the stroke's outer edge touches the view's edge.
		int ir = (int) (center - roundWidth / 2);
		/*
		 * 画圆圈
		 */
		paint.setColor(circleColor);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(roundWidth);
		paint.setAntiAlias(true);
		canvas.drawCircle(center, center, ir, paint);

		paint.setStrokeWidth(0);
		paint.setColor(textColor);
		paint.setTextSize(textSize);
		paint.setTypeface(Typeface.DEFAULT_BOLD);
		// Example: progress 30 of max 120 gives 25%. The label appears only in stroke style and
		// only when the percentage is non-zero.
		int per = (int) ((float) progress / max * 100);
		String percent = per + "%";
		float textWidth = paint.measureText(percent);
		if (showText && per != 0 && style == STYLE_STROKE) {
			canvas.drawText(percent, center - textWidth / 2, center + textSize / 2, paint);
		}

		paint.setStrokeWidth(roundWidth);
		paint.setColor(progressColor);
		RectF oval = new RectF(center - ir, center - ir, center + ir, center + ir);
		paint.setStrokeCap(Paint.Cap.ROUND);
		switch (style) {
		case STYLE_STROKE:
			paint.setStyle(Paint.Style.STROKE);
			// Integer sweep from -90 degrees (the top): 30 of 120 gives 90 degrees clockwise.
			canvas.drawArc(oval, -90, (progress * 360) / max, false, paint);
			break;
		case STYLE_FILL:
			paint.setStyle(Paint.Style.FILL_AND_STROKE);
			// In fill style the pie wedge through the center is skipped at zero progress.
			if (progress != 0)
				canvas.drawArc(oval, -90, (progress * 360) / max, true, paint);
			break;
		default:
			break;
		}
	}

	public int getCricleColor() {
		return circleColor;
	}

	public void setCricleColor(int cricleColor) {
		this.circleColor = cricleColor;
	}

	public int getCricleProgressColor() {
		return progressColor;
	}

	public void setCricleProgressColor(int cricleProgressColor) {
		this.progressColor = cricleProgressColor;
	}

	public int getTextColor() {
		return textColor;
	}

	public void setTextColor(int textColor) {
		this.textColor = textColor;
	}

	public float getTextSize() {
		return textSize;
	}

	public void setTextSize(float textSize) {
		this.textSize = textSize;
	}

	public float getRoundWidth() {
		return roundWidth;
	}

	public void setRoundWidth(float roundWidth) {
		this.roundWidth = roundWidth;
	}

}
