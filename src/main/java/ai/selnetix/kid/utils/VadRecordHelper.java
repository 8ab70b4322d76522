/*
 * Adds voice-activity gating to the shared AudioRecordHelper. startRecord resets per-session state
 * from an EvalBaseRequest and passes this helper to the recorder as its listener. For each frame,
 * onFrame decides whether audio is still silent, has turned to voice, or should end. While the
 * audio is silent, frames collect in osBuffer; when voice starts, the tail of that buffer is sent
 * ahead of the live frames so the start of speech is kept. The vad and forceVad fields and the
 * timestamps are shared between onFrame and the public force and stop methods, so startRecord must
 * run first to create the buffer and set the limits.
 */
package ai.selnetix.kid.utils;

import ai.selnetix.kid.audio.AudioRecordHelper;
import ai.selnetix.kid.data.EvalBaseRequest;
import ai.selnetix.kid.data.RecordListener;
import ai.selnetix.kid.data.RecordListenerManager;

import android.util.Log;

import com.selnetix.vadlib.VadJni;
import com.gardenor.basiclib.common.utils.LogUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * 增加了VAD静音录音功能的AudioRecoredHelper类。
 */
public class VadRecordHelper implements RecordListener {
    // 录音监听
    private VadListenerManager listenerManager = new VadListenerManager();

    private String evalUuid;

    private Integer evalMode;

    private static volatile VadRecordHelper instance;

    private static final String TAG = "VadRecordHelper";

    /**
     * Committed gate state: 0 while silent and buffering, 1 once voice has been accepted and
     * frames are forwarded; onFrame compares it with each frame's verdict to detect transitions.
     */
    private int vad;

    private EvalBaseRequest baseRequest;

    //  增加VAD渐进式录音功能
    private boolean enableVad = true;

    // VAD检测数据
    private ByteArrayOutputStream osBuffer;
    /**
     * Set once the native detector reports voice while VAD is enabled; only the forceVad == 1 stop
     * check reads it.
     */
    private boolean voiceDetected = false;

    /**
     * Milliseconds after onStart with no voice before the session is forced to end; 0 turns the
     * check off.
     */
    private long silenceTimeout = 0;
    private long voiceMinMills = 1000;// 最少1秒，如果有声音
    /**
     * Longest voice segment in milliseconds, measured from voiceStartMills; 0 disables the cap.
     */
    private long voiceMaxMills = 0;
    private long vadStopLimit = 0;// 录音开始多久，才可以结束vad录音的时间 默认0有声音就结束

    /**
     * Set by onStart and 0 until then. While it is 0, the silence timeout is skipped, and
     * canStopVad returns false whenever vadStopLimit is set.
     */
    private long recordStartMills = 0;
    /**
     * Time the gate opened, or time forced buffered audio was flushed; it is the base for the
     * voice-duration limits and the discard rate.
     */
    private long voiceStartMills = 0;

    /**
     * External override: 0 none, 1 force voice, 2 force silence and stop. forceVad % 2 maps these
     * to vad values 1, 0 and 0.
     */
    private int forceVad = 0;

    private float alpha = 0.05f;
    // 单例
    private VadRecordHelper() {
    }

    public void forceStartVad() {
        //  0,未初始化;1,初始化有声音; 2,初始化静音
        LogUtil.info(TAG,"forceStartVad: ");
        // From the next frame on, every frame counts as voice, so the gate opens whatever the
        // detector says.
        forceVad = 1;
    }

    public void forceStopVad() {
        LogUtil.info(TAG,"forceStopVad: ");
        // The next onFrame flushes any audio still buffered to listeners, sends onStop and returns
        // false.
        forceVad = 2;
    }

