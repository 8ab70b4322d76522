/*
 * Shows a download progress panel pinned to the bottom of an activity's window, in a PopupWindow
 * built in code with a status line above a horizontal bar out of 100. The caller keeps the
 * download URL on it, calls show while the activity is running, feeds progress updates, and calls
 * dismiss when done.
 */
package com.gardenor.basiclib.view;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 页面底部的下载进度条：下载的地址、进度，下载完可关掉
 */
public class PushBottomView {
    /** updateProgress 的 type：1 开始，2 下载中，3 完成 */
    public static final int TYPE_DONE = 3;

    private final Activity mActivity;
    private final PopupWindow mPopup;
    private final TextView mTvState;
    private final ProgressBar mProgress;
    private String mUrl;

    public PushBottomView(Activity activity) {
        mActivity = activity;
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(32, 24, 32, 24);
        mTvState = new TextView(activity);
        mTvState.setTextColor(Color.BLACK);
        // The horizontal style attribute makes this a fillable bar rather than a spinner.
        mProgress = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
        mProgress.setMax(100);
        root.addView(mTvState);
        root.addView(mProgress);
        mPopup = new PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public String getUrl() {
        return mUrl;
    }

    public void show() {
        // Does nothing if the activity is finishing or the panel is already up.
        if (mActivity.isFinishing() || mPopup.isShowing()) {
            return;
        }
        mPopup.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    public void updateProgress(int type, int progress) {
        mProgress.setProgress(progress);
        // Any type other than TYPE_DONE shows the percentage, e.g. type 2 with progress 40 reads
        // 正在下载 40%; the bar moves for every type.
        mTvState.setText(type == TYPE_DONE ? "下载完成" : "正在下载 " + progress + "%");
    }

    public void dismiss() {
        if (mPopup.isShowing()) {
            mPopup.dismiss();
        }
    }
}
