/*
 * Draws a rounded grey track and, over it, a green rounded bar whose width is a share of the view
 * width set through setPercentage.
 */
package com.gardenor.kid.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.gardenor.basiclib.common.utils.DensityUtils2;

public class LevelViewNew extends View {
	private Paint paint;
	private RectF rect;
	private float percentage;

	private int radius;

	private int backgroundColor = Color.parseColor("#D8D8D8");
	private int progressColor = Color.parseColor("#7ED321");

	public LevelViewNew(Context context) {
		this(context, null);
	}

	public LevelViewNew(Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public LevelViewNew(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initPaint();
	}

	private void initPaint() {
		paint = new Paint();
		paint.setAntiAlias(true);
		rect = new RectF();
		radius = DensityUtils2.dp2px(10f);
	}

	/**
	 * 设置进度
	 *
	 * @param percent 0~1 或 0~100
	 */
	public void setPercentage(int percent) {
		// Redraws only when the value changes; the int is kept in a float field.
		if (percentage != percent) {
			percentage = percent;
			invalidate();
		}
	}

	private void drawProgress(Canvas canvas) {
		int progressWidth;
		// Because the input is an int, only 0 and 1 take this branch, and 1 fills the whole width.
		// Values 2 to 100 are read as percent, so 40 on a 200 px view gives 80 px.
		if (percentage <= 1 && percentage >= 0) {
			progressWidth = (int) (getWidth() * percentage);
		} else if (percentage >= 0 && percentage <= 100) {
			progressWidth = (int) (getWidth() * (percentage / 100f));
		} else {
			// Values below 0 or above 100 draw nothing at all, not even the track.
			return;
		}

		//background
		paint.setColor(backgroundColor);
		rect.set(0, 0, getWidth(), getHeight());
		canvas.drawRoundRect(rect, radius, radius, paint);

		//progress
		rect.set(0, 0, progressWidth, getHeight());
		paint.setColor(progressColor);
		canvas.drawRoundRect(rect, radius, radius, paint);

	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		drawProgress(canvas);
	}
}
