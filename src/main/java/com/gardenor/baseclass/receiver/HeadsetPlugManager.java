/*
 * Shares one ACTION_HEADSET_PLUG receiver among many listeners. The first register creates the
 * receiver and registers it on the given activity; later calls only add listeners. The manager and
 * receiver hold the same CallbackList, so listeners added later are seen. unregister removes a
 * listener and unregisters the receiver only when none remain.
 */
package com.gardenor.baseclass.receiver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.gardenor.basiclib.common.utils.CallbackList;

/**
 * 耳机拔插管理类
 */
public final class HeadsetPlugManager {

    public interface HeadsetPlugListener {
        void onStateChanged(int state);
    }

    private HeadsetPlugReceiver2 receiver;
    private CallbackList<HeadsetPlugListener> listeners;

    private void addListener(HeadsetPlugListener listener) {
        if (listeners == null) {
            listeners = new CallbackList<HeadsetPlugListener>();
        }
        listeners.register(listener);
    }

    private void removeListener(HeadsetPlugListener listener) {
        if (listeners == null) return;
        listeners.remove(listener);
    }

    public void register(Activity activity, HeadsetPlugListener listener) {
        // A listener is added once however often it registers, and a single receiver instance is
        // reused across registrations.
        addListener(listener);

        // The receiver stays bound to the activity from the first call, so the final unregister
        // should pass that same activity.
        if (receiver != null) {
            return;
        }
        receiver = new HeadsetPlugReceiver2();
        receiver.setListeners(listeners);
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_HEADSET_PLUG);
        activity.registerReceiver(receiver, filter);
    }

    public void unregister(Activity activity, HeadsetPlugListener listener) {
        removeListener(listener);
        // Before any register both fields are null, so this returns without touching the list; the
        // receiver is released only when the list is empty.
        if (receiver == null || listeners.size() > 0) return;
        activity.unregisterReceiver(receiver);
        receiver = null;
    }

    private static class HeadsetPlugReceiver2 extends BroadcastReceiver {
        private static final String TAG = "HeadsetPlugReceiver";

        private CallbackList<HeadsetPlugListener> listeners;

        public void setListeners(CallbackList<HeadsetPlugListener> listeners) {
            this.listeners = listeners;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts without a state extra are ignored, so the default 0 below never applies.
            if (!intent.hasExtra("state")) {
                return;
            }

            final int state = intent.getIntExtra("state", 0);
            // Null entries in the list are skipped.
            if (listeners != null && listeners.size() > 0) {
                for (HeadsetPlugListener item : listeners) {
                    if (item != null) {
                        item.onStateChanged(state);
                    }
                }
            }
        }
    }
}
