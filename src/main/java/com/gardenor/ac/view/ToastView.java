/*
 * Shows a message bar at the top of a given root for two seconds. One TextView is reused, so a new
 * message replaces the current one and restarts the timer.
 */
package com.gardenor.ac.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 页面顶部的提示条：加在给定的根布局最上面，两秒后移除；同一时间只显示一条。
 */
public class ToastView {

    /**
     * Display time in milliseconds, passed to postDelayed.
     */
    private static final long SHOW_TIME = 2000;

    private final TextView mTextView;

    public ToastView(Context context) {
        mTextView = new TextView(context);
        mTextView.setGravity(Gravity.CENTER);
        mTextView.setTextColor(Color.parseColor("#FFFF3900"));
        mTextView.setTextSize(14);
        // Converts 10dp to pixels; for example, a density of 3 gives 30px padding on each side.
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        mTextView.setPadding(padding, padding, padding, padding);
    }

    public void setBgColor(int color) {
        mTextView.setBackgroundColor(color);
    }

    public void showMessage(ViewGroup root, String message) {
        if (root == null) {
            return;
        }
        // Cancels any pending hide and detaches the view from its earlier parent first. This
        // restarts the timer, and addView would throw if the view still had a parent.
        mTextView.removeCallbacks(mHide);
        if (mTextView.getParent() != null) {
            ((ViewGroup) mTextView.getParent()).removeView(mTextView);
        }
        mTextView.setText(message);
        root.addView(mTextView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // Posted on the view itself, so the hide runs on the UI thread.
        mTextView.postDelayed(mHide, SHOW_TIME);
    }

    private final Runnable mHide = new Runnable() {
        @Override
        public void run() {
            // The parent is checked because the view may already be detached when the hide runs.
            if (mTextView.getParent() != null) {
                ((ViewGroup) mTextView.getParent()).removeView(mTextView);
            }
        }
    };
}
