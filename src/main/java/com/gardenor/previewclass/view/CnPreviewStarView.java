/*
 * Full-screen dimmed overlay that plays a star reward. showIn attaches it with MATCH_PARENT size,
 * starts the Lottie animation and a view animation loaded from resources, and calls showAt 750 ms
 * later. showAt closes at once when no target is given; otherwise it flies starImage to the target
 * with a ValueAnimator driven by PointEvaluator, shrinking and spinning it, after which
 * finishFlight resets the star, removes the overlay and calls the StarAnimListener. setCount fills
 * the text under the star, a tap removes the overlay early, and detaching cancels the animator.
 */
package com.gardenor.previewclass.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.gardenor.baseclass.view.PointEvaluator;
import com.gardenor.basiclib.common.utils.DensityUtils2;
import com.gardenor.previewclass.ResourceIds;

import java.util.Locale;

/**
 * 星星奖励动画视图
 */
public class CnPreviewStarView extends RelativeLayout implements View.OnClickListener{
    public interface StarAnimListener {
        void onEnd();
    }

    private static final int TEXT_PADDING = DensityUtils2.dp2px(10);
    private static final int STAR_WIDTH = DensityUtils2.dp2px(133);
    private static final int STAR_HEIGHT = DensityUtils2.dp2px(126);

    //开始star的缩放
    private float startScale = 0.15f;
    //小星星飞入时间
    private static final long FLY_ANIM_DURATION = 500;
    //小星星飞入高度
    private static final int TRANSLATION_Y = 150;
    /**
     * Called when showAt or finishFlight removes the overlay; onClick removes it without calling
     * this.
     */
    private StarAnimListener listener;
    private ImageView starImage;
    private TextView countText;
    private LottieAnimationView lottieView;
    /**
     * The fly animator currently running, kept so that onDetachedFromWindow can cancel it.
     */
    private ValueAnimator animator;

    public CnPreviewStarView(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public CnPreviewStarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initViews(context);
    }

