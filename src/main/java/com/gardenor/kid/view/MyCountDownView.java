/*
 * Countdown text view. setEndTime stores a target time in milliseconds, tells the listener it was
 * reset and calls tick. tick shows the time left as hours:minutes:seconds, calls onTick, and posts
 * itself again one second later through the view's handler. Once the time is reached it calls
 * onStart once and stops posting. Detaching from the window removes the pending tick.
 */
package com.gardenor.kid.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/**
 * 倒计时文字：setEndTime 之后每秒显示离那个时间还有多久（时:分:秒），到点时回调 onStart
 */
public class MyCountDownView extends TextView {

	private static final long SECOND = 1000L;

	private long endTime;
	private ClockListener clockListener;

	private final Runnable ticker = new Runnable() {
		@Override
		public void run() {
			tick();
		}
	};

	public MyCountDownView(Context context) {
		super(context);
	}

	public MyCountDownView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setClockListener(ClockListener clockListener) {
		this.clockListener = clockListener;
	}

	/**
	 * 重新开始倒计时到 endTime（毫秒）
	 */
	public void setEndTime(long endTime) {
		// Removing the pending tick first keeps a single chain of ticks alive when the end time is
		// set again.
		removeCallbacks(ticker);
		this.endTime = endTime;
		if (clockListener != null) {
			clockListener.onReset();
		}
		tick();
	}

	private void tick() {
		long left = endTime - System.currentTimeMillis();
		if (left <= 0) {
			if (clockListener != null) {
				clockListener.onStart();
			}
			return;
		}
		long seconds = left / SECOND;
		// Hours are not wrapped: 90061000 ms left is 90061 s, which shows as 25:01:01.
		setText(String.format(Locale.ROOT, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
		if (clockListener != null) {
			clockListener.onTick();
		}
		postDelayed(ticker, SECOND);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		removeCallbacks(ticker);
	}

	public interface ClockListener {
		/** 到点（开始上课） */
		void onStart();

		/** 重新设了结束时间 */
		void onReset();

		/** 课程结束 */
		void onEnd();

		/** 每秒一次 */
		void onTick();
	}
}
