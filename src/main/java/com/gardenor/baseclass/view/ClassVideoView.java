/*
 * Builds a gray video panel: a centred placeholder text, a FrameLayout that holds the current
 * SurfaceView, and three icon buttons pinned to corners. Callers swap the surface with
 * setLocalVideo and clearVideo, change the placeholder with setLoading or setLoadingText, and show
 * or hide each button. Button clicks reach onClick, which uses the view id to pick the matching
 * ClassVideoCallback method. Children are added in a fixed order, so the video container draws
 * over the placeholder and the buttons draw over the video. The static animateTo helper can slide
 * any view, not just this one.
 */
package com.gardenor.baseclass.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gardenor.basiclib.common.utils.DensityUtil;
import com.gardenor.kid.R;

/**
 * 课堂视频 SurfaceView 容器
 */

public class ClassVideoView extends RelativeLayout implements View.OnClickListener {

    /** 收起时移出屏幕右上角的距离（留下 48x36dp 可点开），学生小窗的宽高（px） */
    public static final int PACK_UP_OFFSET_X = DensityUtil.dp2px(112f);
    public static final int PACK_UP_OFFSET_Y = DensityUtil.dp2px(84f);
    /**
     * Both the student window (53 by 40 dp) and the pack-up offsets (112 by 84 dp) keep a 4:3
     * ratio, about 1.33.
     */
    public static final int SELF_WIDTH = DensityUtil.dp2px(53f);
    public static final int SELF_HEIGHT = DensityUtil.dp2px(40f);

    private TextView loadingText;
    private ViewGroup videoContainer;
    private ImageView closeButton;
    private ImageView cameraButton;
    private ImageView packUpButton;

    /**
     * May stay null, so every dispatch in onClick checks it first.
     */
    private ClassVideoCallback callback;

    public ClassVideoView(Context context) {
        super(context);
        setupViews(context);
    }