    public CnPreviewStarView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews(context);
    }

    private void initViews(Context context) {
        // Semi-transparent black backdrop covering the parent.
        setBackgroundColor(0x80000000);

        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(CENTER_IN_PARENT);

        lottieView = new LottieAnimationView(context);

        //设置图片目录
        lottieView.setImageAssetsFolder("images");

        //设置 json文件
        lottieView.setAnimation("star_ani.json");

        //启用合并路径
        lottieView.enableMergePathsForKitKatAndAbove(true);

        lottieView.setLayoutParams(layoutParams);

        addView(lottieView);

        starImage = new ImageView(context);
        starImage.setImageResource(ResourceIds.drawable.icon_youth_star_anim);
        LayoutParams starLayoutParams = new LayoutParams(STAR_WIDTH, STAR_HEIGHT);
        starLayoutParams.addRule(CENTER_IN_PARENT);
        starImage.setLayoutParams(starLayoutParams);
        // The id lets countText be laid out BELOW the star image.
        starImage.setId(ResourceIds.ViewIds.tag_first);
        addView(starImage);

        countText= new TextView(context);
        LayoutParams textLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textLayoutParams.topMargin = DensityUtils2.dp2px(15);
        textLayoutParams.addRule(CENTER_HORIZONTAL);
        textLayoutParams.addRule(BELOW, ResourceIds.ViewIds.tag_first);
        countText.setPadding(TEXT_PADDING, TEXT_PADDING, TEXT_PADDING, TEXT_PADDING);
        countText.setLayoutParams(textLayoutParams);
        countText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        countText.setTextColor(Color.WHITE);
        addView(countText);

        // A tap anywhere on the overlay dismisses it.
        setOnClickListener(this);
    }

    private void showAt(Point target) {
        // With no target the overlay closes and reports the end immediately, without a flight.
        if (target == null) {
            removeSelf();
            notifyAnimEnd();
            return;
        }
        // 执行动画
        playFlyAnimation(target);
    }

    private void updateFrame(View view, Point p0, ValueAnimator animator) {
        Point pos = (Point) animator.getAnimatedValue();
        float fraction = animator.getAnimatedFraction();
        // Scale falls from 1 to startScale in step with the animated fraction: fraction 0.5 gives
        // 1 - 0.85 * 0.5 = 0.575. Translation is the animated point minus the start point, so the
        // star begins unmoved, and it turns one full rotation over the flight.
        float scale = 1.0F - (1.0F - startScale) * fraction;
        view.setScaleX(scale);
        view.setScaleY(scale);
        view.setTranslationX(pos.x - p0.x);
        view.setTranslationY(pos.y - p0.y);
        view.setRotation(fraction * 360);
    }

    private void finishFlight() {
        // Runs from a fixed delayed post rather than an animator end callback, so it also fires if
        // the animator was cancelled.
        resetView(starImage);
        removeSelf();
        notifyAnimEnd();
    }

    private void notifyAnimEnd() {
        StarAnimListener notifyListener = listener;
        if (notifyListener == null) {
            return;
        }
        notifyListener.onEnd();
    }

    private void resetView(View target) {
        if (target == null) {
            return;
        }
        target.setScaleX(1f);
        target.setScaleY(1f);
        target.setTranslationX(0f);
        target.setTranslationY(0f);
        target.setRotation(0f);
    }

    private void animateFlyTo(View view, Point start, Point end) {
        CnPreviewStarView self = this;
        // Control point for PointEvaluator: x is a third of the way from start to end, and y is
        // TRANSLATION_Y pixels above the higher of the two points but never less than 80. E.g.
        // start (500,900) and end (100,60) give x = 500 + (-400)/3 = 367 and y = 60 - 150 = -90,
        // raised to 80.
        int x = start.x + (end.x - start.x) / 3;
        int y;
        if (start.y > end.y) {
            y = end.y - TRANSLATION_Y;
        } else {
            y = start.y - TRANSLATION_Y;
        }
        if (y < 80) {
            y = 80;
        }
        Point control = new Point(x, y);
        ValueAnimator animator = ValueAnimator.ofObject(new PointEvaluator(control), start, end);
        animator.setDuration(FLY_ANIM_DURATION);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(valueAnimator -> self.updateFrame(view, start, valueAnimator));
        // finishFlight runs 100 ms after the 500 ms flight should end.
        new Handler(Looper.getMainLooper()).postDelayed(self::finishFlight, FLY_ANIM_DURATION + 100);
        animator.start();
        self.animator = animator;
    }

    private void playFlyAnimation(Point target) {
        int[] location = new int[2];
        starImage.getLocationOnScreen(location);
        // Start is the on-screen top-left of starImage shifted by half the size lost when
        // shrinking to startScale, which is where the top-left of the centre-pivoted star sits at
        // its final size; e.g. a 400 px width gives 400 * 0.85 / 2 = 170 px. target must be in the
        // same screen coordinates for the translation to land on it.
        int x = (int) (location[0] + STAR_WIDTH * (1 - startScale) / 2);
        int y = (int) (location[1] + STAR_HEIGHT * (1 - startScale) / 2);
        Point start = new Point(x, y);
        animateFlyTo(starImage, start, target);
    }

    public void removeSelf() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    public void setCount(int count) {
        // Locale.ENGLISH keeps the digits ASCII, and the span from index 1 enlarges everything
        // after the leading x by 1.8; e.g. count 3 gives x3 with the 3 enlarged.
        String text = String.format(Locale.ENGLISH, "x%d", count);
        SpannableString spannableString = new SpannableString(text);
        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.8f);
        spannableString.setSpan(sizeSpan, 1, text.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        countText.setText(spannableString);
    }

    /**
     * 展示动画
     */
    public void show(ViewGroup parent) {
        showIn(parent, null);
    }

    /**
     * 展示动画
     */
    public void showIn(ViewGroup parent, Point target) {
        // Detaches from any previous parent before adding, since a view can have only one parent.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        parent.addView(CnPreviewStarView.this, layoutParams);

        //播放动画
        lottieView.setVisibility(View.VISIBLE);
        lottieView.playAnimation();

        Animation animation = AnimationUtils.loadAnimation(getContext(), ResourceIds.anim.bg_star_big_class);
        animation.setInterpolator(new OvershootInterpolator());
        startAnimation(animation);
        CnPreviewStarView self = this;
        // The flight starts 750 ms after the entrance animations begin, and showAt removes the
        // overlay when it is done.
        starImage.postDelayed(() -> self.showAt(target), 750);
    }

    @Override
    public void onClick(View view) {
        //点击时移除
        resetView(starImage);
        // Removing here does not notify the listener, and the delayed showAt and finishFlight
        // posts are not cancelled here.
        removeSelf();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        resetView(starImage);
        // Cancels a flight in progress and clears view animations so that a detached overlay stops
        // animating.
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        starImage.clearAnimation();
        lottieView.clearAnimation();
    }

    public void setStarAnimListener(StarAnimListener listener) {
        this.listener = listener;
    }

}
