/*
 * A tile showing one participant's video in a multi-person class, built entirely in code. The
 * bottom layer is a "已上讲台" hint. Over it sits a full-size content layer with the "不在教室"
 * placeholder, a frame for the SurfaceView, a name label, and an optional close button and star
 * counter. Three styled boolean attributes decide at construction whether the close button, the
 * clickable placeholder and the star counter exist. attachSurface and detachSurface move a video
 * surface in and out and toggle the close button, while setMode hides the surface without removing
 * it. Clicks go to a ClickCallback, and ViewCallback maps them to camera actions.
 */
package com.gardenor.baseclass.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gardenor.basiclib.common.utils.DensityUtil;
import com.gardenor.kid.AppConstants;
import com.gardenor.kid.R;

public class MultiClassVideoView extends RelativeLayout implements View.OnClickListener {
    private ViewGroup videoContainer;
    private ViewGroup contentLayout;

    private TextView nameText;
    private TextView starCountText;
    private TextView absentText;
    private ImageView closeButton;
    private ClickCallback callback;
    private SurfaceView surfaceView;

    // 0 为正常显示视频，1 时隐藏视频
    private int mode = 0;

    public MultiClassVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context, attrs);
    }

    public MultiClassVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // The attributes are read by index 0, 1 and 2 as close, recheck and star, so this order
        // must match the styleable array. The TypedArray is recycled at the end of init.
        TypedArray a = context.obtainStyledAttributes(attrs, AppConstants.Styleable.MultiClassVideoView);
        boolean canClose = a.getBoolean(0, false);
        boolean canRecheck = a.getBoolean(1, false);
        boolean showStar = a.getBoolean(2, false);

        // 设置整个控件的背景色
        setBackgroundColor(0xffe3e3e3);
        // 底层的提示控件
        TextView noTeaText = new TextView(context);
        // This hint is covered by the opaque content layer and can only be seen while
        // detachContentView has taken that layer out.
        noTeaText.setText("已上讲台");
        noTeaText.setTextColor(0xff666666);
        noTeaText.setTextSize(12f);
        noTeaText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.icon_youth_no_teacher, 0, 0);
        noTeaText.setCompoundDrawablePadding(DensityUtil.dp2px(2.0f));
        LayoutParams stuParam = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        stuParam.addRule(CENTER_IN_PARENT);
        noTeaText.setLayoutParams(stuParam);
        addView(noTeaText);

        // 添加到上层的容器
        contentLayout = new RelativeLayout(context);
        // The layer fills the whole view and has the same opaque background, so it hides the hint
        // underneath.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        contentLayout.setBackgroundColor(0xffe3e3e3);
        contentLayout.setLayoutParams(layoutParams);

        absentText = new TextView(context);
        absentText.setText("不在教室");
        absentText.setTextColor(0xff666666);
        absentText.setTextSize(12f);
        absentText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.icon_big_class_video, 0, 0);
        absentText.setCompoundDrawablePadding(DensityUtil.dp2px(2.0f));
        RelativeLayout.LayoutParams absentParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        absentParams.addRule(CENTER_IN_PARENT);
        absentText.setLayoutParams(absentParams);
        // The placeholder forwards clicks only when recheck is enabled. setCanOpenCamera can
        // change this later.
        if (canRecheck) {
            absentText.setOnClickListener(this);
        }
        contentLayout.addView(absentText);

        // The frame is added after the placeholder, so an attached surface draws on top of it.
        videoContainer = new FrameLayout(context);
        contentLayout.addView(videoContainer);

        if (canClose) {
            closeButton = new ImageView(context);
            closeButton.setImageResource(R.drawable.video_close);
            LayoutParams closeLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            closeLayoutParams.addRule(ALIGN_PARENT_RIGHT);
            closeLayoutParams.addRule(ALIGN_PARENT_TOP);
            closeButton.setLayoutParams(closeLayoutParams);
            // The button starts hidden and is shown only while attachSurface has a surface
            // attached.
            closeButton.setVisibility(View.GONE);
            int px = DensityUtil.dp2px(8f);
            closeButton.setPadding(px, px, px, px);
            closeButton.setOnClickListener(this);
            contentLayout.addView(closeButton);
        }

        // 姓名
        nameText = new TextView(context);
        nameText.setTextColor(0xffffffff);
        nameText.setMaxLines(1);
        nameText.setEllipsize(TextUtils.TruncateAt.END);
        int padding = DensityUtil.dp2px(8f);
        nameText.setPadding(padding, 0, 0, 0);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        params.addRule(ALIGN_PARENT_LEFT);
        // This keeps the name clear of the star counter. When showStar is false, no sibling
        // carries that id, so the rule has no anchor.
        params.addRule(LEFT_OF, R.id.tag_secend);
        nameText.setLayoutParams(params);
        contentLayout.addView(nameText);

        // 星星
        if (showStar) {
            starCountText = new TextView(context);
            starCountText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_star_other_tree, 0, 0, 0);
            starCountText.setCompoundDrawablePadding(DensityUtil.dp2px(5f));
            starCountText.setText("0");
            starCountText.setTextColor(0xffffffff);
            starCountText.setTextSize(12f);
            RelativeLayout.LayoutParams starParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            starParam.addRule(ALIGN_PARENT_RIGHT);
            starParam.addRule(ALIGN_PARENT_BOTTOM);
            starParam.rightMargin = DensityUtil.dp2px(5f);
            starParam.bottomMargin = DensityUtil.dp2px(5f);
            starCountText.setLayoutParams(starParam);
            // The id lets nameText's LEFT_OF rule find this counter.
            starCountText.setId(R.id.tag_secend);
            contentLayout.addView(starCountText);
        }

        addView(contentLayout);

        a.recycle();
    }

    // 添加视频view至本控件
    public void attachSurface(SurfaceView surface) {
        if (closeButton != null) {
            closeButton.setVisibility(View.VISIBLE);
        }
        surfaceView = surface;
        // The frame is emptied first, so it never holds more than one surface. A surface that
        // still has another parent would make addView throw, so callers must detach it elsewhere
        // first.
        videoContainer.removeAllViews();
        if (surface != null && videoContainer != null) {
            videoContainer.addView(surface);
            surface.setVisibility(mode == 0 ? View.VISIBLE : View.INVISIBLE);
        }
    }

    // 从本控件移除视频view
    public void detachSurface(SurfaceView surface) {
        if (closeButton != null) {
            closeButton.setVisibility(View.GONE);
        }
        // The frame is emptied whatever was attached, and the passed surface is set GONE even if
        // it was not the one shown here.
        surfaceView = null;
        videoContainer.removeAllViews();
        if (surface != null) {
            surface.setVisibility(GONE);
        }
    }

    public void setName(String name) {
        // Null or empty names are ignored and leave the previous text in place.
        if (TextUtils.isEmpty(name)) {
            return;
        }
        nameText.setText(name);
    }

    public void setLoading(String text) {
        setLoadingText(0, text);
    }

    /**
     * An image of 0 keeps the current top drawable and changes only the text.
     */
    public void setLoadingText(int image, String text) {
        absentText.setText(text);
        if (image != 0) {
            absentText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, image, 0, 0);
        }
    }

    /**
     * Requires the star counter, which exists only when showStar was set. Returns its top-left
     * corner in screen pixels.
     */
    public Point getStarLocationOnScreen() {
        int[] location = new int[2];
        starCountText.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];
        return new Point(x, y);
    }

    public void setStarCount(int numStars) {
        // Zero or negative counts leave the old text, so this method cannot reset the display to
        // "0".
        if (numStars > 0 && starCountText != null) {
            starCountText.setText(String.valueOf(numStars));
        }
    }

    /**
     * The layer is removed from whatever parent it has, which reveals the bottom hint here. The
     * same instance is returned so the caller can place it elsewhere and reattachContentView can
     * bring it back.
     */
    public View detachContentView() {
        if (contentLayout == null) {
            return null;
        }
        ViewGroup temp = (ViewGroup) contentLayout.getParent();
        if (null != temp) {
            temp.removeView(contentLayout);
        }
        return contentLayout;
    }

    public void reattachContentView() {
        if (contentLayout == null) {
            return;
        }
        ViewGroup temp = (ViewGroup) contentLayout.getParent();
        if (null != temp) {
            temp.removeView(contentLayout);
        }
        // Re-adding at full size as the last child puts the layer back on top of the hint.
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(contentLayout, lp);
    }


    public void setMode(int mode) {
        this.mode = mode;
        // Without a surface the mode is only stored, and the next attachSurface applies it.
        if (surfaceView == null) return;

        if (mode == 1) {
            surfaceView.setVisibility(View.INVISIBLE);
        } else {
            surfaceView.setVisibility(View.VISIBLE);
        }
    }

    public int getCurrentMode() {
        return mode;
    }

    @Override
    public void onClick(View v) {
        // Views are matched by identity. The switch-camera text has its own listener and never
        // reaches this method.
        if (v == closeButton) {
            if (callback != null) {
                callback.onCloseClick();
            }
        } else if (v == absentText) {
            if (callback != null) {
                callback.onAbsentClick();
            }
        }
    }

    /**
     * Both hooks are empty, so subclasses override only the events they handle.
     */
    public static abstract class ClickCallback {
        public void onCloseClick() {
        }

        public void onAbsentClick() {
        }
    }

    public void setCallback(ClickCallback callback) {
        this.callback = callback;
    }

    /**
     * 公开课上墙的自己视频：可关闭、可点击重新打开摄像头、可切换摄像头角度
     */
    public static abstract class ViewCallback extends ClickCallback {
        /**
         * A close click turns into onCloseCamera and a placeholder click into onOpenCamera.
         * onSwitchCameraAngle is called only from the switch-camera text.
         */
        @Override
        public void onCloseClick() {
            onCloseCamera();
        }

        @Override
        public void onAbsentClick() {
            onOpenCamera();
        }

        public void onSwitchCameraAngle() {
        }

        public void onCloseCamera() {
        }

        public void onOpenCamera() {
        }
    }

    public void setStarVisible(boolean visible) {
        if (starCountText != null) {
            starCountText.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 关闭按钮在有视频时显示，与 canClose 属性相同
     */
    public void setCloseVisible(boolean visible) {
        // Hiding removes the button and drops the reference, so a later show builds a fresh one
        // with the same setup as init.
        if (!visible) {
            if (closeButton != null) {
                contentLayout.removeView(closeButton);
                closeButton = null;
            }
            return;
        }
        // An existing button is left as it is, and its visibility is not changed.
        if (closeButton != null) {
            return;
        }
        closeButton = new ImageView(getContext());
        closeButton.setImageResource(R.drawable.video_close);
        LayoutParams closeLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        closeLayoutParams.addRule(ALIGN_PARENT_RIGHT);
        closeLayoutParams.addRule(ALIGN_PARENT_TOP);
        closeButton.setLayoutParams(closeLayoutParams);
        // The new button is visible only while a surface is attached, matching attachSurface and
        // detachSurface.
        closeButton.setVisibility(surfaceView != null ? View.VISIBLE : View.GONE);
        int px = DensityUtil.dp2px(8f);
        closeButton.setPadding(px, px, px, px);
        closeButton.setOnClickListener(this);
        contentLayout.addView(closeButton);
    }

    /**
     * 可重新打开摄像头时，点击提示文字回调 onOpenCamera
     */
    public void setCanOpenCamera(boolean canOpen) {
        // Passing false removes the listener, so placeholder taps stop reaching the callback.
        absentText.setOnClickListener(canOpen ? this : null);
    }

    private TextView switchCameraText;

    public void setSwitchCameraAngleVisible(boolean visible) {
        // The text is created on the first request to show it. A request to hide it before then
        // does nothing.
        if (switchCameraText == null) {
            if (!visible) {
                return;
            }
            switchCameraText = new TextView(getContext());
            switchCameraText.setText("切换");
            switchCameraText.setTextColor(0xffffffff);
            switchCameraText.setTextSize(12f);
            int px = DensityUtil.dp2px(8f);
            switchCameraText.setPadding(px, px, px, px);
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.addRule(ALIGN_PARENT_LEFT);
            lp.addRule(ALIGN_PARENT_TOP);
            switchCameraText.setLayoutParams(lp);
            switchCameraText.setOnClickListener(v -> {
                // Only a ViewCallback receives switch events. A plain ClickCallback ignores them.
                if (callback instanceof ViewCallback) {
                    ((ViewCallback) callback).onSwitchCameraAngle();
                }
            });
            contentLayout.addView(switchCameraText);
        }
        switchCameraText.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
