/*
 * Turns telephony call-state changes into three callbacks on one CallListener: idle maps to
 * onCallFinished, ringing to onCallRinging and off-hook to onCalling. register stores the listener
 * before subscribing so the first event reaches it, and unregister subscribes to no events. Both
 * quietly skip a missing TelephonyManager and ignore any exception.
 */
package ai.selnetix.kid.utils;

import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.gardenor.basiclib.common.utils.LogUtil;

public class MyPhoneCallListener extends PhoneStateListener {
    private static final String TAG = "MyPhoneCallListener";

    @Override
    public void onCallStateChanged(int state, String incomingNumber) {
        // Any other state is only passed on to the superclass, and a null listener means events
        // are only logged.
        switch (state) {
            case TelephonyManager.CALL_STATE_IDLE:
                LogUtil.info(TAG, "电话挂断...");
                if (listener != null) listener.onCallFinished();
                break;

            case TelephonyManager.CALL_STATE_RINGING:
                LogUtil.info(TAG, "电话响铃");
                if (listener != null) listener.onCallRinging();
                break;

            case TelephonyManager.CALL_STATE_OFFHOOK:
                LogUtil.info(TAG, "正在通话...");
                if (listener != null) listener.onCalling();
                break;
        }
        super.onCallStateChanged(state, incomingNumber);
    }

    /**
     * Replaced by each register or setCallListener call; only one listener is held.
     */
    protected CallListener listener;

    public void register(Context context, CallListener listener) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (manager != null) {
            try {
                setCallListener(listener);
                manager.listen(this, PhoneStateListener.LISTEN_CALL_STATE);
            } catch (Exception e) {
            }
        }
    }

    public void setCallListener(CallListener listener) {
        this.listener = listener;
    }

    public void unregister(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (manager != null) {
            try {
                // LISTEN_NONE stops all callbacks to this object, but the stored listener is kept.
                manager.listen(this, PhoneStateListener.LISTEN_NONE);
            } catch (Exception e) {
            }
        }

    }

    public interface CallListener {
        // 来电话时回调
        void onCallRinging();

        // 在通话时回调
        void onCalling();

        // 通话结束时回调
        void onCallFinished();
    }
}
