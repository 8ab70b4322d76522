/*
 * A full-screen overlay that rewards stars. showStars plays a Lottie animation and shows an "xN"
 * count under a centred star icon. After 1800 ms the count hides and the icon flies over 500 ms to
 * a point on a StarProgressView, shrinking and turning once. When the flight ends, the icon is
 * reset, the overlay hides itself and StarAnimListener.onAnimEnd is called. attachTo and detach
 * move the overlay in and out of a parent container, and startScale is the one piece of state
 * shared between planning the flight and drawing each frame.
 */
package com.gardenor.youthclass.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.gardenor.baseclass.view.StarProgressView;
import com.gardenor.basiclib.common.utils.DensityUtils2;

import res.R;

import java.util.Locale;

/**
 * @Description: 小星星飞行动画view
 */
public class YouthStarAnimView extends RelativeLayout {

	private static final String TAG = "YouthStarAnimView";
	// 小星星的大小
	private static final int ANIM_WIDTH = DensityUtils2.dp2px(133);
	/**
	 * These pixel sizes are computed once, when the class loads. The icon box and the landing
	 * correction both use them.
	 */
	private static final int ANIM_HEIGHT = DensityUtils2.dp2px(126);

	/**
	 * The star's final scale for a flight. flyToTarget sets it to 0.2 or 0.3, and applyFlyFrame
	 * reads it on every frame.
	 */
	private float startScale = 0.3F;
	private LottieAnimationView lottieView;
	private ImageView starIcon;
	private TextView countText;

	public interface StarAnimListener {
		void onAnimEnd();
	}

	private StarAnimListener animListener;

	public YouthStarAnimView(Context context) {
		super(context);
		initViews(context);
	}

