/*
 * Builds a full-screen overlay for a paged class view. It has a top bar with back, title and
 * share, left and right arrows, and a bottom bar with page number, go-to-page, video and
 * full-screen controls. Clicks on these controls go to a TitleBarCallback as integer action codes,
 * and a tap anywhere else on the overlay hides it. Showing the controls posts a delayed hide
 * message through a WeakHandler. handleMsg then starts a fade, and the fade's end listener hides
 * the overlay. setLayout chooses which parts show, and cancelAutoHide stops a pending hide and
 * detaches the fade listener.
 */
package com.gardenor.openclass.frag.view;

import android.app.Activity;
import android.content.Context;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.buildconfig.R2;
import app.h5.TitleBarCallback;

import com.gardenor.appstub.openclass.util.MyAnimationListener;
import com.gardenor.basiclib.common.utils.DensityUtils2;
import com.gardenor.basiclib.common.utils.WeakHandler;

public class OpenClasslayerView extends RelativeLayout implements View.OnClickListener, WeakHandler.MessageCallback {
    private ImageView leftArrow, rightArrow;
    private ImageView gotoPageButton, shareButton, videoButton, fullScreenButton;
    private TextView pageNumberView, titleView;

    private View bottomBar, topBar;
    /**
     * Tracks whether the auto-hide cycle is active. It starts false even though setLayout(1001)
     * leaves the overlay visible, so the first toggleVisibility call shows the overlay and
     * schedules the hide rather than hiding it.
     */
    private boolean controlsVisible = false;
    /**
     * Passes this view as the MessageCallback, so delayed messages posted here are delivered to
     * handleMsg.
     */
    private final WeakHandler handler = new WeakHandler(this);
    /**
     * Built lazily by startFadeOut and dropped by cancelAutoHide; null means the next fade builds
     * a fresh animation and listener.
     */
    private Animation fadeAnimation;
    private View backButton;
    private TitleBarCallback callback;

    public OpenClasslayerView(@Nullable Context context) {
        super(context);
        initViews(context);
    }

    // 初始化控件，填充布局
    private void initViews(Context context) {
        // The overlay's own id matches none of the ids tested in onClick, so once setLayout
        // registers the overlay as its own click listener, a tap on its background reaches the
        // final else branch and hides it.
        setId(R2.id.tag_seventh);

        // Because a root is passed, inflate attaches the layout to this view and returns that
        // root, so the findViewById calls below search the whole overlay.
        topBar = inflate(context, R2.layout.activity_openclass_top_bar, this);
        backButton = topBar.findViewById(R2.id.iv_call_pdf_back);
        titleView = topBar.findViewById(R2.id.tv_call_pdfname);
        shareButton = topBar.findViewById(R2.id.iv_open_class_top_share);
        backButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);

        int padding;
        // 左箭头
        leftArrow = new ImageView(context);
        leftArrow.setId(R2.id.tag_first);
        leftArrow.setImageResource(R2.drawable.openclass_left_arrow_white);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(ALIGN_PARENT_LEFT);
        layoutParams.addRule(CENTER_VERTICAL);
        layoutParams.setMargins(DensityUtils2.dp2px(3.0F), 0, 0, 0);
        // The 10dp padding on every side makes the tap target larger than the arrow image; the
        // same value is reused for the right arrow.
        padding = DensityUtils2.dp2px(10.0F);
        leftArrow.setPadding(padding, padding, padding, padding);
        leftArrow.setLayoutParams(layoutParams);
        leftArrow.setOnClickListener(this);
        addView(leftArrow);

        // 右箭头
        rightArrow = new ImageView(context);
        rightArrow.setId(R2.id.tag_secend);
        rightArrow.setImageResource(R2.drawable.openclass_right_arrow_white);
        layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(ALIGN_PARENT_RIGHT);
        layoutParams.addRule(CENTER_VERTICAL);
        layoutParams.setMargins(0, 0, DensityUtils2.dp2px(3.0F), 0);
        rightArrow.setPadding(padding, padding, padding, padding);
        rightArrow.setLayoutParams(layoutParams);
        rightArrow.setOnClickListener(this);
        addView(rightArrow);


