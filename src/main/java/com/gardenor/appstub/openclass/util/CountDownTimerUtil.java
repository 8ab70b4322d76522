/*
 * Abstract base over CountDownTimer. Subclasses supply onTick and onFinish, and the timer runs
 * once start is called.
 */
package com.gardenor.appstub.openclass.util;

import android.os.CountDownTimer;

/**
 * 倒计时：每隔 countDownInterval 回调 onTick(剩余毫秒)，到时回调 onFinish
 */
public abstract class CountDownTimerUtil extends CountDownTimer {

    public CountDownTimerUtil(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }
}
