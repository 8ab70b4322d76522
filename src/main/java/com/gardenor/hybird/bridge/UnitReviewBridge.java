/*
 * Connects a BridgeWebView page to native work by registering named handlers that the page calls
 * with JSON text. These handlers initialise the AsrController evaluation engine, record and score
 * speech, play audio, upload recordings, and save or read progress. They also hand video work to
 * other code as BridgeMessage events on the EventBus. init must run first with a non-null context
 * and view, and destroy releases the engine and player and unregisters every handler. initSDK sets
 * bookId and bookType, which steer storage and file paths, and recording sets score and
 * audioFilePath, which the stop and upload replies read. Most replies are JSON built by
 * buildMessageWithData, with code 0 for success and 1 for failure.
 */
package com.gardenor.hybird.bridge;

import android.app.Application;
import android.content.Context;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.Pair;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.gardenor.basiclib.acmesdk.asr.AsrController;
import com.gardenor.basiclib.bean.event.CommonEvent;
import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.basiclib.common.utils.log.LogUtils;
import com.gardenor.basiclib.common.utils.PlaybackControl;
import com.gardenor.basiclib.common.utils.PrefsHelper;
import com.gardenor.basiclib.common.utils.RecordCacheUtils;
import com.gardenor.basiclib.qualityconfig.IntelligentConfig;
import com.gardenor.basiclib.qualityconfig.VoiceScoreConfig;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.util.PermissionUtil;
import com.gardenor.hybird.R;
import com.gardenor.hybird.WebBridge;
import com.gardenor.hybird.aliyunupload.AliyunFileUploader;
import com.gardenor.hybird.task.TimedTask;
import com.gardenor.hybird.util.AudioPlayer;

import bridge.BridgeMessage;

import org.greenrobot.eventbus.EventBus;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Js和android的交互类
 * 0:成功 1:失败
 */
public class UnitReviewBridge implements WebBridge {

    /**
     * The permission classes pass the same text literally when they log.
     */
    private final static String LOG_TAG = "UnitReViewBridge";
    /**
     * Set by init even when null. It is used for string resources, dialogs and data-collect
     * events, and it is cast to FragmentActivity by the permission classes.
     */
    Context context;
    /**
     * Thirty days in milliseconds: 1000 × 60 × 60 × 24 × 30 = 2,592,000,000, the age after which
     * clearExpiredRecord deletes a book's recordings.
     */
    private final static Long EXPIRE_DURATION_MS = 1000L * 60 * 60 * 24 * 30;

    /**
     * Score of the last evaluated recording, written in onResult2 and copied into each UploadTask
     * when an upload is requested; 0 until the first result.
     */
    private int score = 0;
    /**
     * Callback of the latest stopRecord call, through which onResult2 sends the score. It is never
     * reset, so a later result reuses the last stored callback.
     */
    private CallBackFunction resultCallback;

    private AliyunFileUploader uploader;

    /**
     * Handlers are registered on this view, but destroy unregisters from the view passed to it.
     */
    private BridgeWebView webView;
    /**
     * Question of the current recording, updated by startRecording only when its data parses.
     */
    public int questionId;
    /**
     * Set by initSDK. It keys the cached recording files, their saved time and the filtering of
     * stored progress.
     */
    public String bookId;
    private String audioFilePath;//录音文件路径

    //儿歌课赋值为childrenSongs
    public String bookType;

    /**
     * Text being recorded, attached to the begin and end data-collect events.
     */
    private String recordContent;

    /**
     * When bookType equals this, progress goes to the child_song_record store and recordings get a
     * cached path per question. Any other type uses the picture_book store and passes no file
     * path.
     */
    private static final String TYPE_CHILDREN_SONGS = "childrenSongs";

    /**
     * Recording paths from the last successful syntheticVideo parse, ordered by ascending question
     * id.
     */
    List<String> wavPaths =new ArrayList<>();

    private static final int CODE_SUCCESS = 0;
    private static final int CODE_FAILURE = 1;

