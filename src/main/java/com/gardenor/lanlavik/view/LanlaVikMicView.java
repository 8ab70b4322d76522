/*
 * Shows an icon with a five-second countdown badge: start selects the icon, shows the badge and
 * queues a tick through the WeakHandler, whose messages arrive in handleMsg. Each tick takes 1000
 * ms off countdown and updates the text, and at zero the view stops itself and reports action 13
 * to the TitleBarCallback. stop and deselect both unselect the icon and reset the badge to 5s,
 * dropping pending ticks.
 */
package com.gardenor.lanlavik.view;

import android.content.Context;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gardenor.basiclib.common.utils.DensityUtils2;
import com.gardenor.basiclib.common.utils.WeakHandler;
import com.gardenor.lanlavik.R;

import app.h5.TitleBarCallback;

import java.util.Locale;

public class LanlaVikMicView extends RelativeLayout implements WeakHandler.MessageCallback {


    private ImageView icon;
    private TextView countdownText;
    private TitleBarCallback callback;
    /**
     * Remaining time in milliseconds; only resetState sets it back to 5000, so a countdown cut
     * short by detaching resumes from its remaining value on the next start.
     */
    private int countdown = 5000;
    private static final int MSG_COUNTDOWN = 1001;
    private static final int TEXT_PADDING = DensityUtils2.dp2px(3.0F);

    public LanlaVikMicView(Context context) {
        this(context, null);
    }

    public LanlaVikMicView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LanlaVikMicView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);

    }

    private void initView(Context context) {

        LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        icon = new ImageView(context);
        icon.setId(R.id.tag_first);
        icon.setImageResource(R.drawable.selector_multivideo_handing);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        icon.setLayoutParams(params);
        addView(icon);

        countdownText = new TextView(context);
        countdownText.setVisibility(GONE);
        countdownText.setBackgroundResource(R.drawable.bg_multivideo_rectangle_yellow);
        countdownText.setTextColor(0xffffffff);
        countdownText.setText("5s");
        countdownText.setTextSize(10);
        countdownText.setPadding(TEXT_PADDING, 0, TEXT_PADDING, 0);
        LayoutParams params2 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params2.addRule(ALIGN_PARENT_BOTTOM);
        addView(countdownText, params2);
    }


    private void resetState() {
        countdownText.setVisibility(GONE);
        countdown = 5000;
        countdownText.setText("5s");
        // Clears every pending message, so no tick from the previous run can fire after a reset.
        handler.removeCallbacksAndMessages(null);
    }

    public void stop() {
        icon.setSelected(false);
        resetState();
        handler.removeMessages(MSG_COUNTDOWN);
    }

    public void start() {
        icon.setSelected(true);
        countdownText.setVisibility(VISIBLE);
        // Calling start twice queues two ticks, but handleMsg removes pending ticks on each run,
        // so only one chain continues.
        handler.sendEmptyMessageDelayed(MSG_COUNTDOWN, 1000);
    }

    public void deselect() {
        icon.setSelected(false);
        resetState();
    }

    @Override
    public void handleMsg(Message msg) {
        handler.removeMessages(MSG_COUNTDOWN);
        countdown -= 1000;
        // Trace from 5000: ticks give 4000 and "4s", then 3000, 2000, 1000 and "1s", and the fifth
        // tick reaches 0 and ends the run, so the badge never shows 0s.
        if (countdown <= 0) {
            stop();
            if (callback != null) {
                callback.onAction(13);
            }
        } else {
            countdownText.setText(String.format(Locale.CHINA, "%ds", countdown / 1000));
            handler.sendEmptyMessageDelayed(MSG_COUNTDOWN, 1000);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeMessages(MSG_COUNTDOWN);
    }

    /**
     * Initialised together with the other fields before the constructor body runs, so it is set
     * before any public method can be called.
     */
    private final WeakHandler handler = new WeakHandler(this);

    public void setCallback(TitleBarCallback callback) {
        this.callback = callback;
    }
}
