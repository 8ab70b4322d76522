/*
 * Lets messages be posted without the message queue keeping the callback's owner reachable;
 * handleMessage looks up the callback only when each message is delivered.
 */
package com.gardenor.basiclib.common.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * 主线程 Handler，只弱引用回调对象（通常是 Activity），回调已回收时丢弃消息
 */
public class WeakHandler extends Handler {

    public interface MessageCallback {
        void handleMsg(Message msg);
    }

    private final WeakReference<MessageCallback> mCallback;

    public WeakHandler(MessageCallback callback) {
        super(Looper.getMainLooper());
        // The caller must keep its own strong reference to the callback, for example in a field;
        // otherwise it can be collected and every later message is silently dropped.
        mCallback = new WeakReference<>(callback);
    }

    public WeakHandler(Looper looper, MessageCallback callback) {
        super(looper);
        mCallback = new WeakReference<>(callback);
    }

    @Override
    public void handleMessage(Message msg) {
        MessageCallback callback = mCallback.get();
        if (callback != null) {
            callback.handleMsg(msg);
        }
    }
}
