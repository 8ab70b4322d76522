/*
 * Draws a circular teacher avatar in code. An oval GradientDrawable with a stroke forms the ring,
 * and padding equal to the stroke keeps the image inside it. A small video mark at the bottom end
 * and a centred progress bar are layered over the image. The setters change the image alpha, the
 * ring colour and the overlay visibility independently.
 */
package com.gardenor.baseclass.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.gardenor.basiclib.common.utils.DensityUtils2;
import com.gardenor.basiclib.util.GlideImageLoader;

/**
 * 教室里老师的头像：老师在教室时亮起，说话时外圈高亮，视频加载中显示进度，可看视频时显示视频角标。
 * 点击由页面设置的监听处理（打开老师视频）。
 */
public class OpenClassAvatarView extends FrameLayout {

    private static final int COLOR_SPEAKING = 0xFF4CAF50;
    private static final int COLOR_QUIET = 0xFFBDBDBD;

    private final ImageView avatar;
    private final ImageView videoMark;
    private final ProgressBar loading;
    /**
     * A single drawable is used as the background, and setSpeaking changes its stroke in place.
     */
    private final GradientDrawable ring = new GradientDrawable();

    public OpenClassAvatarView(Context context) {
        this(context, null);
    }

    public OpenClassAvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // DensityUtils2 converts dp to pixels, so the avatar is 48dp square and the progress bar
        // is half that, 24dp.
        int size = DensityUtils2.dp2px(48f);
        int border = DensityUtils2.dp2px(3f);
        ring.setShape(GradientDrawable.OVAL);
        ring.setColor(0xFFFFFFFF);
        ring.setStroke(border, COLOR_QUIET);
        setBackground(ring);
        // Padding equal to the 3dp stroke stops the avatar from covering the ring.
        setPadding(border, border, border, border);

        avatar = new ImageView(context);
        avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(avatar, new LayoutParams(size, size));

        videoMark = new ImageView(context);
        // The mark is a plain filled drawable sized by its 12dp layout params.
        GradientDrawable mark = new GradientDrawable();
        mark.setColor(0xFF2196F3);
        videoMark.setImageDrawable(mark);
        int markSize = DensityUtils2.dp2px(12f);
        addView(videoMark, new LayoutParams(markSize, markSize, Gravity.END | Gravity.BOTTOM));

        loading = new ProgressBar(context);
        addView(loading, new LayoutParams(size / 2, size / 2, Gravity.CENTER));

        // 老师进教室前头像置灰，不可看视频，不在加载
        videoMark.setVisibility(GONE);
        loading.setVisibility(GONE);
        // The avatar starts at 0.4 alpha until setTeacherIn(true).
        setTeacherIn(false);
    }

    public void setTeaAvatar(String url) {
        GlideImageLoader.loadImage(getContext(), url, avatar);
    }

    public void setTeacherIn(boolean in) {
        avatar.setAlpha(in ? 1f : 0.4f);
    }

    public void setSpeaking(boolean speaking) {
        // The stroke width is the same 3dp as in the constructor, so only the colour changes.
        ring.setStroke(DensityUtils2.dp2px(3f), speaking ? COLOR_SPEAKING : COLOR_QUIET);
    }

    public void setLoadingVisible(boolean visible) {
        loading.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setVideoEnabled(boolean enabled) {
        videoMark.setVisibility(enabled ? VISIBLE : GONE);
    }

    public void release() {
        // release resets the ring and the click listener, but leaves the image and overlays as
        // they are.
        setSpeaking(false);
        setOnClickListener(null);
    }
}
