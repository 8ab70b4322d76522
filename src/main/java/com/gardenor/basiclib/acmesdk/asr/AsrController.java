/*
 * Runs speech scoring on ASREngine through one shared singleton. A caller initialises it, starts
 * and stops recordings as often as needed, and calls release to return to idle. startInit
 * validates the ids, honours the voice-score switch and wipes old records and logs. It then either
 * waits for the Blitz session listener or calls that listener directly, and the listener
 * initialises ASREngine with this object as its event listener. Engine events move the int state
 * field and are forwarded to StateCallback, ResultCallback or MergeCallback, while each step is
 * appended to a log file that release zips before clearing.
 */
package com.gardenor.basiclib.acmesdk.asr;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;
import com.gardenor.asr.ASREngine;
import com.gardenor.asr.ASREngineConfig;
import com.gardenor.asr.ASREngineEvent;
import com.gardenor.asr.ASREngineEventListener;
import com.gardenor.asr.ASREngineInitializeEvent;
import com.gardenor.asr.ASREngineMergeAVToMp4EndEvent;
import com.gardenor.asr.ASREngineResultEvent;
import com.gardenor.asr.ASREngineSoundIntensityEvent;
import com.gardenor.asr.ASREngineState;
import com.gardenor.asr.ASREngineStateEvent;
import com.gardenor.asr.ASRRecordConfig;
import com.gardenor.basiclib.acmesdk.blitz.core.BlitzEventListener;
import com.gardenor.basiclib.acmesdk.blitz.core.BlitzSdkWrapper;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.basiclib.common.utils.BitmapUtils;
import com.gardenor.basiclib.common.utils.DateUtils;
import com.gardenor.basiclib.common.utils.LogUtil;
import com.gardenor.basiclib.common.utils.Logger;
import com.gardenor.basiclib.common.utils.PermissionUtils;
import com.gardenor.basiclib.qualityconfig.IntelligentConfig;
import com.gardenor.basiclib.qualityconfig.VoiceScoreConfig;
import com.gardenor.blitz.MediaEngine;

import java.io.File;
import java.util.List;

import app.classroom.AppState;

import okio.Okio;

/**
 * 语音评测控制类，非线程安全的
 *
 * 调用顺序为 initInSession/initWithEngine -> (startAsr -> stopAsr) -> release，期间可多次 startAsr -> stopAsr，使用一次后需要手动 release
 */
public final class AsrController implements ASREngineEventListener {

    public static final String TAG = "AsrController";

    /**
     * Eager singleton whose constructor creates the working directories, so
     * AppInfoUtils.getAppContext() must already return a context when this class is first loaded.
     */
    public static final AsrController INSTANCE = new AsrController();

    private AsrController() {
        initDirs();
    }

    private String recordDir; // 录音文件存放的目录
    private String asrDir; // asr 日志文件目录
    private String logZipDir; // 日志压缩目录

    private String courseId; // 当前课程 ID，日志压缩包以它命名
    private File logFile; // 日志文件
    private String sessionId; // 会话 ID
    private boolean inSession; // 是否为语音互动
    /**
     * Engine type passed to ASREngineConfig. initInSession picks 4 when the config's sdkType is 2
     * and 2 otherwise, initWithEngine sets it directly, and release resets it to 2.
     */
    private int engineType = 2;
    private BlitzSdkWrapper blitzClient;

    private Handler mainHandler = new Handler(Looper.getMainLooper());

    private static final int STATE_IDLE = 0; //未初始化
    private static final int STATE_INITING = 1; //初始化中
    private static final int STATE_READY = 2; //初始化完成，可以进行打分
    private static final int STATE_IN_CLASS = 3; //初始化完成，已经进教室
    private static final int STATE_ERROR = 4; //进入教室失败

    /**
     * Holds one of the STATE_ constants. startAsr and startInit compare it numerically, so the
     * order of those values matters.
     */
    private int state;

    /**
     * 评测场景类型
     */
    public int sceneType = 0;

    public static final int SCENE_NONE = 0;
    public static final int SCENE_WORD = 10;
    public static final int SCENE_SENTENCE = 11;
    public static final int SCENE_PARAGRAPH = 20;
    public static final int SCENE_ORAL = 21; // 口语

