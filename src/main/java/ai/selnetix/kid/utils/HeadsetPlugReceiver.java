/*
 * Keeps audio output routed to whatever device is actually attached, in this priority: wired
 * headset, Bluetooth headset, Bluetooth A2DP, then the loudspeaker. The choice is stored in the
 * static speakerMode, which every instance and static call shares. Wired plug broadcasts,
 * Bluetooth headset connection broadcasts and the end of a phone call each rerun setSpeaker, and
 * the chosen route then sets how many milliseconds VadRecordHelper is told to discard.
 * checkSpeaker lets players reroute only when the stored route has gone stale, and checkVolume
 * ties voice-call volume to music volume when echo cancelling is on. register must run before
 * events can arrive; unregister undoes it and restores normal mode.
 */
package ai.selnetix.kid.utils;

import ai.selnetix.kid.data.FeatureRsp;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.util.Log;

import com.gardenor.basiclib.common.utils.LogUtil;

public class HeadsetPlugReceiver extends BroadcastReceiver {
    private static final String TAG = "HeadsetPlugReceiver";
    private static final int MODE_SPEAKER = 0;
    private static final int MODE_HEADSET = 1;
    private static final int MODE_BT_HEADSET = 2;
    private static final int MODE_BT_A2DP = 3;
    /**
     * Route last chosen by setSpeaker; only setSpeaker writes it, while checkSpeaker and
     * setDiscardMills read it.
     */
    private static int speakerMode = MODE_SPEAKER;

    private MyPhoneCallListener callListener = new MyPhoneCallListener();

    private Context context;
    private boolean needDiscard = false; // 默认不丢弃

    public HeadsetPlugReceiver(Context context, boolean needDiscard) {
        this.context = context;
        this.needDiscard=needDiscard;
    }

    /**
     * Compares the stored route with the live device state and calls setSpeaker only on a
     * mismatch, for example MODE_HEADSET stored after the wired headset was pulled; if the route
     * still holds, nothing changes.
     */
    public static void checkSpeaker(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        switch (speakerMode) {
            case MODE_SPEAKER:
                if (!audioManager.isSpeakerphoneOn()) setSpeaker(context);
                break;

            case MODE_HEADSET:
                if (!audioManager.isWiredHeadsetOn()) setSpeaker(context);
                break;

            case MODE_BT_HEADSET:
                if (!hasBluetoothHeadset()) setSpeaker(context);
                break;

            case MODE_BT_A2DP:
                if (!hasBluetoothA2DP()) setSpeaker(context);
                break;
        }
    }

