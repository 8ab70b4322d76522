/*
 * Plays a full-screen star reward: a dimmed overlay runs a Lottie animation with a star image and
 * an "xN" count. After 1.8 seconds it hides the count and flies the star, shrinking and spinning,
 * onto the star position reported by a StarProgressView. When the flight ends the view resets the
 * star, hides itself and tells the listener. showStars starts the sequence, attachTo and detach
 * move the overlay in and out of a container, and leaving the window cancels a pending or running
 * flight.
 */
package com.gardenor.ac.youth.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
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
import com.gardenor.basiclib.common.utils.DensityUtil;
import com.gardenor.kid.R;

import java.util.Locale;

public class YouthStarAnimView extends RelativeLayout {

    public interface YouthStarAnimListener {
        void onStarAnimEnd();
    }

    private static final String TAG = YouthStarAnimView.class.getSimpleName();
    /**
     * Size of the star image in pixels, also used as its pivot and to correct the landing point
     * for scaling.
     */
    private static final int ANIM_WIDTH = DensityUtil.dp(133);
    private static final int ANIM_HEIGHT = DensityUtil.dp(126);
    private LottieAnimationView mLottieView;
    private ImageView mIvStar;
    private TextView mTvCount;
    /**
     * Scale of the star at the end of its flight; flyToProgress sets 0.2 for cartoon stars and 0.3
     * otherwise.
     */
    private float mScale = 0.3f;
    private YouthStarAnimListener mListener;
    /**
     * Kept so that onDetachedFromWindow can cancel the delayed start of the flight and the running
     * flight.
     */
    private Runnable mFlyRunnable;
    private ValueAnimator mFlyAnimator;

    public YouthStarAnimView(Context context) {
        super(context);
        initView(context);
    }

    public YouthStarAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public YouthStarAnimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Being clickable makes the overlay consume taps, so they do not reach the views
        // underneath.
        this.setClickable(true);
        this.setBackgroundColor(0xB3000000);

