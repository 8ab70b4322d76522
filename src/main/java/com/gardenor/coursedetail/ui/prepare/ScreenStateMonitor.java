/*
 * Forwards the system's screen-on, screen-off and unlock broadcasts to one ScreenStateListener.
 * attach stores the listener, registers the private receiver on the stored context for those three
 * actions, and then reports the current screen state once so the listener starts in sync without
 * waiting for a broadcast. detach unregisters that receiver, so each attach should be paired with
 * one detach.
 */
package com.gardenor.coursedetail.ui.prepare;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.PowerManager;

/**
 * 该类用于监听屏幕的亮屏熄屏状态
 *
 */
public class ScreenStateMonitor {

	/**
	 * Used both to register the receiver and to query PowerManager.
	 */
	private Context context;
    private ScreenStateReceiver receiver;
    private ScreenStateListener listener;

    public ScreenStateMonitor(Context context) {
        this.context = context;
        receiver = new ScreenStateReceiver();
    }

    /**
     * Notifies the listener of the current screen state.
     */
    private void updateScreenState() {
        // Only on or off is reported here, because PowerManager gives no unlock state, so
        // onUserPresent is never called from this path.
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        if (pm.isScreenOn()) {
            if (listener != null) {
                listener.onScreenOn();
            }
        }else{
            if (listener != null) {
                listener.onScreenOff();
            }
        }
    }

    private void registerReceiver(){
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        context.registerReceiver(receiver, filter);
    }

    public void attach(ScreenStateListener listener) {
        this.listener = listener;
        registerReceiver();
        // Runs after registration, so a change that happens during attach still reaches the
        // listener through the receiver.
        updateScreenState();
    }

    public void detach() {
        if(context != null && receiver != null) {
        	context.unregisterReceiver(receiver);
        }
    }

    private class ScreenStateReceiver extends BroadcastReceiver {

        /**
         * Holds the action of the most recent broadcast; it is only read within the same call.
         */
        private String lastAction = null;

        @Override
        public void onReceive(Context context, Intent intent) {
            lastAction = intent.getAction();
            if (Intent.ACTION_SCREEN_ON.equals(lastAction)) { //屏幕打开
                listener.onScreenOn();
            } else if (Intent.ACTION_SCREEN_OFF.equals(lastAction)) { //屏幕关闭
                listener.onScreenOff();
            } else if (Intent.ACTION_USER_PRESENT.equals(lastAction)) { //屏幕解锁
                listener.onUserPresent();
            }
        }
    }

    public interface ScreenStateListener {
        void onScreenOn();
        void onUserPresent();
        void onScreenOff();
    }
}
