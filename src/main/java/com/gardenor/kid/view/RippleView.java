/*
 * Ripple drawn while calling. startRipple runs an endlessly repeating two-second animator from 0
 * to 1; each step stores the value and requests a redraw. onDraw turns that value into two circles
 * that grow from the centre and fade out. Detaching from the window cancels the animator.
 */
package com.gardenor.kid.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 呼叫中的水波纹：从中心向外扩散、渐隐的圆，startRipple 后一直重复
 */
public class RippleView extends View {

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private ValueAnimator animator;
	private float fraction;

	public RippleView(Context context) {
		super(context);
	}

	public RippleView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setRippleColor(int color) {
		paint.setColor(color);
	}

	public void startRipple() {
		// Cancelling the old animator before making a new one keeps a second start from running
		// two animators that write the same fraction.
		if (animator != null) {
			animator.cancel();
		}
		animator = ValueAnimator.ofFloat(0f, 1f);
		animator.setDuration(2000);
		animator.setRepeatCount(ValueAnimator.INFINITE);
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				fraction = (float) animation.getAnimatedValue();
				invalidate();
			}
		});
		animator.start();
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (animator != null) {
			animator.cancel();
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float maxRadius = Math.min(getWidth(), getHeight()) / 2f;
		int color = paint.getColor();
		// 两圈错开半个周期
		for (int i = 0; i < 2; i++) {
			// At fraction 0.2 the two circles sit at 0.2 and 0.7 of the maximum radius, with alpha
			// 204 and 76.
			float f = (fraction + i * 0.5f) % 1f;
			paint.setAlpha((int) (255 * (1 - f)));
			canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, maxRadius * f, paint);
		}
		// setAlpha changes the alpha of the paint's colour, so the colour read before the loop is
		// restored for the next frame.
		paint.setColor(color);
	}
}