    /**
     * 丢弃率：
     * 丢弃点的时间/进入声音检测的总时间
     */
    public float getDiscardRate() {
        // Share of the wait between startRecord and voice start that was not covered by the
        // pre-voice tail. Example: voice at 2000 ms with a 600 ms tail gives (2000 - 600) / 2000 =
        // 0.7. A tail longer than the wait clamps to 0, and a wait of 0 or less returns 0.
        long duration = voiceStartMills - recordCalledMills;
        if(duration <= 0) {
            return 0f;
        } else {
            long ret = duration - buffMills;
            if(ret < 0) {
                ret = 0;
            }
            return (float)ret / duration;
        }
    }

    public RecordListenerManager getListenerManager() {
        return listenerManager;
    }

    /**
     * 录音时长是否已达到vadStopLimit，可以结束VAD录音
     */
    private boolean canStopVad() {
        // Every stop path checks this. With vadStopLimit 3000 and onStart at time t, it returns
        // false until t + 3000, and it always returns false before onStart.
        if(vadStopLimit > 0) {
            return recordStartMills > 0 && System.currentTimeMillis() - recordStartMills >= vadStopLimit;
        }
        return true;
    }

    public static VadRecordHelper getInstance() {
        // Double-checked locking; the volatile field lets threads that skip the lock see the fully
        // built instance.
        if (instance == null) {
            synchronized (VadRecordHelper.class) {
                if (instance == null) {
                    instance = new VadRecordHelper();
                }
            }
        }
        return instance;
    }

    private int volumeCount = 0;
    /**
     * Frames arriving within this many milliseconds of onStart are dropped before buffering,
     * detection and volume; 0 keeps all frames.
     */
    private long discardMills = 0;
    /**
     * Set in startRecord before the previous recording is stopped, so that stop wait counts toward
     * the discard-rate duration.
     */
    private long recordCalledMills = 0;
    /**
     * Length in milliseconds of the audio flushed when voice begins, taken as bytes / 32.
     */
    private long buffMills = 0;

    private RecordVolumeHelper volumeHelper = new RecordVolumeHelper();

    public int getVolume() {
        // Reports 0 outside a recording rather than the level of the last frame.
        return isRecording() ? volumeHelper.getVolume() : 0;
    }

    public void initVadMode(int vadMode) {
        Log.i(TAG, "VadRecordHelper:" + " vadMode = " + vadMode);
        // Any Throwable from native init, such as a link error, is only logged; later detector
        // calls in onFrame catch and log their own failures.
        try {
            VadJni.init(vadMode);
        } catch (Throwable t) {
            LogUtil.exception(TAG,t);
        }
    }

    public boolean isRecording() {
        return AudioRecordHelper.getInstance().isRecording();
    }

    @Override
    public void onError(Exception e) {
        if(listenerManager != null) {
            listenerManager.onError(e);
        }
    }

