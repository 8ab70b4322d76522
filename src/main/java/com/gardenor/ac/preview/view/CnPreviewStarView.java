/*
 * Plays a star-reward overlay: a dimmed full-screen layer with a Lottie animation, a star image
 * and an "xN" count. showAt adds the overlay to a parent, plays the animations and, after 750 ms,
 * either dismisses it or flies the star to a target point. The flight runs for 500 ms, shrinking,
 * spinning and moving the star. A handler callback at 600 ms then resets the star, removes the
 * overlay and notifies the listener. Pending callbacks are kept in fields so a repeated show can
 * cancel them.
 */
package com.gardenor.ac.preview.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.gardenor.ac.bigclass.view.PointEvaluator;
import com.gardenor.basiclib.base.utils.DensityUtil;
import com.gardenor.kid.R;

import java.util.Locale;

public class CnPreviewStarView extends RelativeLayout implements View.OnClickListener {
    private static final int PADDING;
    private static final int STAR_WIDTH;
    private static final int STAR_HEIGHT;
    private LottieAnimationView lottieView;
    private ImageView starImage;
    private TextView countText;
    private ValueAnimator moveAnimator;
    private Runnable showRunnable;
    private Runnable finishRunnable;
    /**
     * Main-looper handler that runs finishRunnable; the delayed show callback is posted on
     * starImage instead.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Scale the star reaches at the end of its flight, and the scale used to compute the flight's
     * start point.
     */
    private float startScale = 0.15f;
    private StarAnimListener listener;

    static {
        PADDING = DensityUtil.dpToPx(10.0F);
        STAR_WIDTH = DensityUtil.dpToPx(133.0F);
        STAR_HEIGHT = DensityUtil.dpToPx(126.0F);
    }

    public CnPreviewStarView(Context context) {
        super(context);

        initView(context);
    }

