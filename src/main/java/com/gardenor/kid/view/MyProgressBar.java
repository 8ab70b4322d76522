/*
 * Segmented progress bar. setCount sets how many segments there are, each SEGMENT_MILLIS long.
 * setProgress takes elapsed milliseconds, clamps them to the full length, and calls scrollEnd once
 * whenever a new whole segment is reached. It passes the segment count reached and the x position
 * where it ends. onDraw paints the grey track, then the orange part in proportion to the stored
 * progress.
 */
package com.gardenor.kid.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 分段进度条：共 count 段，每段走 SEGMENT_MILLIS 毫秒；走完一段回调 scrollEnd（第几段、走到的宽度）
 */
public class MyProgressBar extends View {

	public static final long SEGMENT_MILLIS = 1000L;

	private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private ProgressListener listener;
	private int count = 1;
	private long progressMillis;
	private int reportedIndex;

	public MyProgressBar(Context context) {
		this(context, null);
	}

	public MyProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		trackPaint.setColor(0xFFE3E4E6);
		progressPaint.setColor(0xFFFF8200);
	}

	public void setCallBack(ProgressListener listener) {
		this.listener = listener;
	}

	/** 一共几段 */
	public void setCount(int count) {
		this.count = Math.max(count, 1);
		// Resetting reportedIndex lets segments be reported again after the count changes.
		reportedIndex = 0;
	}

	/** 已走的毫秒数；走完一段时回调一次 */
	public void setProgress(long millis, int unused) {
		progressMillis = Math.min(millis, SEGMENT_MILLIS * count);
		// With count 4, 2500 ms gives index 2; if reportedIndex was 1, scrollEnd(2, width * 2 / 4)
		// fires, while a later 2900 ms gives 2 again and fires nothing. A jump from 0 to 3 reports
		// only 3.
		int index = (int) (progressMillis / SEGMENT_MILLIS);
		if (index > reportedIndex) {
			reportedIndex = index;
			if (listener != null) {
				listener.scrollEnd(index, getWidth() * (float) index / count);
			}
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.drawRect(0, 0, getWidth(), getHeight(), trackPaint);
		// Float division keeps partial segments: 1500 ms of 3 segments on a 300 px view fills 150
		// px.
		float done = getWidth() * progressMillis / (float) (SEGMENT_MILLIS * count);
		canvas.drawRect(0, 0, done, getHeight(), progressPaint);
	}

	public interface ProgressListener {
		void scrollEnd(int scrollIndex, float width);
	}
}
