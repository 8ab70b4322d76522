/*
 * Shows a tappable title with a back icon on a translucent bar that hides itself five seconds
 * after each showTitle. The title text is kept in a field so hideTitle can blank the view and
 * showTitle can restore it, and the delayed hide reaches handleMsg through the WeakHandler. A tap
 * on the title reports action 3 to the TitleBarCallback, if one is set.
 */
package com.gardenor.lanlavik.view;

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
import com.gardenor.lanlavik.R;

import app.h5.TitleBarCallback;

public class LanlaVikTitleBar extends RelativeLayout implements View.OnClickListener, WeakHandler.MessageCallback {
    private TextView titleView;
    private TitleBarCallback callback;
    /**
     * Null until setTitle, so calling showTitle first replaces the default text with an empty one.
     */
    private String title;
    private static final int MSG_HIDE = 1001;

    private static final int H_PADDING = DensityUtils2.dp2px(16.0F);
    private static final int V_PADDING = DensityUtils2.dp2px(6.0F);

    private WeakHandler handler = new WeakHandler(this);

    public LanlaVikTitleBar(Context context) {
        super(context);

        initView(context);

    }

    private void initView(Context context) {
        titleView = new TextView(context);
        titleView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_multivideo_back, 0, 0, 0);
        titleView.setCompoundDrawablePadding(V_PADDING);
        titleView.setPadding(H_PADDING, V_PADDING, H_PADDING, V_PADDING);
        titleView.setText("一对多教室");
        titleView.setGravity(Gravity.CENTER_VERTICAL);
        titleView.setTextColor(0xffffffff);
        titleView.setTextSize(18);

        LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        titleView.setLayoutParams(params);
        titleView.setOnClickListener(this);
        addView(titleView);
    }


    public LanlaVikTitleBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LanlaVikTitleBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void setTitle(String title) {
        this.title = title;
        titleView.setText(title);
    }


    public void hideTitle() {
        // Only the background and visible text are cleared; title is kept for the next showTitle.
        setBackgroundColor(Color.TRANSPARENT);
        titleView.setText("");
    }

    public void showTitle() {
        // Alpha 0xb3 (179 of 255) makes the black background about 70% opaque.
        setBackgroundColor(0xb3000000);
        titleView.setText(title);
        // Earlier pending hides are removed here, so the bar stays for five seconds from the
        // latest show.
        handler.removeMessages(MSG_HIDE);
        handler.sendEmptyMessageDelayed(MSG_HIDE, 5000);
    }

    @Override
    public void handleMsg(Message msg) {
        hideTitle();
        handler.removeMessages(MSG_HIDE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

    }

    @Override
    public void onClick(View v) {
        // Only titleView is given this listener; without a callback the tap does nothing.
        if (v == titleView) {
            if (callback != null) {
                callback.onAction(3);
            }
        }
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Dropping all queued messages keeps a pending hide from running after the bar leaves the
        // window.
        handler.removeCallbacksAndMessages(null);
    }

    public void setCallback(TitleBarCallback callback) {
        this.callback = callback;
    }
}
