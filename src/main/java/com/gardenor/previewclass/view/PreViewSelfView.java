/*
 * Shows the current user's own video tile: a hint text with a camera icon, a container for a
 * camera SurfaceView, and a name label. Children are added in the order hint, icon area, camera
 * container, name, so later ones draw on top. The name starts invisible; CameraVideoView shows or
 * hides it through setNameVisibility when its camera opens or fails. Tapping the hint or the icon
 * forwards to the H5Hooks callback's onPageFinish.
 */
package com.gardenor.previewclass.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gardenor.basiclib.common.utils.DensityUtil;
import com.gardenor.previewclass.R;

import app.h5.H5Hooks;

public class PreViewSelfView extends RelativeLayout implements View.OnClickListener {
    private TextView hintText;
    private ImageView cameraIcon;
    private ViewGroup cameraContainer;
    private TextView nameText;
    private H5Hooks callback;

    public PreViewSelfView(Context context) {
        super(context);

        initView(context);
    }

    public PreViewSelfView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(context);
    }

    public PreViewSelfView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }

    private void initView(Context context) {
        setBackgroundResource(R.drawable.bg_preview_self_video);

        hintText = new TextView(context);
        // The id lets the icon area sit directly above the hint.
        hintText.setId(R.id.tag_first);
        hintText.setText("点击开启视频");
        hintText.setBackgroundResource(R.drawable.bg_preview_self_video_name);
        hintText.setTextColor(0xffffffff);
        hintText.setTextSize(12);
        hintText.setGravity(Gravity.CENTER_HORIZONTAL);
        hintText.setPadding(0, 0, 0, DensityUtil.dpToPx(2.0F));
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        LayoutParams textParams = new LayoutParams(-1, -2);
        textParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        hintText.setLayoutParams(textParams);
        hintText.setOnClickListener(this);
        addView(hintText);

        FrameLayout iconArea = new FrameLayout(context);
        cameraIcon = new ImageView(context);
        cameraIcon.setImageResource(R.drawable.icon_preview_no_camera);
        cameraIcon.setAdjustViewBounds(true);
        FrameLayout.LayoutParams iconParams = new FrameLayout.LayoutParams(
                DensityUtil.dpToPx(35.0F), DensityUtil.dpToPx(35.0F));
        iconParams.gravity = Gravity.CENTER;
        cameraIcon.setLayoutParams(iconParams);
        cameraIcon.setOnClickListener(this);
        iconArea.addView(cameraIcon);
        // The icon area fills the space above the hint, and the icon is centred in it.
        LayoutParams iconAreaParams = new LayoutParams(-1, -1);
        iconAreaParams.addRule(RelativeLayout.ABOVE, R.id.tag_first);
        addView(iconArea, iconAreaParams);

        cameraContainer = new FrameLayout(context);
        // Added after the hint and the icon, so a preview placed here draws over them.
        addView(cameraContainer);

        nameText = new TextView(context);
        nameText.setTextColor(0xffffffff);
        nameText.setMaxLines(1);
        nameText.setEllipsize(TextUtils.TruncateAt.END);
        nameText.setBackgroundResource(R.drawable.bg_preview_self_video_name);
        int namePadding = DensityUtil.dpToPx(4f);
        nameText.setPadding(namePadding, 0, 0, DensityUtil.dpToPx(2.0F));
        LayoutParams nameParams = new LayoutParams(-1, -2);
        nameParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        nameParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        nameParams.addRule(RelativeLayout.LEFT_OF, R.id.tag_secend);
        nameText.setLayoutParams(nameParams);
        addView(nameText);

        // Stays hidden until a camera preview reports that it is visible.
        setNameVisibility(INVISIBLE);
    }

    /**
     * Clears the container first, so only one preview is shown. The preview must not have another
     * parent, or addView throws.
     */
    public void setPreview(SurfaceView preview) {
        cameraContainer.removeAllViews();
        if (preview != null && cameraContainer != null) {
            cameraContainer.addView(preview);
        }
    }

    /**
     * Empties the container whatever is passed, and also sets the given preview to GONE.
     */
    public void removePreview(SurfaceView preview) {
        cameraContainer.removeAllViews();
        if (preview != null) {
            preview.setVisibility(GONE);
        }
    }

    public void setName(String name) {
        // Empty or null names are ignored, so the previous name stays.
        if (TextUtils.isEmpty(name)) return;

        nameText.setText(name);
    }

    public void setNameVisibility(int visibility) {
        if (nameText != null) {
            nameText.setVisibility(visibility);
        }
    }

    public void setLoading(String loading) {
        setLoadingText(0, loading);
    }

    /**
     * An icon id of 0 keeps whatever top drawable the hint already has; any other id replaces it.
     */
    public void setLoadingText(int iconResid, String loading) {
        hintText.setText(loading);

        if (iconResid != 0) {
            hintText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, iconResid, 0, 0);
        }
    }

    @Override
    public void onClick(View v) {
        // Both the hint and the camera icon trigger the same callback; without a callback set, the
        // taps do nothing.
        if (v == hintText || v == cameraIcon) {
            if (callback != null) {
                callback.onPageFinish();
            }
        }
    }

    public void setCallback(H5Hooks callback) {
        this.callback = callback;
    }
}
