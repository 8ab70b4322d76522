/*
 * Dimmed full-window overlay that plays a star award: a light, an outer ring, an inner ring and a
 * central star animate together, and when the central star's fade ends the star flies to the
 * matching slot in a target StarView. When the flight ends the overlay hides itself and the
 * StarView's current star is set. addToWindow and removeFromWindow attach and detach it on the
 * activity's decor view, so the context must be an Activity. The four animations are loaded once
 * and reused on every play.
 */
package com.gardenor.youthclass.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.gardenor.appstub.openclass.util.MyAnimationListener;
import com.gardenor.basiclib.widget.StarView;

import res.R;

public class TalkStarAnimView extends RelativeLayout {

    private static final String TAG = "TalkStarAnimView";

    private ImageView lightView;
    private ImageView outerStarView;
    private ImageView innerStarView;
    private ImageView starView;

    // 中间星星动画
    private Animation fadeAnim;
    // 外圈星星
    private Animation outerCircleAnim;
    // 内圈星星
    private Animation innerCircleAnim;
    // 外圈小星点
    private Animation lineLightAnim;

	public TalkStarAnimView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	public TalkStarAnimView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initViews(context);
	}

	public TalkStarAnimView(Context context) {
		super(context);
		initViews(context);
	}

	private void initViews(Context context) {

		// Black with alpha 0xB3 (179 of 255, about 70%), dimming whatever lies behind the overlay.
		setBackgroundColor(0xB3000000);

		// Each image gets its own centred params, so they are centred and stacked in add order,
		// with starView on top.
		LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.CENTER_IN_PARENT);

		lightView = new ImageView(context);
		lightView.setImageResource(R.drawable.youth_light);
		lightView.setLayoutParams(params);
		addView(lightView);

		outerStarView = new ImageView(context);
		outerStarView.setImageResource(R.drawable.youth_outer_star);
		outerStarView.setLayoutParams(centeredParams());
		addView(outerStarView);

		innerStarView = new ImageView(context);
		innerStarView.setImageResource(R.drawable.youth_inner_star);
		innerStarView.setLayoutParams(centeredParams());
		addView(innerStarView);

		starView = new ImageView(context);
		starView.setImageResource(R.drawable.youth_star1);
		starView.setLayoutParams(centeredParams());
		addView(starView);

		// Loaded once here and reused for every play, so listeners set on them persist until
		// replaced.
		fadeAnim = AnimationUtils.loadAnimation(getContext(), R.anim.youth_star_fade);
		innerCircleAnim = AnimationUtils.loadAnimation(getContext(), R.anim.youth_inner_circle);
		outerCircleAnim = AnimationUtils.loadAnimation(getContext(), R.anim.youth_outer_circle);
		lineLightAnim = AnimationUtils.loadAnimation(getContext(), R.anim.youth_line_light);
	}

	private LayoutParams centeredParams() {
		LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		lp.addRule(RelativeLayout.CENTER_IN_PARENT);
		return lp;
	}

	/**
	 * Screen-coordinate offset from the centre of the central star to the star slot in the target.
	 * Example: starView at (500, 300) sized 100x100 gives from (550, 350); target at (40, 20) with
	 * slot (60, 10) gives to (100, 30), so the deltas are (-450, -320).
	 */
	private void animateStarTo(final StarView target, final int star) {
		// first, get star postion in screen system
		int[] startLoc = new int[2];
		starView.getLocationOnScreen(startLoc);
		int starWidth = starView.getWidth();
		int starHeight = starView.getHeight();

		int[] endLoc = new int[2];
		target.getLocationOnScreen(endLoc);
		int[] toLoc = new int[2];
		// 根据具体点亮的星星，取其在目标控件中的位置
		target.getStarLocation(star, toLoc);

		Log.d(TAG, "startLoc[0]=" + startLoc[0] + "---endLoc[0]=" + endLoc[0] + "---startLoc[1]=" + startLoc[1] + "---endLoc[1]=" + endLoc[1]);

		int fromX = (startLoc[0] + starWidth / 2);
		int fromY = (startLoc[1] + starHeight / 2);

		int toX = (endLoc[0] + toLoc[0]);
		int toY = endLoc[1] + toLoc[1];

		Log.d(TAG, "startX=" + fromX + "---startY=" + fromY + "---endX=" + toX + "---endY=" + toY);
		Animation anim = MyAnimationListener.showStarAnim(toX - fromX, toY - fromY, null);
		anim.setAnimationListener(new MyAnimationListener() {

			@Override
			public void onAnimationEnd(Animation animation) {
				super.onAnimationEnd(animation);
				// Hides the whole overlay, not just the star; it stays in the window until
				// removeFromWindow is called.
				setVisibility(GONE);
				// The target's star count is only updated after the flight has finished.
				target.setCurrentStar(star);
			}
		});
		starView.startAnimation(anim);

	}

	public void removeFromWindow() {
		ViewGroup decorView = (ViewGroup) ((Activity) getContext()).getWindow().getDecorView();
		decorView.removeView(this);
	}

	public void addToWindow() {
		// The overlay fills the decor view, so it covers the whole window including bars drawn
		// inside the decor.
		ViewGroup decorView = (ViewGroup) ((Activity) getContext()).getWindow().getDecorView();
		ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		// Detached from any current parent first, because a view with a parent cannot be added
		// again.
		if (getParent() != null) {
			((ViewGroup) getParent()).removeView(this);
		}
		decorView.addView(this, lp);
	}

	/**
	 * 添加星星
	 * 
	 * @param target
	 * @param star
	 */
	public void playStarAnim(final StarView target, final int star) {

		// With no target or a non-positive star count, nothing plays and the overlay is hidden.
		if (target == null || star <= 0) {
			setVisibility(GONE);
			return;
		}

		setVisibility(VISIBLE);

		// The listener is replaced on every call so the chain uses this call's target and star;
		// the flight starts only when the fade ends.
		fadeAnim.setAnimationListener(new MyAnimationListener() {
			@Override
			public void onAnimationEnd(Animation animation) {
				super.onAnimationEnd(animation);
				animateStarTo(target, star);
			}
		});

		// All four animations start together; only the central fade drives the next step.
		lightView.startAnimation(lineLightAnim);
		outerStarView.startAnimation(outerCircleAnim);
		innerStarView.startAnimation(innerCircleAnim);
		starView.startAnimation(fadeAnim);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Stops any running animations once the view leaves the window.
		lightView.clearAnimation();
		outerStarView.clearAnimation();
		innerStarView.clearAnimation();
		starView.clearAnimation();

	}

}
