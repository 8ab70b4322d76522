/*
 * Shows a hand-raise button for a one-to-many class that switches between a microphone icon and a
 * student avatar, with a five-second countdown badge. startCountdown marks the mic selected and
 * starts one-second ticks through the WeakHandler. Each tick in handleMsg lowers countdown and
 * refreshes the badge until it reaches zero. Then showMicIcon restores the resting state and the
 * callback receives action 13. showIdleAvatar swaps the mic for the avatar loaded by setAvatar and
 * starts two pulsing rings. Both show methods reset the countdown and drop queued ticks, and
 * detaching also stops the rings and ticks.
 */
package com.gardenor.ac.multiclass.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.h5.TitleBarCallback;
import com.gardenor.basiclib.common.utils.DensityUtil;
import com.gardenor.basiclib.common.utils.WeakHandler;
import com.gardenor.basiclib.imageloader.DisplayImageOptions;
import com.gardenor.basiclib.imageloader.ImageLoader;
import com.gardenor.kid.R;
import com.gardenor.kid.biz.coursedetail.exercises.utils.ImageOptionsFactory;

import java.util.Locale;

/**
 * @description 一对多举手按钮及头像
 */
public class MultiClassMicView extends RelativeLayout implements
		WeakHandler.MessageCallback {

	// 每秒的时长
	private static final int TS_PER_SECOND = 1000;

	// 取消举手倒计时
	private static final int MSG_COUNTDOWN = 1001;

	/**
	 * Sizes in pixels, converted once when the class loads; the avatar (33dp) fits inside the
	 * inner ring (36dp), and the outer ring matches the 40dp mic icon.
	 */
	private static final int ICON_SIZE = DensityUtil.dip2px(40);
	private static final int RING_SIZE = DensityUtil.dip2px(36);
	private static final int IDLE_ICON_SIZE = DensityUtil.dip2px(33);
	private static final int TIMER_PADDING = DensityUtil.dip2px(2);

	private ImageView idleIcon;
	private ImageView micIcon;
	private TextView countdownText;
	private TitleBarCallback callback;
	private View innerRing;
	private View outerRing;

	private DisplayImageOptions avatarOptions;
	private Animation innerAnim;
	private Animation outerAnim;
	/**
	 * Remaining milliseconds of the countdown; it starts at 5000 and resetCountdown puts it back
	 * to 5000, so the label counts 4s, 3s, 2s, 1s as long as it stays a multiple of TS_PER_SECOND.
	 */
	private int countdown = 5000;
	/**
	 * Built with this view as its callback, so the delayed MSG_COUNTDOWN messages come back into
	 * handleMsg.
	 */
	private final WeakHandler handler = new WeakHandler(this);

	public MultiClassMicView(Context context) {
		this(context, null);
	}

	public MultiClassMicView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public MultiClassMicView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews(context);
	}

	private void initViews(Context context) {
		avatarOptions = ImageOptionsFactory.create(R.drawable.icon_none_light, 300);

		idleIcon = new ImageView(context);
		idleIcon.setImageResource(R.drawable.icon_none_light);
		idleIcon.setVisibility(View.GONE);
		LayoutParams idleIconParam = new LayoutParams(IDLE_ICON_SIZE,
				IDLE_ICON_SIZE);
		idleIconParam.addRule(CENTER_IN_PARENT);
		idleIcon.setLayoutParams(idleIconParam);
		addView(idleIcon);

		micIcon = new ImageView(context);
		micIcon.setId(R.id.tag_first);
		micIcon.setImageResource(R.drawable.selector_course_handing);
		LayoutParams micIconParam = new LayoutParams(ICON_SIZE, ICON_SIZE);
		micIconParam.addRule(CENTER_IN_PARENT);
		micIcon.setLayoutParams(micIconParam);
		addView(micIcon);

		// 举手倒计时
		countdownText = new TextView(context);
		countdownText.setVisibility(GONE);
		countdownText.setBackgroundResource(R.drawable.circle_yellow);
		countdownText.setTextColor(Color.WHITE);
		countdownText.setText("5s");
		countdownText.setTextSize(10);
		countdownText.setPadding(TIMER_PADDING, TIMER_PADDING, TIMER_PADDING,
				TIMER_PADDING);
		LayoutParams timerParam = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// Only the right-edge rule is set, so the badge sits at the top-right corner, drawn over
		// the icon because it is added after it.
		timerParam.addRule(ALIGN_PARENT_RIGHT);
		addView(countdownText, timerParam);

		// The rings are added last, so they draw above the avatar and mic icon while visible; both
		// start hidden until startRingAnimation.
		innerRing = new View(context);
		innerRing.setBackgroundResource(R.drawable.bg_circle_greed);
		LayoutParams innerRingParam = new LayoutParams(RING_SIZE, RING_SIZE);
		innerRingParam.addRule(CENTER_IN_PARENT);
		innerRing.setLayoutParams(innerRingParam);
		innerRing.setVisibility(GONE);
		addView(innerRing);

		outerRing = new View(context);
		outerRing.setBackgroundResource(R.drawable.bg_circle_greed);
		LayoutParams outerRingParam = new LayoutParams(ICON_SIZE, ICON_SIZE);
		outerRingParam.addRule(CENTER_IN_PARENT);
		outerRing.setLayoutParams(outerRingParam);
		outerRing.setVisibility(GONE);
		addView(outerRing);
	}

	public void setAvatar(String url) {
		ImageLoader.getInstance().displayImage(url, idleIcon, avatarOptions);
	}

	/**
	 * The first tick comes one second later, and the badge already reads 5s from initViews or
	 * resetCountdown. A second call before a tick queues another message, but the first tick to
	 * fire removes the rest, so only one chain continues.
	 */
	public void startCountdown() {
		micIcon.setSelected(true);
		countdownText.setVisibility(VISIBLE);
		handler.sendEmptyMessageDelayed(MSG_COUNTDOWN, TS_PER_SECOND);
	}

	public void showIdleAvatar() {
		micIcon.setSelected(false);
		micIcon.setVisibility(GONE);
		idleIcon.setVisibility(VISIBLE);
		startRingAnimation();
		resetCountdown();
	}

	public void showMicIcon() {
		micIcon.setSelected(false);
		idleIcon.setVisibility(GONE);
		micIcon.setVisibility(VISIBLE);
		resetCountdown();
		stopRingAnimation();
		handler.removeMessages(MSG_COUNTDOWN);
	}

	public void setCallback(TitleBarCallback callback) {
		this.callback = callback;
	}

	/**
	 * Clears every message the handler holds, not only countdown ticks. It restores the 5000 ms
	 * value and the 5s label so the next startCountdown counts a full five seconds.
	 */
	private void resetCountdown() {
		countdownText.setVisibility(GONE);
		countdown = 5 * TS_PER_SECOND;
		countdownText.setText("5s");
		handler.removeCallbacksAndMessages(null);
	}

	private void startRingAnimation() {
		innerRing.setVisibility(VISIBLE);
		// Each animation is loaded once from the application context and reused on later calls.
		if (innerAnim == null) {
			innerAnim = AnimationUtils.loadAnimation(getContext().getApplicationContext(),
					R.anim.open_class_tea_fade_out_inner);
		}
		innerRing.startAnimation(innerAnim);

		outerRing.setVisibility(VISIBLE);
		if (outerAnim == null) {
			outerAnim = AnimationUtils.loadAnimation(getContext().getApplicationContext(),
					R.anim.open_class_tea_fade_outter);
		}
		outerRing.startAnimation(outerAnim);
	}

	private void stopRingAnimation() {
		innerRing.setVisibility(GONE);
		outerRing.setVisibility(GONE);
		innerRing.clearAnimation();
		outerRing.clearAnimation();
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Only the rings and ticks stop here; countdown keeps its remaining value and the badge
		// keeps its current text.
		stopRingAnimation();
		handler.removeMessages(MSG_COUNTDOWN);
	}

	@Override
	public void handleMsg(Message msg) {
		handler.removeMessages(MSG_COUNTDOWN);
		// Trace from 5000: the ticks give 4000 (4s), 3000, 2000, 1000 and then 0, which ends the
		// countdown five seconds after it started.
		countdown -= TS_PER_SECOND;
		if (countdown <= 0) {
			// showMicIcon resets the badge and ticks before action 13 is reported, so the callback
			// sees the resting state; with no callback set, the reset still happens.
			showMicIcon();
			if (callback != null) {
				callback.onAction(13);
			}
		} else {
			countdownText.setText(String.format(Locale.CHINA, "%ds", countdown / TS_PER_SECOND));
			handler.sendEmptyMessageDelayed(MSG_COUNTDOWN, TS_PER_SECOND);
		}
	}

}
