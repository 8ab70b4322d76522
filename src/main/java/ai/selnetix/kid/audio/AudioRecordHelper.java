package ai.selnetix.kid.audio;

import ai.selnetix.kid.data.EvalBaseRequest;
import ai.selnetix.kid.data.RecordListener;
import ai.selnetix.kid.data.RecordListenerManager;
import ai.selnetix.kid.utils.FeatureManager;
import ai.selnetix.kid.utils.FileUtils;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.media.audiofx.AcousticEchoCanceler;

import com.gardenor.basiclib.common.utils.LogUtil;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * wrapper used to obtain PCM audio data and invoke callback
 * 
 */
public class AudioRecordHelper extends RecordListenerManager {

    private static final String TAG = "AudioRecordHelper";

    private static volatile AudioRecordHelper instance;

    private AudioRecord audioRecord;
    private EvalBaseRequest baseRequest;

    private int sampleRateInHZ = 16000;
    private int encodingFormat = AudioFormat.ENCODING_PCM_16BIT;
    private int channelConfig = AudioFormat.CHANNEL_IN_MONO;

    private volatile boolean isRecording = false;

    private Object sync = new Object();
    private boolean fixOpenEC = false;

    private ExecutorService executorService = Executors.newSingleThreadExecutor();
    private AcousticEchoCanceler m_canceler = null; // 回声消除器

    private int minBufferSize = AudioRecord.getMinBufferSize(sampleRateInHZ, channelConfig,
        encodingFormat);
    /**
     * Each read fills at most 640 bytes. At 16 kHz, 16-bit mono that is 320 samples, or 20 ms of
     * audio. The same array goes to every onFrame call and is overwritten by the next read.
     */
    private byte[] audioData = new byte[640];

    private AudioRecordHelper() {
    }

    /**
     * safely single instance AudioRecordHelper
     * @return AudioRecordHelper
     */
    public static AudioRecordHelper getInstance() {
        // Double-checked locking. instance is volatile so other threads only see a fully built
        // object.
        if (instance == null) {
            synchronized (AudioRecordHelper.class) {
                if (instance == null) {
                    instance = new AudioRecordHelper();
                }
            }
        }
        return instance;
    }

    /**
     * getWavDuration by filePath
     * @param filePath filePath
     * @return wav duration
     */
    public static long getWavDuration(Context context, String filePath) {
        // wav一般为44字节
        long size = FileUtils.getFileSize(filePath) - 44;
        // Files of 44 bytes or less give 0. For example, a 320,044-byte file leaves 320,000 bytes
        // of PCM, and 320,000 / 32 = 10,000 ms.
        if (size <= 0) {
            return 0;
        }

        // 由于我们的音频采样率为16k, 录音得到PCM字节为2，所以
        // [size/(16000 * 2)]*1000 得到的是ms，
        // 所以size/32得到的也是ms
        return size / 32;
    }

    /**
     * init AcousticEchoCanceler by audioSessionId
     * @param audioSessionId audioSessionId
     * @return true if init complete otherwise false
     */
    private boolean initAEC(int audioSessionId) {
        // A canceler from an earlier session is released before one is created for this session.
        if (m_canceler != null) {
            // release AEC of previous session
            m_canceler.release();
            m_canceler = null;
        }
        m_canceler = AcousticEchoCanceler.create(audioSessionId);
        if (m_canceler == null) {
            return false;
        }
        // after create AcousticEchoCanceler，need enable!!根据 AudioRecord 的 session id 创建
        // AcousticEchoCanceler
        m_canceler.setEnabled(true);
        if (!m_canceler.getEnabled()) {// 回声消除如果打开失败
            return false;
        }
        return true;
    }

    /**
     * judge AcousticEchoCanceler enable
     * @return true if available otherwise false
     */
    private boolean isDeviceSupport() {
        return AcousticEchoCanceler.isAvailable();
    }

    /**
     * set AcousticEchoCanceler enable
     * @param state state
     * @return true if enable valid otherwise false
     */
    private boolean setAECEnabled(boolean state) {
        if (m_canceler == null) {
            return false;
        }
        m_canceler.setEnabled(state);
        if (!m_canceler.getEnabled()) {// 回声消除如果打开失败
            return false;
        }
        return true;
    }

    /**
     * stop AudioRecord and release
     */
    private void stopAudioRecord() {
        if (audioRecord != null) {
            synchronized (sync) {
                if (audioRecord != null) {
                    try {
                        audioRecord.stop();
                    } catch (Throwable t) {
                        LogUtil.error(TAG, t.getMessage());
                    }
                    try {
                        audioRecord.release();
                    } catch (Throwable t) {
                        LogUtil.error(TAG, t.getMessage());
                    }
                    audioRecord = null;
                }
            }
        }
    }