    public ClassVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupViews(context);
    }

    public ClassVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupViews(context);
    }

    /**
     * Every constructor calls this once; the order of the addView calls below sets the drawing
     * order of the children.
     */
    private void setupViews(Context context) {
        // This opaque gray shows wherever no surface covers the panel.
        setBackgroundColor(0xffb7b7b7);
        loadingText = new TextView(context);
        loadingText.setText("\u8001\u5e08\u8fd8\u672a\u8fdb\u5165\u6559\u5ba4");
        loadingText.setTextColor(0xffffffff);
        // The drawable sits above the text; setLoadingText replaces it only when given a non-zero
        // resource.
        loadingText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.video_loading_bg, 0, 0);
        loadingText.setCompoundDrawablePadding(DensityUtil.dp2px(5f));

        RelativeLayout.LayoutParams rlp = new LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        rlp.addRule(CENTER_IN_PARENT);
        loadingText.setLayoutParams(rlp);
        addView(loadingText);

        // Added after the placeholder so an attached surface covers it, and before the buttons so
        // they stay clickable on top.
        videoContainer = new FrameLayout(context);
        addView(videoContainer);

        // add close button
        closeButton = new ImageView(context);
        // onClick tells the buttons apart by these ids, so the three must stay different.
        closeButton.setId(R.id.tag_first);
        closeButton.setImageResource(R.drawable.video_close);
        RelativeLayout.LayoutParams closeLps = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
        );
        // Pins the close button to the top-right corner, while the camera button takes the
        // bottom-right corner.
        closeLps.addRule(ALIGN_PARENT_RIGHT);
        closeLps.addRule(ALIGN_PARENT_TOP);
        closeButton.setLayoutParams(closeLps);
        int defaultPadding = DensityUtil.dp2px(8f);
        // Padding enlarges the touch area without changing the icon.
        closeButton.setPadding(defaultPadding, defaultPadding, defaultPadding, defaultPadding);
        closeButton.setOnClickListener(this);
        addView(closeButton);

        // add pack up button
        packUpButton = new ImageView(context);
        packUpButton.setImageResource(R.drawable.common_pack_up_default);
        RelativeLayout.LayoutParams packUpLps = new LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        packUpLps.addRule(ALIGN_PARENT_LEFT);
        packUpLps.addRule(ALIGN_PARENT_BOTTOM);
        // The padding variable is reused, so each button gets its own touch margin: 8 dp for
        // close, 5 dp for pack-up and 10 dp for camera.
        defaultPadding = DensityUtil.dp2px(5f);
        packUpButton.setPadding(defaultPadding, defaultPadding, defaultPadding, defaultPadding);
        packUpButton.setLayoutParams(packUpLps);
        packUpButton.setOnClickListener(this);
        packUpButton.setId(R.id.tag_third);
        addView(packUpButton);

        // add camera button
        cameraButton = new ImageView(context);
        cameraButton.setImageResource(R.drawable.openclass_camera_default);
        // FIT_XY stretches the icon to fill the view's bounds inside the padding.
        cameraButton.setScaleType(ImageView.ScaleType.FIT_XY);
        RelativeLayout.LayoutParams cameraLps = new LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        cameraLps.addRule(ALIGN_PARENT_RIGHT);
        cameraLps.addRule(ALIGN_PARENT_BOTTOM);
        defaultPadding = DensityUtil.dp2px(10f);
        cameraButton.setPadding(defaultPadding, defaultPadding, defaultPadding, defaultPadding);
        cameraButton.setLayoutParams(cameraLps);
        cameraButton.setId(R.id.tag_secend);
        cameraButton.setOnClickListener(this);
        addView(cameraButton);
    }

    /*
     *  Pack up button control
     */
    public void setPackUpVisible(boolean visible) {
        // GONE drops the button from layout entirely, not just from view.
        packUpButton.setVisibility(visible ? VISIBLE : GONE);
    }

    /*
     * Camera button control
     */
    public void setCameraVisible(boolean visible) {
        cameraButton.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * The container is always cleared first, so passing null just removes the current video.
     */
    public void setLocalVideo(SurfaceView surfaceView) {
        // Clearing before the null check is what lets a null argument empty the container.
        videoContainer.removeAllViews();
        if (surfaceView == null) {
            return;
        }
        if (videoContainer != null) {
            videoContainer.addView(surfaceView);
            // Making the surface visible undoes the GONE set by clearVideo, so a surface hidden
            // earlier can be attached again.
            surfaceView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the old surface after removing it; a null surface only clears the container.
     */
    public void clearVideo(SurfaceView surfaceView) {
        videoContainer.removeAllViews();
        if (surfaceView != null) {
            // The surface is already detached here, so hiding it only matters if the caller
            // attaches it again.
            surfaceView.setVisibility(GONE);
        }
    }

    /**
     * Passing 0 keeps whichever top drawable is already set.
     */
    public void setLoading(String text) {
        setLoadingText(0, text);
    }

    /**
     * 设置提示文字
     *
     * @param drawable 顶部提示图片
     * @param text     提示文字
     */
    public void setLoadingText(int drawable, String text) {
        // The text always changes; only the drawable depends on the argument.
        loadingText.setText(text);
        if (drawable != 0) {
            loadingText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0, drawable, 0, 0);
        }
    }

    /**
     * 设置关闭按钮的显示
     *
     * @param visible 是否显示
     */
    public void setCloseVisible(boolean visible) {
        closeButton.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Clicks are ignored while no callback is set.
     */
    @Override
    public void onClick(View view) {
        // The ids come from setupViews; a click from any other view matches no case and does
        // nothing.
        switch (view.getId()) {
            case R.id.tag_first:
                // close view
                if (callback != null) {
                    callback.onCloseClicked();
                }
                break;
            case R.id.tag_secend:
                if(callback != null) {
                    callback.onCameraClicked();
                }
                break;
            case R.id.tag_third:
                if (callback != null) {
                    callback.onPackUpClicked();
                }
                break;
        }
    }

    public void setCallback(ClassVideoCallback callback) {
        this.callback = callback;
    }

    /**
     * Moves the view's absolute x and y together over 150 ms at constant speed; the current
     * position is overwritten with fromX and fromY.
     */
    public static void animateTo(View view, float fromX, float toX, float fromY, float toY) {
        // The "x" and "y" properties drive View.setX and setY, which set translation so that left
        // plus translation equals the value. That is why the positions are absolute and the layout
        // rules stay in place.
        ObjectAnimator ax = ObjectAnimator.ofFloat(view, "x", fromX, toX);
        ObjectAnimator ay = ObjectAnimator.ofFloat(view, "y", fromY, toY);

        //设置动画
        AnimatorSet as = new AnimatorSet();
        // A duration set on the AnimatorSet overrides the duration of both child animators.
        as.setDuration(150L);
        as.setInterpolator(new LinearInterpolator());
        // playTogether starts both axes at once, so with the linear interpolator the view moves in
        // a straight line from (fromX, fromY) to (toX, toY).
        as.playTogether(ax, ay);
        as.start();
    }

    /**
     * Empty defaults let a listener override only the buttons it cares about.
     */
    public static abstract class ClassVideoCallback {

        public void onCloseClicked() {
        }

        public void onCameraClicked() {
        }

        public void onPackUpClicked() {
        }
    }
}