    /**
     * Names each recording by the current time in milliseconds under recordDir. It uses .aac only
     * in session mode when MediaEngine reports SDK 12, and .mp3 in every other case.
     */
    private String newRecordPath() {
        String suffix;
        if (inSession && MediaEngine.CurrentSDK() == 12) {
            suffix = ".aac";
        } else {
            suffix = ".mp3";
        }
        return recordDir + "/asr_record_"  + System.currentTimeMillis() + suffix;
    }

    /**
     * Deletes the files directly inside the record and log directories plus the current log file.
     * It runs at init and again at release, after the logs are zipped.
     */
    private void clearCache() {
        File dir = new File(recordDir);
        for (File f : dir.listFiles()) {
            f.delete();
        }
        dir = new File(asrDir);
        for (File f : dir.listFiles()) {
            f.delete();
        }
        if (this.logFile != null) {
            logFile.delete();
        }
    }

    /**
     * Fastjson target for one element of the result's "words" array, mapping the JSON keys word
     * and score.
     */
    private static class WordResult {
        @JSONField(name = "word")
        public String word;
        @JSONField(name = "score")
        public int score;

        @Override
        public String toString() {
            return "WordResult{" +
                    "word='" + word + '\'' +
                    ", score=" + score +
                    '}';
        }
    }

    /**
     * 评测结果回调
     */
    private ResultCallback resultCallback;
    /**
     * 初始化的回调
     */
    private StateCallback stateCallback;

    @Override
    public void OnASREngineEvent(ASREngineEvent event) {
        if (event instanceof ASREngineInitializeEvent) { // 调用 initialize 的回调
            ASREngineInitializeEvent aevent = (ASREngineInitializeEvent) event;
            // Code 0 means success and moves to READY. Any other code drops back to IDLE, so the
            // state > 0 guard in startInit accepts a later init again.
            if (aevent.getCode() == 0) {
                state = STATE_READY;
                if (stateCallback != null) {
                    stateCallback.onInitialized(1); // 1: 初始化完成
                }
                log("asr 初始化成功");
            } else {
                state = STATE_IDLE;
                if (stateCallback != null) {
                    stateCallback.onError("sdk初始化失败");
                    stateCallback.onInitialized(0); // 0: 初始化错误
                }
                log("asr 初始化失败");
            }
        } else if (event instanceof ASREngineStateEvent) {
            ASREngineStateEvent stateEvent = (ASREngineStateEvent) event;
            // Only ENTERED and ERROR are acted on, and any other engine state leaves the state
            // field unchanged.
            if (stateEvent.getState() == ASREngineState.ENGINE_STATE_ENTERED) {
                state = STATE_IN_CLASS;
                if (stateCallback != null) {
                    stateCallback.onEntered(1);
                }
                log("asr 进入教室成功");
            } else if (stateEvent.getState() == ASREngineState.ENGINE_STATE_ERROR) {
                state = STATE_ERROR;
                if (stateCallback != null) {
                    stateCallback.onError("进入教室失败");
                    stateCallback.onEntered(0);
                }
                log("asr 进入教室失败");
            }
        } else if (event instanceof ASREngineSoundIntensityEvent) {
            ASREngineSoundIntensityEvent soundEvent = (ASREngineSoundIntensityEvent) event;
            double volume = soundEvent.getSoundIntensity();
            if (resultCallback != null) {
                resultCallback.onVolume(volume);
            }
        } else if (event instanceof ASREngineResultEvent) {
            ASREngineResultEvent resultEvent = (ASREngineResultEvent) event;
            handleResult(resultEvent);
        } else if (event instanceof ASREngineMergeAVToMp4EndEvent) {
            ASREngineMergeAVToMp4EndEvent mergeEvent = (ASREngineMergeAVToMp4EndEvent) event;
            handleMergeEnd(mergeEvent);
        }
    }