    /**
     * stop Record by waitMillis
     * @param millis if <=0 then no need wait anytime
     */
    private void stopRecordBase(int millis) {
        if (!isRecording) {
            return;
        }
        // Cleared before the record is stopped so that the worker loop sees it and exits.
        isRecording = false;

        stopAudioRecord();

        if (millis <= 0) {
            return;
        }
        // Blocks the caller for up to millis while the worker leaves its loop.
        try {
            executorService.awaitTermination(millis, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            LogUtil.exception(TAG, e);
        }
    }

    /**
     * judge recording
     * @return true if real-time recording otherwise false
     */
    public boolean isRecording() {
        return isRecording;
    }

    /**
     * force echo cancellation on, regardless of FeatureManager
     * @param isOpenEC isOpenEC
     */
    public void setFixOpenEC(boolean isOpenEC) {
        fixOpenEC = isOpenEC;
    }

    /**
     * startRecord, invoke back listener the audioData callback, but the file not saved
     * @param recordListener recordListener
     */
    public void startRecord(RecordListener recordListener) {
        startRecord(null, recordListener);
    }

    /**
     * stopRecord, base on waitMillis
     * @param waitMillis waitMillis
     */
    public synchronized void stopRecord(int waitMillis) {
        LogUtil.debug(TAG, "stopRecord() called with: " + "waitMillis = [" + waitMillis + "]");
        stopRecordBase(waitMillis);
        LogUtil.debug(TAG, "stopRecord() end");
    }

    /**
     * startRecord
     * @param baseRequest baseRequest
     * @param recordListener recordListener
     */
    public synchronized void startRecord(EvalBaseRequest baseRequest,
                                         RecordListener recordListener) {
        LogUtil.debug(TAG, "startRecord() called with: " + "recordListener = [" + recordListener + "]");

        // Ends any running session first and waits up to 100 ms. The single-thread executor queues
        // this task behind the previous one.
        stopRecordBase(100);

        this.baseRequest = baseRequest;
        isRecording = true;

        if (recordListener != null) {
            add(recordListener);
        }
        executorService.execute(new Runnable() {
            @Override public void run() {
                // If a stop came before this task ran, the microphone is not opened and neither
                // onStart nor onStop is called.
                if (!isRecording) return;
                try {
                    // whether Open EC
                    boolean isOpenEC;
                    if (fixOpenEC) { // fixOpenEC
                        isOpenEC = true;
                    } else { // not fixOpenEC, depend on FeatureManager
                        isOpenEC = FeatureManager.getInstance().needEchoCancelling();
                    }
                    // start record
                    synchronized (sync) {
                        audioRecord = new AudioRecord(
                            isOpenEC ? MediaRecorder.AudioSource.VOICE_COMMUNICATION
                                : MediaRecorder.AudioSource.MIC, sampleRateInHZ,
                            channelConfig, encodingFormat, minBufferSize);
                        // initial AcousticEchoCanceler-Start
                        if (isOpenEC && (isDeviceSupport())) { // 回声抵消有效，需要设置audioRecord sessionId
                            // The canceler is bound to this record's session id, so it is created
                            // after the AudioRecord and before startRecording.
                            boolean ninitRet = initAEC(audioRecord.getAudioSessionId());
                            if (ninitRet) {
                                setAECEnabled(true);
                            }
                        }
                        // initial AcousticEchoCanceler-End
                        audioRecord.startRecording();
                    }

                    onStart();
                    int dataLength;
                    while (isRecording) {
                        // Holding sync keeps stopAudioRecord from releasing the record in the
                        // middle of a read. Once the record has been set to null, the loop ends
                        // here.
                        synchronized (sync) {
                            if (audioRecord == null) break;
                            // read returns the number of bytes read or a negative AudioRecord
                            // error code, and either value is passed to onFrame unchanged.
                            dataLength = audioRecord.read(audioData, 0, audioData.length);
                        }
                        // isRecording is checked again so that a frame read just after a stop is
                        // not delivered. A false result from onFrame ends the session from inside
                        // the worker.
                        if (isRecording && !onFrame(audioData, dataLength)) {
                            LogUtil.info(TAG, "run: onFrame return false");
                            isRecording = false;
                            break;
                        }
                    }
                } catch (Throwable e) {
                    LogUtil.error(TAG, e.getMessage());
                    isRecording = false;
                } finally {
                    LogUtil.info(TAG, "run: finally stop");
                    // Runs after a normal end, an onFrame refusal or any exception, including one
                    // from the AudioRecord constructor. So the record is always released, and
                    // onStop can arrive without a preceding onStart.
                    stopAudioRecord();
                    onStop();
                }
            }
        });
    }
}
