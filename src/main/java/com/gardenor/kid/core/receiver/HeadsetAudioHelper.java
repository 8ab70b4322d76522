package com.gardenor.kid.core.receiver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.gardenor.basiclib.common.utils.CallbackList;

/**
 * description:
 * 提供插拔耳机状态变化监听
 */
public final class HeadsetAudioHelper {
    private HeadsetPlugReceiver mReceiver;
    private CallbackList<HeadsetPlugChangeListener> mListeners;

    /**
     * 注册耳机插拔广播接收器
     */
    public void registerHeadsetPlugReceiver(Activity activity, HeadsetPlugChangeListener callback) {
        // Each call adds the listener once and registers the same receiver again with the given
        // activity.
        addSdkCallback(callback);
        if (mReceiver == null) {
            mReceiver = new HeadsetPlugReceiver();
        }
        // The receiver holds the same list object, so listeners added later are seen without
        // another setListener call.
        mReceiver.setListener(mListeners);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction((Intent.ACTION_HEADSET_PLUG));
        activity.registerReceiver(mReceiver, intentFilter);
    }

    /**
     * 解注册广播接收器
     */
    public void unRegisterHeadsetPlugReceiver(Activity activity, HeadsetPlugChangeListener callback) {
        removeSdkCallback(callback);
        if (mReceiver == null || (mListeners != null && mListeners.size() > 0)) {
            return;
        }
        // Unregisters only once no listeners remain. It must follow a register on the same
        // activity, or the platform throws IllegalArgumentException.
        activity.unregisterReceiver(mReceiver);
    }

    private void addSdkCallback(HeadsetPlugChangeListener listener) {
        if (mListeners == null) {
            mListeners = new CallbackList<>();
        }
        // A listener is kept once, so one unregister call removes it and lets the receiver go.
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    private void removeSdkCallback(HeadsetPlugChangeListener listener) {
        if (mListeners == null) {
            return;
        }
        mListeners.remove(listener);
    }

    /**
     * Description:耳机插拔广播接收器
     */
    private static class HeadsetPlugReceiver extends BroadcastReceiver {
        private static final String TAG = "HeadsetPlugReceiver";
        private CallbackList<HeadsetPlugChangeListener> mListeners;

        public void setListener(CallbackList<HeadsetPlugChangeListener> listeners) {
            mListeners = listeners;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts without "state" are ignored. With ACTION_HEADSET_PLUG, 0 means unplugged
            // and 1 means plugged.
            if (!intent.hasExtra("state")) {
                return;
            }

            int state = intent.getIntExtra("state", 0);
            if (mListeners != null && mListeners.size() > 0) {
                for (HeadsetPlugChangeListener callback : mListeners) {
                    // Null entries in the list are skipped.
                    if (callback != null) {
                        callback.onHeadsetPlugChange(state);
                    }
                }

            }
        }
    }

    /**
     * Description:耳机插拔UI监听接口
     */
    public interface HeadsetPlugChangeListener {
        /**
         * 耳机插拔状态变化回调
         *
         * @param state 耳机状态 0（拔出信号）1（插入信号）
         */
        void onHeadsetPlugChange(int state);
    }
}
