/*
 * Builds a grey overlay panel for a video feed: a centred status text with an icon above it, a
 * container that hosts at most one SurfaceView, a top-right close button and a bottom-right voice
 * icon. Callers hand in or remove the SurfaceView and toggle its visibility through a remembered
 * state. Volume updates switch the voice icon between a static image and a frame animation. The
 * whole panel can be lifted out of its parent and later put back, and a click on the close button
 * is forwarded to the registered CloseListener.
 */
package com.gardenor.openclass.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.basiclib.common.utils.DensityUtils2;

import resources.R;

// 悬浮视频条
public class OpenClassVideoView extends RelativeLayout implements View.OnClickListener {

    /**
     * Its id is set to R.id.tag_first, which onClick checks to recognise the close click.
     */
    private ImageView closeButton;
    private TextView loadingText;
    private ViewGroup videoContainer;//承载surface的容器
    /**
     * Captured by detachFromParent and used by restoreToParent; both keep their old values when
     * detach finds no parent, and restore never clears them.
     */
    private ViewGroup.LayoutParams savedLayoutParams;
    private ViewGroup savedParent;
    private CloseListener closeListener;
    private ImageView voiceIcon;
    private SurfaceView surfaceView;
    /**
     * Stored even before a surface exists, so setSurfaceView can apply it later; setSurfaceView
     * shows the surface only when this is 0.
     */
    private int surfaceState = 0;//0显示1隐藏

    public OpenClassVideoView(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public OpenClassVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public OpenClassVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Children are added in drawing order, so the video container is drawn over the status text,
     * and the close button and voice icon over the video.
     */
    private void initViews(Context context) {
        // 设置背景颜色
        setBackgroundColor(0xFFB7B7B7); // 设置背景颜色

        // 添加加载中文字控件
        this.loadingText = new TextView(context);
        // Shown until setLoading or showLoadingWithIcon replaces it.
        loadingText.setText("老师还未进入教室");
        loadingText.setTextColor(Color.WHITE);
        // The icon goes in the top slot, so it sits above the text; showLoadingWithIcon can swap
        // it.
        loadingText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.video_loading_bg, 0, 0);
        loadingText.setCompoundDrawablePadding(DensityUtils2.dp2px(5.0F));
        LayoutParams headerParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        headerParams.addRule(CENTER_IN_PARENT); // 居中
        loadingText.setLayoutParams(headerParams);
        addView(loadingText);
        // 添加video容器
        this.videoContainer = new FrameLayout(context);
        addView(videoContainer);

        // 添加关闭按钮
        this.closeButton = new ImageView(context);
        // onClick matches clicks by this id, so the two must stay in step.
        closeButton.setId(R.id.tag_first);
        closeButton.setImageResource(R.drawable.video_close); // 设置关闭图标
        LayoutParams closeParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        closeParams.addRule(ALIGN_PARENT_RIGHT); // 水平方向对齐父布局的右边
        closeParams.addRule(ALIGN_PARENT_TOP); // 垂直方向对齐父布局的顶边
        closeButton.setLayoutParams(closeParams);
        int padding = DensityUtils2.dp2px(8.0F);
        closeButton.setPadding(padding, padding, padding, padding);
        closeButton.setOnClickListener(this);
        addView(closeButton);
        // 添加语音图标
        this.voiceIcon = new ImageView(context);
        voiceIcon.setImageResource(R.drawable.icon_youth_voice_volume_1);
        voiceIcon.setScaleType(ImageView.ScaleType.FIT_XY);
        LayoutParams voiceParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        voiceParams.addRule(ALIGN_PARENT_RIGHT); // 水平方向对齐父布局的右边
        voiceParams.addRule(ALIGN_PARENT_BOTTOM); // 垂直方向对齐父布局的底边
        voiceIcon.setLayoutParams(voiceParams);
        addView(voiceIcon);
    }

    /**
     * The animation is fetched from resources again on each call, and stopVoiceAnimation clears
     * the current one before the new drawable starts, so every call restarts from the first frame.
     */
    private void startVoiceAnimation(ImageView imageView) {
        if (imageView == null) return;
        AnimationDrawable mAnim = (AnimationDrawable) getResources().getDrawable(R.drawable.anim_youthclass_voice);
        stopVoiceAnimation(imageView);
        imageView.setImageDrawable(mAnim);
        mAnim.start();
    }

