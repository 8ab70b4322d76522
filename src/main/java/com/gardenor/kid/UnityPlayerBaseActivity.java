/*
 * Hosts a Unity player inside an Android activity and bridges it to the app for one AI lesson.
 * onCreate reads the lesson module, child id, schedule id and user JSON from the launching intent
 * and checks them. If they are all present, it registers voice-activity and recorder hooks;
 * otherwise it finishes at once with result -1. Unity then drives the session by calling the
 * public methods marked UnityCallAndroid (start course, evaluation, recording events, HTTP relays,
 * exit), and the activity answers through UnitySendMessage to the "ApplicationManager" object. The
 * current course, the recorder, and the next-course fields are shared state changed by both
 * directions. Exit paths end in finishUnityActivity, which sets the result, finishes the activity
 * and then ends the whole process.
 */
package com.gardenor.kid;

import ai.selnetix.kid.audio.ChoiceListener;
import ai.selnetix.kid.audio.ChoiceRequest;
import ai.selnetix.kid.audio.ChoiceResult;
import ai.selnetix.kid.data.BaseEvent;
import ai.selnetix.kid.data.Config;
import ai.selnetix.kid.data.EvalListener;
import ai.selnetix.kid.data.EvalRequest;
import ai.selnetix.kid.data.EvalResult;
import ai.selnetix.kid.data.Event;
import ai.selnetix.kid.data.GkidEval;
import ai.selnetix.kid.data.LessonBody;
import ai.selnetix.kid.data.LessonModule;
import ai.selnetix.kid.data.LessonRecorder;
import ai.selnetix.kid.data.LoginRsp;
import ai.selnetix.kid.data.ScreenShotReq;
import ai.selnetix.kid.data.VoiceUploadInterface;
import ai.selnetix.kid.unity.TransferLessonModuleBean;
import ai.selnetix.kid.unity.UnityRepo;
import ai.selnetix.kid.utils.BuildConfigHelper;
import ai.selnetix.kid.utils.ConfigManager;
import ai.selnetix.kid.utils.CourseNetworkHelper;
import ai.selnetix.kid.utils.CourseRecordHelper;
import ai.selnetix.kid.utils.EventTrackHelper;
import ai.selnetix.kid.utils.FileUtils;
import ai.selnetix.kid.utils.GkidFileUtils;
import ai.selnetix.kid.utils.HeadsetPlugReceiver;
import ai.selnetix.kid.utils.MediaPlayerHelper;
import ai.selnetix.kid.utils.NetworkApi;
import ai.selnetix.kid.utils.SharedPreferencesHelper;
import ai.selnetix.kid.utils.SoundPoolHelper;
import ai.selnetix.kid.utils.UnityUriUtils;
import ai.selnetix.kid.utils.UploadInfoHelper;
import ai.selnetix.kid.utils.UploadUtil;
import ai.selnetix.kid.utils.VadListener;
import ai.selnetix.kid.utils.VadRecordHelper;
import ai.selnetix.kid.utils.VideoProcessingUtil;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.media.audiofx.Visualizer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import androidx.annotation.Nullable;

import app.classroom.AppState;

import com.gardenor.basiclib.network.callback.BizCallback3;

import com.gkid.gkid.utils.SecureSDK;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadLargeFileListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.gardenor.kid.biz.coursedetail.bean.Course1v1DetailBean;
import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.bean.ClassInfoItem;
import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.DateUtils;
import com.gardenor.basiclib.common.utils.log.LogUtils;
import com.gardenor.basiclib.common.utils.SpUtils;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.network.HttpClient;
import com.tencent.bugly.crashreport.CrashReport;
import com.unity3d.player.UnityPlayer;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import marker.MethodMarker;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Forwards lifecycle, focus, configuration and input callbacks to the UnityPlayer built in
 * onCreate, so unityPlayer must exist before any of those callbacks run; the lesson state below is
 * filled by initData from the launching intent.
 */
public class UnityPlayerBaseActivity extends AppCompatActivity {
    private static final String TAG = "UnityPlayerBaseActivity";
    /**
     * Extra keys under which finishUnityActivity writes the current course id and type into the
     * result intent, using an empty string when no course was resolved.
     */
    public static final String RESULT_USER_COURSE_ID = "user_course_id";
    public static final String RESULT_USER_COURSE_TYPE = "user_course_type";
    /**
     * Extra keys read by initEventTrack to build baseEvent, and filled in by the startActivity
     * override when an outgoing intent lacks them.
     */
    public static final String FROM = "from";
    public static final String FROM_ID = "from_id";
    protected UnityPlayer unityPlayer;
    protected String userInfoJson;
    protected String scheduleId;
    protected String childId;
    protected LessonModule.Module course;
    /**
     * Created per course by initRecord and replaced by ResumeCourse when a saved lesson body is
     * restored; every evaluation, RecordUnityEvent and upload reads whichever instance is current
     * at that moment.
     */
    protected LessonRecorder recorder;
    protected BaseEvent baseEvent;
    protected ClassInfoItem enterBean;
    protected Course1v1DetailBean detailBean;
    protected CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Value of the "done" extra (0 when absent); getLessonUri appends it after a ';' in every
     * lesson URI it builds.
     */
    protected int mDone;
    protected HeadsetPlugReceiver headsetPlugReceiver;
    /**
     * Set by initData and downNextCourseWithoutRx, read by the next StartCourse payload, which
     * then resets both, so each prepared next course is announced to Unity once.
     */
    protected boolean haveNextCourse = false;
    protected String nextUrl = "";
    /**
     * Epoch milliseconds copied from detailBean.startTimestamp; StartCourse and UnityToNative
     * compare it with System.currentTimeMillis to tell whether the class has started yet.
     */
    protected long startTime;
    protected String coursePicUrl;
    /**
     * User course id of the first video or song sub-module of a reading-word lesson, else null;
     * videoCourseDownload makes the ModuleStart download trigger fire at most once per activity.
     */
    protected String videoCourseID;
    protected boolean videoCourseDownload = false;
    /**
     * Single worker thread, so overlapping fakeTeacherVolume bursts from repeated PlayAudio calls
     * run one after another instead of in parallel.
     */
    protected ExecutorService executorService = Executors.newSingleThreadExecutor();
    /**
     * Fresh upper-case UUID assigned at the start of each evaluation or choice request and passed
     * with it.
     */
    private String evalUuid;

    /**
     * Takes the login response stored by NetworkApi and passes an empty string as JsonPath;
     * returns null when the JSON cannot be built.
     */
    public static String buildUserJsonWithoutRx(Context context, LessonModule lessonModule) {
        return realBuildUserJson(context, lessonModule, NetworkApi.getInstance().loadLoginRsp(), "");
    }

