/*
 * In-app banner for a NotificationPopInfo that adds itself to the current activity's decor view,
 * found through ActivityTracker. It shows a title, a body and an optional rounded image, and
 * vibrates for 1000 ms. It removes itself after 5000 ms, on a tap that also forwards to the
 * caller's listener, or on an upward swipe longer than the touch slop. Adding and removing are
 * posted to a main-looper handler, and a pending timed dismiss is cancelled once the view is
 * detached.
 */
package com.gardenor.login.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardenor.basiclib.common.utils.DensityUtils2;
import com.gardenor.basiclib.common.utils.LogUtil;
import com.gardenor.basiclib.imageloader.DisplayImageOptions;
import com.gardenor.basiclib.imageloader.ImageLoader;
import com.gardenor.basiclib.logsdk.self.logs.ActivityTracker;
import com.gardenor.login.LoginRes;
import com.gardenor.login.bean.NotificationPopInfo;

import screen.ScreenHelper;

public class PushTopView extends LinearLayout {

    private static final String TAG = "PushTopView";

    /**
     * Bound to the main looper, so the posted add, remove and image-load steps run on the UI
     * thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Y position at ACTION_DOWN, compared with the Y position at ACTION_UP to detect an upward
     * swipe.
     */
    private float touchStartY;

    /**
     * Used for the touch slop, the status bar height and the vibrator service.
     */
    private Context context;

    private Runnable dismissRunnable = new Runnable() {
        @Override
        public void run() {
            dismiss();
        }
    };

    public PushTopView(Context context, final NotificationPopInfo info, final OnClickListener listener) {
        super(context);
        this.context = context;
        final View root = View.inflate(getContext(), LoginRes.layout.popup_push, this);
        bindData(info, root);
        // Dismisses before calling the listener; listener must be non-null, otherwise the tap
        // throws after the dismiss is posted.
        root.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                PushTopView.this.dismiss();
                listener.onClick(v);
            }
        });

        // 上滑超过触摸阈值时收起
        root.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Example: slop 24px, down at y=100, up at y=60 gives 40 > 24, so the banner is
                // dismissed and the event consumed. In every other case this returns false, which
                // lets the normal click handling fire.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        touchStartY = event.getY();
                        break;
                    case MotionEvent.ACTION_UP: {
                        float currentY = event.getY();
                        if (touchStartY - currentY > ViewConfiguration.get(context).getScaledTouchSlop()) {
                            PushTopView.this.dismiss();
                            return true;
                        }
                    }
                }
                return false;
            }
        });
    }

    /**
     * Does nothing when no activity is current, so the banner can stay attached in that case.
     * Otherwise removal is posted and removes the view from whatever parent it has.
     */
    private void dismiss() {
        FrameLayout decorView = getDecorView();
        if (decorView == null) {
            LogUtil.log(TAG, "decorView is null");
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                ViewParent parent = getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(PushTopView.this);
                }
            }
        });
    }

    @SuppressLint("MissingPermission")
    private void vibrate() {
        try {
            ((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindData(final NotificationPopInfo info, View root) {
        // LayoutParams here resolves to LinearLayout.LayoutParams. The top padding equal to the
        // status bar height keeps the content below the bar.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setPadding(0, ScreenHelper.getStatusBarHeight(context), 0, 0);

        TextView tvTitle = (TextView) root.findViewById(LoginRes.id.tv_title);
        TextView tvContent = (TextView) root.findViewById(LoginRes.id.tv_content);
        final ImageView picView = (ImageView) root.findViewById(LoginRes.id.iv_pic);
        // The image load is posted to the main-looper handler and skipped when picUrl is empty,
        // leaving the ImageView unchanged.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(info.picUrl)) {
                    DisplayImageOptions options = new DisplayImageOptions.Builder().showCornerRadius(DensityUtils2.dp2px(8)).build();
                    ImageLoader.getInstance().displayImage(info.picUrl, picView, options);
                }
            }
        });


        tvTitle.setText(info.title);
        tvContent.setText(info.body);
    }

    /**
     * Casts the decor view to FrameLayout, which throws if the window's decor view is some other
     * type.
     */
    private FrameLayout getDecorView() {
        Activity current = ActivityTracker.getInstance().getCurrentActivity();
        if (current != null) {
            Window window = current.getWindow();
            return (FrameLayout) window.getDecorView();
        }
        return null;
    }

    /**
     * The add is posted to the handler, but the 5000 ms dismiss is posted on this view's own
     * queue. Both, along with the vibration, are skipped when no activity is current.
     */
    public void show() {
        final FrameLayout decorView = getDecorView();
        if (decorView == null) {
            LogUtil.log(TAG, "decorView == null");
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                decorView.addView(PushTopView.this);
            }
        });
        postDelayed(dismissRunnable, 5000);

        vibrate();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels the pending timed dismiss once the banner is removed by a tap or swipe, so it
        // does not run later.
        removeCallbacks(dismissRunnable);
    }
}