    /**
     * Turns the result JSON into parallel arrays:
     * {"words":[{"word":"cat","score":80},{"score":60}]} gives words ["cat",""] and scores
     * [80,60]. A parse exception leaves both arrays empty instead of propagating.
     */
    private void handleResult(ASREngineResultEvent result) {
        LogUtil.d("asr", "dispatch result: " + result.getResult());
        List<WordResult> parsed = null;
        try {
            final JSONObject json = JSON.parseObject(result.getResult());
            parsed = json != null ? JSON.parseArray(json.getString("words"), WordResult.class) : null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        final List<WordResult> wordList = parsed;
        final int[] scores = new int[wordList != null ? wordList.size() : 0];
        final String[] words = new String[wordList != null ? wordList.size() : 0];
        for (int i = 0; i < words.length; i++) {
            scores[i] = wordList.get(i).score;
            final String word = wordList.get(i).word;
            words[i] = TextUtils.isEmpty(word) ? "" : word;
        }

        log("评测完成 type " + result.getType());
        // The arrays are built before the code is checked, so a failed result still carries
        // whatever words were parsed, with code -1, overall 0 and an empty json string.
        if (result.getCode() == 0) {
            String r = "综合得分: "+ result.getOverall() + " 结果：" + result.getResult();
            log("评测完成 result : " + r);
            if (resultCallback != null) {
                resultCallback.onResult2(1, result.getOverall(), words, scores, result.getResult());
            }
        } else {
            log("评测失败");
            if (resultCallback != null) {
                resultCallback.onResult2(-1, 0, words, scores, "");
            }
        }
    }

    /**
     * Forwards the engine's merge code and output path to the callback most recently given to
     * mergeAvToMp4.
     */
    private void handleMergeEnd(ASREngineMergeAVToMp4EndEvent ev) {
        int code = ev.getCode();
        String path = ev.getOutputPath();
        log("儿歌合成结果 code = " + code);
        if (mergeCallback != null) {
            mergeCallback.onResult(code, path);
        }
    }

    /**
     * Each directory sits under the app's internal files dir and is created only when absent.
     */
    private void initDirs() {
        String filesDir = AppInfoUtils.getAppContext().getFilesDir().getAbsolutePath();
        recordDir = filesDir + "/asr_record";
        File dir = new File(recordDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }

        asrDir = filesDir + "/ac_asr";
        dir = new File(asrDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }

        logZipDir = filesDir + "/asrlog_zip";
        dir = new File(logZipDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    /**
     * An empty sid or cid throws NullPointerException before any field or state changes.
     */
    private void startInit(String sid, String cid, StateCallback callback) {
        if (TextUtils.isEmpty(sid)) {
            throw new NullPointerException("sid 不能为空");
        }
        if (TextUtils.isEmpty(cid)) {
            throw new NullPointerException("cid 不能为空");
        }
        // 语音评测开关
        VoiceScoreConfig score = IntelligentConfig.getInstance().getVoiceScoreConfig();
        // A switch value of 0 aborts with a toast and leaves state IDLE. The error goes to the
        // already stored stateCallback, because the new callback argument is assigned further
        // down.
        if (score != null && score.voiceScoreEnabled == 0) {
            PromptManager.showToast("初始化打分引擎失败");
            if (stateCallback != null) {
                stateCallback.onError("初始化打分引擎失败");
            }
            log("voiceScoreEnable == 0");
            return;
        }

        // Any non-IDLE state, ERROR included, turns a repeated init into a no-op, so release must
        // run before re-initialising.
        if (state > 0) {
            log("多次初始化asr");
            return;
        }

        // Set before the engine answers, so a startAsr in session mode waits and retries instead
        // of returning.
        state = STATE_INITING;
        // 日志
        logFile = new File(asrDir, "AsrController.log");
        // 清空上次遗留数据
        clearCache();
        log(Build.MODEL + " " + Build.PRODUCT + " " + Build.BRAND + " " + Build.VERSION.RELEASE);

        log("initAsr sid:" + sid + " cid:" + cid + " engine:" + engineType + " isInSession :" + inSession);
        courseId = cid;
        stateCallback = callback;
        sessionId = sid;
        // In session the engine starts only after the Blitz wrapper reports entering the session,
        // and remove-then-add keeps the listener from being registered twice. Outside a session
        // the listener is called at once, as if entry had succeeded.
        if (inSession) {
            blitzClient = BlitzSdkWrapper.getInstance();
            blitzClient.removeListener(blitzListener);
            blitzClient.addListener(blitzListener);
        } else {
            blitzListener.onEnterSessionResult(true, 0);
        }
    }

    /**
     * Builds the cloud engine config from the fields startInit stored plus the current sceneType.
     * When isInit is false nothing happens, and state stays INITING.
     */
    private BlitzEventListener blitzListener = new BlitzEventListener() {
        @Override
        public void onEnterSessionResult(boolean isInit, int reasonCode) {
            if(isInit) {
                ASREngineConfig config = ASREngineConfig.getDefaultCloudSetting();
                config.setUserId(AppState.userId);
                config.setLogPath(asrDir);
                config.setInSession(inSession);
                config.setSessionId(sessionId);
                config.setEngineType(engineType);
                config.setSceneType(sceneType);
                config.setClientVer(AppInfoUtils.appVersionName);
                ASREngine.initialize(config, AsrController.this, AppInfoUtils.getAppContext());
            }
        }
    };

    private void retryStart(int sceneType, String cnText, String filePath, ResultCallback callback, float duration) {
        startAsr(sceneType, cnText, filePath, callback, duration);
    }

    /**
     * Zips every file in the log directory into one archive named
     * userId--yyyyMMddHHmmss--courseId.zip, and the middle part is empty if date formatting
     * throws. Returns early when the directory lists no files.
     */
    private void zipLogs() {
        File dir = new File(asrDir);
        File[] files = dir.listFiles();
        if (files == null || files.length <= 0) {
            return;
        }
        String date = "";
        try {
            date = DateUtils.formatMillis(System.currentTimeMillis(), "yyyyMMddHHmmss");
        } catch (Exception e) {
            e.printStackTrace();
        }
        String zipName = AppState.userId + "--" + date + "--" + courseId + ".zip";
        File zip = new File(logZipDir, zipName);
        BitmapUtils.zipFiles(zip, files);
    }

    /**
     * Always writes to logcat, and also appends a timestamped line to logFile once startInit has
     * set it. Each call opens the file, appends one line and closes it.
     */
    private void log(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        LogUtil.d(TAG, msg);

        if (logFile == null) {
            return;
        }

        try {
            String time = DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
            Okio.buffer(Okio.appendingSink(logFile)).writeUtf8(time + " : " + msg + "\n").close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only onResult is called from this class.
     */
    public interface MergeCallback {
        void onStart();
        void onProgress(int pkt);
        void onResult(int code, String path);
    }

    private MergeCallback mergeCallback;

    /**
     * 音视频合成
     */
    public final void mergeAvToMp4(String output, List<String> mp3, List<Integer> times,
                                   List<String> mp4, MergeCallback callback, float duration) {
        log("StartMergeAVToMp4");
        mergeCallback = callback;
        // Any merge in progress is stopped first. If that stop or the new start returns non-zero,
        // the callback immediately gets code 5 and an empty path.
        int code = ASREngine.StopMergeAVToMp4();
        if (code == 0) {
            if (ASREngine.StartMergeAVToMp4(output, mp3, times, mp4) != 0) {
                if (callback != null) {
                    callback.onResult(5, "");
                }
            }
        } else {
            if (callback != null) {
                callback.onResult(5, "");
            }
        }
    }

    /**
     * 初始化
     */
    public final void initInSession(String sid, String cid, boolean inLesson, StateCallback callback) {
        // inSession must be set before startInit, which reads it for logging and to choose between
        // waiting on Blitz and initialising directly.
        inSession = inLesson;
        VoiceScoreConfig score = IntelligentConfig.getInstance().getVoiceScoreConfig();
        if (score != null && score.sdkType == 2) {
            engineType =  4;
        } else {
            engineType = 2;
        }
        startInit(sid, cid, callback);
    }

    /**
     * Sets the engine type directly and leaves inSession unchanged, which is false after release.
     */
    public final void initWithEngine(String sid, String cid, int engineType, StateCallback callback) {
        this.engineType = engineType;
        startInit(sid, cid, callback);
    }

    /**
     * 直接开始异步评测
     * 在回调前仍旧可以调用 stopAsr 或 cancelAsr 以提前中断录音
     *
     * @param sceneType 评测类型
     * @param cnText 评测文本
     * @param filePath 存储的录音文件
     * @param callback 结果回调
     * @param showTime 录音时长
     */
    public final void startAsr(final int sceneType, final String cnText, final String filePath, ResultCallback callback, final float showTime) {
        // In session, start is retried every 400 ms until state reaches STATE_IN_CLASS.
        // STATE_ERROR (4) is above STATE_IN_CLASS (3), so a failed enter also ends the wait, as
        // does an idle state after a failed init. Pending retries are dropped only by release.
        if (inSession && state > STATE_IDLE && state < STATE_IN_CLASS) {
            // 尚未进入教室，延时重试
            mainHandler.postDelayed(() -> retryStart(sceneType, cnText, filePath, callback, showTime), 400);
            return;
        }
        // After the wait, the start is skipped silently for empty text, a non-positive duration or
        // an IDLE engine, and no callback fires in these cases.
        log("startAsr " + sceneType + " " + cnText + " " + filePath + " " + showTime);
        if (TextUtils.isEmpty(cnText) || showTime <= 0 || state == STATE_IDLE) {
            return;
        }

        // Without permission, the callback gets code -1 with empty arrays and stateCallback gets
        // an error, and the engine is never started.
        if (!hasRecordPermission()) { //无录音权限直接返回错误
            if (callback != null) {
                callback.onResult2(-1, 0, new String[0], new int[0], "");
            }
            if (stateCallback != null) {
                stateCallback.onError("没有录音权限");
            }
            return;
        }
        // Replaces the earlier callback, so volume and result events from here on go to this one.
        resultCallback = callback;
        if (inSession && blitzClient != null) {
            Logger.log("asrcontroller open mic");
            blitzClient.enableMicrophone();
        }

        String savePath = filePath;
        // In session the caller's path is ignored and a generated one is used instead.
        if (TextUtils.isEmpty(savePath) || inSession) {
            savePath = newRecordPath();
        }
        if (TextUtils.isEmpty(savePath)) {
            return;
        }
        File file = new File(savePath);
        // Creates the parent directory when it is missing, and logs only when mkdirs reports
        // success.
        if (!file.getParentFile().exists() && file.getParentFile().mkdirs()) {
            log("mkdirs suc , " + savePath);
        }

        if (callback != null) {
            callback.onRecordStart(savePath);
        }
        ASRRecordConfig config = new ASRRecordConfig(courseId, sceneType, cnText, savePath);
        // Rounds seconds to the nearest whole number by adding 0.5 and truncating: 2.4 gives 2,
        // and 2.5 gives 3.
        config.setStopTimeout((int) (showTime + 0.5F));
        ASREngine.start(config);
    }

    /**
     * 停止评测
     */
    public final void stopAsr() {
        // Ignored while IDLE, so calling stop before init or after release does nothing.
        if (state == STATE_IDLE) {
            return;
        }
        log("stopAsr");
        ASREngine.stop();
    }

    /**
     * 取消评测
     */
    public final void cancelAsr() {
        if (state == STATE_IDLE) {
            return;
        }
        log("cancelAsr");
        ASREngine.cancel();
    }

    /**
     * 销毁资源
     */
    public final void release() {
        // Teardown order: cancel and uninitialise the engine, drop pending startAsr retries,
        // release the microphone, and zip the logs before clearCache deletes them. Every field is
        // then reset, so a new init is accepted.
        if (state == STATE_IDLE) {
            return;
        }
        log("destroy");
        ASREngine.cancel();
        ASREngine.unInit();
        mainHandler.removeCallbacksAndMessages(null);
        if (blitzClient != null) {
            blitzClient.removeListener(blitzListener);
            blitzClient.disableMicrophone();
            blitzClient = null;
        }

        zipLogs();
        asrlog.AsrLogHelper.onRelease();
        clearCache();

        resultCallback = null;
        stateCallback = null;
        courseId = null;
        engineType = 2;
        state = STATE_IDLE;
        inSession = false;
        sceneType = SCENE_NONE;
    }

    public final boolean hasRecordPermission() {
        return PermissionUtils.hasRecordAudioPermission(AppInfoUtils.getAppContext());
    }


    /**
     * Open classes with empty method bodies, so callers override only the events they need.
     */
    public static class StateCallback {
        /** 0: failed 1: success */
        public void onInitialized(int code) {}
        /** 0: failed 1: success */
        public void onEntered(int code) {}
        public void onError(String msg) {}
    }

    public static class ResultCallback {
        /**
         * code is 1 with the engine's overall score on success, or -1 with overall 0 on failure or
         * missing permission. words and scores always have equal length.
         */
        public void onResult2(int code, int overall, String words[], int scores[], String json) {}

        public void onRecordStart(String filePath) {}

        public void onVolume(double vol) {}
    }

    /**
     * Prefixes the tag in brackets: tag "ui" and content "tap" log "[ui]tap".
     */
    public void logTagged(String tag, String content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        log("[" + tag + "]" + content);
    }

    /**
     * Non-null only in session mode, between startInit and release.
     */
    public BlitzSdkWrapper getBlitzClient() {
        return blitzClient;
    }
}
