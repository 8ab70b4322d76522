/*
 * Shows an overlay that plays a star "light up" sequence on stacked, centered images and then
 * flies the star to a slot in a StarView. playStarAnim starts four view animations together. When
 * the star fade ends, flyToStar reads screen positions and starts a flight toward the target. When
 * the flight ends, the overlay hides itself and passes the index to the StarView. attachToWindow
 * places the overlay on the activity's decor view, and detachFromWindow takes it off again.
 */
package com.gardenor.ac.classroom.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.gardenor.kid.R;
import com.gardenor.kid.biz.community.anim.AnimationEndAdapter;
import com.gardenor.kid.view.StarView;

/**
 * @Desc:播放动态星星的遮罩层
 *
 */
public class YouthStarAnimView extends RelativeLayout {
    private static final String TAG = YouthStarAnimView.class.getSimpleName();
    private Animation starFadeAnim;
    private Animation innerCircleAnim;
    private Animation outerCircleAnim;
    private Animation lineLightAnim;
    private ImageView lightImage;
    private ImageView outerStarImage;
    private ImageView innerStarImage;
    private ImageView starImage;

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
        // 遮罩层
        setBackgroundColor(0xB3000000);
        // 布局规则
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup
                .LayoutParams.WRAP_CONTENT);
        // The same params object is given to all four images, so each is centered in the overlay;
        // later addView calls draw on top, leaving starImage uppermost.
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        // 1.闪光图
        lightImage = new ImageView(context);
        lightImage.setImageResource(R.drawable.youth_light);
        lightImage.setLayoutParams(lp);
        addView(lightImage);
        // 2.背景光圈
        outerStarImage = new ImageView(context);
        outerStarImage.setImageResource(R.drawable.youth_outer_star);
        outerStarImage.setLayoutParams(lp);
        addView(outerStarImage);
        // 3. 背景内圈
        innerStarImage = new ImageView(context);
        innerStarImage.setImageResource(R.drawable.youth_inner_star);
        innerStarImage.setLayoutParams(lp);
        addView(innerStarImage);
        // 4.星星激活图片
        starImage = new ImageView(context);
        starImage.setImageResource(R.drawable.youth_star1);
        starImage.setLayoutParams(lp);
        addView(starImage);
        // 动画
        starFadeAnim = AnimationUtils.loadAnimation(getContext(), R.anim.youth_star_fade);
        // The animations are loaded once here and reused, so each playStarAnim call restarts the
        // same Animation instances.
        innerCircleAnim = AnimationUtils.loadAnimation(getContext(), R.anim.youth_inner_circle);
        outerCircleAnim = AnimationUtils.loadAnimation(getContext(), R.anim.youth_outer_circle);
        lineLightAnim = AnimationUtils.loadAnimation(getContext(), R.anim.youth_line_light);
    }

    /**
     * 播放点亮星星动画
     *
     * @param starView
     * @param index    点亮位置
     */
    public void playStarAnim(final StarView starView, final int index) {
        // A missing target or a non-positive index hides the overlay and plays nothing, so only
        // positive indexes are ever lit.
        if (starView == null || index <= 0) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        // Only the star fade has a listener, so its length decides when the flight starts; setting
        // it on each call replaces the previous listener rather than adding another.
        starFadeAnim.setAnimationListener(new AnimationEndAdapter() {
            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
                // 执行 整个动态飞行闪电动画
                YouthStarAnimView.this.flyToStar(starView, index);
            }
        });
        // 开始动画
        lightImage.startAnimation(lineLightAnim);
        outerStarImage.startAnimation(outerCircleAnim);
        innerStarImage.startAnimation(innerCircleAnim);
        starImage.startAnimation(starFadeAnim);
    }

    /**
     * 动态星星的飞行动画
     *
     * @param starView
     * @param index
     */
    private void flyToStar(final StarView starView, final int index) {
        // 坐标
        int[] startLocations = new int[2];
        // Positions are read when the fade ends, so the overlay has already been laid out and
        // shown.
        starImage.getLocationOnScreen(startLocations);
        int startImageW = starImage.getWidth();
        int startImageH = starImage.getHeight();
        int[] endLocations = new int[2];
        starView.getLocationOnScreen(endLocations);
        int[] offset = new int[2];
        starView.getStarOffset(index, offset);


        Log.d(TAG, "startLoc[0]=" + startLocations[0] + "---endLoc[0]=" + endLocations[0] + "---startLoc[1]" +
                "=" + startLocations[1] + "---endLoc[1]=" +
                endLocations[1]);
        // The start is the star image's center and the end is the StarView's origin plus the
        // offset for index; e.g. a 60x60 image at (100, 200) starts at (130, 230), and a StarView
        // at (20, 40) with offset (15, 10) ends at (35, 50).
        int startX = startLocations[0] + startImageW / 2;
        int startY = startLocations[1] + startImageH / 2;
        int endX = endLocations[0] + offset[0];
        int endY = endLocations[1] + offset[1];
        // The fly animation is built from the differences only, -95 and -180 in that example, not
        // from absolute positions.
        Log.d(TAG, "startX=" + startX + "---startY=" + startY + "---endX=" + endX + "---endY=" + endY);
        // 动画
        Animation starFlyAnim = AnimationEndAdapter.createFlyAnimation(
                endX - startX, endY - startY, null);
        starFlyAnim.setAnimationListener(new AnimationEndAdapter() {
            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
                // 整个动画结束后，小星星才亮起
                YouthStarAnimView.this.setVisibility(GONE);
                starView.setCurrentStar(index);
            }
        });
        starImage.startAnimation(starFlyAnim);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops any animation still running on the four images once the overlay leaves the window.
        lightImage.clearAnimation();
        outerStarImage.clearAnimation();
        innerStarImage.clearAnimation();
        starImage.clearAnimation();

    }

    /**
     * 添加到当前 Window
     */
    public void attachToWindow() {
        // The context must be an Activity or the cast fails; MATCH_PARENT in both directions makes
        // the overlay cover the whole decor view.
        ViewGroup decor = (ViewGroup) ((Activity) getContext()).getWindow().getDecorView();
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                .LayoutParams.MATCH_PARENT);
        // A view can have only one parent, so it is removed from its current one first; a second
        // attachToWindow call then re-adds it instead of throwing.
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        decor.addView(this, lp);
    }

    /**
     * 从当前 Window 移除
     */
    public void detachFromWindow() {
        // Uses the same Activity cast as attachToWindow; if the overlay was attached, removing it
        // runs onDetachedFromWindow, which clears the animations.
        ViewGroup decor = (ViewGroup) ((Activity) getContext()).getWindow().getDecorView();
        decor.removeView(this);
    }
}
