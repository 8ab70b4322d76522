/*
 * A title bar that shows, on a dimmed background, a back-arrow title, a download progress bar and
 * a refresh-material text, then hides them again five seconds after the most recent show(). A
 * WeakHandler carries the delayed hide message back to handleMsg, which calls reset(). The stored
 * title lets show() restore the text that reset() cleared. Clicks on the title and the refresh
 * text go to the callback as action codes 3 and 11. Pending hide messages are removed when the
 * view is detached.
 */
package com.gardenor.multiclass.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.gardenor.basiclib.common.utils.DensityUtils2;
import com.gardenor.basiclib.common.utils.WeakHandler;
import com.gardenor.multiclass.R;

import app.h5.TitleBarCallback;

public class MultiClassTitleBar extends RelativeLayout implements View.OnClickListener, WeakHandler.MessageCallback {

    private TextView titleView;
    private TextView refreshView;
    private MultiClassProgressBar progressBar;

    /**
     * The handler calls back into handleMsg on this view. MSG_HIDE_TITLE is the only message this
     * class sends.
     */
    private WeakHandler handler = new WeakHandler(this);
    private static final int MSG_HIDE_TITLE = 1001;

    private TitleBarCallback callback;
    /**
     * This is kept apart from the TextView because reset() empties the visible text, and show()
     * puts this value back.
     */
    private String title;

    private static final int PADDING_H = DensityUtils2.dp2px(16f);
    private static final int PADDING_V = DensityUtils2.dp2px(6f);

    public MultiClassTitleBar(Context context) {
        this(context, null);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    /**
     * This is the hidden state. The title TextView stays in layout with its back-arrow drawable
     * and only its text cleared, so the back area can still be clicked.
     */
    private void reset() {
        setBackgroundColor(Color.TRANSPARENT);
        titleView.setText("");
        refreshView.setVisibility(GONE);
        progressBar.setVisibility(GONE);
    }

    private void initViews(Context context) {
        titleView = new TextView(context);
        titleView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.btn_back, 0, 0, 0);
        titleView.setCompoundDrawablePadding(PADDING_V);
        titleView.setPadding(PADDING_H, PADDING_V, PADDING_H, PADDING_V);
        // This default text shows until setTitle is called. After the first hide, show() puts back
        // the stored title, which is null if setTitle was never called.
        titleView.setText("一对多教室");
        titleView.setGravity(Gravity.CENTER_VERTICAL);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(18f);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(CENTER_VERTICAL);
        titleView.setLayoutParams(layoutParams);
        titleView.setOnClickListener(this);
        addView(titleView);

        progressBar = new MultiClassProgressBar(context);
        LayoutParams loadParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        loadParams.addRule(CENTER_VERTICAL);
        // The rule points at refreshView's id, which is only assigned below. RelativeLayout
        // resolves the rule at layout time, so the order in which children are added does not
        // matter.
        loadParams.addRule(LEFT_OF, R.id.tag_first);
        addView(progressBar, loadParams);

        refreshView = new TextView(context);
        refreshView.setId(R.id.tag_first);
        refreshView.setBackgroundResource(R.drawable.icon_h5_refresh);
        refreshView.setPadding(DensityUtils2.dp2px(25f), PADDING_V, PADDING_H, PADDING_V);
        refreshView.setText("刷新教材");
        refreshView.setTextColor(Color.WHITE);
        refreshView.setTextSize(12f);
        LayoutParams layoutParams2 = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        layoutParams2.addRule(CENTER_VERTICAL);
        layoutParams2.addRule(ALIGN_PARENT_RIGHT);
        layoutParams2.rightMargin = DensityUtils2.dp2px(10f);
        refreshView.setLayoutParams(layoutParams2);
        refreshView.setOnClickListener(this);
        addView(refreshView);
    }

    /**
     * This passes straight through. The numbers are shown only while the bar is visible, since
     * reset() hides the progress bar.
     */
    public void setProgress(long downloaded, long total, long speed) {
        progressBar.updateProgress(downloaded, total, speed);
    }

    public void show() {
        // This is ARGB black with alpha 0xb3, which is 179 of 255, about 70% opaque.
        setBackgroundColor(0xb3000000);
        refreshView.setVisibility(VISIBLE);
        titleView.setText(this.title);
        progressBar.setVisibility(VISIBLE);
        // Earlier pending hide messages are cancelled, so the bar hides five seconds after the
        // latest call.
        handler.removeMessages(MSG_HIDE_TITLE);
        handler.sendEmptyMessageDelayed(MSG_HIDE_TITLE, 5000);
    }

    @Override
    public void handleMsg(Message msg) {
        reset();
        handler.removeMessages(MSG_HIDE_TITLE);
    }

    public MultiClassTitleBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiClassTitleBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    @Override
    public void onClick(View v) {
        // The title, which carries the back arrow, sends action code 3, and the refresh text sends
        // 11.
        if (v == titleView) {
            if (callback != null) {
                callback.onAction(3);
            }
        } else if (v == refreshView) {
            if (callback != null) {
                callback.onAction(11);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing every pending message stops the delayed hide from calling reset() after the
        // view has left the window.
        handler.removeCallbacksAndMessages(null);
    }

    public void setCallback(TitleBarCallback callback) {
        this.callback = callback;
    }

    /**
     * The text changes at once, even while the bar is hidden, and it is cleared again at the next
     * hide.
     */
    public void setTitle(String title) {
        this.title = title;
        titleView.setText(this.title);
    }
}