        // 底部栏，包含页码、跳转按钮、开启关闭视频按钮、全屏按钮
        bottomBar = inflate(context, R2.layout.open_class_pdf_bottom, null);
        gotoPageButton = bottomBar.findViewById(R2.id.iv_goto_page);
        gotoPageButton.setOnClickListener(this);
        videoButton = bottomBar.findViewById(R2.id.iv_open_video);
        videoButton.setOnClickListener(this);
        fullScreenButton = bottomBar.findViewById(R2.id.iv_full_screen);
        fullScreenButton.setOnClickListener(this);
        pageNumberView = bottomBar.findViewById(R2.id.tv_pageNumber);
        // 设置布局
        LayoutParams layoutParams2 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams2.addRule(ALIGN_PARENT_BOTTOM);
        bottomBar.setLayoutParams(layoutParams2);
        addView(bottomBar);
        // 初始布局：隐藏箭头和底部栏
        setLayout(1001);
    }

    // 隐藏底部栏和顶部栏
    private void startFadeOut() {
        // A null context means the animation resources cannot be loaded, so no fade starts and the
        // overlay stays visible.
        if (getContext() == null) return;

        // The animation and its listener are built once and reused until cancelAutoHide drops
        // them. The controls are really hidden only when the fade ends, through
        // setControlsVisible(false).
        if (fadeAnimation == null) {
            fadeAnimation = AnimationUtils.loadAnimation(getContext(), R2.anim.open_class_buttons_alpha);
            fadeAnimation.setAnimationListener(new MyAnimationListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    setControlsVisible(false);
                }
            });
            fadeAnimation.setInterpolator(new LinearInterpolator());
        }
        // Animates the whole overlay, so the top bar, arrows and bottom bar all fade together.
        startAnimation(fadeAnimation);
    }

    public void removeFromWindow() {
        // Precondition: the view must have been created with an Activity context, or this cast
        // throws ClassCastException.
        ViewGroup viewGroup = (ViewGroup) ((Activity) getContext()).getWindow().getDecorView();
        viewGroup.removeView(this);
    }

    public void cancelAutoHide() {
        // Removing the queued message, detaching the listener and clearing the animation together
        // make sure neither a pending timer nor a running fade can hide the overlay later.
        handler.removeMessages(MSG_HIDDEN);
        if (fadeAnimation != null) {
            fadeAnimation.setAnimationListener(null);
            fadeAnimation = null;
        }
        clearAnimation();
    }

    public void attachTo(ViewGroup parent) {
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // 先从父view中移除此view，然后在添加至父布局中
        if (getParent() != null) {
            ViewGroup v = (ViewGroup) getParent();
            v.removeView(this);
        }
        // 将此view添加至父布局上
        parent.addView(this, lp);
    }

    public void toggleVisibility() {
        // Inverts the tracked flag rather than the actual visibility, so the result depends on
        // controlsVisible staying in step with setControlsVisible.
        setControlsVisible(!controlsVisible);
    }

    public void setControlsVisible(boolean visible) {
        controlsVisible = visible;
        if (controlsVisible) {
            // 显示底部栏和顶部栏，3s后自动隐藏
            setVisibility(View.VISIBLE);
            // Each call queues another message. If it is called twice within 3 seconds, two
            // messages are queued, and handleMsg clears the second when the first arrives.
            handler.sendEmptyMessageDelayed(MSG_HIDDEN, 3000L);
        } else {
            //隐藏顶部栏和底部栏，移除隐藏的延时
            handler.removeMessages(MSG_HIDDEN);
            setVisibility(View.GONE);
        }
    }

    public void setGotoPageVisible(boolean visible) {
        gotoPageButton.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Message id for the delayed auto-hide; it is posted in setControlsVisible and removed in
     * setControlsVisible, cancelAutoHide and handleMsg.
     */
    private static final int MSG_HIDDEN = 12;

    @Override
    public void handleMsg(Message msg) {
        if (msg.what == MSG_HIDDEN) {
            // A message that arrives after the controls were already hidden is ignored, so no fade
            // plays on a hidden overlay.
            if (!controlsVisible) {
                return;
            }
            // Drops any duplicate hide messages from repeated show calls, so only one fade starts
            // per cycle.
            handler.removeMessages(MSG_HIDDEN);
            startFadeOut();
        }
    }

    // 设置箭头按钮显示
    public void setArrowsVisible(boolean visible) {
        if (visible) {
            leftArrow.setVisibility(VISIBLE);
            rightArrow.setVisibility(VISIBLE);
        } else {
            leftArrow.setVisibility(GONE);
            rightArrow.setVisibility(GONE);
        }
    }

    // 设置箭头按钮是否隐藏
    public void setArrowsHidden(boolean hidden) {
        if (hidden) {
            leftArrow.setVisibility(GONE);
            rightArrow.setVisibility(GONE);
        } else {
            leftArrow.setVisibility(VISIBLE);
            rightArrow.setVisibility(VISIBLE);
        }
    }

    public void setPageNumberVisible(boolean visible) {
        pageNumberView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setShareVisible(boolean visible) {
        shareButton.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setVideoVisible(boolean visible) {
        videoButton.setVisibility(visible ? VISIBLE : GONE);
    }

    //点击事件处理
    @Override
    public void onClick(View v) {
        // The index passed to onAction is the contract with the callback: 0 left arrow, 1
        // right arrow, 2 tag_third, 3 back, 4 share, 5 go to page, 6 video, 7 full screen. With no
        // callback set, these clicks do nothing.
        int id = v.getId();
        if (id == R2.id.tag_first) {
            // 左箭头按钮
            if (callback != null) {
                callback.onAction(0);
            }
        } else if (id == R2.id.tag_secend) {
            // 右箭头按钮
            if (callback != null) {
                callback.onAction(1);
            }
        } else if (id == R2.id.tag_third) {
            if (callback != null) {
                callback.onAction(2);
            }
        } else if (id == R2.id.iv_call_pdf_back) {
            // 返回按钮
            if (callback != null) {
                callback.onAction(3);
            }
        } else if (id == R2.id.iv_open_class_top_share) {
            // 分享按钮
            if (callback != null) {
                callback.onAction(4);
            }
        } else if (id == R2.id.iv_goto_page) {
            // 跳转
            if (callback != null) {
                callback.onAction(5);
            }
        } else if (id == R2.id.iv_open_video) {
            // 开启关闭视频
            if (callback != null) {
                callback.onAction(6);
            }
        } else if (id == R2.id.iv_full_screen) {
            // 全屏
            if (callback != null) {
                callback.onAction(7);
            }
        } else {
            // Reached for any id not listed above, including the overlay's own id, so tapping the
            // dimmed background hides the overlay and cancels its timer.
            setControlsVisible(false);
        }
    }

    public void setCallback(TitleBarCallback callback) {
        this.callback = callback;
    }

    /**
     * Both branches leave the top bar's back button and the bottom bar's full-screen button
     * untouched, so those stay usable when isLargeVideo is true.
     */
    public void setLargeVideoStatus(boolean isLargeVideo) {
        if (isLargeVideo) {
            setPageNumberVisible(false);
            setVideoVisible(false);
            setArrowsVisible(false);
            setGotoPageVisible(false);
            setShareVisible(false);
        } else {
            setPageNumberVisible(true);
            setVideoVisible(true);
            setArrowsVisible(true);
            setGotoPageVisible(true);
            setShareVisible(true);
        }
    }


    public void setLayout(int layoutType) {
        // Every layout type first makes the overlay and top bar visible; a value other than 1001,
        // 1002 or 1003 changes nothing else.
        setVisibility(VISIBLE);
        topBar.setVisibility(VISIBLE);
        switch (layoutType) {
            // Unlike the other two cases, this one sets no background, leaves controlsVisible
            // unchanged, starts no auto-hide and registers no background tap.
            case 1001:
                leftArrow.setVisibility(GONE);
                rightArrow.setVisibility(GONE);
                bottomBar.setVisibility(GONE);
                return;
            // Shows the arrows and bottom bar, applies the ARGB background 0xB3000000, starts the
            // 3-second hide cycle and makes a background tap hide the overlay.
            case 1002:
                setBackgroundColor(0xB3000000);
                leftArrow.setVisibility(VISIBLE);
                rightArrow.setVisibility(VISIBLE);
                bottomBar.setVisibility(VISIBLE);
                setControlsVisible(true);
                setOnClickListener(this);
                return;
            // Same as 1002 except the arrows and bottom bar stay hidden, so only the top bar shows
            // over the background.
            case 1003:
                setBackgroundColor(0xB3000000);
                leftArrow.setVisibility(GONE);
                rightArrow.setVisibility(GONE);
                bottomBar.setVisibility(GONE);
                setControlsVisible(true);
                setOnClickListener(this);
                return;
        }
    }

    public void setPage(String str) {
        // Shows the page number even if setPageNumberVisible(false) or setLargeVideoStatus(true)
        // hid it earlier.
        pageNumberView.setVisibility(VISIBLE);
        pageNumberView.setText(str);
    }

    public void setTitle(String s) {
        titleView.setText(s);
    }

    public void setVideoShowing(boolean isShowing) {
        // Chooses the camera icon that matches the given state; the null check skips the update
        // when the bottom-bar lookup found no video button.
        if (videoButton != null) {
            videoButton.setImageResource(isShowing ? R2.drawable.openclass_camera_default : R2.drawable.openclass_camera_close_default);
        }
    }

}