    /**
     * Builds the user JSON that Unity receives: child profile and token from loginRsp, evaluation
     * thresholds from the default config, correction switches and blacklists from the client
     * features, and the review data and session rules from the lesson. Flags go out as the strings
     * "1" or "0", and list-valued fields are serialized with Gson into strings, or "[]" when
     * absent. loginRsp, its child and user, the default config and lessonModule.getConfig() must
     * all be non-null.
     */
    @MethodMarker
    private static String realBuildUserJson(Context context, LessonModule lessonModule, LoginRsp loginRsp, String path) {

        JSONObject jobj = new JSONObject();
        try {
            jobj.put("SavePath", GkidFileUtils.getCourseRecordPath(context));
            jobj.put("Gender", loginRsp.getChild().getGender());
            jobj.put("Level", loginRsp.getChild().getLevel());
            jobj.put("Study", loginRsp.getChild().getSchool_age());
            jobj.put("Name", loginRsp.getChild().getEnglish_name());
            jobj.put("Token", loginRsp.getUser().getToken());
            jobj.put("JsonPath", path);
            jobj.put("threshold_1", ConfigManager.defaultConfig.getEval_config().getThreshold_1());
            jobj.put("threshold_2", ConfigManager.defaultConfig.getEval_config().getThreshold_2());
            jobj.put("threshold_3", ConfigManager.defaultConfig.getEval_config().getThreshold_3());
            jobj.put("PetInfo", "");
            Config.ClientFeaturesBean client_features = ConfigManager.defaultConfig.getClient_features();
            // Both conditions must hold for "1": client features present and use_word_correction
            // on; a missing feature block therefore gives "0".
            jobj.put("UseCorrection", String.valueOf(client_features != null && client_features.use_word_correction ? "1" : "0"));
            jobj.put("alphabet_video_reinit_delay", "0");
            jobj.put("is_reviewed", lessonModule.isIs_reviewed());
            jobj.put("review_data", lessonModule.getReview_data()); // 复习课数据
            // Stored as a JSON string inside the object, not as a nested array, so Unity has to
            // parse this field a second time.
            jobj.put("session_rules", lessonModule.getSession_rules() == null ? "[]" : new Gson().toJson(lessonModule.getSession_rules()));
            Object correctionBlacklist = client_features == null ? null : client_features.getCorrection_blacklist();
            jobj.put("correction_blacklist", correctionBlacklist == null ? "[]" : new Gson().toJson(correctionBlacklist));
            jobj.put("UsePhonemeCorrection", String.valueOf(client_features != null && client_features.isUse_phoneme_correction() ? "1" : "0"));
            Object phonemeBlacklist = client_features == null ? null : client_features.getPhoneme_blacklist();
            jobj.put("phoneme_blacklist", phonemeBlacklist == null ? "[]" : new Gson().toJson(phonemeBlacklist));

            // Taken from the lesson's own config rather than the client features, so it has no
            // fallback; the int-like followTime is widened to double.
            jobj.put("thre_alpha", (double) lessonModule.getConfig().followTime);
            // 如果动态获取失败，使用默认值
            jobj.put("thre_beta", client_features == null ? 4 : client_features.getThre_beta());
            // Fallbacks when no client features are present: thre_beta 4, thre_weight_1 0.8,
            // thre_weight_2 1, thre_weight_3 1.2.
            jobj.put("thre_weight_1", client_features == null ? 0.8f : client_features.getThre_weight_1());
            jobj.put("thre_weight_2", client_features == null ? 1 : client_features.getThre_weight_2());
            jobj.put("thre_weight_3", client_features == null ? 1.2f : client_features.getThre_weight_3());

            // Serialized before the Token removal below, so the returned string still carries the
            // token while only the logged copy lacks it.
            String userJson = jobj.toString();
            // keep the user token out of the log
            jobj.remove("Token");
            Log.i("UnityPlayerBaseActivity", "getUserJson()  " + jobj);
            return userJson;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached only when a put throws JSONException; callers then receive null instead of a
        // user JSON.
        return null;
    }

    /**
     * Returns true when something needed for the lesson is missing, checking course, scheduleId,
     * childId and userInfoJson in that order and logging only the first one found empty; onCreate
     * then finishes with result -1.
     */
    protected boolean paramCheckNull() {
        if (course == null) {
            LogUtils.error(TAG, "course is empty");
            return true;
        } else if (TextUtils.isEmpty(scheduleId)) {
            LogUtils.error(TAG, "scheduleId of lesson is empty");
            return true;
        } else if (TextUtils.isEmpty(childId)) {
            LogUtils.error(TAG, "childId of lesson is empty");
            return true;
        } else if (TextUtils.isEmpty(userInfoJson)) {
            LogUtils.error(TAG, "userInfoJson is empty");
            return true;
        }
        return false;
    }

    /**
     * Copies the launching intent into fields. All lesson-derived fields stay null when no
     * "lessonModule" extra is present, which paramCheckNull then reports as a missing course.
     */
    protected void initData() {
        String userCourseId = getIntent().getStringExtra("userCourseId");
        mDone = getIntent().getIntExtra("done", 0);
        Serializable serLessonModule = getIntent().getSerializableExtra("lessonModule");
        if (null != serLessonModule) {
            LessonModule lessonModule = (LessonModule) serLessonModule;
            scheduleId = lessonModule.getId();
            childId = lessonModule.getChild_id();
            // course is null when userCourseId matches no module; haveNextUndoneCourse only
            // decides the flag, while the URL is built from getNextCourse.
            course = lessonModule.getModuleFromId(userCourseId);
            haveNextCourse = lessonModule.haveNextUndoneCourse(userCourseId) != null;
            if (haveNextCourse) {
                nextUrl = getLessonUri(lessonModule.getNextCourse(userCourseId));
            }
            coursePicUrl = lessonModule.getEndCourseImageUrl();
            // getVideoCourseID reads course's type, so it is called only when a course was
            // resolved.
            videoCourseID = course == null ? null : getVideoCourseID(lessonModule);
        }
        userInfoJson = getIntent().getStringExtra("userInfoJson");
        Serializable serEnterBean = getIntent().getSerializableExtra("enterBean");
        if (null != serEnterBean) {
            enterBean = (ClassInfoItem) serEnterBean;
        }
        Serializable prepareBean = getIntent().getSerializableExtra("detailBean");
        if (null != prepareBean) {
            detailBean = (Course1v1DetailBean) prepareBean;
        }
        // Requires the "detailBean" extra: startTime is read from it unconditionally.
        startTime = detailBean.startTimestamp;
    }

    /**
     * Hooks the activity into shared helpers for the session: VAD callbacks go to vadListener, the
     * sound pool is reset, the config subscription is held in compositeDisposable so exit disposes
     * it, and a headset receiver is created here but registered only in onResume.
     */
    protected void initAssistant() {
        VadRecordHelper.getInstance().getListenerManager().add(vadListener);
        SoundPoolHelper.getInstance().reset();
        addDisposable(ConfigManager.configSignal.filter(config -> true).observeOn(AndroidSchedulers.mainThread()).subscribe(config -> {
        }, throwable -> {
        }));

        headsetPlugReceiver = new HeadsetPlugReceiver(getApplicationContext(), true);
        HeadsetPlugReceiver.checkVolume(getApplicationContext());
        LogUtils.debug(TAG, "Disk free space " + FileUtils.getAvailableSize(FileUtils.getCachePath(getApplicationContext(), "")));
        addShow(EventTrackHelper.EventId.Show.name());
    }

    /**
     * Starts a fresh recorder keyed by schedule, child, user course id and course type; course
     * must be non-null, which onCreate guarantees by calling this only after paramCheckNull
     * passes.
     */
    protected void initRecord() {
        recorder = new LessonRecorder(scheduleId, childId, course.getUser_course_id(), course.getCourse_type());
    }

    /**
     * Switches the activity to another module: the course field and recorder are replaced before
     * StartCourse, so the URI and later recorded events belong to the new course.
     */
    private void startNextCourse(LessonModule.Module course) {
        LogUtils.debug(TAG, "startNextCourse() called with: Next courseType = [" + course.getCourse_type() + "], haveNextCourseFlag = [" + haveNextCourse + "]");
        this.course = course;
        initRecord();
        StartCourse(getLessonUri());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The Unity player is resumed here and again in onResume, and paused in both onPause and
        // onStop, so it keeps running only while the activity is in the foreground.
        unityPlayer.resume();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (headsetPlugReceiver != null) {
            // The receiver is registered only between onResume and onPause, matching the
            // unregister in onPause.
            headsetPlugReceiver.register(getApplicationContext());
        }
        unityPlayer.resume();
        // Restarts queued downloads as a serial queue that reports to downloadListener; onPause
        // pauses all of them.
        FileDownloader.getImpl().start(downloadListener, true);

    }

    @Override
    protected void onPause() {
        super.onPause();
        unityPlayer.pause();
        // Native audio played through PlayAudio is paused together with Unity so nothing keeps
        // sounding in the background.
        MediaPlayerHelper.getInstance().pause();
        if (headsetPlugReceiver != null) {
            headsetPlugReceiver.unregister(getApplicationContext());
        }
        FileDownloader.getImpl().pauseAll();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Only the most severe running-level trim is passed to Unity; all other trim levels are
        // ignored here.
        if (level == TRIM_MEMORY_RUNNING_CRITICAL) {
            unityPlayer.lowMemory();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        unityPlayer.pause();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        unityPlayer.lowMemory();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        unityPlayer.configurationChanged(newConfig);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        unityPlayer.windowFocusChanged(hasFocus);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // ACTION_MULTIPLE events go straight to Unity; all others take the normal dispatch path
        // and reach onKeyDown or onKeyUp below.
        if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
            return unityPlayer.injectEvent(event);
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return unityPlayer.injectEvent(event);
    }

    /**
     * Volume keys are consumed here and never reach Unity: the music stream is stepped with the
     * system volume UI, then output is routed to the speaker and the volume rechecked. Every other
     * key is injected into Unity.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                    AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
            HeadsetPlugReceiver.setSpeaker(getApplicationContext());
            HeadsetPlugReceiver.checkVolume(getApplicationContext());
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                    AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
            HeadsetPlugReceiver.setSpeaker(getApplicationContext());
            HeadsetPlugReceiver.checkVolume(getApplicationContext());
            return true;
        }
        return unityPlayer.injectEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return unityPlayer.injectEvent(event);
    }

    /*API12*/
    @Override
    public boolean onGenericMotionEvent(MotionEvent event) {
        return unityPlayer.injectEvent(event);
    }

    // <editor-fold desc="======================App -> Unity的接口======================">

    @AndroidCallUnity
    public void EvalReturn(String json) {
        // Sends the evaluation result JSON that evalListener builds from
        // EvalResult.toUnityJsonFormat, on both success and error.
        LogUtils.debug(TAG, "EvalReturn()");
        UnityPlayer.UnitySendMessage("ApplicationManager", "EvalReturn", json);
    }

    /**
     * Tells Unity which lesson file to open. The payload always carries url, isBoring false,
     * haveNext and nextUrl; courseStartTime and coursePicUrl are added only when no next course is
     * known. courseStartTime is startTime in whole seconds when the class is still in the future,
     * for example 90500 ms gives "90", and an empty string once it has begun.
     */
    @AndroidCallUnity
    public void StartCourse(String url) {
        JsonObject rsp = new JsonObject();
        rsp.addProperty("url", url);
        rsp.addProperty("isBoring", false);
        rsp.addProperty("haveNext", haveNextCourse);
        rsp.addProperty("nextUrl", nextUrl);
        // TextUtils.isEmpty also treats null as empty, so this branch is taken once nextUrl has
        // been cleared by a previous call.
        if (!haveNextCourse && TextUtils.isEmpty(nextUrl)) {
            rsp.addProperty("courseStartTime", startTime > System.currentTimeMillis() ? String.valueOf(startTime / 1000) : "");
            rsp.addProperty("coursePicUrl", coursePicUrl);
        }
        String json = rsp.toString();
        LogUtils.debug(TAG, "StartCourse() called with: json = [" + json + "]");
        UnityPlayer.UnitySendMessage("ApplicationManager", "StartCourse", json);
        // Cleared after sending, so a later StartCourse reports no next course unless
        // downNextCourseWithoutRx has prepared one in between.
        haveNextCourse = false;
        nextUrl = null;
    }

    @AndroidCallUnity
    public void AsrReturn(String json) {
        // Carries the choice-recognition JSON built by choiceListener, in the shape {"answer":...,
        // "status":..., "finished":...}.
        LogUtils.info(TAG, "AsrReturn() called with: arg = [" + json + "]");
        UnityPlayer.UnitySendMessage("ApplicationManager", "AsrReturn", json);
    }

    @AndroidCallUnity
    public void VideoProxyReturn(String json) {
        LogUtils.info(TAG, "VideoProxyReturn() called with: arg = [" + json + "]");
        UnityPlayer.UnitySendMessage("ApplicationManager", "VideoProxyReturn", json);
    }

    @AndroidCallUnity
    public void SendUserJsonInfo(String userInfoJson) {
        // userInfoJson is the string passed in the launching intent, forwarded unchanged when
        // Unity calls SendUserInfo.
        LogUtils.debug(TAG, "SendUserJsonInfo()");
        UnityPlayer.UnitySendMessage("ApplicationManager", "SendUserJsonInfo", userInfoJson);
    }

    /**
     * 开始录音
     */
    @AndroidCallUnity
    public void DidStartRecording(String arg) {
        // Called by vadListener when recording starts, always with an empty argument.
        LogUtils.debug(TAG, "DidStartRecording()");
        UnityPlayer.UnitySendMessage("ApplicationManager", "DidStartRecording", arg);
    }

    /**
     * 录音停止后回调
     */
    @AndroidCallUnity
    public void DidStopRecording(String arg) {
        // Called by vadListener both on a normal stop and on a recorder error, so Unity sees the
        // same stop signal in either case.
        LogUtils.debug(TAG, "DidStopRecording()");
        UnityPlayer.UnitySendMessage("ApplicationManager", "DidStopRecording", arg);
    }

    @AndroidCallUnity
    public void DidDetectedSpeechStarted(String arg) {
        // The argument is the detected speech duration that vadListener receives, converted to
        // text.
        LogUtils.debug(TAG, "DidDetectedSpeechStarted()");
        UnityPlayer.UnitySendMessage("ApplicationManager", "DidDetectedSpeechStarted", arg);
    }

    @AndroidCallUnity
    public void GetEngagementResult(String arg) {
        LogUtils.debug(TAG, "GetEngagementResult()");
    }

    @AndroidCallUnity
    public void GetFaceDistice(String arg) {
        LogUtils.debug(TAG, "GetFaceDistice()");
    }

    @AndroidCallUnity
    public void GetPointsArray(String arg) {
        LogUtils.debug(TAG, "GetPointsArray()");
    }

    @AndroidCallUnity
    public void GetBrightness(String arg) {
        LogUtils.debug(TAG, "GetBrightness()");
    }

    @AndroidCallUnity
    public void GetNoiseSize(String arg) {
        LogUtils.debug(TAG, "GetNoiseSize()");
    }

    @AndroidCallUnity
    public void FaceDetected(String arg) {
        LogUtils.debug(TAG, "FaceDetected()");
    }

    @AndroidCallUnity
    public void SetIsFaceDetected(String arg) {
        LogUtils.debug(TAG, "SetIsFaceDetected()");
    }

    @AndroidCallUnity
    public void GetFaceCount(String arg) {
        LogUtils.debug(TAG, "GetFaceCount()");
    }

    @AndroidCallUnity
    public void GetCamera(String arg) {
        LogUtils.debug(TAG, "GetCamera()");
    }

    @AndroidCallUnity
    public void ShakeDetected(String arg) {
        LogUtils.debug(TAG, "ShakeDetected()");
    }

    @AndroidCallUnity
    public void ShakeRecovered(String arg) {
        LogUtils.debug(TAG, "ShakeRecovered()");
    }

    @AndroidCallUnity
    public void StartGillyHome(String arg) {
        LogUtils.debug(TAG, "StartGillyHome()");
    }

    @AndroidCallUnity
    public void NetworkStatusChange(boolean isConnected) {
        LogUtils.debug(TAG, "NetworkStatusChange()");
        // UnitySendMessage only carries strings, so the connection state goes out as "1" or "0".
        UnityPlayer.UnitySendMessage("ApplicationManager", "NetworkStatusChange", isConnected ? "1" : "0");
    }

    @AndroidCallUnity
    public void ExitApp(String arg) {
        LogUtils.debug(TAG, "ExitApp() called with: code = [" + arg + "]");
        UnityPlayer.UnitySendMessage("ApplicationManager", "ExitApp", arg);
    }

    @AndroidCallUnity
    public void resumeCourseFinish(String arg) {
        LogUtils.debug(TAG, "resumeCourseFinish() called with: code = [" + arg + "]");
        // Sent under the Unity-side name "ResumeCourseFinish"; ResumeCourse answers with "0"
        // (saved progress discarded), "1" (restored) or "-1" (restore failed).
        UnityPlayer.UnitySendMessage("ApplicationManager", "ResumeCourseFinish", arg);
    }

    @AndroidCallUnity
    public void SkipLetterVideo(String json) {
        LogUtils.info(TAG, "SkipLetterVideo() called with: arg = [" + json + "]");
        UnityPlayer.UnitySendMessage("ApplicationManager", "SkipLetterVideo", json);
    }

    @AndroidCallUnity
    public void SetEchoCancelling(String json) {
        LogUtils.info(TAG, "SetEchoCancelling() called with: arg = [" + json + "]");
        UnityPlayer.UnitySendMessage("ApplicationManager", "SetEchoCancelling", json);
    }

    @AndroidCallUnity
    public void GetReadVolume(String json) {
        // Fed by vadListener on every fifth volume callback with the raw value divided by 100.
        UnityPlayer.UnitySendMessage("ApplicationManager", "GetReadVolume", json);
    }

    @AndroidCallUnity
    public void GetTeacherVolume(String json) {
        // Fed by fakeTeacherVolume with a fixed "60" and by the waveform visualizer with a 0 to 99
        // level.
        UnityPlayer.UnitySendMessage("ApplicationManager", "GetTeacherVolume", json);
    }

    // </editor-fold>

    @AndroidCallUnity
    public void ResponseRequest(String url, String requestId, String response, boolean isSuccess) {
        // Wraps a relayed HTTP result for Unity: api and uuid let Unity match the answer to its
        // request, a null or empty body becomes "", and success is the flag passed in by
        // PostRequest or GetRequest.
        LogUtils.info(TAG, "ResponseRequest() called with: api = [" + url + "], uuid = [" + requestId + "], result = [" + response + "]");
        JsonObject object = new JsonObject();
        object.addProperty("api", url);
        object.addProperty("uuid", requestId);
        object.addProperty("response", TextUtils.isEmpty(response) ? "" : response);
        object.addProperty("success", isSuccess);
        String json = object.toString();
        UnityPlayer.UnitySendMessage("ApplicationManager", "ResponseRequest", json);
    }

    // <editor-fold desc="======================Unity -> App接口======================">

    @UnityCallAndroid
    public void DoneLoad() {

    }

    @UnityCallAndroid
    public void InitApp() {
        LogUtils.debug(TAG, "InitApp");
        // Unity's start-up call: answers with the URI of the current course together with the
        // next-course fields set in initData.
        StartCourse(getLessonUri());
    }

    @UnityCallAndroid
    public void SendUserInfo() {
        LogUtils.debug(TAG, "SendUserInfo");
        SendUserJsonInfo(userInfoJson);
    }

    /**
     * Answers Unity's choice about saved progress for the current course. Code 0 deletes the saved
     * record and replies "0". Code 1 rebuilds the recorder from the saved LessonBody and replies
     * "1", or clears the preference entry and replies "-1" when nothing can be restored. Any other
     * code gets no reply.
     */
    @UnityCallAndroid
    public void ResumeCourse(int code) {
        LogUtils.debug(TAG, "ResumeCourse() called with: code = [" + code + "]");
        if (code == 0) {
            CourseRecordHelper.remove(this, course.getUser_course_id());
            resumeCourseFinish("0");
        } else if (code == 1) {
            LessonBody body = CourseRecordHelper.get(this, course.getUser_course_id());
            if (body == null) {
                LogUtils.debug(TAG, "Restore recorder failure");
                SharedPreferencesHelper.remove(this, course.getUser_course_id());
                resumeCourseFinish("-1");
            } else {
                LogUtils.debug(TAG, "Restore recorder success");
                // Replaces the recorder that initRecord created, so events recorded after this
                // continue the restored lesson.
                recorder = new LessonRecorder(body, course.getCourse_type());
                resumeCourseFinish("1");
            }
        }
    }

    @UnityCallAndroid
    public void tryStartNextCourse() {
        LogUtils.debug(TAG, "tryStartNextCourse()");
        UnityRepo.getInstance().getLessonModule(scheduleId, new DataCallBack<TransferLessonModuleBean>() {
            @Override
            public void onSuc(TransferLessonModuleBean bean) {
                LogUtils.debug(TAG, "tryStartNextCourse() No next course");
                ExitApp("-8");
            }

            @Override
            public void onError(String msg) {
                LogUtils.debug(TAG, "getLessonModule onError msg:" + msg);
            }

            @Override
            public void onErrorWithCode(int code, String msg) {
                DataCallBack.super.onErrorWithCode(code, msg);
            }
        });
    }

    /**
     * Reports the lesson as completed to one of two endpoints, using ids from enterBean, or empty
     * and zero defaults when it is null. With an aiCourseId, course type 10003 goes to the profile
     * service with course code and sort; other types go to the timetable gateway with appoint and
     * course types. Without an aiCourseId, only the base timetable fields are sent.
     */
    private void httpUploadAIClassCompleted() {
        String appointId = "";
        String aiCourseId = null;
        String courseCode = "";
        int appointCourseType = 0;
        int courseType = 0;
        int sort = 0;
        if (null != enterBean) {
            appointId = enterBean.appointId;
            aiCourseId = enterBean.aiCourseId;
            appointCourseType = enterBean.appointCourseType;
            courseType = enterBean.courseType;
            sort = enterBean.sort;
            courseCode = enterBean.courseCode;
        }
        // Server timestamp in whole seconds, for example 1234567 ms gives "1234"; it is parsed
        // back to a Long for longParam.
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        if (!TextUtils.isEmpty(aiCourseId)) {
            if (courseType == 10003) {
                HttpClient.post(ApiConfig.profileBaseUrl + "/userprofile/v1/ai_package/front/update_completed").param("stu_id", AppState.userId).longParam("timestamp", Long.valueOf(timestamp)).param("appkey", AppState.appKey)
                        .param("schedule_id", scheduleId)
                        .param("ai_course_id", aiCourseId)
                        .intParam("course_type", courseType)
                        .param("course_code", courseCode)
                        .intParam("sort", sort)
                        .enqueue(new UploadCompletedCallback());
            } else {
                HttpClient.post(ApiConfig.baseUrl + "/platform_gateway/timetable/v2/student/aikid/front/schedule/update_completed").param("stu_id", AppState.userId).param("appoint_id", appointId).param("schedule_id", scheduleId)
                        .longParam("timestamp", Long.valueOf(timestamp)).param("appkey", AppState.appKey)
                        .intParam("appoint_course_type", appointCourseType)
                        .intParam("course_type", courseType)
                        .param("ai_course_id", aiCourseId)
                        .enqueue(new UploadCompletedCallback());
            }
        } else {
            HttpClient.post(ApiConfig.baseUrl + "/platform_gateway/timetable/v2/student/aikid/front/schedule/update_completed").param("stu_id", AppState.userId).param("appoint_id", appointId).param("schedule_id", scheduleId)
                    .longParam("timestamp", Long.valueOf(timestamp)).param("appkey", AppState.appKey).enqueue(new UploadCompletedCallback());
        }
    }

    /**
     * Uploads the recorder's lesson as JSON plus appkey. reading-quiz-v2 courses use the
     * weekend-quiz path; all others use the user course record path.
     */
    private void httpJavaRecord() {
        String path = "/platform_gateway/aikid/v1/transfer/";
        path += "gkids/user/course/record";
        if ("reading-quiz-v2".equals(course.getCourse_type())) {
            path = "/platform_gateway/aikid/v1/transfer/gkids/weekend_quiz/course_record";
        }
        String json = new Gson().toJson(recorder.getLesson());
        try {
            JSONObject jsonReq = new JSONObject(json);
            jsonReq.put("appkey", AppState.appKey);
            HttpClient.post(ApiConfig.baseUrl + path).jsonBody(jsonReq).enqueue(new BizCallback3() {
                @Override
                public void onErrorBiz(int code, String msg) {
                    // On a business failure the lesson is cached through CourseNetworkHelper for a
                    // later retry, and Unity is told to exit with -3.
                    CourseNetworkHelper.save(UnityPlayerBaseActivity.this, course.getUser_course_id(), recorder.getLesson());
                    LogUtils.error(TAG, "upload Record failure ");
                    ExitApp("-3");
                }

                @Override
                public void onSuccessBiz(String res) {
                    // Both local copies are removed before the reply is parsed; if parsing then
                    // fails, the catch below saves the network copy again.
                    CourseNetworkHelper.remove(UnityPlayerBaseActivity.this, course.getUser_course_id());
                    CourseRecordHelper.remove(UnityPlayerBaseActivity.this, course.getUser_course_id());
                    try {
                        JSONObject response = new JSONObject(res);
                        int code = response.optInt("code");
                        // Only codes 1 and 10000 forward the "res" object to Unity; other codes
                        // leave the saved copies removed and send nothing.
                        if (code == 1 || code == 10000) {
                            String responseJson = response.optJSONObject("res").toString();
                            LessonRecordUploaded(responseJson);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        CourseNetworkHelper.save(UnityPlayerBaseActivity.this, course.getUser_course_id(), recorder.getLesson());
                        LogUtils.error(TAG, "upload Record failure ");
                        ExitApp("-3");
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Completion-report callback shared by every branch of httpUploadAIClassCompleted; it only
     * logs and never changes lesson state or Unity.
     */
    private class UploadCompletedCallback extends BizCallback3 {

        @Override
        public void onErrorBiz(int code, String msg) {
            LogUtils.info(TAG, "upload completed failed code:" + code + ", msg:" + msg);
        }

        @Override
        public void onSuccessBiz(String res) {
            try {
                JSONObject jsonObject = new JSONObject(res);
                // optString turns a numeric code into text, so both 10000 and "10000" count as
                // success.
                if (TextUtils.equals(jsonObject.optString("code"), "10000")) {
                    LogUtils.info(TAG, "upload completed success:" + jsonObject.optString("message"));
                } else {
                    LogUtils.info(TAG, "upload completed failed msg:" + jsonObject.optString("message"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                LogUtils.info(TAG, "upload completed failed:" + e);
            }
        }
    }

    /**
     * Handles Unity's end-of-course reason. 1 saves the record locally and in the network cache
     * without uploading. 0 also marks the lesson quit and uploads the record, then continues into
     * case 2 because it has no break, so it reports completion as well. 2 only reports completion.
     * Any other reason is ignored.
     */
    @UnityCallAndroid
    public void CourseEnd(int reason) {
        LogUtils.debug(TAG, "CourseEnd() called with: code = [" + reason + "]");
        switch (reason) {
            case 1:
                recorder.saveRecord();
                CourseNetworkHelper.save(this, course.getUser_course_id(), recorder.getLesson());
                break;
            case 0:
                recorder.quitLesson();
                recorder.saveRecord();
                CourseNetworkHelper.save(this, course.getUser_course_id(), recorder.getLesson());
                httpJavaRecord();
            case 2:
                httpUploadAIClassCompleted();
                break;
        }
    }

    @AndroidCallUnity
    public void LessonRecordUploaded(String json) {
        LogUtils.debug(TAG, "LessonRecordUploaded() called with: json = [" + json + "]");
        UnityPlayer.UnitySendMessage("ApplicationManager", "LessonRecordUploaded", json);
    }

    @UnityCallAndroid
    public void PetInfoUpdate(String petInfoJsonStr) {
        LogUtils.debug(TAG, "PetInfoUpdate");
    }

    @UnityCallAndroid
    public void StartNoiseCheck() {
        LogUtils.debug(TAG, "StartNoiseCheck");
    }

    @UnityCallAndroid
    public void CloseNoiseCheck() {
        LogUtils.debug(TAG, "CloseNoiseCheck");
    }

    @UnityCallAndroid
    public void StartFaceDetect() {
        LogUtils.debug(TAG, "StartFaceDetect");
    }

    @UnityCallAndroid
    public void StopFaceDetect() {
        LogUtils.debug(TAG, "StopFaceDetect");
    }

    @UnityCallAndroid
    public void CheckFacePresent() {
        LogUtils.debug(TAG, "CheckFacePresent");
    }

    @UnityCallAndroid
    public void GetFaceAction() {
        LogUtils.debug(TAG, "GetFaceAction");
    }

    @UnityCallAndroid
    public void StartEngagementDetect() {
    }

    @UnityCallAndroid
    public void StopEngagementDetect() {
        LogUtils.debug(TAG, "StopEngagementDetect");
    }

    @UnityCallAndroid
    public void PauseAudio() {
        // These three drive the same MediaPlayerHelper instance that onPause pauses and PlayAudio
        // starts.
        LogUtils.debug(TAG, "PauseAudio");
        MediaPlayerHelper.getInstance().pause();
    }

    @UnityCallAndroid
    public void ResumeAudio() {
        LogUtils.debug(TAG, "ResumeAudio");
        MediaPlayerHelper.getInstance().resume();
    }

    @UnityCallAndroid
    public void StopAudio() {
        LogUtils.debug(TAG, "StopAudio");
        MediaPlayerHelper.getInstance().stop();
    }

    @UnityCallAndroid
    public void ForceVadStart() {
        // Starts VAD recording regardless of speech detection; its callbacks then reach Unity
        // through vadListener.
        VadRecordHelper.getInstance().forceStartVad();
        LogUtils.debug(TAG, "ForceVadStart");
    }

    @UnityCallAndroid
    public void StopRecord() {
        LogUtils.debug(TAG, "StopRecord");
        // StopRecord and ForceVadStop both end the running evaluation through the same stopEval
        // call.
        GkidEval.getInstance().stopEval();
    }

    @UnityCallAndroid
    public void ForceVadStop() {
        LogUtils.debug(TAG, "ForceVadStop");
        GkidEval.getInstance().stopEval();
    }

    @UnityCallAndroid
    public void PlayAudio(final String fileName) {
        // Starts native playback of the file Unity names; completion is only logged and not
        // reported back to Unity.
        LogUtils.info(TAG, "PlayAudio() called with: fileName = [" + fileName + "]");
        MediaPlayerHelper.getInstance().playFile(this, fileName, mp -> LogUtils.info(TAG, "PlayAudio() complete: fileName = [" + fileName + "]"));
        // Unity also receives a short burst of fixed teacher-volume values through
        // fakeTeacherVolume for the same playback.
        fakeTeacherVolume(1000);
    }

    @UnityCallAndroid
    public void RecordUnityEvent(int eventId, String json) {
        // Event ids 20, 19 and 14 are neither logged nor given to the recorder, but they still go
        // through the id checks below.
        if (eventId != 20 && eventId != 19 && eventId != 14) {
            LogUtils.debug(TAG, "RecordUnityEvent() called with: eventId = [" + eventId + "], eventChar = [" + json + "]");
            recorder.process(Event.of(eventId), json);
        }
        // The first ModuleStart of a lesson that has a video sub-course sets videoCourseDownload,
        // so later ModuleStart events do not trigger the download again.
        if (eventId == Event.ModuleStart.ordinal()) {
            LogUtils.debug(TAG, "RecordUnityEvent ModuleStart");
            if (!TextUtils.isEmpty(videoCourseID)) {
                if (!videoCourseDownload) {
                    videoCourseDownload = true;
                    downloadVideoWithoutRx();
                }
            }
        }

        // Id 401 carries LoadingTime in milliseconds and is reported only when it exceeds 1000 and
        // the same user and appointment has not been reported before. For example, 1500 ms reports
        // once, while 800 ms is dropped.
        if (eventId == 401) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                long loadingTime = jsonObject.optLong("LoadingTime");
                // Requires enterBean; the key combines user id and appointment id, so each
                // appointment is reported at most once on this device.
                String spKey = AppState.userId + "_" + enterBean.appointId;
                // 过滤时间大于1秒且本appoint_id未上传过的
                if (loadingTime > 1000 && (SpUtils.getInt("ai_first_loading", spKey) != 1)) {
                    jsonObject.remove("LoadingTime");
                    jsonObject.put("appoint_id", Long.parseLong(enterBean.appointId));
                    jsonObject.put("time", loadingTime);
                    // The flag is written before the event is sent, so a failure in onPvEvent
                    // still counts as reported.
                    SpUtils.putInt("ai_first_loading", spKey, 1);
                    DataCollect.onPvEvent(this, AppState.isBuyMode() ? "PG_AICT_LOADINGTIME" : "PG_AICT_EC_LOADINGTIME", jsonObject);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (eventId == 301) {
            DataCollect.onPvEvent(this, "UNITY_RECORD_ERROR");
        }
    }

    @UnityCallAndroid
    public void DecodeCmd(final String cmd, final String cmdList) {
        LogUtils.debug(TAG, String.format("DecodeCmd cmdText(%s) fileName(%s)", cmd, cmdList));
    }

    /**
     * Starts a choice recognition over the comma-separated options in bias, writing audio to the
     * path in cmdList, with the result delivered through choiceListener to AsrReturn. For example,
     * bias "cat,dog,pig" with expect "dog" gives index 1; an expect of "cow" is logged as missing
     * and falls back to index 0.
     */
    @UnityCallAndroid
    public void DecodeBias(final String bias, final String cmdList, final String expect) {
        LogUtils.debug(TAG, String.format("DecodeBias biasText(%s) fileName(%s) target(%s)", bias, cmdList, expect));
        evalUuid = UUID.randomUUID().toString().toUpperCase();
        FileUtils.checkDirectory(cmdList);
        List<String> items = Arrays.asList(bias.split(","));
        int expectIndex = items.indexOf(expect);
        if (expectIndex < 0) {
            LogUtils.error(TAG, String.format("DecodeBias: can't find %s in %s", expect, bias));
            expectIndex = 0;
        }
        ChoiceRequest request = new ChoiceRequest(VoiceUploadInterface.EvalType.bias, items, expectIndex, cmdList,
                recorder.getCurrentSessionId(), 0L, getVoiceMinMills(), 0L,
                true, 2000, evalUuid, choiceListener);
        GkidEval.getInstance().startChoice(request);
        // Notified after the request starts so the recorder notes the mouth-open moment for the
        // current session.
        recorder.openMouth();
    }

    @UnityCallAndroid
    public void Eval_phoneme_iOS(final String text, final String fileName, int correction, String type, String phoneme) {
        LogUtils.info(TAG, "Eval_phoneme_iOS() called with: evalText = [" + text + "], fileName = [" + fileName + "], isCorrection = [" + correction + "], keywords = [" + type + "], phoneme = [" + phoneme + "]");
        evalBase(VoiceUploadInterface.EvalType.evalPhoneme, text, fileName, correction, type, phoneme);
    }

    @UnityCallAndroid
    public void Eval(final String text, final String fileName, int correction, String type) {
        LogUtils.info(TAG, "Eval() called with: evalText = [" + text + "], fileName = [" + fileName + "], isCorrection = [" + correction + "], keywords = [" + type + "]");
        evalBase(VoiceUploadInterface.EvalType.eval, text, fileName, correction, type, null);
    }

    /**
     * Evaluation with a path under the files directory's CourseRecord folder instead of the raw
     * fileName. It passes false and 0 where evalBase passes true and 2000, and never sets the
     * correction flag or keywords.
     */
    @UnityCallAndroid
    public void EvalNoVadStart(final String text, final String fileName) {
        LogUtils.debug(TAG, String.format("EvalNoVadStart evalText(%s) fileName(%s)", text, fileName));
        evalUuid = UUID.randomUUID().toString().toUpperCase();
        String pathtemp = FileUtils.getFilesPath(this, "CourseRecord", fileName);
        FileUtils.checkDirectory(pathtemp);
        EvalRequest request = new EvalRequest(VoiceUploadInterface.EvalType.eval, text, pathtemp,
                recorder.getCurrentSessionId(), 0L, getVoiceMinMills(), 0L,
                false, 0, evalUuid, false, null, null, evalListener);
        GkidEval.getInstance().startEval(request);
        recorder.openMouth();
    }

    /**
     * Shared entry for Eval and Eval_phoneme_iOS. It creates a new evalUuid, ensures the target
     * directory, starts evaluation tied to the current recorder session, and marks openMouth; the
     * result returns through evalListener to EvalReturn.
     */
    public void evalBase(VoiceUploadInterface.EvalType evalType, String text, String fileName, int correction, String type, String phoneme) {
        LogUtils.info(TAG, "evalBase() called with: evalType = [" + evalType + "], evalText = [" + text + "], fileName = [" + fileName + "], isCorrection = [" + correction + "], keywords = [" + type + "], phoneme = [" + phoneme + "]");
        evalUuid = UUID.randomUUID().toString().toUpperCase();
        FileUtils.checkDirectory(fileName);
        // The correction flag in the request is true only when correction is exactly 2; 0, 1 and
        // any other value give false.
        EvalRequest request = new EvalRequest(evalType, text, fileName, recorder.getCurrentSessionId(), 0L, getVoiceMinMills(), 0L,
                true, 2000, evalUuid, correction == 2, type, phoneme, evalListener);
        GkidEval.getInstance().startEval(request);
        recorder.openMouth();
    }

    @UnityCallAndroid
    public void UploadCaptures(final String pageUuid) {
        LogUtils.debug(TAG, "UploadCaptures() called with: fileName = [" + pageUuid + "]");
    }

    @UnityCallAndroid
    public void UploadCaptureZip(final String pageUuid) {
        LogUtils.debug(TAG, String.format("UploadCaptureZip fileName(%s)", pageUuid));
    }

    @UnityCallAndroid
    public void SessionStart() {
        LogUtils.debug(TAG, "SessionStart");
    }

    @UnityCallAndroid
    public void SessionEnd() {
        LogUtils.debug(TAG, "SessionEnd");
    }

    @UnityCallAndroid
    public void StartRecordingBoard() {
        LogUtils.debug(TAG, "StartRecordingBoard");
    }

    @UnityCallAndroid
    public void StopRecordingBoard() {
        LogUtils.debug(TAG, "StopRecordingBoard");
    }

    @UnityCallAndroid
    public void GetCameraWH() {
        LogUtils.debug(TAG, "GetCameraWH");
    }

    @UnityCallAndroid
    public void InitSTSDK(int serverType) {
        LogUtils.debug(TAG, String.format("InitSTSDK type(%d)", serverType));
    }

    /**
     * Relays a Unity POST to the transfer gateway with appkey added to the JSON data. The call
     * runs synchronously on the calling thread. Only a "res" array in the reply is passed back; a
     * missing array becomes an empty response, and success reflects the HTTP status, not the
     * business code.
     */
    @UnityCallAndroid
    public void PostRequest(String api, String data, String requestId) {
        LogUtils.info(TAG, "PostRequest() called with: api = [" + api + "], params = [" + data + "], uuid = [" + requestId + "]");
        try {
            String url = ApiConfig.baseUrl + "/platform_gateway/aikid/v1/transfer/" + api;
            JSONObject params = new JSONObject(data);
            params.put("appkey", AppState.appKey);
            Response response = HttpClient.post(url).body(params.toString()).execute();
            String resStr = response.body() == null ? null : response.body().string();
            JSONObject jsonRsp = new JSONObject(resStr);
            ResponseRequest(api, requestId, jsonRsp.optJSONArray("res") == null ? null : jsonRsp.optJSONArray("res").toString(), response.isSuccessful());
        } catch (IOException | JSONException e) {
            e.printStackTrace();
            ResponseRequest(api, requestId, null, false);
        }
    }

    /**
     * Relays a Unity GET to the transfer gateway. The query carries only stu_id and appkey, and
     * data appears only in the log. Unlike PostRequest, "res" of any JSON type is forwarded as
     * text.
     */
    @UnityCallAndroid
    public void GetRequest(String api, String data, String requestId) {
        LogUtils.info(TAG, "GetRequest() called with: api = [" + api + "], params = [" + data + "], uuid = [" + requestId + "]");
        String url = ApiConfig.baseUrl + "/platform_gateway/aikid/v1/transfer/" + api;
        HashMap<String, String> params = new HashMap<>();
        params.put("stu_id", AppState.userId);
        params.put("appkey", AppState.appKey);
        try {
            Response response = HttpClient.get(url).params(params).execute();
            String responseJson = response.body() == null ? null : response.body().string();
            JSONObject jsonRsp = new JSONObject(responseJson);
            ResponseRequest(api, requestId, jsonRsp.opt("res") == null ? null : jsonRsp.opt("res").toString(), response.isSuccessful());
        } catch (IOException | JSONException e) {
            e.printStackTrace();
            ResponseRequest(api, requestId, null, false);
        }
    }

    @UnityCallAndroid
    public void ReportError(String msg) {
        LogUtils.info("Unity", "ReportError() return " + msg);
    }

    @UnityCallAndroid
    public void UnityLog(String msg) {
        LogUtils.info("Unity", msg);
    }

    @UnityCallAndroid
    public void EventTrack(String eventId, String params) {
        LogUtils.info(TAG, "EventTrack, eventid:" + eventId + ", json:" + params);
        Map<String, String> map = new Gson().fromJson(params, Map.class);
        ArrayList list = eventTrackArrays.get(eventId);
        if (list == null) {
            list = new ArrayList();
            eventTrackArrays.put(eventId, list);
        }
        list.add(map);
    }

    @UnityCallAndroid
    public void ExitCourse() {
        LogUtils.debug(TAG, "ExitCourse()");
        try {
            Iterator<String> iterator = eventTrackArrays.keySet().iterator();
            while (iterator.hasNext()) {
                String eventId = iterator.next();
                ArrayList list = eventTrackArrays.get(eventId);
                Map<String, Object> mapDetail = new HashMap<>();
                mapDetail.put("schedule_id", scheduleId);
                mapDetail.put("course_type", course.getCourse_type());
                mapDetail.put("user_course_id", course.getUser_course_id());
                mapDetail.put("events", list);
                mapDetail.put("current", TAG);
                mapDetail.put("from", "");
                mapDetail.put("current_id", UUID.randomUUID().toString().toLowerCase());
                mapDetail.put("from_id", UUID.randomUUID().toString().toLowerCase());
                LogUtils.info(TAG, new Gson().toJson(mapDetail));
            }
        } catch (Exception e) {
        }
    }

    @UnityCallAndroid
    public String getAppVersion() {
        // Returns the version name exposed by BuildConfigHelper, used unchanged as the string
        // Unity receives.
        String versionName = BuildConfigHelper.VERSION_NAME;
        LogUtils.debug(TAG, "getAppVersion() called with: versionName = [" + versionName + "]");
        return versionName;
    }

    @UnityCallAndroid
    public String getSystemVersion() {
        // Returns the platform API level as a string, for example "33".
        String versionCode = Build.VERSION.SDK_INT + "";
        LogUtils.debug(TAG, "getSystemVersion() called with: version = [" + versionCode + "]");
        return versionCode;
    }

    @UnityCallAndroid
    public String getCachePath() {
        String path = FileUtils.getCacheDir(AppInfoUtils.getAppContext()).getAbsolutePath();
        LogUtils.debug(TAG, "getCachePath() called with: path = [" + path + "]");
        return path;
    }

    /**
     * Handles Unity's request to leave. aiCode goes through Integer.parseInt, so it must be a
     * decimal integer, while an empty code means 0. The method reports done or quit events
     * depending on the code and whether the class has started, broadcasts "unity.enter.class" when
     * the class is near, deletes the lesson cache and finishes with the code as the result.
     */
    @UnityCallAndroid
    public void UnityToNative(String aiCode) {
        LogUtils.debug(TAG, "UnityToNative() called with: code = [" + aiCode + "]");
        int exit_code = TextUtils.isEmpty(aiCode) ? 0 : Integer.parseInt(aiCode);
        String cacheDirPath = FileUtils.createCachePath(this, "lesson");

        JSONObject jsonObject = new JSONObject();
        try {
            // Errors while filling the event JSON, such as a missing enterBean or a non-numeric
            // appointment id, are only printed; the events below are then sent with whatever
            // fields were set.
            jsonObject.put("appoint_id", Long.parseLong(enterBean.appointId));
            jsonObject.put("time", DateUtils.formatMillis(detailBean.serviceTime, "yyyy-MM-dd HH:mm:ss"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        long currentTime = System.currentTimeMillis();
        boolean isBeforeStartTime = currentTime < startTime;
        LogUtils.info(TAG, "out class time current:" + currentTime + ", startTime:" + startTime);
        switch (exit_code) {
            case 0:
            case -9:
                // Done-before is sent for code 0 always, and for -9 only before the start time.
                if (0 == exit_code || isBeforeStartTime) {
                    DataCollect.onClickEvent(this, AppState.isBuyMode() ? "CK_AICT_DONE_BEFORE" : "CK_AICT_EC_DONE_BEFORE", jsonObject);
                }
                // The broadcast goes out for -9 always, and for 0 when the start is at most 10 *
                // 60 * 1000 = 600000 ms away. For example, code 0 with 300000 ms left broadcasts,
                // and with 900000 ms left it does not.
                if (-9 == exit_code || (isBeforeStartTime && (startTime - currentTime) <= 10 * 60 * 1000)) {
                    Intent intent = new Intent("unity.enter.class");
                    sendBroadcast(intent);
                }
                break;

            case -1:
            case -2:
            case -3:
            case -4:
            case -5:
            case -7:
                // Codes -1 to -5 and -7 show a network toast; this case has no break, but it is
                // the last case, so control moves on to the quit check.
                PromptManager.showToast("请确认网路畅通，再试一次");
        }
        // 2. 提前退课
        if (0 != exit_code && -9 != exit_code && isBeforeStartTime) {
            DataCollect.onClickEvent(this, AppState.isBuyMode() ? "CK_AICT_QUIT_BEFORE" : "CK_AICT_EC_QUIT_BEFORE", jsonObject);
        }
        // Deleting the lesson cache removes every lesson file written by downloadCourseWithoutRx,
        // so a later visit has to fetch and write the lesson again.
        boolean rm = FileUtils.deleteDirectory(cacheDirPath);
        LogUtils.debug(TAG, "UnityToNative() Clear Cache " + rm);
        finishUnityActivity(exit_code);
    }

    @UnityCallAndroid
    public void VideoGenerate(String dirPath, String pageUUID, String url, String title, float duration, String pageIndex) {
        LogUtils.info("VideoProcessingUtil:", "VideoGenerate() called with: dirPath = [" + dirPath + "], pageUUID = [" + pageUUID + "], imageUrl = [" + url + "], text = [" + title + "]");
        LogUtils.info("VideoProcessingUtil:", "session_id: " + recorder.getCurrentSessionId());
        final String session_id = recorder.getCurrentSessionId();

        // Both counters are changed under the activity's monitor because the success increment
        // runs on an Rx worker thread.
        synchronized (UnityPlayerBaseActivity.this) {
            totalUploadVideos++;
        }

        Long callId = new Random().nextLong();
        NetworkApi.startRequest(callId, "SingleUploadVideoStatistic", "PUT", "");
        String uuid = UUID.randomUUID().toString();
        HashMap<String, Object> videoReport = new HashMap<>();
        videoReport.put("uuid", uuid);
        videoReport.put("stage", "begin");
        // After a 1000 ms delay on the io scheduler, the pipeline processes dirPath and then
        // uploads the output file; the subscription lives in compositeDisposable and is dropped by
        // exit.
        addDisposable(Observable.timer(1000, TimeUnit.MILLISECONDS, Schedulers.io())
                .flatMap(next -> {
                    LogUtils.info("VideoProcessingUtil 2 seconds:", "session_id = [" + session_id + "], dirPath = [" + dirPath + "]");
                    return new VideoProcessingUtil(UnityPlayerBaseActivity.this).processWithRX(dirPath);
                }).filter(outFile -> {
                    videoReport.put("stage", "generate");
                    videoReport.put("success", outFile != null);
                    if (outFile == null) {
                        NetworkApi.endRequestFail(callId, "", 500, "", "generate video fail");
                        return false;
                    }
                    return true;
                })
                .flatMap(outFile -> {
                    LogUtils.info("VideoProcessingUtil", "outfile:  " + outFile);
                    return new UploadUtil().uploadVideo(outFile, scheduleId,
                            course.getUser_course_id(), session_id, pageUUID, title, url, duration, pageIndex, uuid);
                }).subscribe(resp -> {
                    videoReport.put("stage", "course_video_urls");
                    videoReport.put("success", true);
                    LogUtils.info("VideoProcessingUtil", "upload done, result: " + resp.string());
                    NetworkApi.endRequestSuccess(callId, "", "");
                    synchronized (UnityPlayerBaseActivity.this) {
                        successUploadVideos++;
                    }
                }, error -> {
                    LogUtils.info("VideoProcessingUtil", "error : " + error);
                    NetworkApi.endRequestFail(callId, "", 501, "", "" + error);
                }));
    }

    @UnityCallAndroid
    public void VideoProxy(String url) {
    }

    /**
     * Queues a quiz screenshot report through UploadInfoHelper with schedule, course, page text
     * and answer; session and record ids are added when the recorder can supply them.
     */
    @UnityCallAndroid
    public void SendQuizReport(String screenShotPath, String pageUUID, String imageURL, int idx, String user_answer) {
        ScreenShotReq req = new ScreenShotReq();
        req.setLocalImage(screenShotPath);
        req.setIdx(idx);
        req.setSchedule_id(scheduleId);
        req.setUser_course_id(course.getUser_course_id());

        // A failure reading the recorder's ids is logged and the request is still queued, only
        // without those two ids.
        try {
            String session_id = recorder.getCurrentSessionId();
            String record_id = recorder.getLesson().getRecordId();
            req.setSession_id(session_id);
            req.setRecord_id(record_id);
        } catch (Exception e) {
            LogUtils.logException(TAG, e);
        }
        req.setText(imageURL);
        req.setUser_answer(user_answer);
        UploadInfoHelper.getInstance().add(getApplicationContext(), req);
    }
    // </editor-fold>

    protected void clearDisposable() {
        // After dispose, RxJava's CompositeDisposable immediately disposes anything added later,
        // so addDisposable has no effect once this has run.
        if (!compositeDisposable.isDisposed())
            compositeDisposable.dispose();
    }

    protected void addDisposable(Disposable disposable) {
        // Null is ignored, because CompositeDisposable.add rejects a null argument.
        if (null != disposable) {
            compositeDisposable.add(disposable);
        }
    }

    /**
     * Writes the course id and type into the activity's current intent, uses exitCode as the
     * result code, finishes, and then calls exit, which ends the process.
     */
    public void finishUnityActivity(int exitCode) {
        // The Handler is bound to the calling thread's Looper, so the result and finish run as a
        // later message on that thread rather than inside the current call.
        new Handler().post(() -> {
            Intent intent = getIntent();
            intent.putExtra(RESULT_USER_COURSE_ID, course == null ? "" : course.getUser_course_id());
            intent.putExtra(RESULT_USER_COURSE_TYPE, course == null ? "" : course.getCourse_type());
            setResult(exitCode, intent);
            finish();
            exit();
        });
    }

    /**
     * Tears down in order: crash reporting, the downloader service binding, Rx subscriptions, any
     * running evaluation and the VAD listeners. It then reports the video-upload totals and ends
     * the process with System.exit(0).
     */
    public void exit() {
        LogUtils.debug(TAG, "exit()");
        CrashReport.closeNativeReport();
        CrashReport.closeBugly();
        FileDownloader.getImpl().unBindService();
        clearDisposable();
        GkidEval.getInstance().cancelEval();
        VadRecordHelper.getInstance().getListenerManager().clear();
        Long callId = new Random().nextLong();
        NetworkApi.startRequest(callId, "UploadVideoStatistic", "PUT", "");
        // Reports success only when every started upload succeeded; for example, 3 started and 2
        // succeeded gives failure 499 with detail "3,2".
        if (totalUploadVideos == successUploadVideos) {
            NetworkApi.endRequestSuccess(callId, totalUploadVideos + "," + successUploadVideos, "");
        } else {
            NetworkApi.endRequestFail(callId, "", 499, "", totalUploadVideos + "," + successUploadVideos);
        }
        // The process ends here, so code placed after exit(), such as later lifecycle callbacks,
        // cannot be relied on to run.
        System.exit(0);
    }

    /**
     * Forwards every evaluation outcome to Unity as EvalReturn, so Unity receives a reply whether
     * the evaluation succeeds or fails.
     */
    private final EvalListener evalListener = new EvalListener() {
        @Override
        public void onSuccess(EvalResult result) {
            LogUtils.info(TAG, "onSuccess() called with: result = [" + new Gson().toJson(result) + "]");
            String json = result.toUnityJsonFormat();
            LogUtils.debug(TAG, "onSuccess: json = " + json);
            EvalReturn(json);
        }

        @Override
        public void onError(Exception e, EvalResult result) {
            LogUtils.info(TAG, "onError() called with: e = [" + e + "], result = [" + result + "]");
            // A toast is shown only when an exception exists and the error code is not -11; it is
            // posted through runOnUiThread because this callback is not assumed to arrive on the
            // main thread.
            if (null != e && result.getErr_code() != -11) {
                UnityPlayerBaseActivity.this.runOnUiThread(() -> Toast.makeText(getApplicationContext(), NetworkApi.getErrorMessage(e), Toast.LENGTH_SHORT).show());
            }
            String json = result.toUnityJsonFormat();
            LogUtils.debug(TAG, "onSuccess: json = " + json);
            EvalReturn(json);
        }
    };

    /**
     * Bridges VAD recorder callbacks to Unity. frameCount is reset on each start, so volume is
     * sent on callbacks 5, 10, 15 and so on of each recording.
     */
    private final VadListener vadListener = new VadListener() {
        private int frameCount;

        @Override
        public void onVolume(int value) {
            frameCount++;
            // Volume goes out every fifth callback, using integer division by 100; for example,
            // 4567 is sent as "45".
            if (frameCount % 5 == 0) {
                GetReadVolume(value / 100 + "");
            }
        }

        @Override
        public boolean onFrame(byte[] data, int length) {
            return true;
        }

        @Override
        public void onStart() {
            frameCount = 0;
            DidStartRecording("");
        }

        @Override
        public void onStop() {
            DidStopRecording("");
        }

        @Override
        public void onError(Exception e) {
            DidStopRecording("");
        }

        @Override
        public void onVoiceDetected(float duration) {
            DidDetectedSpeechStarted(duration + "");
        }
    };

    /**
     * Turns choice-recognition results into the AsrReturn JSON. Only finished results are sent,
     * and errors are always sent as finished.
     */
    private final ChoiceListener choiceListener = new ChoiceListener() {
        @Override
        public void onSuccess(ChoiceResult result) {
            LogUtils.info(TAG, "onSuccess() called with: result = [" + new Gson().toJson(result) + "]");
            // Intermediate, unfinished results are dropped, so Unity receives one answer per
            // request.
            if (!result.isFinished()) {
                return;
            }
            // The winner is inserted without escaping. For example, winner "dog" with no error
            // gives {"answer":"dog", "status":0,"finished":1}.
            String json = String.format(Locale.CHINA, "{\"answer\":\"%s\", \"status\":%d,\"finished\":%d}", result.getWinner() == null ? "" : result.getWinner(), result.getError() != null ? result.getError().getErr_code() : 0, result.isFinished() ? 1 : 0);
            AsrReturn(json);
        }

        @Override
        public void onError(Exception e, ChoiceResult result) {
            LogUtils.info(TAG, "onError() called with: result = [" + new Gson().toJson(result) + "]");
            // Error codes -11 and -13 get no toast, but Unity still receives an empty answer with
            // the error code as status.
            if (null != e && result.getErr_code() != -11 && result.getErr_code() != -13) {
                UnityPlayerBaseActivity.this.runOnUiThread(() -> Toast.makeText(getApplicationContext(), NetworkApi.getErrorMessage(e), Toast.LENGTH_SHORT).show());
            }
            String json = String.format(Locale.CHINA, "{\"answer\":\"%s\", \"status\":%d,\"finished\":%d}", "", result.getErr_code(), 1);
            AsrReturn(json);
        }
    };

    /**
     * Sets baseEvent for a first creation from the FROM and FROM_ID extras, using empty strings
     * when absent. On recreation it reads the JSON saved by onSaveInstanceState, falling back to a
     * new event with empty origin when that is missing or unparsable.
     */
    protected void initEventTrack(@Nullable Bundle savedInstanceState) {
        if (null == savedInstanceState) {
            String from = (null == getIntent()) ? null : getIntent().getStringExtra(FROM);
            if (TextUtils.isEmpty(from)) {
                from = "";
            }

            String fromId = (null == getIntent()) ? null : getIntent().getStringExtra(FROM_ID);
            if (TextUtils.isEmpty(fromId)) {
                fromId = "";
            }

            baseEvent = new BaseEvent(getClass().getName(), UUID.randomUUID().toString().toUpperCase(), from, fromId);
        } else {
            String baseEventJson = savedInstanceState.getString("baseEventJson");
            if (!TextUtils.isEmpty(baseEventJson)) {
                try {
                    baseEvent = new Gson().fromJson(baseEventJson, BaseEvent.class);
                } catch (JsonSyntaxException e) {
                    LogUtils.logException(TAG, e);
                }
            }

            if (null == baseEvent) {
                baseEvent = new BaseEvent(getClass().getName(), UUID.randomUUID().toString().toUpperCase(), "", "");
            }
        }
    }

    public void addEvent(final String eventId, final String actionId, final BaseEvent from) {
    }

    public void addShow(final String actionId) {
    }

    /**
     * Waveform capture created by createVisualizer and released by destroyVisualizer; null when
     * none is active.
     */
    Visualizer audioOutput;

    /**
     * Stamps outgoing intents with this activity's class name and the current baseEvent id, unless
     * the caller already set them.
     */
    @Override
    public void startActivity(Intent intent) {
        if (TextUtils.isEmpty(intent.getStringExtra(FROM))) {
            intent.putExtra(FROM, getClass().getName());
        }

        if (TextUtils.isEmpty(intent.getStringExtra(FROM_ID))) {
            intent.putExtra(FROM_ID, null == baseEvent ? "" : baseEvent.getCurrent_id());
        }

        super.startActivity(intent);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The JSON saved here is what initEventTrack restores when the activity is recreated.
        outState.putString("baseEventJson", new Gson().toJson(baseEvent));
        super.onSaveInstanceState(outState);
    }

    /**
     * Sends "60" to Unity once per 100 units of time in a tight loop with no pause. For example,
     * 1000 gives 10 messages, sent back to back, and the loop stops early once the activity is
     * finishing.
     */
    private void fakeTeacherVolume(int time) {
        executorService.submit(new Runnable() {
            @Override
            public void run() {
                int current = 0;
                while (current < time && !isFinishing()) {
                    GetTeacherVolume("60");
                    current += 100;
                }
            }
        });
    }

    private int getVoiceMinMills() {
            // Constant 20000 passed as the voice minimum to every evaluation and choice request
            // built here.
            return 20000;
    }

    protected String getLessonUri() {
        String uri = FileUtils.getCachePath(this, "lesson") + "/" + course.getUser_course_id();
        uri += UnityUriUtils.getModelSuffix(course) + ";" + mDone;
        return "file://" + uri;
    }

    protected String getLessonUri(LessonModule.Module module) {
        // Same layout as getLessonUri() but for any module; it still uses this activity's mDone.
        String uri = FileUtils.getCachePath(this, "lesson") + "/" + module.getUser_course_id();
        uri += UnityUriUtils.getModelSuffix(module) + ";" + mDone;
        return "file://" + uri;
    }

    /**
     * Receives the full path of a lesson file once it has been written to the lesson cache
     * directory.
     */
    public interface LessonFileCallback {

        void onFileReady(String fileName);
    }

    /**
     * Fetches the lesson asset for courseId, turns it into the lesson file under the cache's
     * lesson directory, reports the path, and then prefetches the next undone course. The module
     * must exist in lessonModule, because its URL is read before the request. Request errors are
     * ignored here, and a write failure shows a toast without calling the callback.
     */
    private void downloadCourseWithoutRx(final LessonModule lessonModule, String courseId, final LessonFileCallback callback) {
        final LessonModule.Module module = lessonModule.getModuleFromId(courseId);

        List<Pair<String, String>> assets = new ArrayList<>();
        assets.add(Pair.create(courseId, module.getUrl()));

        UnityRepo.getInstance().getLessonAssets(assets, new DataCallBack<Pair<String, String>>() {
            @Override
            public void onSuc(Pair<String, String> value) {
                String first = value.first;
                String second = value.second;
                // The returned text is Base64-decoded and passed with the app assets to SecureSDK;
                // the resulting string is what gets written.
                String targetContent = SecureSDK.decodeWithoutRx(AppInfoUtils.getAppContext().getAssets(), Base64.decode(second.getBytes(), Base64.DEFAULT));
                String fileName = FileUtils.getCachePath(UnityPlayerBaseActivity.this, "lesson") + "/" + first;
                if (FileUtils.writeFile(fileName, targetContent.getBytes(), false)) {
                    // The callback runs before the prefetch, so the current lesson can open while
                    // the next one is still being fetched.
                    callback.onFileReady(fileName);
                    downNextCourseWithoutRx(lessonModule, module);
                } else {
                    Log.d("UnityController", "Create lesson file failure");
                    PromptManager.showToast("创建AI课程失败，请退出后重新尝试");
                }
            }

            @Override
            public void onError(String msg) {
            }

            @Override
            public void onErrorWithCode(int code, String msg) {
                DataCallBack.super.onErrorWithCode(code, msg);
            }
        }, () -> {
        });
    }

    /**
     * Prefetches the next undone course after current. When its file is written, haveNextCourse
     * and nextUrl are set for the next StartCourse; when there is none, both are cleared.
     */
    private void downNextCourseWithoutRx(LessonModule lessonModule, LessonModule.Module current) {
        final LessonModule.Module nextCourse = lessonModule.haveNextUndoneCourse(current.getUser_course_id());
        if (null != nextCourse) {
            List<Pair<String, String>> assets = new ArrayList<>();
            assets.add(Pair.create(nextCourse.getUser_course_id(), nextCourse.getUrl()));
            UnityRepo.getInstance().getLessonAssets(assets, new DataCallBack<Pair<String, String>>() {
                @Override
                public void onSuc(Pair<String, String> value) {
                    String first = value.first;
                    String second = value.second;
                    String targetContent = SecureSDK.decodeWithoutRx(AppInfoUtils.getAppContext().getAssets(), Base64.decode(second.getBytes(), Base64.DEFAULT));
                    String fileName = FileUtils.getCachePath(UnityPlayerBaseActivity.this, "lesson") + "/" + first;
                    if (FileUtils.writeFile(fileName, targetContent.getBytes(), false)) {
                        // Set from the asset callback; StartCourse reads these fields, so the next
                        // course is announced only if this write finishes before Unity's next
                        // start call.
                        haveNextCourse = true;
                        nextUrl = getLessonUri(nextCourse);
                    } else {
                        Log.d("UnityController", "Create lesson file failure");
                        PromptManager.showToast("创建AI课程失败，请退出后重新尝试");
                    }
                }

                @Override
                public void onError(String msg) {
                }

                @Override
                public void onErrorWithCode(int code, String msg) {
                    DataCallBack.super.onErrorWithCode(code, msg);
                }
            }, () -> {
            });
        } else {
            haveNextCourse = false;
            nextUrl = null;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Replaces the stored intent so later getIntent calls, including the result written by
        // finishUnityActivity, use the newest intent.
        setIntent(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LogUtils.debug(TAG, "onCreate()");
        // Window features must be requested before the content view is set, which is why this
        // comes before super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        initEventTrack(savedInstanceState);
        // The player is created and set as the content before initData runs, so the lifecycle
        // forwarding works even when parameter checks fail and the activity finishes.
        unityPlayer = new UnityPlayer(this);
        setContentView(unityPlayer);
        unityPlayer.requestFocus();
        initData();
        // When required data is missing, setup is skipped and the activity finishes with result
        // -1, so the recorder and VAD hook are never created.
        if (paramCheckNull()) {
            finishUnityActivity(-1);
        } else {
            initAssistant();
            initRecord();
        }
    }

    /**
     * Per-event-id lists filled by EventTrack and walked by ExitCourse; the lists are raw and hold
     * whatever Gson parsed.
     */
    private HashMap<String, ArrayList> eventTrackArrays = new HashMap<>();
    /**
     * Started and successful video uploads counted by VideoGenerate and compared in exit.
     */
    private int totalUploadVideos = 0;
    private int successUploadVideos = 0;

    @Override
    protected void onDestroy() {
        LogUtils.debug(TAG, "onDestroy()");
        // Releases the Unity player; this runs only when the process was not already ended by
        // exit.
        unityPlayer.destroy();
        super.onDestroy();
    }

    /**
     * Listener passed to FileDownloader in onResume; it only logs task progress and results and
     * changes no lesson state.
     */
    FileDownloadLargeFileListener downloadListener = new FileDownloadLargeFileListener() {

        @Override
        protected void completed(BaseDownloadTask task) {
            Log.d(TAG, "completed() called with: task = [" + task + "]");
            String filePath = task.getTargetFilePath();
            LogUtils.info(TAG, "completed() filePath = [" + filePath + "], fileSize = [" + FileUtils.getFileSize(filePath) + "]");
        }

        @Override
        protected void pending(BaseDownloadTask task, long soFarBytes, long totalBytes) {
            Log.d(TAG, "pending() called with: task = [" + task + "], soFarBytes = [" + soFarBytes + "], totalBytes = [" + totalBytes + "]");
        }

        @Override
        protected void progress(BaseDownloadTask task, long soFarBytes, long totalBytes) {
            Log.d(TAG, "progress() called with: task = [" + task + "], soFarBytes = [" + soFarBytes + "], totalBytes = [" + totalBytes + "]");
        }

        @Override
        protected void paused(BaseDownloadTask task, long soFarBytes, long totalBytes) {
            Log.d(TAG, "paused() called with: task = [" + task + "], soFarBytes = [" + soFarBytes + "], totalBytes = [" + totalBytes + "]");
        }

        @Override
        protected void error(BaseDownloadTask task, Throwable e) {
            Log.d(TAG, "error() called with: task = [" + task + "], e = [" + e + "]");
        }

        @Override
        protected void warn(BaseDownloadTask task) {
            Log.d(TAG, "warn() called with: task = [" + task + "]");
        }
    };

    private void downloadVideoWithoutRx() {

    }

    /**
     * Used only for reading-word courses: returns the user course id of the first sub-module whose
     * type is reading-video, reading-video-v2 or reading-song, compared without case, else null.
     * course must be non-null, and getSubs must not be null for this course type.
     */
    protected String getVideoCourseID(LessonModule lessonModule) {
        if ("reading-word".equalsIgnoreCase(course.getCourse_type())) {
            List<LessonModule.Module> modules = lessonModule.getSubs();
            for (LessonModule.Module module : modules) {
                String courseType = module.getCourse_type();
                if ("reading-video".equalsIgnoreCase(courseType) || "reading-video-v2".equalsIgnoreCase(courseType) || "reading-song".equalsIgnoreCase(courseType)) {
                    return module.getUser_course_id();
                }
            }
        }

        return null;
    }

    /**
     * Captures the output mix (audio session 0) at the highest rate the device allows, with
     * waveform data only, and turns the first sample of each capture into a teacher-volume value
     * for Unity.
     */
    private void createVisualizer() {
        int maxRate = Visualizer.getMaxCaptureRate();
        audioOutput = new Visualizer(0); // 参数内固定写法 0 .
        audioOutput.setDataCaptureListener(
                new Visualizer.OnDataCaptureListener() {

                    @Override
                    public void onWaveFormDataCapture(Visualizer visualizer, byte[] bytes, int samplingRate) {
                        int bit = bytes[0];
                        // The signed first byte is mapped from -128..127 to 0..99; for example,
                        // -128 gives 0, 0 gives 50, and 127 gives 99 after truncation.
                        int vol = (int) ((bit + 128f) / 256f * 100f);
                        LogUtils.info("vis:", String.valueOf((bit + 128f) / 256f));
                        GetTeacherVolume(vol + "");
                    }

                    @Override
                    public void onFftDataCapture(Visualizer visualizer, byte[] fft, int samplingRate) {
                    }
                },
                maxRate, true, false);  // 第一个 boolean 表示返回波形数据   第二个表示返回频率数据
        audioOutput.setEnabled(true);
    }

    /**
     * Disables and releases the capture and nulls the field, so calling this again when nothing is
     * active does nothing.
     */
    private void destroyVisualizer() {
        if (audioOutput != null) {
            audioOutput.setEnabled(false);
            audioOutput.release();
            audioOutput = null;
        }
    }
}