    @Override
    public boolean onFrame(byte[] frame, int readSize) {
        // 如果没有在VAD中，超时关闭
        long curMills = System.currentTimeMillis();
        // Silence timeout: with VAD on and no voice yet, once silenceTimeout has passed since
        // onStart this switches to the forced-silence path below, which flushes the buffer and
        // stops.
        if(enableVad && vad == 0
                && recordStartMills > 0 && silenceTimeout > 0 && (curMills - recordStartMills) >= silenceTimeout && canStopVad()) {
            forceVad = 2;
        }


        // 如果超时
        if(vad == 1 && voiceMaxMills > 0 && voiceStartMills > 0){
            long inVadMills = System.currentTimeMillis() - voiceStartMills;
            // Voice must outlast both limits; with voiceMinMills 1000 and voiceMaxMills 800 the
            // segment still ends only after 1000 ms.
            if(inVadMills > voiceMinMills && inVadMills > voiceMaxMills && canStopVad()) {
                LogUtil.debug(TAG,"onFrame: timeout");
                if(listenerManager != null) {
                    listenerManager.onStop();
                }
                return false;
            }
        }

        // 设置丢弃时间的功能
        // 丢弃指定毫秒
        // 手动丢弃粘连
        if(discardMills > 0 && (System.currentTimeMillis() - recordStartMills) < discardMills) {
            return true;
        }

        // Only the silent phase buffers; once the gate has opened, osBuffer is null and frames go
        // straight to listeners.
        if(vad == 0) {
            osBuffer.write(frame, 0, readSize);
        }

        int ret = 0;
        if(enableVad) {
            try {
                // If the detector throws, ret stays 0 and the frame counts as silence.
                ret = VadJni.putVoiceFrame(frame,readSize);
            } catch (Throwable t) {
                LogUtil.exception(TAG,t);
            }
            // 打开VAD， 有声即说明VAD检测结束
            if(!voiceDetected && ret == 1 ) {
                voiceDetected = true;
            }
        } else {
            // 没有VAD，由forceVad决定
            ret = forceVad % 2;
        }

        //  音量数据
        volumeHelper.onFrame(frame, readSize);

        //  音量
        if(listenerManager != null) {
            listenerManager.onVolume(volumeHelper.getVolume());
        }

        // This local shadows the field: from here on, vad is this frame's verdict and this.vad is
        // the committed state.
        int vad = ret;

        // 根据外部指令修改vad值
        if(forceVad > 0) {
            // An override beats the detector, so with forceVad 1 the gate never drops back to
            // silence through the branch below.
            vad = forceVad % 2;
        }
        if(this.vad != vad) {
            LogUtil.info(TAG,"vad ret = " + vad);
            if(vad == 1) {
                this.vad = vad;
                voiceStartMills = System.currentTimeMillis();
                // The current frame was already appended above, so the buffer ends with it.
                byte[] buff = osBuffer.toByteArray();
                try {
                    osBuffer.close();
                    osBuffer = null;
                } catch (IOException e) {
                    LogUtil.exception(TAG, e);
                }

                // 取buff的末尾部分
                byte[] onceSendBuff;
                // Keeps at most the last 19200 bytes of pre-voice audio. A 30000-byte buffer sends
                // bytes 10800 to 29999, and buffMills becomes 19200 / 32 = 600.
                int maxBuffer = 19200;
                readSize = Math.min(maxBuffer, buff.length);
                onceSendBuff = new byte[readSize];
                System.arraycopy(buff, buff.length - readSize, onceSendBuff , 0, readSize);

                buffMills = onceSendBuff.length / 32;

                if(listenerManager != null) {
                    listenerManager.onVoiceDetected(getDiscardRate());
                }
                // The tail replaces the current frame, and readSize holds the tail's length, so
                // the forwarding step below sends the tail in its place.
                frame = onceSendBuff;

            } else {
                // A drop to silence ends the session only after voiceMinMills of voice and when
                // canStopVad allows it; otherwise this.vad stays 1, but this frame is judged 0 and
                // is not forwarded.
                if(System.currentTimeMillis() - voiceStartMills > voiceMinMills && canStopVad()) {
                    LogUtil.debug(TAG, "onFrame: time > voiceMinMills && ret = 0");
                    this.vad = vad;
                    if(listenerManager != null) {
                        listenerManager.onStop();
                    }
                    return false;
                }
            }
        }

        // 最小时间到了，有声音就停 (主要是处理forceVad == 1一直VAD检测不到停止的问题)
        if(forceVad == 1
                && voiceDetected
                && ret == 0
                && (System.currentTimeMillis() - voiceStartMills) > voiceMinMills && canStopVad()) {
            LogUtil.debug(TAG,"onFrame: time > voiceMinMills && forceVad == 1");
            if(listenerManager != null) {
                listenerManager.onStop();
            }
            return false;
        }



        // Uses this frame's verdict, not the committed this.vad.
        if(vad == 1) {
            if(listenerManager != null) {
                listenerManager.onFrame(frame,readSize);
            }
        }

        // 强制结束，直接抛出buffer
        if(forceVad == 2 && listenerManager != null) {
            LogUtil.info(TAG,"forceVad == 2 && vadListener != null");
            if(osBuffer != null) {
                voiceStartMills = System.currentTimeMillis();
                byte[] buff = osBuffer.toByteArray();
                try {
                    osBuffer.close();
                    osBuffer = null;
                } catch (IOException e) {
                    LogUtil.exception(TAG, e);
                }
                buffMills = buff.length / 32;
                listenerManager.onVoiceDetected( getDiscardRate());
                if(listenerManager != null) {
                    listenerManager.onFrame(buff,buff.length);
                }
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    LogUtil.exception(TAG, e);
                }
            }
            listenerManager.onStop();
        }

