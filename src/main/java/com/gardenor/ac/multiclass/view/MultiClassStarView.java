/*
 * Plays a star reward overlay: a dimmed full-size layer with a large star and a label naming who
 * got it. showAt attaches the layer to a container and scales it in. After 750 ms it either
 * removes the layer at once or flies the star along a curve to a target point while the star
 * shrinks and spins. When the flight ends, the star is reset, the layer is removed, and the
 * StarAnimListener method matching starType is called. starType is read only at that moment, so
 * updateStar or setStarInfo decides which callback runs. A tap on the layer dismisses it without
 * notifying the listener.
 */
package com.gardenor.ac.multiclass.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gardenor.baseclass.view.PointEvaluator;
import com.gardenor.basiclib.common.utils.DensityUtil;
import com.gardenor.kid.R;

/**
 * @description 一对多星星动画层
 */
public class MultiClassStarView extends RelativeLayout implements View.OnClickListener {
	private static final int PADDING = DensityUtil.dip2px(10);
	private static final int ICON_WIDTH = DensityUtil.dip2px(133);
	private static final int ICON_HEIGHT = DensityUtil.dip2px(126);
	private ImageView starIcon;
	private TextView receiverText;
	private StarAnimListener animListener;
	// 缩小比
	private float shrinkRatio = 0.15f;
	private ValueAnimator flightAnimator;
	private Runnable pendingFlight;
	private Runnable pendingFlightEnd;
	/**
	 * Main-looper handler that runs the flight-end step, separate from starIcon's own queue, which
	 * holds the 750 ms delay.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	// 星星类型：小组、个人、其他人接收
	private int starType;

	public MultiClassStarView(Context context) {
		super(context);
		initViews(context);
	}

	public MultiClassStarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	public MultiClassStarView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews(context);
	}

	private void initViews(Context context) {
		// Black at 0x80 alpha: a half-transparent dim over whatever lies beneath the layer.
		setBackgroundColor(0x80000000);
		starIcon = new ImageView(context);
		starIcon.setImageResource(R.drawable.icon_youth_star_anim);
		LayoutParams starIconParam = new LayoutParams(ICON_WIDTH, ICON_HEIGHT);
		starIconParam.addRule(CENTER_IN_PARENT);
		starIcon.setLayoutParams(starIconParam);
		starIcon.setId(R.id.tag_first);
		addView(starIcon);

		receiverText = new TextView(context);
		receiverText.setBackgroundResource(R.drawable.icon_star_receive_myself);
		LayoutParams param = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		param.topMargin = DensityUtil.dip2px(15);
		param.addRule(CENTER_HORIZONTAL);
		// Anchored BELOW the star through its id tag_first, so the label is centered under it.
		param.addRule(BELOW, R.id.tag_first);
		receiverText.setPadding(PADDING, PADDING, PADDING, PADDING);
		receiverText.setLayoutParams(param);
		addView(receiverText);

		setOnClickListener(this);
	}

	public void show(ViewGroup viewGroup) {
		showAt(viewGroup, null);
	}

	public void showAt(ViewGroup viewGroup, Point finalLocation) {
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		// Detaching from any previous parent first lets the same instance be shown again in
		// another container, since addView rejects a child that already has a parent.
		if (null != getParent()) {
			((ViewGroup) getParent()).removeView(this);
		}
		viewGroup.addView(this, params);

		Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.bg_star_big_class);
		anim.setInterpolator(new OvershootInterpolator());
		startAnimation(anim);
		// Removes a flight or flight-end step left from an earlier show, so only the newest
		// showing moves the star.
		cancelPending();
		pendingFlight = () -> startFlight(finalLocation);
		// The 750 ms delay lets the scale-in animation play before the flight; the lambda captures
		// finalLocation as given.
		starIcon.postDelayed(pendingFlight, 750L);
	}

	private void startFlight(Point receivePoint) {
		// With no target, the layer simply disappears and the listener is still told the star
		// type.
		if (receivePoint == null) {
			removeSelf();
			dispatchStarType(starType);
		} else {
			flyTo(receivePoint);
		}
	}

	private void flyTo(Point last) {
		int[] location = new int[2];
		starIcon.getLocationOnScreen(location);
		// The star scales about its center, so at scale 0.15 its top-left corner sits 0.425 of its
		// size inside. Starting from that point makes the flight end with the shrunken star's
		// top-left on the target. Both points are in screen coordinates.
		int startX = (int) (location[0] + ICON_WIDTH * (1 - shrinkRatio) / 2);
		int startY = (int) (location[1] + ICON_HEIGHT * (1 - shrinkRatio) / 2);
		Point start = new Point(startX, startY);

		animateFlight(starIcon, start, last);
	}

	private void animateFlight(View view, Point end1, Point end2) {
		// 贝塞尔曲线上的点
		int middleX = end1.x + (end2.x - end1.x) / 3;
		int midY;
		if (end1.y > end2.y) {
			midY = end2.y - 150;
		} else {
			midY = end1.y - 150;
		}
		if (midY < 80) {
			midY = 80;
		}

		Point mid = new Point(middleX, midY);
		ValueAnimator anim = ValueAnimator.ofObject(new PointEvaluator(mid), end1, end2);
		anim.setDuration(500);
		anim.setInterpolator(new AccelerateDecelerateInterpolator());
		anim.addUpdateListener(animation -> applyFlightFrame(view, end1, animation));
		pendingFlightEnd = () -> onFlightEnd();
		// The end step is a runnable posted for 500 + 100 = 600 ms, not an animator listener.
		handler.postDelayed(pendingFlightEnd, anim.getDuration() + 100);
		anim.start();
		flightAnimator = anim;
	}

	private void applyFlightFrame(View view, Point start, ValueAnimator animation) {
		Point current = (Point) animation.getAnimatedValue();
		float fraction = animation.getAnimatedFraction();
		// Scale follows the interpolated fraction linearly from 1 down to shrinkRatio: at 0.5 it
		// is 1 - 0.5 * 0.85 = 0.575.
		float frame = 1 - fraction * (1 - shrinkRatio);
		view.setScaleX(frame);
		view.setScaleY(frame);
		// Translation is the distance from the start point, so the first frame, whose value is the
		// start point, leaves the star in place.
		view.setTranslationX(current.x - start.x);
		view.setTranslationY(current.y - start.y);
		view.setRotation(fraction * 360);
	}

	private void onFlightEnd() {
		resetView(starIcon);
		removeSelf();
		dispatchStarType(starType);
	}

	/**
	 * 0 means self, 1 group and 2 another receiver; any other value, or a null listener, calls
	 * nothing.
	 */
	private void dispatchStarType(int type) {
		if (null == animListener) {
			return;
		}
		if (1 == type) {
			animListener.onGroupStar();
		} else if (0 == type) {
			animListener.onSelfStar();
		} else if (2 == type) {
			animListener.onReceiverStar();
		}
	}