    // 停止动画
    private void stopVoiceAnimation(ImageView imageView) {
        // Stops a running frame animation if the icon holds one, then for any non-null view resets
        // the icon to the static volume image.
        if (imageView == null) return;
        Drawable mAnim = imageView.getDrawable();
        if (mAnim != null) {
            if (mAnim instanceof AnimationDrawable) {
                AnimationDrawable animationDrawable = (AnimationDrawable) mAnim;
                if (animationDrawable.isRunning()) {
                    animationDrawable.stop();
                }
            }
        }
        imageView.setImageResource(R.drawable.icon_youth_voice_volume_1);
    }

    /**
     * @param state 1隐藏，其他显示
     */
    public void setSurfaceState(int state) {
        surfaceState = state;
        if (surfaceView == null) return;
        // INVISIBLE, not GONE, so the surface keeps its place in the container while hidden.
        surfaceView.setVisibility(state == 1 ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Removes the view from wherever it currently sits and re-adds it to the parent saved by
     * detachFromParent with the saved params; with nothing saved the view just ends up detached.
     * It is synchronized on this view, as detachFromParent is.
     */
    public synchronized void restoreToParent() {
        ViewGroup viewGroup = (ViewGroup) getParent();
        if (viewGroup != null) {
            viewGroup.removeView(this);
        }
        // 重新添加到原来的父布局中
        if (savedParent != null) {
            savedParent.addView(this, savedLayoutParams);
        }
        closeButton.setVisibility(VISIBLE);
    }

    /**
     * Any positive volume restarts the animation; zero or negative resets to the static icon.
     */
    public void onVolumeChanged(int volume) {
        if (volume > 0) {
            startVoiceAnimation(voiceIcon);
        } else {
            stopVoiceAnimation(voiceIcon);
        }
    }


    /**
     * The container is emptied first, so it hosts at most one surface and passing null just clears
     * it; a new surface is visible only when surfaceState is 0, otherwise invisible.
     */
    public void setSurfaceView(SurfaceView surfaceView) {
        this.surfaceView = surfaceView;
        videoContainer.removeAllViews();
        if (surfaceView == null || this.videoContainer == null)
            return;
        this.videoContainer.addView(surfaceView);
        surfaceView.setVisibility(surfaceState == 0 ? VISIBLE : INVISIBLE);
    }

    /**
     * The argument is used only to hide that surface; the field is dropped and the container
     * cleared whichever surface is passed.
     */
    public void removeSurfaceView(SurfaceView surfaceView) {
        this.surfaceView = null;
        videoContainer.removeAllViews();
        if (surfaceView == null) return;
        surfaceView.setVisibility(GONE);
    }

    // 显示加载状态，并设置加载文字和图标
    public void showLoadingWithIcon(int iconResId, String loadingMessage) {
        // An iconResId of 0 keeps the current top icon and replaces only the text.
        loadingText.setText(loadingMessage);
        if (iconResId != 0) {
            loadingText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, iconResId, 0, 0);
        }
    }

    public void setCloseVisible(boolean visible) {
        // GONE rather than INVISIBLE, so a hidden button takes no space.
        this.closeButton.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Saves parent and layout params only when there is a parent, removes the view, hides the
     * close button and returns this so the caller can add it elsewhere.
     */
    public synchronized OpenClassVideoView detachFromParent() {
        ViewGroup viewGroup = (ViewGroup) getParent();
        if (viewGroup != null) {
            savedLayoutParams = getLayoutParams();
            savedParent = viewGroup;
            viewGroup.removeView(this);
        }
        closeButton.setVisibility(GONE);
        return this;
    }

    @Override
    public void onClick(View view) {
        // Only the close button's id reaches the listener, and nothing happens if none is set.
        if (view.getId() == R.id.tag_first) {
            if (closeListener != null) {
                closeListener.onClose();
            }
        }
    }

    /**
     * Replaces any earlier listener; null turns the close callback off.
     */
    public void setCallback(CloseListener listener) {
        this.closeListener = listener;
    }

    public void setLoading(String loadingMessage) {
        // Passing 0 keeps the current icon.
        showLoadingWithIcon(0, loadingMessage);
    }

    /**
     * Called when the close button is clicked.
     */
    public interface CloseListener {
        void onClose();
    }
}
