/*
 * TextView that receives ticks from a CountdownTimer, sorts the remaining time into four ranges,
 * and forwards each range to an optional ClockListener. Only in the range from just over half an
 * hour to an hour and a half does it write its own text, a minutes-left message computed from the
 * time beyond the first half hour. attachTimer detaches any previous timer before registering this
 * view as the new timer's listener.
 */
package com.gardenor.course.view;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.gardenor.course.helper.CountdownTimer;

/**
 * 倒计时定时器多type
 */

public class CustomCountdownView extends TextView implements CountdownTimer.TimerListener {

    private CountdownTimer timer;

    /**
     * Millisecond constants stored as int; the largest, ONE_DAY_MS, is 86,400,000, well within int
     * range.
     */
    public static final int HALF_HOUR_MS = 1000 * 60 * 30;
    public static final int ONE_HOUR_MS = 1000 * 60 * 60;
    public static final int ONE_DAY_MS = ONE_HOUR_MS * 24;
    public static final int ONE_MINUTE_MS = 1000 * 60;

    public CustomCountdownView(Context context) {
        super(context);
    }

    public CustomCountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public void attachTimer(CountdownTimer timer) {
        // 解绑上一次的timer，并清空其持有的View
        if (this.timer != null) {
            // The old timer stops calling this view, and each slot of its View array is set to
            // null in place while the length stays the same.
            this.timer.setListener(null);
            Object views = this.timer.getViews();
            if (views instanceof View[]) {
                View[] viewArray = (View[]) views;
                for (int i = 0; i < viewArray.length; i++) {
                    viewArray[i] = null;
                }
            }
            this.timer = null;
        }

        // Passing null only detaches, leaving no timer attached.
        if (timer == null) {
            this.timer = null;
            return;
        }
        this.timer = timer;
        this.timer.setListener(this);
    }

    public CountdownTimer getAttachedTimer() {
        return timer;
    }

    @Override
    public void onTick(long time) {
        // Ranges: time of 0 or less means finish; 1 to 1,800,000 ms means half hour left;
        // 1,800,001 to 5,400,000 ms means a tick plus a text update; anything above that is the
        // early countdown.
        if (time <= 0) {
            if (clockListener != null) {
                clockListener.onFinish(timer);
            }
        } else if (time <= HALF_HOUR_MS && time > 0) {
            // 准备上课
            if (clockListener != null) {
                clockListener.onHalfHourLeft(timer);
            }
        } else if (time <= HALF_HOUR_MS * 3 && time > HALF_HOUR_MS) {
            // 距上课还有分钟
            if (clockListener != null) {
                clockListener.onCountdownTick(timer);
            }
            // Example: 45 minutes left (2,700,000 ms) gives 900,000 ms beyond the half hour, which
            // is shown as 16 minutes.
            setText(formatRemaining(time - HALF_HOUR_MS));
        } else {
            if (clockListener != null) {
                clockListener.onEarlyCountdown(timer);
            }
        }
    }

    private StringBuilder mStringBuilder;

    /**
     * 格式化成“距上课还有XX分钟”形式
     */
    private Spanned formatRemaining(long time) {
        if (mStringBuilder == null) {
            mStringBuilder = new StringBuilder();
        } else {
            mStringBuilder.setLength(0);
        }

        // The cast applies to time before the division, and integer division rounds down, so
        // 330,000 ms gives 5.
        int minutes = (int) time / (1000 * 60);
        // Less than one full minute is shown as 01 rather than 00.
        if (minutes <= 0) {
            mStringBuilder.append("距上课还有01分钟");
        } else {
            // Adding one rounds a partial minute up, so 330,000 ms reads as 06.
            minutes += 1;
            mStringBuilder.append("距上课还有");
            if (minutes < 10) {
                mStringBuilder.append("0");
            }
            mStringBuilder.append(String.valueOf(minutes)).append("分钟");
        }
        return Html.fromHtml(mStringBuilder.toString());
    }


    public interface ClockListener {

        void onFinish(CountdownTimer timer);

        void onHalfHourLeft(CountdownTimer timer);

        void onCountdownTick(CountdownTimer timer);

        void onEarlyCountdown(CountdownTimer timer);
    }

    private ClockListener clockListener;

    /**
     * The listener is optional; without one, the text update in the tick range is the only effect.
     */
    public void setClockListener(ClockListener listener) {
        this.clockListener = listener;
    }

}