	/**
	 * @param starType 星星类型
	 */
	public void setStarInfo(int starType) {
		// An empty nickname gives the image labels for types 0 and 1 and an empty red label for
		// type 2.
		updateStar(starType, "");
	}

	/**
	 * Types 0 and 1 with an empty nickname show a fixed image label. A nickname, and type 2 in
	 * every case, is shown as white text on a red background. Other types leave only the cleared
	 * text.
	 */
	public void updateStar(int starType, String nickName) {
		this.starType = starType;
		String text = "";
		receiverText.setText(text);
		if (1 == starType) {
			if (TextUtils.isEmpty(nickName)) {
				receiverText.setBackgroundResource(R.drawable.icon_star_receive_mygroup);
			} else {
				setReceiverText(nickName);
			}
		} else if (0 == starType) {
			if (TextUtils.isEmpty(nickName)) {
				receiverText.setBackgroundResource(R.drawable.icon_star_receive_myself);
			} else {
				setReceiverText(nickName);
			}
		} else if (2 == starType) {
			setReceiverText(nickName);
		}
	}

	private void setReceiverText(String nickName) {
		receiverText.setBackgroundColor(0xFFFF7171);
		receiverText.setTextColor(0xFFFFFFFF);
		receiverText.setText(nickName);
	}

	public void setStarAnimListener(StarAnimListener listener) {
		this.animListener = listener;
	}

	private void resetView(View view) {
		if (view == null) {
			return;
		}
		view.setScaleX(1);
		view.setScaleY(1);
		view.setTranslationX(0);
		view.setTranslationY(0);
		view.setRotation(0);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Transforms are reset and the animator cancelled, so a reused star starts upright and
		// full size with no frame updates still arriving.
		resetView(starIcon);
		if (null != flightAnimator) {
			flightAnimator.cancel();
			flightAnimator = null;
		}
		starIcon.clearAnimation();
	}

	private void cancelPending() {
		starIcon.removeCallbacks(pendingFlight);
		handler.removeCallbacks(pendingFlightEnd);
	}

	public void removeSelf() {
		if (null != getParent()) {
			((ViewGroup) getParent()).removeView(this);
		}
	}

	@Override
	public void onClick(View v) {
		// Dismissing by tap skips dispatchStarType, so the listener hears nothing about this star.
		resetView(starIcon);
		removeSelf();
	}

	public interface StarAnimListener {
		default void onGroupStar() {
		}

		default void onSelfStar() {
		}

		default void onReceiverStar() {
		}
	}
}
