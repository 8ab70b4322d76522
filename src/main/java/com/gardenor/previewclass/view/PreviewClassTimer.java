/*
 * Counts class time in whole seconds as text on a TextView, driven by one-second messages on a
 * WeakHandler. setClassTime either waits for the start with a delayed MSG_START or begins counting
 * from the seconds already elapsed. Each MSG_TICK steps the count, schedules the next tick and
 * redraws, until the count passes the class length. getCurrentTimeStamp exposes the elapsed
 * seconds only while the class is running.
 */
package com.gardenor.previewclass.view;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.gardenor.basiclib.common.utils.WeakHandler;
import java.util.Locale;

public class PreviewClassTimer extends AppCompatTextView implements WeakHandler.MessageCallback {

    private static final int MSG_START = 10001;
    private static final int MSG_TICK = 10002;

    private WeakHandler handler = new WeakHandler(this);

    /**
     * 课程时长,单位：秒
     */
    private long setClassTime;

    /**
     * 课程状态，1：已上课，0：距离课程开始
     */
    private int status;

    /**
     * Last second count shown by showTime; getCurrentTimeStamp returns it.
     */
    private long timeStamp;

    public PreviewClassTimer(Context context) {
        super(context);
    }

    public PreviewClassTimer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PreviewClassTimer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 初始化上课时间，参数单位：毫秒
     */
    public void setClassTime(long start, long end, long now) {
        // Old ticks and pending starts are cancelled, so calling again restarts the clock cleanly.
        handler.removeMessages(MSG_TICK);
        handler.removeMessages(MSG_START);
        status = 0;

        if (start > now) {//上课时间未到
            //先设为0，后面计时器启动正确时间
            setText("已上课 00:00:00");
            final Message message = Message.obtain();
            final Bundle data = new Bundle();
            data.putLong("start", start);
            data.putLong("end", end);
            message.setData(data);
            message.what = MSG_START;
            // When the delay fires, MSG_START calls this again with now equal to start, which
            // takes the in-class branch with step 0.
            handler.sendMessageDelayed(message, start - now);
        } else if (now < end) {
            //已上课
            setClassTime = (end - start) / 1000;
            long step = (now - start) / 1000;
            showTime(step, 1);
            sendTick(step, 1);
        } else {
            setText("课程已经结束");
        }
    }

    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            case MSG_START:
                final Bundle params = msg.getData();
                final long newStart = params.getLong("start");
                final long mewEnd = params.getLong("end");
                setClassTime(newStart, mewEnd, newStart);
                break;
            case MSG_TICK: {
                long step = (long) msg.obj;
                // arg1 0 counts down and any other value counts up; ticks from setClassTime use 1,
                // so they count up.
                if (msg.arg1 == 0) {
                    step--;
                } else {
                    step++;
                }

                // The next tick is queued before the redraw. Once the count exceeds the class
                // length, no tick is queued and status 0 makes getCurrentTimeStamp return -1.
                if (step <= setClassTime) {
                    sendTick(step, msg.arg1);
                    showTime(step, msg.arg1);
                } else {
                    status = 0;
                    setText("课程已结束");
                }
                break;
            }
        }
    }

    private void sendTick(long step, int type) {
        Message obtain = Message.obtain(handler, MSG_TICK, type, 0, step);
        handler.sendMessageDelayed(obtain, 1000);
    }

    /**
     * 只在上课时获取当前上课到了多久
     */
    public long getCurrentTimeStamp() {
        // Returns -1 before the start and after the end; TalkVideoView treats a negative value as
        // not in class.
        if (status == 0) {
            return -1;
        } else {
            return timeStamp;
        }
    }

    /**
     * Stores the count and status, then splits seconds: 3725 gives 1 hour, 125 left, 2 minutes, 5
     * seconds, shown as 01:02:05. Status values other than 0 and 1 keep the elapsed prefix.
     */
    private void showTime(long time, int status) {
        long timeStamp = time;
        this.timeStamp = timeStamp;
        this.status = status;
        int hour = (int) (time / 3600);
        time = time - hour * 60 * 60;
        int min = (int) (time / 60);
        time = time - min * 60;
        int sec = (int) (time % 60);
        String prefix = "已上课";
        switch (status) {
            case 1:
                prefix = "已上课";
                break;
            case 0:
                prefix = "距离课程开始";
                break;
        }
        setText(String.format(Locale.CHINA, "%s %02d:%02d:%02d", prefix, hour, min, sec));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops every pending start and tick so none run after detach.
        handler.removeCallbacksAndMessages(null);
    }
}