        RelativeLayout.LayoutParams params = new LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);

        mLottieView = new LottieAnimationView(context);
        mLottieView.setImageAssetsFolder("images");
        mLottieView.setAnimation("star_ani.json");
        mLottieView.enableMergePathsForKitKatAndAbove(true);
        mLottieView.setLayoutParams(params);
        this.addView(mLottieView);

        RelativeLayout.LayoutParams paramsIcon = new LayoutParams(ANIM_WIDTH, ANIM_HEIGHT);
        paramsIcon.addRule(RelativeLayout.CENTER_IN_PARENT);
        mIvStar = new ImageView(context);
        // The count label is placed below this id.
        mIvStar.setId(R.id.tag_first);
        mIvStar.setImageResource(R.drawable.icon_youth_star_anim);
        mIvStar.setLayoutParams(paramsIcon);
        this.addView(mIvStar);

        mTvCount = new TextView(context);
        RelativeLayout.LayoutParams countParams = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        countParams.addRule(CENTER_HORIZONTAL);
        countParams.addRule(BELOW, R.id.tag_first);
        countParams.topMargin = DensityUtil.dp(23);
        mTvCount.setLayoutParams(countParams);
        mTvCount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        mTvCount.setTextColor(0xFFFFFFFF);

        this.addView(mTvCount);
    }

    public void showStars(final StarProgressView starProgressView, final int starCount, final boolean isCartoonStar) {
        // With no progress view or no stars, nothing plays and the overlay hides; the listener is
        // not called in this case.
        if (starProgressView == null || starCount <= 0) {
            setVisibility(GONE);
            return;
        }
        // 显示
        mTvCount.setVisibility(VISIBLE);
        // For 5 stars the text is "x5", and the span from index 1 enlarges only the digits to 1.8
        // times while the "x" keeps its normal size.
        String starContent = String.format(Locale.ENGLISH, "x%d", starCount);
        SpannableString spanContent = new SpannableString(starContent);
        spanContent.setSpan(new RelativeSizeSpan(1.8f), 1,
                starContent.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        mTvCount.setText(spanContent);
        // The star is INVISIBLE rather than GONE, so it keeps its space for the count's BELOW rule
        // until the flight begins.
        mIvStar.setVisibility(INVISIBLE);
        this.setVisibility(VISIBLE);
        mLottieView.setVisibility(VISIBLE);
        mLottieView.playAnimation();
        mFlyRunnable = new Runnable() {
            @Override
            public void run() {
                hideCountThenFly(starProgressView, starCount, isCartoonStar);
            }
        };
        // Posted on the star view, where onDetachedFromWindow removes it.
        mIvStar.postDelayed(mFlyRunnable, 1800);
    }

    private void hideCountThenFly(StarProgressView starProgressView, int starCount, boolean isCartoonStar) {
        mTvCount.setVisibility(INVISIBLE);
        flyToProgress(starProgressView, starCount, isCartoonStar);
    }

    private void resetView(View view) {
        view.setScaleX(1);
        view.setScaleY(1);
        view.setTranslationX(0);
        view.setTranslationY(0);
        view.setRotation(0);
        view.setPivotX(ANIM_WIDTH / 2f);
        view.setPivotY(ANIM_HEIGHT / 2f);
    }

    private void flyToProgress(StarProgressView starProgressView, int starCount, boolean isCartoonStar) {
        mScale = isCartoonStar ? 0.2f : 0.3f;
        mIvStar.setVisibility(VISIBLE);
        // 获取当前星星起始坐标
        final int[] iconLocation = new int[2];
        // Both points are screen coordinates, so their difference gives the translation to apply.
        mIvStar.getLocationOnScreen(iconLocation);
        final int startX = iconLocation[0];
        final int startY = iconLocation[1];
        // 获取进度条坐标
        int[] viewLocation = new int[2];
        starProgressView.getLocationOnScreen(viewLocation);
        final int viewX = viewLocation[0];
        final int viewY = viewLocation[1];
        // 获取进度条位移偏差
        int[] starLocation = new int[2];
        starProgressView.getStarLocation(starLocation);
        // 最终落点坐标：进度条坐标 + 偏差
        final int endX = viewX + starLocation[0];
        final int endY = viewY + starLocation[1];
        // 调整终点位置，因为星星被缩放了
        // 因为x轴坐标是从中间开始缩放，所以/2
        final int actualEndX = (int) (endX - (ANIM_WIDTH * (1 - mScale)) / 2);
        final int actualEndY = (int) (endY - ANIM_HEIGHT * (1 - mScale) / 2);
        // 动画开始
        animateFly(mIvStar, actualEndX - startX, actualEndY - startY);
    }

    private void animateFly(final View mAnimatorView, final float dX, final float dY) {
        if (mAnimatorView == null) return;
        // Runs for 500 ms with linear timing; applyAnimFrame turns each 0..1 value into scale,
        // translation and rotation.
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1f);
        mFlyAnimator = animator;
        animator.setDuration(500);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                applyAnimFrame(mAnimatorView, dX, dY, animation);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Resetting scale, translation, rotation and pivot lets the next showStars start
                // the star from its centred place.
                resetView(mIvStar);
                setVisibility(GONE);
                if (mListener != null) {
                    mListener.onStarAnimEnd();
                }
            }
        });
        animator.start();
    }

    private void applyAnimFrame(View view, float dX, float dY, ValueAnimator valueAnimator) {
        float animatorValue = (Float) valueAnimator.getAnimatedValue();
        // Scale moves linearly from 1 to mScale; at a value of 0.5 with mScale 0.3 it is 1 − 0.7 ×
        // 0.5 = 0.65.
        float currentScale = 1 - (1 - mScale) * animatorValue;
        view.setScaleX(currentScale);
        view.setScaleY(currentScale);
        view.setTranslationX(dX * animatorValue);
        view.setTranslationY(dY * animatorValue);
        // One full turn over the flight.
        view.setRotation(animatorValue * 360);
    }

    public void setStarAnimListener(YouthStarAnimListener listener) {
        mListener = listener;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops the delayed flight start, while the reset and hide below happen only once a flight
        // animator has been created.
        mIvStar.removeCallbacks(mFlyRunnable);
        if (mFlyAnimator != null) {
            // Listeners are removed before cancel, so cancelling does not run onAnimationEnd and
            // the listener is not told.
            mFlyAnimator.removeAllListeners();
            mFlyAnimator.cancel();
            mFlyAnimator = null;
            resetView(mIvStar);
            setVisibility(GONE);
        }
        mIvStar.clearAnimation();
        mLottieView.clearAnimation();
    }

    /**
     * Removes the overlay from any current parent first, since a view can have only one parent,
     * then adds it to fill the container.
     */
    public void attachTo(ViewGroup mActContentLayout) {
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        mActContentLayout.addView(this, params);
    }

    public void detach() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

}