    /**
     * Runs only when echo cancelling is required. With music at maximum the call stream goes to
     * its maximum; otherwise the call volume is scaled from the music ratio and written only when
     * it differs from the current value, so repeated calls do nothing once they match.
     */
    public static void checkVolume(Context context) {
        FeatureManager fm = FeatureManager.getInstance();
        if (!fm.needEchoCancelling()) return;

        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        int musicMax = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int musicCurrent = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

        int callMax = audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL);
        int callCurrent = audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL);

        if (musicMax == musicCurrent) {
            if (callMax != callCurrent) {
                audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, callMax, 0);
                LogUtil.info(TAG, "setStreamVolume voice call to max " + callMax);
            }
        } else {
            // Adding 0.49 before rounding pushes almost every fractional result up: with callMax 7
            // and music 5 of 15, 7*5/15 = 2.33, plus 0.49 = 2.82, which rounds to 3; music at 0
            // gives 0.49, which rounds to 0.
            int volume = Math.round((float) callMax * musicCurrent / musicMax + 0.49f);
            // Caps the scaled value at callMax.
            if (volume > callMax) volume = callMax;
            if (volume != callCurrent) {
                audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, volume, 0);
                LogUtil.info(TAG, "setStreamVolume voice call to " + volume);
            }
        }
    }

    /**
     * Returns false when the device has no Bluetooth adapter or it is switched off; otherwise
     * returns whether an A2DP device is connected right now.
     */
    public static boolean hasBluetoothA2DP() {
        boolean ret = false;
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();

        if (adapter != null && adapter.isEnabled()) {
            ret = adapter.getProfileConnectionState(BluetoothProfile.A2DP) == BluetoothProfile.STATE_CONNECTED;
        }
        LogUtil.debug(TAG, "hasBluetoothA2DP " + ret);
        return ret;
    }

    /**
     * Same check as hasBluetoothA2DP, but for the headset profile.
     */
    public static boolean hasBluetoothHeadset() {
        boolean ret = false;
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();

        if (adapter != null && adapter.isEnabled()) {
            ret = adapter.getProfileConnectionState(BluetoothHeadset.HEADSET) == BluetoothHeadset.STATE_CONNECTED;
        }
        LogUtil.debug(TAG, "hasBluetoothHeadset " + ret);
        return ret;
    }

    /**
     * 是否有蓝牙耳机、有线耳机链接
     *
     * @param ctx
     * @return true连接上耳机，false未连接
     */
    public static boolean isHeadsetConnected(Context ctx) {
        // Only a wired headset or the headset profile counts, so a device connected over A2DP
        // alone gives false.
        AudioManager localAudioManager = (AudioManager) ctx.getSystemService(Context
                .AUDIO_SERVICE);
        if (localAudioManager.isWiredHeadsetOn()) {
            return true;
        } else {
            return hasBluetoothHeadset();
        }
    }

    /**
     * 开启/关闭蓝牙SCO
     *
     * @param ctx
     * @param on  true开启，false关闭。
     */
    public static void setBluetoothOn(Context ctx, boolean on) {
        AudioManager am = (AudioManager) ctx.getSystemService(Context.AUDIO_SERVICE);
        if (on) {
            // An SCO link that is already on is stopped first so startBluetoothSco begins a fresh
            // connection.
            if (am.isBluetoothScoOn()) am.stopBluetoothSco();
            am.setBluetoothScoOn(true);
            am.startBluetoothSco();
        } else {
            am.stopBluetoothSco();
        }
        LogUtil.debug(TAG, "setBluetoothOn " + on);
    }

    /**
     * 设置扬声器起效
     *
     * @param context
     */
    public static void setSpeaker(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        FeatureManager fm = FeatureManager.getInstance();
        boolean needEc = fm.needEchoCancelling();
        // The first match wins. Both Bluetooth branches use normal mode and leave the speakerphone
        // setting untouched, while the wired and speaker branches switch to communication mode
        // only when echo cancelling is needed.
        if (audioManager.isWiredHeadsetOn()) {
            speakerMode = MODE_HEADSET;
            audioManager.setMode(needEc ? AudioManager.MODE_IN_COMMUNICATION : AudioManager.MODE_NORMAL);
            audioManager.setSpeakerphoneOn(false);
        } else if (hasBluetoothHeadset()) {
            speakerMode = MODE_BT_HEADSET;
            audioManager.setMode(AudioManager.MODE_NORMAL);
        } else if (hasBluetoothA2DP()) {
            speakerMode = MODE_BT_A2DP;
            audioManager.setMode(AudioManager.MODE_NORMAL);
        } else {
            speakerMode = MODE_SPEAKER;
            audioManager.setMode(needEc ? AudioManager.MODE_IN_COMMUNICATION : AudioManager.MODE_NORMAL);
            audioManager.setSpeakerphoneOn(true);
        }
        LogUtil.debug(TAG, "setSpeaker mode = " + speakerMode + ", needEc = " + needEc);
    }

    @Override
    public void onReceive(final Context context, Intent intent) {
        String action = intent.getAction();
        LogUtil.debug(TAG, "action : " + action);
        if (BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED.equals(action)) {
            // 延迟500毫秒后再重新设置输出方式
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(500);
                        setSpeaker(context);
                        setDiscardMills(FeatureManager.getInstance().getFeatureRsp());
                    } catch (InterruptedException e) {
                        LogUtil.exception(TAG, e);
                    }
                }
            }).start();
        } else if (Intent.ACTION_HEADSET_PLUG.equals(action)) {
            // Both plug states lead to the same setSpeaker call, which picks the route itself from
            // the live device state; an intent without the state extra skips rerouting but still
            // refreshes the discard time.
            if (intent.hasExtra("state")) {
                if (intent.getIntExtra("state", 0) == 0) {
                    // 没有插入耳机，设置到扬声器
                    setSpeaker(context);
                } else if (intent.getIntExtra("state", 0) == 1) {
                    // 插入耳机
                    setSpeaker(context);
                }
            }

            setDiscardMills(FeatureManager.getInstance().getFeatureRsp());
        }
    }

    /**
     * Registers this receiver for wired plug and Bluetooth headset connection broadcasts plus a
     * call-state listener, then applies the route and discard time once so they are correct before
     * any event arrives. Any failure is logged and the remaining setup is skipped.
     */
    public void register(final Context context) {
        try {
            IntentFilter filter = new IntentFilter(Intent.ACTION_HEADSET_PLUG);
            filter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);
            context.registerReceiver(this, filter);

            callListener.register(context, new MyPhoneCallListener.CallListener() {
                // Set by ringing or off-hook, so an idle report reroutes audio only after a call
                // this listener actually saw.
                boolean isCalling = false;

                @Override
                public void onCallRinging() {
                    isCalling = true;
                }

                @Override
                public void onCalling() {
                    isCalling = true;
                }

                @Override
                public void onCallFinished() {
                    if (isCalling) setSpeaker(context);
                    isCalling = false;
                }
            });

            setSpeaker(context);
            setDiscardMills(FeatureManager.getInstance().getFeatureRsp());
        } catch (Exception e) {
            Log.e(TAG, "register()", e);
        }
    }

    /**
     * Sends zero to VadRecordHelper unless discarding was requested at construction, the route is
     * speaker or A2DP, and a feature response exists, in which case it sends that response's
     * discard value. Call it after the route changes, since it reads speakerMode.
     */
    public void setDiscardMills(FeatureRsp featureRsp) {
        VadRecordHelper vadRecordHelper = VadRecordHelper.getInstance();

        long discardMills = 0;
        if (needDiscard) {
            if (speakerMode != MODE_HEADSET && speakerMode != MODE_BT_HEADSET && null != featureRsp) {
                discardMills = featureRsp.getDiscard_ms();
            }
        }
        vadRecordHelper.setDiscardMills(discardMills);
    }

    /**
     * Stops call-state events, unregisters the receiver and sets audio mode back to normal; an
     * exception in any step is logged and skips the steps after it.
     */
    public void unregister(Context context) {
        try {
            callListener.unregister(context);

            context.unregisterReceiver(this);
            AudioManager audioManager = (AudioManager) context.getSystemService(Context
                    .AUDIO_SERVICE);
            audioManager.setMode(AudioManager.MODE_NORMAL);
        } catch (Exception e) {
            Log.e(TAG, "unregister()", e);
        }
    }

}
