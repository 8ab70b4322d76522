/*
 * Builds the classroom's top control bar: a back arrow with the title, a MultiClassProgressBar,
 * and a refresh button on the right. Taps pass action codes to the TitleBarCallback: 3 for the
 * title and 11 for refresh. showBar gives the bar a dark background, restores the title and shows
 * the controls, then queues MSG_HIDE for five seconds later. handleMsg runs hideBar, which makes
 * the bar transparent and hides everything but the back arrow. updateProgress forwards class times
 * straight to the inner progress bar.
 */
package com.gardenor.ac.multiclass.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Message;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.h5.TitleBarCallback;
import com.gardenor.basiclib.common.utils.DensityUtil;
import com.gardenor.basiclib.common.utils.WeakHandler;
import com.gardenor.kid.R;

/**
 * @description 一对多顶部控制条
 */
public class MultiClassTitleBar extends RelativeLayout implements View.OnClickListener, WeakHandler.MessageCallback {
    // 隐藏
    private static final int MSG_HIDE = 1001;
    private static final int PADDING_H = DensityUtil.dip2px(16);
    private static final int PADDING_V = DensityUtil.dip2px(6);
    private TextView titleText;
    private TextView refreshButton;
    private MultiClassProgressBar progressBar;
    private WeakHandler handler;
    private TitleBarCallback callback;
    /**
     * Kept apart from the label so showBar can put it back after hideBar blanks the text.
     */
    private String title = "一对多教室";

    public MultiClassTitleBar(Context context) {
        super(context);
        // Each constructor creates the handler before initViews, with this bar as the callback
        // that later receives MSG_HIDE.
        handler = new WeakHandler(this);
        initViews(context);
    }

    public MultiClassTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        handler = new WeakHandler(this);
        initViews(context);
    }

    public MultiClassTitleBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        handler = new WeakHandler(this);
        initViews(context);
    }

    private void initViews(Context context) {
        titleText = new TextView(context);
        // The back arrow is a compound drawable of the title text, so the whole label acts as the
        // back button and stays tappable after hideBar clears its text.
        titleText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.btn_back, 0, 0, 0);
        titleText.setCompoundDrawablePadding(PADDING_V);
        titleText.setPadding(PADDING_H, PADDING_V, PADDING_H, PADDING_V);
        titleText.setText("一对多教室");
        titleText.setGravity(Gravity.CENTER_VERTICAL);
		titleText.setTextColor(Color.WHITE);
        titleText.setTextSize(18);
        LayoutParams titleParam = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        titleParam.addRule(CENTER_VERTICAL);
        titleText.setLayoutParams(titleParam);
        titleText.setOnClickListener(this);
        addView(titleText);

        progressBar = new MultiClassProgressBar(context);
        LayoutParams progressParam = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        progressParam.addRule(CENTER_VERTICAL);
        // Placed LEFT_OF the refresh button, which carries tag_first, so the progress bar sits
        // just left of it.
        progressParam.addRule(LEFT_OF, R.id.tag_first);
        addView(progressBar, progressParam);

        refreshButton = new TextView(context);
        refreshButton.setId(R.id.tag_first);
        refreshButton.setBackgroundResource(R.drawable.icon_h5_refresh);
        refreshButton.setPadding(DensityUtil.dip2px(25), PADDING_V, PADDING_H, PADDING_V);
        refreshButton.setText("刷新教材");
        refreshButton.setTextColor(Color.WHITE);
        refreshButton.setTextSize(12);
        LayoutParams buttonParam = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        buttonParam.addRule(CENTER_VERTICAL);
        buttonParam.addRule(ALIGN_PARENT_RIGHT);
        buttonParam.rightMargin = DensityUtil.dip2px(10);
        refreshButton.setLayoutParams(buttonParam);
        refreshButton.setOnClickListener(this);
        addView(refreshButton);
    }

    public void setCallback(TitleBarCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        // Views are matched by identity; with a null callback, taps do nothing.
        if (v == titleText) {
            if (callback != null) {
                callback.onAction(3);
            }
        } else if (v == refreshButton) {
            if (callback != null) {
                callback.onAction(11);
            }
        }
    }

    @Override
    public void handleMsg(Message msg) {
        hideBar();
        // Drops any hide message still queued.
        handler.removeMessages(MSG_HIDE);
    }

    public void setTitle(String title) {
        // Updates the label at once even while the bar is hidden, and showBar applies it again
        // later.
        this.title = title;
        titleText.setText(title);
    }

    public void showBar() {
        // Black at 0xB3 alpha gives a mostly opaque dark bar while shown.
        setBackgroundColor(0xB3000000);
        refreshButton.setVisibility(VISIBLE);
        titleText.setText(title);
        progressBar.setVisibility(VISIBLE);
        // Every call replaces the pending hide, so repeated calls extend the 5 s from the latest.
        handler.removeMessages(MSG_HIDE);
        handler.sendEmptyMessageDelayed(MSG_HIDE, 5 * DateUtils.SECOND_IN_MILLIS);
    }

    private void hideBar() {
        // Fully transparent; the title TextView stays VISIBLE, so only its arrow remains on
        // screen.
        setBackgroundColor(0x00000000);
        titleText.setText("");
        refreshButton.setVisibility(GONE);
        progressBar.setVisibility(GONE);
    }

    public void updateProgress(long beginTime, long endTime, long currentTime) {
        // All timing and ticking live in MultiClassProgressBar; this bar only passes on the
        // millisecond values.
        progressBar.updateProgress(beginTime, endTime, currentTime);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Dropping queued messages keeps a pending hide from running after detach, so the bar
        // keeps whatever state it had.
        handler.removeCallbacksAndMessages(null);
    }
}