    /**
     * Calls a named JS function and inspects its reply. A reply with code 1 is forwarded as
     * BridgeMessage 10003 with the raw text. A missing code reads as 0, and a non-JSON reply is
     * only printed.
     */
    @Override
    public void callHandler(BridgeWebView webView, String functionName, String data) {
        // 这里处理js执行结果
        webView.callHandler(functionName, data, new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int code = jsonObject.optInt("code");
                    if (code == CODE_FAILURE) {
                        EventBus.getDefault().post(new BridgeMessage(10003, data));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    public void init(Context context, BridgeWebView webView) {
        // Both fields are stored before the null check, so a null argument leaves them set but
        // creates no uploader and registers no handler.
        this.context = context;
        this.webView = webView;
        if (context == null || webView == null) {
            return;
        }
        // The uploader is created before the handlers are registered, so uploadFile finds it in
        // place.
        uploader = new AliyunFileUploader();
        uploader.init(context, (Application) context.getApplicationContext());
        registerInitSDK();
        registerDownloadVideo();
        registerSetNativeData();
        registerGetNativeData();
        registerStartAudio();
        registerStopAudio();
        registerPauseAudio();
        registerStartRecord();
        registerStopRecord();
        registerUploadFile();
        registerGetDurationOfAudioFile();
        registerSyntheticVideo();
        registerUploadVideo();
    }

    @Override
    public void destroy(BridgeWebView webView) {
        // The engine and player are released only when a view is passed in.
        if (webView == null) {
            return;
        }
        //退出时清除音频录制与音频播放数据
        AsrController.INSTANCE.release();
        AudioPlayer.getInstance().releasePlayer();
        //清除JSBridge的绑定操作
        webView.unregisterHandler(jsFuncInitSdk);
        webView.unregisterHandler(jsFuncStartRecord);
        webView.unregisterHandler(jsFuncStopRecord);
        webView.unregisterHandler(jsFuncStartAudio);
        webView.unregisterHandler(jsFuncStopAudio);
        webView.unregisterHandler(jsFuncPauseAudio);
        webView.unregisterHandler(jsFuncUploadFile);
        webView.unregisterHandler(jsFuncGetDurationOfAudioFile);
        webView.unregisterHandler(jsFuncDownloadVideo);
        webView.unregisterHandler(jsFuncSyntheticVideo);
        webView.unregisterHandler(jsFuncUploadVideo);
        webView.unregisterHandler(jsFuncSetNativeData);
        webView.unregisterHandler(jsFuncGetNativeData);
    }

    /**
     * methodName: 注册语音评测初始化的方法 initSDK
     * 接受参数: courseId
     */
    private final static String jsFuncInitSdk = "initSDK";

    /**
     * methodName: 注册开始录音的方法 startRecord
     * 接收参数: word 即英文单词 example: {"word": "keep"}
     */
    private final static String jsFuncStartRecord = "startRecord";

    /**
     * methodName: 注册结束录音的方法 stopRecord
     */
    private final static String jsFuncStopRecord = "stopRecord";

    /**
     * methodName: 注册开始播放音频 startAudio
     * 接收参数 : url 即待播放的音频地址
     */
    private final static String jsFuncStartAudio = "startAudio";

    /**
     * methodName: 注册停止播放本地mp3 stopAudio
     * 接收参数: 无
     */
    private final static String jsFuncStopAudio = "stopAudio";

    /**
     * methodName: 注册暂停播放本地mp3 pauseAudio
     * 接收参数: 无
     */
    private final static String jsFuncPauseAudio = "pauseAudio";

    /**
     * methodName: 注册上传文件 uploadFile
     * 接受参数: localFilePath + tag
     */
    private final static String jsFuncUploadFile = "uploadFile";

    /**
     * methodName: 获取 mp3 音频文件的时长 getDurationOfAudioFile
     * 参数 string url
     * 返回 {
     * duration : 时长
     * code : 0/1
     * }
     */
    private final static String jsFuncGetDurationOfAudioFile = "getDurationOfAudioFile";


    /**
     * methodName：切换到 Android APP 进行此操作
     * 下载视频
     */
    private final static String jsFuncDownloadVideo = "downloadVideo";

    /**
     * methodName: 获取本地保存的录制进度数据
     * 参数 key
     * 返回保存的数据
     */
    private final static String jsFuncGetNativeData = "getNativeData";

    /**
     * methodName: 保存录制进度数据
     * 参数 {key: "xxx", value: [...]}
     * 不需要返回值
     */
    private final static String jsFuncSetNativeData = "setNativeData";

    /**
     * methodName: h5传递音频集合给APP，APP合成视频
     */
    private final static String jsFuncSyntheticVideo = "syntheticVideo";

    /**
     * FUNC_UPLOAD_VIDEO
     * methodName: 切换到 Android APP 进行此操作
     * 上传视频
     */
    private final static String jsFuncUploadVideo = "uploadVideo";


    private void registerSyntheticVideo() {
        // Collects the page's answers into question-ordered recording paths. A list with gaps in
        // the local cache is answered with code 4. Otherwise the list is passed on as message
        // 10012 for video synthesis.
        webView.registerHandler(jsFuncSyntheticVideo, new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                // Maps question id to recording path while parsing.
                Map<Integer,String> map = new HashMap<>();
                try {
                    log(LOG_TAG, "wav path list json == " + data);
                    JSONObject object = new JSONObject(data);
                    JSONArray answers = object.optJSONArray("answers");
                    // A missing or empty answers array gets code 1 and leaves wavPaths untouched.
                    if (null == answers || answers.length() <= 0) {
                        callback.onCallBack(buildMessage(CODE_FAILURE, jsFuncSyntheticVideo + " data from h5 error"));
                        return;
                    }

                    // Walks the array from the end, so with a duplicate id the earliest entry
                    // wins. For example, id 2 with path A followed by id 2 with path B stores B
                    // first, and A then overwrites it.
                    int len = answers.length()-1;
                    for (int i = len; i >= 0; i--) {
                        JSONObject jsonObject = (JSONObject) answers.get(i);
                        String questionId = jsonObject.optString("questionId", "");
                        String content = jsonObject.optString("devicesURL", "");

                        // parseInt throws on an empty or non-numeric questionId, and the catch
                        // below turns that into the same code 1 reply.
                        map.put(Integer.parseInt(questionId), content);
                    }

                } catch (Exception e) {
                    callback.onCallBack(buildMessage(CODE_FAILURE, jsFuncSyntheticVideo + " data from h5 error"));
                    e.printStackTrace();
                    log(LOG_TAG, jsFuncSyntheticVideo + " data from h5 error :" + e.getMessage());
                    return;
                }
                //清空之前存入的路径
                wavPaths.clear();

                // The comparator sorts ascending, as natural Integer order does: ids 3, 1, 2 yield
                // paths in order 1, 2, 3.
                Map<Integer, String> treeMap = new TreeMap<Integer,String>(new Comparator<Integer>() {

                    @Override
                    public int compare(Integer o1, Integer o2) {
                        return o1.compareTo(o2);
                    }
                });

                treeMap.putAll(map);

                //按index 排序
                for (String value : treeMap.values()) {
                    wavPaths.add(value);
                }

                //本地判断音频缺失
                if (!RecordCacheUtils.getMissingIndexes(bookId, treeMap).isEmpty()) {
                    List<Integer> mulist = new ArrayList<>();
                    mulist.clear();
                    // The same query runs a second time here, and its result is copied into the
                    // new list.
                    mulist.addAll(RecordCacheUtils.getMissingIndexes(bookId, treeMap));
                    JSONArray array = new JSONArray();
                    for (Integer str : mulist) {
                        // Ids are sent as strings. For example, missing 2 and 5 give
                        // {"missingIndexs":["2","5"]}.
                        array.put(String.valueOf(str));
                    }
                    JSONObject object  = new JSONObject();
                    String missingIndex = "";
                    try {
                        object.put("missingIndexs", array);
                        missingIndex = object.toString();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Code 4 differs from both 0 and 1. The data key holds the JSON as a string
                    // value, or "" if building it failed.
                    callback.onCallBack(buildMessageWithData(4, "stu local record wav miss", missingIndex));
                }else {
                    // With nothing missing, the ordered list and the reply callback go out as
                    // message 10012, and no reply is sent here.
                    EventBus.getDefault().post(new BridgeMessage(10012, wavPaths, callback));

                }
            }
        });
    }

    /**
     * A duration above 0 gives code 0, and 0 or a negative value gives code 1. For example, 0
     * yields {"duration":0,"code":1}.
     */
    private String buildDurationResult(int duration) {
        JSONObject object = new JSONObject();
        try {
            object.put("duration", duration);
            final int code = duration > 0 ? CODE_SUCCESS : CODE_FAILURE;
            object.put("code", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object.toString();
    }


    /*
     * 录音权限没打开的时候,触发设置dialog
     * */
    final void showMicPermissionDialog() {
        // Reached after a denied microphone request. The text comes from a resource, and the
        // context is held through a WeakReference.
        String content = context.getString(R.string.setting_mic_permission_dialog_content);
        PermissionUtil.showSystemPermissionDialog(new WeakReference<>(context), content, false, new PermissionUtil.TwoButtonCallback() {

            @Override
            public void btn1Onclick() {
                // The first button only posts message 10003 with empty data; the second button
                // does nothing.
                EventBus.getDefault().post(new BridgeMessage(10003, ""));
            }

            @Override
            public void btn2Onclick() {
            }
        });
    }

    /**
     * Builds a reply with no data key. For example, (1, "X") gives {"code":1,"message":"X"}.
     */
    final String buildMessage(int code, String message) {
        return buildMessageWithData(code, message, null);
    }

    /**
     * Adds data only when it is non-null. A JSONException returns the literal {} with no code.
     */
    private String buildMessageWithData(int code, String message, Object data) {
        try {
            JSONObject object = new JSONObject();
            object.put("code", code);
            object.put("message", message);
            if (data != null) {
                object.put("data", data);
            }
            return object.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "{}";
    }

    //下载视频
    private void registerDownloadVideo() {
        // The raw data and callback go out as message 10011 once the data parses as a JSON object.
        // Otherwise the error is only logged and the callback is never called.
        webView.registerHandler(jsFuncDownloadVideo, new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {

                try {
                    log(LOG_TAG, "childSong downloadVideo data == " + data);
                    JSONObject object = new JSONObject(data);

                    String bookId = object.optString("bookId", "");
                    String unitId = object.optString("unitId", "");
                    EventBus.getDefault().post(new BridgeMessage(10011, data,callback));
                } catch (Exception e) {
                    e.printStackTrace();
                    log(LOG_TAG, "downloadVideo data data from h5 error :" + e.getMessage());
                }
            }
        });
    }
    /**
     * Stores the callback before stopAsr so that onResult2 in startRecording can find it. No reply
     * is sent here; the score reply comes only from that result.
     */
    private void handleStopRecord(String data, CallBackFunction callback) {
        log(LOG_TAG, "stopRecord data = " + data);
        resultCallback = callback;
        AsrController.INSTANCE.stopAsr();
        /*录音结束*/
        DataCollect.onClickEvent(context,"UNIT_AUDIO_RECORD_END", Pair.create("content", recordContent));
    }

    /**
     * Sends all logging of these classes through AsrController's tagged logger.
     */
    public static void log(String tag, String log) {
        AsrController.INSTANCE.logTagged(tag, log);
    }

    /**
     * methodName: 清除三十天以前的本地录音数据
     */
    public void clearExpiredRecord() {

        // Reads the time UploadTask.onUploadSuccess saved for this book under the same store name.
        Long lastTime = RecordCacheUtils.getSaveTime("child_song_record", bookId);
        long currentTime = Long.valueOf(System.currentTimeMillis());

        // Math.abs means a saved time more than 30 days in the future also clears the records. For
        // example, a save 31 days ago gives 2,678,400,000 ms, which exceeds 2,592,000,000.
        if (Math.abs(currentTime - lastTime) > EXPIRE_DURATION_MS) {
            RecordCacheUtils.clearRecords(bookId);
        }
    }

    public void registerUploadFile() {
        webView.registerHandler(jsFuncUploadFile, new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                log(LOG_TAG, "registerUploadFile data = " + data);
                try {
                    JSONObject object = new JSONObject(data);
                    String recordId = object.optString("recordId", "0");
                    String questionId = object.optString("questionId", "");
                    String localFilePath = object.optString("localFilePath", "");
                    String tag = object.optString("tag", "");
                    // The task captures the current score, so the reply carries the score of the
                    // latest evaluated recording.
                    UploadTask task = new UploadTask(score, tag, localFilePath, callback,bookType,bookId);
                    // An empty path or tag fails at once through the task, which still replies
                    // with the score and tag.
                    if (TextUtils.isEmpty(localFilePath) || TextUtils.isEmpty(tag)) {
                        log(LOG_TAG, "FUNC_UPLOAD_FILE tag or local file path is null, return h5 directly.");
                        task.onUploadFailed();
                    } else {

                        // Otherwise the task goes to the uploader, and no reply is sent from here.
                        uploader.setCallback(task);
                    }
                } catch (JSONException e) {
                    // Unparsable data is only logged, and the page gets no reply.
                    log(LOG_TAG, "registerUploadFile parse arguments error:" + e);
                    e.printStackTrace();
                }
            }
        });
    }

    public void registerSetNativeData() {
        // Stores the value array as JSON text under the given key, in the store chosen by
        // bookType. No reply is sent.
        webView.registerHandler(jsFuncSetNativeData, new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                try {
                    log(LOG_TAG, "setRecordProgressData == " + data);
                    //存取本地录制
                    JSONObject object = new JSONObject(data);
                    String key = object.optString("key","");
                    // A missing value array makes toString throw, which the catch logs; nothing is
                    // stored.
                    JSONArray value = object.optJSONArray("value");
                    if (TextUtils.equals(TYPE_CHILDREN_SONGS, bookType)) {
                        PrefsHelper.putString("child_song_record", key, value.toString());
                    }else {
                        PrefsHelper.putString("picture_book_record_sp_name", key, value.toString());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    log(LOG_TAG, "set record process data by h5 error :" + e.getMessage());
                }
            }
        });
    }

    public void registerStartAudio() {
        webView.registerHandler(jsFuncStartAudio, new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                log(LOG_TAG, "startAudio data = " + data);
                try {
                    JSONObject object = new JSONObject(data);
                    String url = object.optString("url", "");
                    LogUtils.d(LOG_TAG, "startAudio url == " + url);
                    // One callback answers twice over the playback: pause replies pauseAudioFinish
                    // and stop replies playAudioFinish. An empty url is passed on as is.
                    AudioPlayer.getInstance().playWithController(null, url, new PlaybackControl() {
                        @Override
                        public void attachPlayer(MediaPlayer player) {
                            log(LOG_TAG, "startAudio play begin");
                        }

                        @Override
                        public void pause() {
                            log(LOG_TAG, "startAudio play paused");
                            callback.onCallBack(buildMessage(CODE_SUCCESS, "pauseAudioFinish"));
                        }

                        @Override
                        public void stop() {
                            log(LOG_TAG, "startAudio play stopped");
                            callback.onCallBack(buildMessage(CODE_SUCCESS, "playAudioFinish"));
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void registerStartRecord() {
        /**
         * @params: word: 可选参数
         */

        webView.registerHandler(jsFuncStartRecord, new StartRecordHandler(this));
    }

    /**
     * 真的开始录音
     *
     * @param data
     */
    public void startRecording(String data) {
        // Reached from StartRecordHandler or PermissionResultCallback once the permission is held.
        log(LOG_TAG, "RECORD_AUDIO_PERMISSION_GRANTED");
        String sentence = "";
        // When data has neither key, scene stays 3 and the sentence stays empty.
        int scene = 3;
        int recordQuestionId = 0;
        try {
            JSONObject object = new JSONObject(data);
            recordQuestionId = object.optInt("questionId", 0);
            questionId = recordQuestionId;
            // sentence takes priority over word when both keys exist. For example, {"word":"keep"}
            // gives scene 1 and sentence "keep".
            if (object.has("sentence")){
                scene = 3;
                sentence = object.optString("sentence");
            }else if (object.has("word")){
                scene = 1;
                sentence = object.optString("word");
            }
        } catch (Exception e) {
            // Unparsable data leaves the questionId field unchanged and records with an empty
            // sentence.
            e.printStackTrace();
            sentence = "";
        }

        recordContent = sentence;
        // This logs the previous recording's path, since the new path is set just below.
        log(LOG_TAG, "startRecord mAudioFilePath = " + audioFilePath);
        // Children's songs use a cached file per book and question; for example, questionId 7
        // calls getRecordFilePath(bookId, "7"). Other types pass an empty path.
        if(TextUtils.equals(UnitReviewBridge.TYPE_CHILDREN_SONGS, bookType)) {
            audioFilePath = RecordCacheUtils.getRecordFilePath(bookId, recordQuestionId + "");
        }else {
            audioFilePath = "";
        }
        DataCollect.onClickEvent(context, "UNIT_AUDIO_RECORD_BEGIN", Pair.create("content", recordContent));
        AsrController.INSTANCE.startAsr(scene,sentence,audioFilePath,new AsrController.ResultCallback() {

            @Override
            public void onRecordStart(String filePath) {
                // The engine reports the file it actually uses, which replaces the requested path
                // and is later sent as uploadURL.
                audioFilePath = filePath;
                log(LOG_TAG , "录音进行中ing: mAudioFilePath : " + audioFilePath);
            }

            @Override
            public void onResult2(int code, int score, String[] texts, int[] score_arr, String result) {
                String recordId = "";
                int source = 0;
                try {
                    // recordId, refText and source come from the engine's result JSON. A parse
                    // failure leaves recordId empty and source 0.
                    JSONObject object = new JSONObject(result);
                    recordId = object.optString("recordId", "0");
                    String refText = object.optString("refText", "");
                    source = object.optInt("source", 0);
                    DataCollect.onClickEvent(context,"UNIT_AUDIO_RECORD_EVALUATE_END",Pair.create("content",refText),Pair.create("id",recordId));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                log(LOG_TAG, "{\"code\":" + code + ",\"score\":" + score + " result:" + result + "}"+"source == " + source);
                // Stored here so the next uploadFile request carries this score.
                UnitReviewBridge.this.score = score;
                // Replies through the last stopRecord callback. Before any stopRecord call, the
                // result is only logged.
                if (resultCallback != null) {
                    try {
                        JSONObject object = new JSONObject();
                        // code is 0 here whatever the engine's code was, and score is sent as a
                        // string.
                        object.put("code", 0);
                        object.put("score", "" + UnitReviewBridge.this.score);
                        object.put("recordId", recordId);
                        // putOpt leaves uploadURL out when the path is null.
                        object.putOpt("uploadURL", audioFilePath);
                        log(LOG_TAG, "+ tell h5 score:" + object.toString());
                        resultCallback.onCallBack(object.toString());
                    } catch (Exception e) {
                        log(LOG_TAG, "statRecord onStop " + e.getMessage());
                        e.printStackTrace();
                    }
                } else {
                    log(LOG_TAG, "mFuncForRecordResult:null");
                }
            }

            @Override
            public void onVolume(double volume) {
                // The volume is only logged, after the parent handling.
                super.onVolume(volume);
                log(LOG_TAG , "录音音量:" + volume);
            }
        },300f);
    }

    public void registerStopAudio() {
        webView.registerHandler(jsFuncStopAudio, new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                log(LOG_TAG, jsFuncStopAudio);
                // Releases the shared player without replying to the page.
                AudioPlayer.getInstance().releasePlayer();
            }
        });
    }

    public void registerPauseAudio() {
        webView.registerHandler(jsFuncPauseAudio, new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                log(LOG_TAG, jsFuncPauseAudio);
                // Calls stopPlayer rather than releasing the player, and also sends no reply.
                AudioPlayer.getInstance().stopPlayer();
            }
        });
    }

    public void registerInitSDK() {
        webView.registerHandler(jsFuncInitSdk, new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                // Initialises the engine for a course and stores bookId and bookType, which the
                // other handlers read.
                log(LOG_TAG, jsFuncInitSdk + "  data = " + data);
                try {
                    JSONObject object = new JSONObject(data);
                    String courseId = object.optString("course_id");
                    bookId = object.optString("bookId", "");
                    if (!bookId.isEmpty()){
                        // The parsed number is unused. A non-numeric bookId throws here, and the
                        // catch below ends the call with only a log, after bookId was already
                        // stored.
                        Integer.parseInt(bookId);
                    }
                    bookType = object.optString("type","");
                    // For children's songs, bookId becomes the course id and must be non-empty;
                    // other types need course_id. Either early return leaves the page without a
                    // reply.
                    if (TextUtils.equals(TYPE_CHILDREN_SONGS, bookType)) {
                        courseId = bookId;
                        if (TextUtils.isEmpty(bookId)) {
                            return;
                        }
                    } else {
                        if (TextUtils.isEmpty(courseId)) {
                            return;
                        }
                    }

                    // Without microphone permission, CommonEvent 10120 is posted, the engine stays
                    // uninitialised, and no reply is sent.
                    if( !PermissionUtil.hasMicPermission()){
                        /**
                         * 没有麦克风权限
                         * */
                        EventBus.getDefault().post(new CommonEvent(10120));
                        return;
                    }
                    //初始化语音评测
                    AsrController asrController = AsrController.INSTANCE;
                    // The key is read as spelled, senceType, with 0 as the default.
                    asrController.sceneType = object.optInt("senceType", 0);
                    VoiceScoreConfig config = IntelligentConfig.getInstance().getVoiceScoreConfig();
                    // Engine type is 4 only when a voice score config exists with sdkType 2. A
                    // missing config or any other value gives 2.
                    int sdkType = config != null && config.sdkType == 2 ? 4 : 2;
                    // The page is answered from the engine callbacks: code 0 on onInitialized and
                    // code 1 on onError.
                    asrController.initWithEngine(courseId, courseId,sdkType , new AsrController.StateCallback() {
                        @Override
                        public void onInitialized(int state) {
                            super.onInitialized(state);
                            log(LOG_TAG,"AsrController.init.success");
                            callback.onCallBack(buildMessage(CODE_SUCCESS, "AsrController.init.success"));
                        }
                        @Override
                        public void onError(String error) {
                            super.onError(error);
                            log(LOG_TAG,"AsrController.init.failed");
                            callback.onCallBack(buildMessage(CODE_FAILURE, "AsrController.init.failed"));
                        }
                    });
                    //添加判断是否清除本地录音
                    if (TextUtils.equals(TYPE_CHILDREN_SONGS, bookType)) {
                        // Cleanup of expired recordings runs right after the init call, without
                        // waiting for the engine's answer.
                        RecordCacheUtils.initRecordDir();
                        clearExpiredRecord();
                    }
                } catch (Exception e) {
                    log(LOG_TAG, "initWithEngine failed meg = " + e.getMessage());
                    e.printStackTrace();
                }
            }
        });
    }

    public void registerGetNativeData() {
        webView.registerHandler(jsFuncGetNativeData, new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                try {
                    // The raw data string is itself the key, not JSON. The reply is the stored
                    // text, or "" when nothing is stored.
                    LogUtils.d(LOG_TAG, "getRecordProgressData data == " + data);
                    //读取本地录制
                    String value = "";
                    if (TextUtils.equals(TYPE_CHILDREN_SONGS, bookType)) {

                        value = PrefsHelper.getString("child_song_record", data, "");
                        // For children's songs, any key other than pictureBook_notNew is passed
                        // through RecordCacheUtils.filterRecordData with the current bookId.
                        if (!TextUtils.equals("pictureBook_notNew", data)) {
                            value = RecordCacheUtils.filterRecordData(value, bookId);
                        }
                    }else {
                        value = PrefsHelper.getString("picture_book_record_sp_name", data, "");
                    }

                    log(LOG_TAG, "getRecordProgressData value == " + value);
                    callback.onCallBack(value);
                } catch (Exception e) {
                    e.printStackTrace();
                    log(LOG_TAG, "get record process data from h5 error :" + e.getMessage());
                }
            }
        });
    }

