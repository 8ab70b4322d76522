/*
 * Shows a round avatar image with two centred rings that appear and animate on show and disappear
 * on hide. Child order sets stacking: the avatar is added first and the rings after it, so in this
 * RelativeLayout the rings draw over it. Each ring animation is loaded on the first show and
 * reused afterwards; hide and detaching from the window both stop them.
 */
package com.gardenor.multiclass.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.gardenor.basiclib.common.utils.DensityUtils2;
import com.gardenor.basiclib.imageloader.DisplayImageOptions;
import com.gardenor.basiclib.imageloader.ImageLoader;
import com.gardenor.basiclib.util.ImageDisplayHelper;
import com.gardenor.multiclass.R;

/**
 * 描述：头像控件，显示时带光圈动画
 */
public class MultiClassAvatarItemView extends RelativeLayout {

    /**
     * The sizes nest: a 33 dp avatar inside a 36 dp inner ring inside a 40 dp outer ring, each
     * converted to pixels once when the class loads.
     */
    private static final int OUTER_CIRCLE_SIZE = DensityUtils2.dp2px(40);
    private static final int INNER_CIRCLE_SIZE = DensityUtils2.dp2px(36);
    private static final int AVATAR_SIZE = DensityUtils2.dp2px(33);

    private ImageView avatarImage;
    private View innerCircle;
    private View outerCircle;
    private Animation innerAnimation;
    private Animation outerAnimation;
    private DisplayImageOptions displayOptions;

    public MultiClassAvatarItemView(Context context) {
        this(context, null);
    }

    public MultiClassAvatarItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Loads url into the avatar using rounded options whose placeholder is the same default
     * drawable that initViews sets.
     */
    public void setAvatar(String url) {
        ImageLoader.getInstance().displayImage(url, avatarImage, displayOptions);
    }

    public MultiClassAvatarItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Runs for every constructor, since the shorter ones delegate here.
        initViews(context);
    }

    private void initViews(Context context) {
        int defaultAvatar = R.drawable.icon_none_light;
        displayOptions = ImageDisplayHelper.buildRoundedOptions(defaultAvatar, 300);

        avatarImage = new ImageView(context);
        avatarImage.setImageResource(defaultAvatar);
        RelativeLayout.LayoutParams params = new LayoutParams(AVATAR_SIZE, AVATAR_SIZE);
        params.addRule(CENTER_IN_PARENT);
        avatarImage.setLayoutParams(params);
        addView(avatarImage);

        innerCircle = new View(context);
        innerCircle.setBackgroundResource(R.drawable.bg_circle_greed);
        params = new LayoutParams(INNER_CIRCLE_SIZE, INNER_CIRCLE_SIZE);
        params.addRule(CENTER_IN_PARENT);
        innerCircle.setLayoutParams(params);
        // Both rings start GONE; only show makes them visible.
        innerCircle.setVisibility(GONE);
        addView(innerCircle);

        outerCircle = new View(context);
        outerCircle.setBackgroundResource(R.drawable.bg_circle_greed);
        params = new LayoutParams(OUTER_CIRCLE_SIZE, OUTER_CIRCLE_SIZE);
        params.addRule(CENTER_IN_PARENT);
        outerCircle.setLayoutParams(params);
        outerCircle.setVisibility(GONE);
        addView(outerCircle);
    }

    private void showCircles() {
        innerCircle.setVisibility(VISIBLE);
        // Loaded once and kept in the field, so repeated show calls restart the same Animation
        // instead of loading a new one.
        if (innerAnimation == null) {
            innerAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), R.anim.open_class_tea_fade_out_inner);
        }
        innerCircle.startAnimation(innerAnimation);

        outerCircle.setVisibility(VISIBLE);
        if (outerAnimation == null) {
            outerAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), R.anim.open_class_tea_fade_outter);
        }
        outerCircle.startAnimation(outerAnimation);
    }

    /**
     * Calling this while the rings are already hidden leaves them hidden and does nothing further.
     */
    private void hideCircles() {
        innerCircle.setVisibility(GONE);
        outerCircle.setVisibility(GONE);

        innerCircle.clearAnimation();
        outerCircle.clearAnimation();
    }

    public void hide() {
        hideCircles();
    }

    public void show() {
        showCircles();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the rings when the view leaves the window, so no animation stays attached to a
        // detached view.
        hideCircles();
    }
}