        boolean recording = forceVad != 2;
        if(forceVad == 2) {
            LogUtil.info(TAG,"forceVad == 2, return false");
        }
        return recording;
    }

    @Override
    public void onStart() {
        // Starts the clock for silenceTimeout, discardMills and vadStopLimit.
        recordStartMills = System.currentTimeMillis();
        if(listenerManager != null) {
            listenerManager.onStart();
        }
        volumeHelper.onStart();
    }

    @Override
    public void onStop() {

    }

    @Override
    public void onVolume(int dbFs) {

    }

    /**
     * 设置丢弃时间毫秒
     */
    public void setDiscardMills(long discardMills) {
        LogUtil.info(TAG,"setDiscardMills() called with: discardMills = [" + discardMills + "]");
        this.discardMills = discardMills;
    }

    /**
     *
     * @param listener 可以设置为null
     */
    public synchronized void startRecord(EvalBaseRequest baseRequest, RecordListener listener) {

        recordCalledMills = System.currentTimeMillis();

        LogUtil.info(TAG, "startRecord() called with: silenceTimeout = [" + silenceTimeout + "], voiceMinMills = [" + voiceMinMills + "], voiceMaxMills = [" + voiceMaxMills + "], enableVad = [" + enableVad + "], listener = [" + listener + "]");
        // Stops any earlier recording with a 100 ms wait and closes its buffer before the state
        // below is reset.
        stopRecordBase(100);
        this.baseRequest = baseRequest;

        evalUuid = baseRequest.uuid;
        evalMode = baseRequest.getEvalMode();
        vad = 0;
        volumeCount = 0;
        enableVad = baseRequest.enableVad;
        voiceDetected = false;
        // Without VAD, the override starts as voice, so the first frame opens the gate and all
        // audio is forwarded.
        forceVad = enableVad ? 0 : 1;

        // Cleared here and set again by onStart, so the timers never use the previous session's
        // start.
        recordStartMills = 0;
        voiceStartMills = 0;

        buffMills = 0;

        // A fresh buffer for each session; the voice transition, the forced flush and
        // stopRecordBase close it and set it to null.
        osBuffer = new ByteArrayOutputStream();

        // 静音超时时间
        silenceTimeout = baseRequest.silenceTimeout;
        voiceMinMills = baseRequest.voiceMinMills;
        voiceMaxMills = baseRequest.voiceMaxMills;
        vadStopLimit = baseRequest.vadStopLimit;

        if(listener != null) {
            listenerManager.add(0, listener);
        }

        // Passes this helper as the listener, so frames reach onFrame before any registered
        // listener.
        AudioRecordHelper.getInstance().startRecord(baseRequest,this);
    }

    public synchronized void stopRecord(int waitMills) {
        LogUtil.info(TAG, "stopRecord() called with: waitMillis = [" + waitMills + "]");
        stopRecordBase(waitMills);
    }

    /**
     * Shared by startRecord and stopRecord. Closing the buffer here drops any audio still held
     * from the silent phase.
     */
    public void stopRecordBase(int waitMills) {
        AudioRecordHelper.getInstance().stopRecord(waitMills);
        if(osBuffer != null) {
            try {
                osBuffer.close();
                osBuffer = null;
            } catch (Exception e) {
                LogUtil.exception(TAG, e);
            }
        }
    }

}