    public void registerStopRecord() {
        // stopRecord is served by handleStopRecord through a method reference.
        webView.registerHandler(jsFuncStopRecord, this::handleStopRecord);
    }

    public void registerGetDurationOfAudioFile() {

        webView.registerHandler(jsFuncGetDurationOfAudioFile, new BridgeHandler() {
            @Override
            public void handler(String data, final CallBackFunction callback) {
                try {
                    JSONObject object = new JSONObject(data);
                    final String url = object.optString("url", "");
                    // TimedTask gets the url and a 1000 ms value, and its result is wrapped by
                    // buildDurationResult. Unparsable data gets no reply.
                    TimedTask.execute(url, 1000L, TimeUnit.MILLISECONDS, new TimedTask.ResultListener() {
                        @Override
                        public void onResult(int duration){
                            if (callback != null) {
                                callback.onCallBack(buildDurationResult(duration));
                            }
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void registerUploadVideo() {
        webView.registerHandler(jsFuncUploadVideo, new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                try {
                    log(LOG_TAG, "h5tellAPPToUploadMp4 json == " + data);
                    JSONObject object = new JSONObject(data);
                    String filePath = object.optString("bookId", "");
                    // The raw data and callback go out as message 10013; no reply is sent here.
                    EventBus.getDefault().post(new BridgeMessage(10013, data, callback));
                } catch (Exception e) {
                    e.printStackTrace();
                    log(LOG_TAG, "uploadvideo data from h5 error :" + e.getMessage());
                }
            }
        });
    }




    /**
     * Holds one upload request's reply callback, with the score, tag, book and type fixed when the
     * request was parsed. onUploadFailed and onUploadSuccess build the JSON the page receives.
     */
    public static class UploadTask {
        private CallBackFunction callback;
        private String localFilePath;
        private int score;
        private String tag;
        private String bookId;
        private String type;
        public UploadTask(int score, String tag, String localFilePath, CallBackFunction callback,String type, String bookId) {
            this.tag = tag;
            this.localFilePath = localFilePath;
            this.callback = callback;
            this.score = score;
            this.type = type;
            this.bookId = bookId;
        }

        public void onUploadFailed() {
            DataCollect.onClickEvent(AppInfoUtils.getAppContext(), "UNIT_AUDIO_RECORD_AUDIO_FILE_UPLOADED", Pair.create("success", "false"));
            log(LOG_TAG , "上传录音文件失败");
            try {
                JSONObject object = new JSONObject();
                // The failure reply carries code 0, the score as text and the tag, but no url key.
                object.put("code", CODE_SUCCESS);
                object.put("score", String.valueOf(score));
                object.putOpt("tag", tag);
                // A null callback is only logged.
                if (callback != null) {
                    callback.onCallBack(object.toString());
                }else {
                    log(LOG_TAG, "上传录音文件失败, and callback = null");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public void onUploadSuccess(String url) {
            DataCollect.onClickEvent(AppInfoUtils.getAppContext(), "UNIT_AUDIO_RECORD_AUDIO_FILE_UPLOADED", Pair.create("success", "true"), Pair.create("uploadURL", url));
            log(LOG_TAG , "上传录音文件成功 url = " + url);
            try {
                JSONObject object = new JSONObject();
                object.put("code", CODE_SUCCESS);
                object.put("score", String.valueOf(score));
                // putOpt drops url and tag when they are null.
                object.putOpt("url", url);
                object.putOpt("tag", tag);
                if (callback != null) {
                    log(LOG_TAG, "callback H5 args:" + object.toString());
                    callback.onCallBack(object.toString());
                } else {
                    log(LOG_TAG, "上传文件成功, but callback = null");
                }
                // For children's songs, a successful upload saves the time that clearExpiredRecord
                // later compares against, which restarts the 30-day window.
                if (TextUtils.equals(TYPE_CHILDREN_SONGS, type)) {
                    RecordCacheUtils.saveRecordTime("child_song_record", bookId);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public String getBookId() {
            return bookId;
        }

        public String getLocalFilePath() {
            return localFilePath;
        }

        public CallBackFunction getCallback() {
            return callback;
        }

        public int getScore() {
            return score;
        }

        public String getTag() {
            return tag;
        }
    }
}
