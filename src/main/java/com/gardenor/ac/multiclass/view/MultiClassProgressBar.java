/*
 * Shows a class's elapsed time as a clock label and a 0-100 progress bar next to a timer icon.
 * updateProgress takes begin, end and current times in milliseconds and picks not-started, running
 * or ended. For a running class it starts a one-second tick whose message carries the elapsed
 * seconds. handleMsg adds one second per tick and reschedules itself until the total length is
 * passed, then shows the ended text. Detaching drops any queued tick.
 */
package com.gardenor.ac.multiclass.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Message;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gardenor.basiclib.common.utils.DensityUtil;
import com.gardenor.basiclib.common.utils.WeakHandler;
import com.gardenor.kid.R;

import java.util.Locale;

/**
 * @description 一对多，进度条和上课时间
 */
public class MultiClassProgressBar extends RelativeLayout implements WeakHandler.MessageCallback {
	// 每秒更新上课时间
	private static final int MSG_TICK = 1000;


	private ProgressBar progressBar;
	private TextView timeText;
	/**
	 * Class length in whole seconds; updateProgress sets it, and it serves as the divisor for the
	 * bar and the stop point for ticks.
	 */
	private long totalSeconds;
	private WeakHandler handler;

	public MultiClassProgressBar(Context context) {
		super(context);
		handler = new WeakHandler(this);
		initViews(context);
	}

	public MultiClassProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		handler = new WeakHandler(this);
		initViews(context);
	}

	public MultiClassProgressBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		handler = new WeakHandler(this);
		initViews(context);
	}

	private void initViews(Context context) {
		setGravity(Gravity.CENTER_VERTICAL);
		// Inflated with no parent, so the layout's own root params are not applied; size and
		// position come from progressParam.
		progressBar = (ProgressBar) LayoutInflater.from(context).inflate(
				R.layout.view_multi_class_progress, null);
		LayoutParams progressParam = new LayoutParams(DensityUtil.dip2px(118), DensityUtil.dip2px(14));
		progressParam.addRule(CENTER_VERTICAL);
		progressParam.addRule(RIGHT_OF, R.id.tag_first);
		addView(progressBar, progressParam);

		ImageView watchIcon = new ImageView(context);
		watchIcon.setId(R.id.tag_first);
		watchIcon.setImageResource(R.drawable.icon_timer);
		LayoutParams iconParam = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		iconParam.addRule(CENTER_VERTICAL);
		// The negative right margin on the icon pulls the bar, which is placed RIGHT_OF it, 10dp
		// to the left so that the two overlap.
		iconParam.rightMargin = -DensityUtil.dip2px(10);
		watchIcon.setLayoutParams(iconParam);
		addView(watchIcon);

		timeText = new TextView(context);
		timeText.setText("课程未开始");
		timeText.setTextColor(Color.WHITE);
		timeText.setTextSize(18);
		LayoutParams timeParam = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		timeParam.leftMargin = DensityUtil.dip2px(10);
		timeParam.rightMargin = DensityUtil.dip2px(15);
		timeParam.addRule(CENTER_VERTICAL);
		timeParam.addRule(RIGHT_OF, R.id.progress_time);
		timeText.setLayoutParams(timeParam);
		addView(timeText);
	}

	public void updateProgress(long beginTime, long endTime, long currentTime) {
		// Millisecond differences are divided down to whole seconds, and any remainder is dropped.
		totalSeconds = (endTime - beginTime) / DateUtils.SECOND_IN_MILLIS;
		if (beginTime > currentTime) {
			//课程未开始
			timeText.setText("课程未开始");
			progressBar.setProgress(0);
		} else if (currentTime < endTime) {
			// 课程未结束
			long sec = (currentTime - beginTime) / DateUtils.SECOND_IN_MILLIS;
			// Example: begin 0, end 3,600,000 and current 1,800,500 give totalSeconds 3600 and sec
			// 1800, so the bar is half full and the label reads 30:00.
			setText(sec);
			// Queued ticks are cleared before scheduling, so repeated updates do not run parallel
			// tick chains.
			handler.removeCallbacksAndMessages(null);
			scheduleTick(sec);
		} else {
			// 课程结束
			timeText.setText("课程已结束");
			progressBar.setProgress(100);
		}
	}

	@Override
	public void handleMsg(Message msg) {
		// msg.obj holds the Long boxed in scheduleTick, and the next value is that plus one.
		long sec = (long) msg.obj + 1;
		if (sec <= totalSeconds) {
			scheduleTick(sec);
			setText(sec);
		} else {
			timeText.setText("课程已结束");
		}
	}

	private void scheduleTick(long sec) {
		Message msg = Message.obtain();
		msg.what = MSG_TICK;
		msg.obj = sec;
		handler.sendMessageDelayed(msg, DateUtils.SECOND_IN_MILLIS);
	}

	private void setText(long sec) {
		// Integer percentage: 1800 of 3600 seconds gives 50.
		progressBar.setProgress((int) (100 * sec / totalSeconds));

		String timeText;
		// Example: 3725 seconds gives hours 1, minuteSec 125, minute 2 and seconds 5, shown as
		// 01:02:05; under an hour the hour field is dropped, as in 02:05.
		int hours = (int) (sec / 3600L);
		long minuteSec = sec - hours * 3600;
		int minute = (int) (minuteSec / 60L);
		int seconds = (int) (minuteSec % 60L);
		if (hours > 0) {
			timeText = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minute, seconds);
		} else {
			timeText = String.format(Locale.CHINA, "%02d:%02d", minute, seconds);
		}
		this.timeText.setText(timeText);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		handler.removeCallbacksAndMessages(null);
	}
}
