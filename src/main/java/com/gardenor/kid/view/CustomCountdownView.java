/*
 * Shows a class-start countdown driven by an attached CountdownTimer, which calls onTick with the
 * remaining milliseconds. Each tick falls into one of four phases: finished, within 30 minutes, 30
 * to 90 minutes, or beyond 90 minutes. The matching ClockListener method is called with the
 * attached timer. Only the 30-to-90-minute phase rewrites the text; other phases leave the last
 * text shown.
 */
package com.gardenor.kid.view;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.gardenor.kid.util.CountdownTimer;

/**
 * 自定义倒计时控件，提示即将上课和快要上课
 * @see com.gardenor.kid.util.CountdownTimer
 */
public class CustomCountdownView extends TextView implements CountdownTimer.OnTickListener {
	private CountdownTimer timer;
	public static final int HALF_HOUR_MILLIS = 1800000;
	public static final int HOUR_MILLIS = 3600000;
	public static final int DAY_MILLIS = 86400000;
	public static final int MINUTE_MILLIS = 60000;

	private StringBuilder textBuilder;
	private ClockListener clockListener;

	public CustomCountdownView(Context context) {
		super(context);
	}

	public CustomCountdownView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Unhooks any previous timer first by clearing its tick listener and, if its tag is a View
	 * array, nulling every slot, so the old timer no longer drives this view. Passing null only
	 * detaches.
	 */
	public void attachTimer(CountdownTimer timer) {
		if (this.timer != null) {
			this.timer.setTickListener(null);
			Object tag = this.timer.getTag();
			if (tag instanceof View[]) {
				View[] views = (View[]) tag;
				for (int i = 0; i < views.length; i++) {
					views[i] = null;
				}
			}
			this.timer = null;
		}
		if (timer == null) {
			this.timer = null;
		} else {
			this.timer = timer;
			this.timer.setTickListener(this);
		}
	}


	public CountdownTimer getAttachedTimer() {
		return timer;
	}


	/**
	 * 每次倒计时回调剩余毫秒数，<br/>
	 * 根据剩余时间通知监听器当前所处的阶段。
	 * @param remainingMillis 倒计时剩余毫秒数
	 */
	@Override
	public void onTick(long remainingMillis) {
		if (remainingMillis <= 0) {//剩余时间小于等于0
			if (clockListener != null) {
				clockListener.onFinished(timer);
			}
		} else if (remainingMillis <= HALF_HOUR_MILLIS && remainingMillis > 0) {//快要上课
			if (clockListener != null) {
				clockListener.onUrgent(timer);
			}
		} else if (remainingMillis <= (HOUR_MILLIS + HALF_HOUR_MILLIS) && remainingMillis > HALF_HOUR_MILLIS) {//即将上课
			if (clockListener != null) {
				clockListener.onApproaching(timer);
			}
			// Counts down to the start of the urgent phase, not to the end. For example, 2,700,000
			// ms remaining passes 900,000 ms here.
			setText(formatCountdown(remainingMillis - HALF_HOUR_MILLIS));//显示剩余时间
		} else {//距上课还有较长时间
			if (clockListener != null) {
				clockListener.onDistant(timer);
			}
		}
	}

	/**
	 * 格式化倒计时文本
	 * @param millisUntilFinished
	 * @return 格式化后的Spanned文本
	 */
	private Spanned formatCountdown(long millisUntilFinished) {
		if (textBuilder == null) {
			textBuilder = new StringBuilder();
		} else {
			textBuilder.setLength(0);
		}
		// The long is cast to int before dividing. One minute is then added, so 900,000 ms gives
		// 15 and is shown as 16, anything under one minute shows 01, and values under 10 get a
		// leading zero.
		int minutes = (int) millisUntilFinished / MINUTE_MILLIS;
		if (minutes <= 0) {
			textBuilder.append("距上课还有01分钟");
		} else {
			++minutes;
			textBuilder.append("距上课还有");
			if (minutes < 10) {
				textBuilder.append("0");
			}
			textBuilder.append(String.valueOf(minutes)).append("分钟");
		}
		return Html.fromHtml(textBuilder.toString());
	}

	public void setClockListener(ClockListener clockListener) {
		this.clockListener = clockListener;
	}

	public interface ClockListener {
		public void onFinished(CountdownTimer timer);

		public void onUrgent(CountdownTimer timer);

		public void onApproaching(CountdownTimer timer);

		public void onDistant(CountdownTimer timer);
	}
}