	public YouthStarAnimView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	public YouthStarAnimView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initViews(context);
	}

	private void initViews(Context context) {
		// Clickable, so touches on the overlay are consumed instead of reaching the views beneath
		// it.
		setClickable(true);
		setBackgroundColor(0xB3000000);
		LayoutParams fullParams = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		fullParams.addRule(CENTER_IN_PARENT);

		lottieView = new LottieAnimationView(context);
		// 小星星的 lottie 动画
		lottieView.setImageAssetsFolder("images");
		lottieView.setAnimation("star_ani.json");
		lottieView.enableMergePathsForKitKatAndAbove(true);
		lottieView.setLayoutParams(fullParams);
		addView(lottieView);

		LayoutParams iconParams = new LayoutParams(ANIM_WIDTH, ANIM_HEIGHT);
		iconParams.addRule(CENTER_IN_PARENT);

		// 小星星 icon 既用在 lottie 动画上时隐藏，也用在飞的动画上
		starIcon = new ImageView(context);
		// The icon needs an id so that countText can be placed BELOW it.
		starIcon.setId(R.id.tag_first);
		starIcon.setImageResource(R.drawable.icon_youth_star_anim);
		starIcon.setLayoutParams(iconParams);
		addView(starIcon);

		countText = new TextView(context);
		LayoutParams countParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		countParams.addRule(CENTER_HORIZONTAL);
		countParams.addRule(BELOW, R.id.tag_first);
		countParams.topMargin = DensityUtils2.dp2px(23);
		countText.setLayoutParams(countParams);
		countText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
		countText.setTextColor(0xFFFFFFFF);
		addView(countText);
	}

	/**
	 * 展示给用户看的数量（xN）
	 *
	 * @param star
	 * @param count
	 */
	public void showStars(final StarProgressView star, final int count, boolean animRandomPosition) {
		// A null target or a count of zero or less hides the overlay without playing anything, and
		// the end listener is not called.
		if (star == null || count <= 0) {
			setVisibility(GONE);
			return;
		}
		countText.setVisibility(VISIBLE);
		String str = String.format(Locale.ENGLISH, "x%d", count);
		// num 单独加大字号
		SpannableString textSpan = new SpannableString(str);
		RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.8f);
		// The span starts at index 1 to skip the "x". For a count of 12, "x12" shows "12" at 1.8
		// times the size of the "x".
		textSpan.setSpan(sizeSpan, 1, str.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
		countText.setText(textSpan);
		// The icon stays hidden while Lottie plays and reappears only when the flight begins.
		starIcon.setVisibility(INVISIBLE);
		setVisibility(VISIBLE);
		lottieView.setVisibility(VISIBLE);
		// The flight below is queued 1800 ms after this call on the icon's message queue; it does
		// not wait for Lottie's end event.
		lottieView.playAnimation();
		// 1.8秒后开始飞行动画
		starIcon.postDelayed(() -> hideCountAndFly(star, count, animRandomPosition), 1800);
	}

	private void hideCountAndFly(StarProgressView star, int count, boolean animRandomPosition) {
		countText.setVisibility(INVISIBLE);
		flyToTarget(star, count, animRandomPosition);
	}

	public void setStarAnimListener(StarAnimListener animListener) {
		this.animListener = animListener;
	}

	// 添加到父容器
	public void attachTo(ViewGroup group) {
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		// A view can have only one parent, so it is taken out of any current one first; otherwise
		// addView would throw.
		if (getParent() != null) {
			((ViewGroup) getParent()).removeView(YouthStarAnimView.this);
		}
		group.addView(YouthStarAnimView.this, params);
	}

	// 从父容器移除
	public void detach() {
		if (getParent() != null) {
			((ViewGroup) YouthStarAnimView.this.getParent()).removeView(YouthStarAnimView.this);
		}
	}

	/**
	 * 飞行动画
	 *
	 * @param mStar
	 */
	private void flyToTarget(StarProgressView mStar, int count, boolean animRandomPosition) {
		// Flights with a random position shrink further, to 0.2 instead of 0.3. applyFlyFrame uses
		// the same value on every frame.
		startScale = animRandomPosition ? 0.2F : 0.3F;

		starIcon.setVisibility(VISIBLE);
		int[] startXY = new int[2];
		// The icon was made visible just above and has no transforms, since resetView runs after
		// each flight, so this is its full-size top-left corner on screen.
		starIcon.getLocationOnScreen(startXY);
		int mStartX = startXY[0];
		int mStartY = startXY[1];

		int[] endXY = new int[2];
		mStar.getLocationOnScreen(endXY);
		int mEndX = endXY[0];
		int mEndY = endXY[1];

		int[] offset = new int[2];
		// The offset, inside the StarProgressView, of the spot to land on. It is added to the
		// view's screen position.
		mStar.getStarLocation(offset);
		mEndX = mEndX + offset[0];
		mEndY = mEndY + offset[1];

		// 按缩放后与原大小的差值修正终点位置
		float startWidth = ANIM_WIDTH * (1 - startScale) / 2;
		float startHeight = ANIM_HEIGHT * (1 - startScale) / 2;
		// Scaling about the centre moves the visible top-left corner inward by size*(1-s)/2, so
		// subtracting that lands the shrunken star's corner on the target. For example, a width of
		// 399 px at s = 0.3 gives 139.65, and the int result is truncated.
		mEndX -= startWidth;
		mEndY -= startHeight;

		// 起点到终点的偏移量
		animateFly(starIcon, mEndX - mStartX, mEndY - mStartY);
	}

	/**
	 * 针对x，y轴上的移动进行animator动画
	 *
	 * @param view 旋转的view
	 * @param x
	 * @param y
	 */
	private void animateFly(View view, float x, float y) {
		if (view == null) {
			return;
		}
		// Drives a fraction from 0 to 1 over 500 ms at constant speed; applyFlyFrame turns it into
		// transform values.
		ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
		animator.setDuration(500);
		animator.setInterpolator(new LinearInterpolator());
		animator.addUpdateListener(value -> {
			applyFlyFrame(view, x, y, value);
		});
		animator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				super.onAnimationEnd(animation);
				// Transforms are reset before hiding, so the next flight measures its start from
				// the centred, full-size icon.
				resetView(starIcon);
				setVisibility(GONE);
				if (animListener != null) {
					animListener.onAnimEnd();
				}
			}
		});
		animator.start();
	}

	/**
	 * 赋值动画执行过程中view的各个状态，实现view的移动，缩小，以及自转
	 *
	 * @param view
	 * @param x
	 * @param y
	 * @param value
	 */
	private void applyFlyFrame(View view, float x, float y, ValueAnimator value) {
		// For example, with startScale 0.3 at fraction 0.5 the scale is 0.65, the translation is
		// half of (x, y) and the rotation is 180 degrees. At fraction 1 the star reaches the full
		// offset at scale 0.3 after one full turn.
		float fraction = (float) value.getAnimatedValue();
		// 缩放(绕view的中心)
		float scale = 1 - (1 - startScale) * fraction;
		view.setScaleX(scale);
		view.setScaleY(scale);
		// 移动
		view.setTranslationX(x * fraction);
		view.setTranslationY(y * fraction);
		// 旋转
		view.setRotation(360 * fraction);
	}

	/**
	 * 重置view的属性到默认的垂直水平居中状态
	 *
	 * @param view
	 */
	private void resetView(View view) {
		view.setScaleX(1);
		view.setScaleY(1);
		view.setTranslationX(0);
		view.setTranslationY(0);
		view.setRotation(0);
		// 缩放中心
		view.setPivotX(ANIM_WIDTH / 2.0f);
		view.setPivotY(ANIM_HEIGHT / 2.0f);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Clears any View-level animations on both children when the overlay leaves the window.
		starIcon.clearAnimation();
		lottieView.clearAnimation();
	}
}