    public CnPreviewStarView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(context);
    }

    public CnPreviewStarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }

    private void initView(Context context) {
        // Half-transparent black (alpha 0x80) dims whatever lies beneath the overlay.
        setBackgroundColor(0x80000000);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        lottieView = new LottieAnimationView(context);
        lottieView.setImageAssetsFolder("images");
        lottieView.setAnimation("star_ani.json");
        lottieView.enableMergePathsForKitKatAndAbove(true);
        lottieView.setLayoutParams(layoutParams);
        addView(lottieView);

        starImage = new ImageView(context);
        starImage.setImageResource(R.drawable.icon_youth_star_anim);
        RelativeLayout.LayoutParams starParams =
                new RelativeLayout.LayoutParams(STAR_WIDTH, STAR_HEIGHT);
        starParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        starImage.setLayoutParams(starParams);
        // The id lets countText be positioned below the star with RelativeLayout.BELOW.
        starImage.setId(R.id.tag_first);
        addView(starImage);

        countText = new TextView(context);
        RelativeLayout.LayoutParams countParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        countParams.topMargin = DensityUtil.dpToPx(15f);
        countParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        countParams.addRule(RelativeLayout.BELOW, R.id.tag_first);
        countText.setPadding(PADDING, PADDING, PADDING, PADDING);
        countText.setLayoutParams(countParams);
        countText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        countText.setTextColor(0xffffffff);
        addView(countText);

        // A tap anywhere on the overlay closes it early (see onClick).
        setOnClickListener(this);
    }

    public void show(ViewGroup parent) {
        showAt(parent, null);
    }

    /**
     * With to == null, the overlay simply closes after the show delay; otherwise the star flies to
     * the screen point to.
     */
    public void showAt(ViewGroup parent, final Point to) {
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        parent.addView(this, params);

        lottieView.setVisibility(View.VISIBLE);

        lottieView.playAnimation();

        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.bg_star_big_class);
        animation.setInterpolator(new OvershootInterpolator());

        startAnimation(animation);
        // Removes callbacks from an earlier show before posting new ones, so an old runnable
        // cannot close or move the new display.
        cancelPending();
        showRunnable = () -> onStarShown(to);
        starImage.postDelayed(showRunnable, 750L);
    }

    private void cancelPending() {
        starImage.removeCallbacks(showRunnable);
        handler.removeCallbacks(finishRunnable);
    }

    /**
     * The null branch is the only path from show() to the listener callback.
     */
    private void onStarShown(Point to) {
        if (to != null) {
            flyToPoint(to);
        } else {
            dismiss();
            notifyAnimationEnd();
        }
    }

    /**
     * The start point is offset by the margin the image would have if shrunk to startScale about
     * its centre. For example, with startScale 0.15, x moves right by STAR_WIDTH * 0.85 / 2.
     */
    private void flyToPoint(Point to) {
        // 获取星星的初始位置
        int[] array = new int[2];
        starImage.getLocationOnScreen(array);

        Point p = null;
        // 按缩放后的大小计算起点
        p = new Point((int)(array[0] + STAR_WIDTH * (1.f - startScale) / 2),
                (int)(array[1] + STAR_HEIGHT * (1.f - startScale) / 2));

        animateStar(starImage, p, to);
    }

    /**
     * The extra point given to PointEvaluator lies one third of the way along x and 150 px above
     * the higher endpoint, but never above y = 80. Example: from (300,600) to (900,100) gives x =
     * 500 and y = 100 - 150 = -50, which is clamped to 80.
     */
    private void animateStar(final View target, Point from, Point to) {
        int x = from.x + (to.x - from.x) / 3;
        int y = from.y > to.y ? to.y : from.y;
        y -= 150;
        if (y < 80) {
            y = 80;
        }
        Point p2 = new Point(x, y);
        ValueAnimator valueAnimator = ValueAnimator.ofObject(new PointEvaluator(p2), from, to);
        valueAnimator.setDuration(500);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.addUpdateListener(animation ->
                applyAnimationFrame(target, from, (ValueAnimator) animation)
        );
        finishRunnable = () -> finishAnimation();
        // The finish callback fires 100 ms after the 500 ms flight, on the handler, not through an
        // animator listener.
        handler.postDelayed(finishRunnable, 600L);
        valueAnimator.start();
        moveAnimator = valueAnimator;
    }

    /**
     * Scale runs from 1 at fraction 0 to startScale at fraction 1; at 0.5 with startScale 0.15 it
     * is 1 - 0.85 * 0.5 = 0.575. Translation is measured from the start point, and rotation makes
     * one full turn.
     */
    private void applyAnimationFrame(View v, Point initPoint, ValueAnimator animation) {
        Point point = (Point) animation.getAnimatedValue();

        float percent = animation.getAnimatedFraction();
        float scale = 1.f - (1.f - startScale) * percent;
        v.setScaleX(scale);
        v.setScaleY(scale);
        v.setTranslationX(point.x - initPoint.x);
        v.setTranslationY(point.y - initPoint.y);
        v.setRotation(percent * 360);
    }

    /**
     * Restores the star's transform before removing the overlay, so the next show starts from the
     * centred full-size star.
     */
    private void finishAnimation() {
        resetView(starImage);

        dismiss();
        notifyAnimationEnd();
    }

    private void notifyAnimationEnd() {
        if (listener == null) return;
        listener.onStarAnimEnd();
    }

    /**
     * Builds "x" followed by the count, for example "x5", and enlarges only the digits (index 1 to
     * end) by 1.8.
     */
    public void setStarCount(int starCount) {
        String strLevel = String.format(Locale.ENGLISH, "x%d", starCount);
        SpannableString spannableString = new SpannableString(strLevel);
        RelativeSizeSpan span = new RelativeSizeSpan(1.8f);
        spannableString.setSpan(span, 1, strLevel.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        countText.setText(spannableString);
    }

    public void setStarAnimListener(StarAnimListener listener) {
        this.listener = listener;
    }

    private void resetView(View v) {
        if (v == null) return;

        v.setScaleX(1.f);
        v.setScaleY(1.f);
        v.setTranslationX(0.f);
        v.setTranslationY(0.f);
        v.setRotation(0.f);
    }

    /**
     * Cancels the flight animator and clears view animations whenever the overlay leaves the
     * window.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        resetView(starImage);
        if (moveAnimator != null) {
            moveAnimator.cancel();
            moveAnimator = null;
        }
        starImage.clearAnimation();
        lottieView.clearAnimation();
    }

    public void dismiss() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    /**
     * Closes without calling the listener.
     */
    @Override
    public void onClick(View v) {
        resetView(starImage);
        dismiss();
    }

    /**
     * The method has an empty default, so callers implement it only when they need the end event.
     */
    public interface StarAnimListener {
        default void onStarAnimEnd() {
        }
    }
}
