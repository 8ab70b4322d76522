/*
 * Shows a round avatar with two ring views stacked over it, all centred in a RelativeLayout, and
 * animates the rings to mark the member as active. The avatar is 33dp, the inner ring 36dp and the
 * outer ring 40dp, so the rings extend past the avatar's edge. Both rings stay GONE until
 * startRing shows them and runs one animation on each. stopRing and detaching from the window hide
 * the rings again and clear their animations. The two Animation objects are loaded on first use
 * and reused on every later start.
 */
package com.gardenor.ac.multiclass.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.gardenor.basiclib.common.utils.DensityUtil;
import com.gardenor.basiclib.imageloader.DisplayImageOptions;
import com.gardenor.basiclib.imageloader.ImageLoader;
import com.gardenor.kid.R;
import com.gardenor.kid.biz.coursedetail.exercises.utils.ImageOptionsFactory;

public class MultiClassAvatarItemView extends RelativeLayout {

    /**
     * Static, so the dp-to-pixel conversion runs once when the class is loaded and is shared by
     * every instance.
     */
    private static final int outerRingSize = DensityUtil.dp2px(40f);
    private static final int innerRingSize = DensityUtil.dp2px(36f);
    private static final int avatarSize = DensityUtil.dp2px(33f);

    private ImageView avatarView;
    private View innerRing, outerRing;

    private DisplayImageOptions displayOptions;
    private Animation fadeOutInnerAnim, fadeOutOuterAnim;

    public MultiClassAvatarItemView(Context context) {
        this(context, null);
    }

    public MultiClassAvatarItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiClassAvatarItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        displayOptions = ImageOptionsFactory.create(R.drawable.icon_none_light, 300);
        // init avatar
        avatarView = new ImageView(context);
        // The same drawable is the placeholder in displayOptions, so an empty avatar looks the
        // same before and after setAvatar.
        avatarView.setImageResource(R.drawable.icon_none_light);
        LayoutParams params = new LayoutParams(avatarSize, avatarSize);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        avatarView.setLayoutParams(params);
        addView(avatarView);
        // init inner circle
        innerRing = new View(context);
        innerRing.setBackgroundResource(R.drawable.bg_circle_greed);
        params = new LayoutParams(innerRingSize, innerRingSize);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        innerRing.setLayoutParams(params);
        // Hidden at first; startAnimations makes it visible before animating.
        innerRing.setVisibility(View.GONE);
        addView(innerRing);
        // init outer ring
        outerRing = new View(context);
        outerRing.setBackgroundResource(R.drawable.bg_circle_greed);
        params = new LayoutParams(outerRingSize, outerRingSize);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        outerRing.setLayoutParams(params);
        outerRing.setVisibility(View.GONE);
        // Added last, so it is drawn above the inner ring and the avatar, all centred on the same
        // point.
        addView(outerRing);
    }

    /**
     * set avatar use display-imageloader
     */
    public void setAvatar(String url) {
        // Loading goes through the shared ImageLoader instance with this view's options; a later
        // call replaces the image.
        ImageLoader.getInstance().displayImage(url, avatarView, displayOptions);
    }

    public void startRing() {
        startAnimations();
    }

    public void stopRing() {
        clearAnimations();
    }

    private void startAnimations() {
        innerRing.setVisibility(VISIBLE);
        // Loaded only on the first start and kept in the field, so repeated startRing calls
        // restart the same Animation object.
        if (fadeOutInnerAnim == null) {
            fadeOutInnerAnim = AnimationUtils.loadAnimation(getContext().getApplicationContext(),
                    R.anim.open_class_tea_fade_out_inner);
        }
        // Visibility is set before startAnimation so the ring is on screen while it animates.
        innerRing.startAnimation(fadeOutInnerAnim);
        outerRing.setVisibility(VISIBLE);
        if (fadeOutOuterAnim == null) {
            fadeOutOuterAnim = AnimationUtils.loadAnimation(getContext().getApplicationContext(),
                    R.anim.open_class_tea_fade_outter);
        }
        outerRing.startAnimation(fadeOutOuterAnim);
    }

    private void clearAnimations() {
        // Hiding and clearing both rings makes stopRing a no-op on a view whose rings never
        // started.
        innerRing.setVisibility(GONE);
        outerRing.setVisibility(GONE);
        innerRing.clearAnimation();
        outerRing.clearAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clears running animations when the view leaves the window, so a detached row does not
        // keep its rings animating.
        clearAnimations();
    }
}
