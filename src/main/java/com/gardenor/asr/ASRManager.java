/*
 * Abstract base for speech evaluation engines. Subclasses implement init, start, feed, stop,
 * cancel and deInit, report results and volume through CallBack, and record whether they are
 * running with setStart.
 */
package com.gardenor.asr;

import android.content.Context;

/**
 * 评测引擎的基类：SkEgnManager等实现初始化、开始、送音频、停止、取消
 */
abstract class ASRManager {

    /**
     * 评测结果回调
     */
    interface CallBack {
        /**
         * @param code   结果类型
         * @param result 评测结果json
         */
        void onResult(int code, String result);

        /**
         * @param soundIntensity 音量
         * @param vadStatus      vad状态
         */
        void onALREvent(int soundIntensity, int vadStatus);
    }

    protected Context mContext;
    protected CallBack mCallBack;
    /**
     * A plain field, unlike isStarted; subclasses set it themselves.
     */
    protected boolean isInited = false;
    /**
     * Volatile, so a value written by setStart is seen by isStarted on any thread.
     */
    private volatile boolean isStarted = false;

    public abstract int init(Context context, CallBack callBack);

    public abstract void deInit();

    public abstract int start(ASRRecordConfig asrRecordConfig);

    public abstract int stop();

    public abstract int cancel();

    public abstract void feed(short[] audioData, int sizeInBytes);

    protected void setStart(boolean start) {
        isStarted = start;
    }

    public boolean isStarted() {
        return isStarted;
    }
}
