/*
 * Wraps a native media engine as a single session object: login initializes and selects the
 * engine, registers this instance as its event handler and keeps the engine handle, and
 * joinSession then enters a session with settings built from liveMode, sdkType and the class type.
 * Engine callbacks arrive at onMediaEngineEvent, are routed to the private handlers and turned
 * into SdkProxyEvent posts on the default EventBus, each tagged with an integer code and a
 * payload. The public camera, microphone, render and playback methods work on the same engine
 * handle, return early or -1 while it is null, and several of them post their own events. login
 * must run before the other calls, createLocalView before startCameraPreview, and release clears
 * most of the state again.
 */
package com.gardenor.basiclib.acmesdk.blitz.core;

import android.content.Context;
import android.text.TextUtils;
import android.view.SurfaceView;

import androidx.collection.ArrayMap;

import com.gardenor.basiclib.beauty.BeautifyParamBean;
import com.gardenor.basiclib.common.utils.Logger;
import com.gardenor.basiclib.common.utils.SpUtils;
import com.gardenor.basiclib.common.utils.log.LogUtils;
import com.gardenor.basiclib.logsdk.self.LogEventBuilder;
import com.gardenor.basiclib.logsdk.self.LogReporter;
import com.gardenor.blitz.AVMode;
import com.gardenor.blitz.DeviceInfo;
import com.gardenor.blitz.DeviceInfoArray;
import com.gardenor.blitz.EngineALREvent;
import com.gardenor.blitz.EngineConfig;
import com.gardenor.blitz.EngineEvent;
import com.gardenor.blitz.EngineEventHandler;
import com.gardenor.blitz.EngineFirstPictureEvent;
import com.gardenor.blitz.EngineInitializeEvent;
import com.gardenor.blitz.EngineLiveEvent;
import com.gardenor.blitz.EngineLiveUrlUpdateEvent;
import com.gardenor.blitz.EngineMediaPublishStatusEvent;
import com.gardenor.blitz.EngineNoPictureEvent;
import com.gardenor.blitz.EngineSessionStateEvent;
import com.gardenor.blitz.LiveEvent;
import com.gardenor.blitz.MediaEngine;
import com.gardenor.blitz.MediaPublishStatus;
import com.gardenor.blitz.MediaStatistics;
import com.gardenor.blitz.MediaType;
import com.gardenor.blitz.SessionSettingArray;
import com.gardenor.blitz.SessionState;
import com.gardenor.blitz.Setting;
import com.gardenor.blitz.SurfaceViewFactory;
import com.gardenor.blitz.VideoRotation;

import java.io.File;
import java.util.Map;

import app.classroom.AppState;
import app.classroom.DebugOpenConfig;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Blitz实时音视频 SDKProxy
 */
public class BlitzSdkProxy implements EngineEventHandler {
    private static final String TAG = "BlitzSdkProxy";

    /**
     * Read by resolveVideoRotation only when no rotation index is stored; -1, or any value other
     * than 0, 90, 180 or 270, leaves the portrait-based default in place.
     */
    public static int cameraDisplayOrientation = -1;

    //摄像头自动适配开关 的SP存值
    private static final String SP_VIDEO_ROTATION_KEY = "SP_VIDEO_ROTATION";

    /**
     * Null before login and after release; the public methods check it before each use.
     */
    private MediaEngine engine; //Blitz SDK核心对象
    private MediaStatistics statistics; //包质量数据对象
    private SurfaceView localView; //摄像头视频渲染视图

    /**
     * Compared against 8 and 12 in joinSession, openVideo and closeVideo; release sets it back to
     * 0, and login rejects 0.
     */
    private int sdkType; //SDK标识 目前8、12
    private String ownUserId;
    private boolean liveMode;
    /**
     * Kept so that handleSessionState can reapply it once a session is entered, even if it was set
     * while no engine existed.
     */
    private boolean speakerOn = true; //扬声器开关 默认开启
    private boolean portrait = false; // 是否是竖屏
    /**
     * -1 before the first session and after release, 1 once entered, 0 or 2 after an error; the
     * error branch of handleSessionState reads the previous value.
     */
    private int sessionState = -1; //进入教室状态
    /**
     * Cursor for switchVideoRotation; it starts at 0 on every instance and is not loaded from the
     * stored preference.
     */
    private int rotationIndex;
    /**
     * The stored rotation index is an index into this table in both resolveVideoRotation and
     * switchVideoRotation, so reordering it changes what saved values mean.
     */
    private VideoRotation[] rotations = new VideoRotation[]{
            VideoRotation.VideoRotation_LandscapeRight,
            VideoRotation.VideoRotation_Portrait,
            VideoRotation.VideoRotation_LandscapeLeft,
            VideoRotation.VideoRotation_PortraitUpsideDown};

    //直播地址
    private String liveUrl;
    /**
     * Last view given to openVideo, reused by onLiveEvent to restart live rendering after an
     * error.
     */
    private SurfaceView liveRenderView;
    /**
     * Written through the synchronized setter and read in handlePublishStatus without that lock,
     * so volatile makes the latest value visible there.
     */
    private volatile BeautifyParamBean beautifyParam;

    /**
     * 切换视频方向（竖向显示）--LandscapeLeft LandscapeRight
     */
    private VideoRotation resolveVideoRotation() {
        // Default when neither the stored index nor the camera orientation picks a value.
        VideoRotation rotation = portrait ?
                VideoRotation.VideoRotation_PortraitUpsideDown : VideoRotation.VideoRotation_LandscapeLeft;

        // Holds the index saved by switchVideoRotation, or -1 when nothing is stored; a stored
        // index always takes precedence over the camera orientation.
        int VSFlag = SpUtils.getInt("SP_VIDEO_ROTATION", "SP_VIDEO_ROTATION", -1);
        // Example: nothing stored and orientation 90 gives PortraitUpsideDown; nothing stored and
        // orientation -1 keeps the default, LandscapeLeft when not portrait.
        if (VSFlag == -1) {
            if (cameraDisplayOrientation == 0) {
                rotation = VideoRotation.VideoRotation_LandscapeLeft;
            } else if (cameraDisplayOrientation == 90) {
                rotation = VideoRotation.VideoRotation_PortraitUpsideDown;
            } else if (cameraDisplayOrientation == 180) {
                rotation = VideoRotation.VideoRotation_LandscapeRight;
            } else if (cameraDisplayOrientation == 270) {
                rotation = VideoRotation.VideoRotation_Portrait;
            }
        } else {
            // Example: a stored 2 gives VideoRotation_LandscapeLeft, as in the rotations table.
            rotation = rotations[VSFlag];
        }

        // The on/off text depends only on whether the orientation is -1, even when a stored index
        // chose the rotation.
        String msg = "教室自动适配摄像头方向" + (cameraDisplayOrientation == -1 ? "关闭" : "开启");
        Logger.info("VideoRotation mCameraDisplayOrientation=" + cameraDisplayOrientation + ", videoRotation=" + rotation.toString() + ", VideoRotationIndex=" + VSFlag + ", " + msg);
        LogUtils.debug("VideoRotation mCameraDisplayOrientation=" + cameraDisplayOrientation + ", videoRotation=" + rotation.toString() + ", VideoRotationIndex=" + VSFlag + ", " + msg);
        return rotation;
    }

    /**
     * 处理直播事件
     *
     * @param engineEvent 事件对象
     */
    private void onLiveEvent(EngineLiveEvent engineEvent) {
        // Events of kinds this proxy does not track come back as null and are ignored.
        LiveEvent event = engineEvent.getEvent();
        //不关注的事件不处理
        if (null == event) {
            return;
        }
        //只处理失败事件--重新推流
        if (event.equals(LiveEvent.LIVE_ERROR)) {
            // On a live error the user's live render and stream are stopped, then restarted with
            // the last liveUrl; rendering is restarted only if openVideo has recorded a view, and
            // nothing restarts when no URL is known.
            String userId = engineEvent.getUserId();
            engine.StopLiveRender(userId);
            engine.StopLive(userId);
            if (!TextUtils.isEmpty(liveUrl)) {
                engine.StartLive(userId, liveUrl);
                if (null != liveRenderView) {
                    engine.StartLiveRender(userId, liveRenderView);
                }
            }
        }
    }

    /**
     * Blitz--自己或其他人媒体发布状态通知
     */
    private void handlePublishStatus(EngineMediaPublishStatusEvent event) {
        // Publish events for the own user and for the "screenshot" id are dropped, so only other
        // users produce link events.
        String onMediaPublishStatusUserId = event.getUserId();
        if (TextUtils.equals(onMediaPublishStatusUserId, ownUserId)) {
            Logger.debug(TAG, "ourself publish video ingore");
            return;
        }
        if (TextUtils.equals(onMediaPublishStatusUserId, "screenshot")) {
            Logger.debug(TAG, "screenshot publish video ingore");
            return;
        }

        // Forwarded unchanged as the isActv entry of the link event.
        boolean actv = event.getActv();
        // Only video starts and stops produce link events; audio publish changes fall through
        // without a post.
        if (event.getAction() == MediaPublishStatus.MediaPublishStatusStart) {
            if (event.getType() == MediaType.MediaType_Video) {
                Logger.debug("blitz", "handleEnginePublishState start uid：" + onMediaPublishStatusUserId);
                //是否开启美颜
                if (null != beautifyParam && beautifyParam.mMasterSW != 0) {
                    MediaEngine.SDK().EnableRemoteVideoProcessCallback(false, onMediaPublishStatusUserId, null);
                } else {
                    MediaEngine.SDK().EnableRemoteVideoProcessCallback(false, onMediaPublishStatusUserId, null);
                }
                // A video start posts a link event with linked set to true for this user.
                postUserLinkEvent(onMediaPublishStatusUserId, true, actv);
            }
        } else if (event.getAction() == MediaPublishStatus.MediaPublishStatusStop) {
            if (event.getType() == MediaType.MediaType_Video) {
                Logger.debug("blitz", "handleEnginePublishState stop uid：" + onMediaPublishStatusUserId);
                postUserLinkEvent(onMediaPublishStatusUserId, false, actv);
            }
        }
    }

    /**
     * Blitz--会话状态改变 :三个状态错误、进入、离开
     */
    private void handleSessionState(EngineSessionStateEvent sessionStateEvent) {
        // Reapplies the stored speaker state first, then posts code 3002 with 1 and records the
        // entered state.
        if (sessionStateEvent.getNewState() == SessionState.SESSION_STATE_ENTERED) {
            setSpeakerStatus(speakerOn);
            EventBus.getDefault().post(new SdkProxyEvent(3002, 1));
            sessionState = 1;
            Logger.info("blitz8进入教室成功");
        } else if (sessionStateEvent.getNewState() == SessionState.SESSION_STATE_ERROR) {
            SessionState oldState = sessionStateEvent.getOldState();
            // && binds tighter than ||: posts 0 when the old state was ENTERED, or when the last
            // recorded error was 0 and the old state is LOGINING; otherwise posts 2. Example: a
            // first error during login with sessionState -1 posts 2.
            if (oldState == SessionState.SESSION_STATE_ENTERED || sessionState == 0 && oldState == SessionState.SESSION_STATE_LOGINING) {
                EventBus.getDefault().post(new SdkProxyEvent(3002, 0));
                sessionState = 0;
            } else {
                EventBus.getDefault().post(new SdkProxyEvent(3002, 2));
                sessionState = 2;
            }
            Logger.info("blitz8 session error");
        } else if (sessionStateEvent.getNewState() == SessionState.SESSION_STATE_LEAVE) {
            // Leaving posts 3003 with a null payload and does not change sessionState.
            EventBus.getDefault().post(new SdkProxyEvent(3003, null));
            Logger.info("blitz8离开教室");
        } else {
            Logger.debug(TAG, "blitz8 other event not handle:" + sessionStateEvent.getNewState().toString());
        }
    }

    /**
     * 处理Blitz直播url更新事件
     */
    private void handleLiveUrlUpdate(EngineLiveUrlUpdateEvent event) {
        Logger.debug("blitz", "handleEngineUrlUpdate 开始直播事件的处理");
        String onLiveUrlUpdateUrl = event.getUrl();
        // An empty payload is ignored before any parsing.
        if (onLiveUrlUpdateUrl.isEmpty()) {
            Logger.debug("blitz", "handleEngineUrlUpdate url 为空");
            return;
        }
        try {
            // The payload is JSON text with url, user_id and action keys; getString throws on a
            // missing key, and the catch below then drops the whole event.
            Object json = new JSONTokener(onLiveUrlUpdateUrl).nextValue();
            JSONObject jsonObject = (JSONObject) json;
            liveUrl = jsonObject.getString("url");
            String uid = jsonObject.getString("user_id");
            String action = jsonObject.getString("action");
            Logger.debug("blitz", "handleEngineUrlUpdate 返回的url：" + liveUrl + " uid:" + uid);
            if (TextUtils.isEmpty(action) || TextUtils.isEmpty(uid) || TextUtils.isEmpty(liveUrl)) {
                return;
            }
            // Any action other than "start" (case-insensitive) is handled as a stop; link events
            // are posted only for uids that BlitzUidUtils.isTeacherUid accepts.
            if (action.equalsIgnoreCase("start")) {
                Logger.debug("blitz", "handleEngineUrlUpdate 开始直播 userId = " + uid);
                if (BlitzUidUtils.isTeacherUid(uid)) {
                    postUserLinkEvent(uid, true, false);
                }
                if (engine != null) {
                    engine.StartLive(uid, liveUrl);
                }
            } else {
                Logger.debug("blitz", "handleEngineUrlUpdate 结束直播");
                if (engine != null) {
                    engine.StopLive(uid);
                }
                if (BlitzUidUtils.isTeacherUid(uid)) {
                    postUserLinkEvent(uid, false, false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 拼装并通知老师上下课信息
     */
    private void postUserLinkEvent(String uid, boolean link, boolean actv) {
        // Payload keys userId, linked and isActv, posted with code 3005.
        Map<String, Object> mapInfo = new ArrayMap<>();
        mapInfo.put("userId", uid);
        mapInfo.put("linked", link);
        mapInfo.put("isActv", actv);
        EventBus.getDefault().post(new SdkProxyEvent(3005, mapInfo));
    }

    /**
     * 停止文件播放
     */
    public void stopFilePlayback() {
        // Does nothing before login or after release.
        if (null == engine) {
            return;
        }
        engine.StopPlayFile();
    }

    /**
     * 摄像头视频渲染视图
     */
    public SurfaceView createLocalView(Context context) {
        // Kept as the target for startCameraPreview and as the payload stopCameraPreview posts, so
        // it must be created before preview starts.
        localView = SurfaceViewFactory.CreateLocalRenderer(context);
        return localView;
    }

    /**
     * 视频渲染视图
     */
    public SurfaceView createRemoteView(Context context) {
        // Each call returns a new renderer that this proxy does not keep.
        return SurfaceViewFactory.CreateRemoteRenderer(context, true);
    }

    /**
     * 返回SDK类型
     */
    public int getSdkType() {
        return sdkType;
    }

    /**
     * Blitz--获取音频质量数据--包括上下行丢包率 RTT等
     */
    public void fillStatistics(int[] qual) {
        // Created once and refilled on each call; qual needs at least three slots and stays
        // untouched while there is no engine.
        if (statistics == null) {
            statistics = new MediaStatistics();
        }
        if (null != engine) {
            engine.GetMediaStatistics(statistics);
            // Slot 0 gets RTT, slot 1 the upstream loss rate and slot 2 the downstream loss rate.
            qual[0] = statistics.getAudioServerRtt(); //RTT
            qual[1] = statistics.getAudioServerUpPlr();
            qual[2] = statistics.getAudioServerDownPlr();
        }
    }

    /**
     * Blitz--加入会话
     */
    public void joinSession(String sid) {
        // Requires login first; without an engine the call is silently skipped.
        if (null == engine) {
            return;
        }
        //添加参数
        SessionSettingArray setArr = new SessionSettingArray();
        // SDK 12 signals live mode only through a roomtype=liveroom setting and never calls
        // ChangeMode; other SDKs switch the engine mode instead. Example: liveMode true and
        // sdkType 8 calls ChangeMode(AV_MODE_LIVE) and adds no roomtype setting.
        if (liveMode) {
            if (sdkType == 12) {
                Setting liveSet = new Setting();
                liveSet.setKey("roomtype");
                liveSet.setValue("liveroom");
                setArr.add(liveSet);
                Logger.info("joinSessionInternal settingArray.add(Setting)");
            } else {
                engine.ChangeMode(AVMode.AV_MODE_LIVE);
            }
        } else {
            if (sdkType != 12) {
                engine.ChangeMode(AVMode.AV_MODE_REALTIME);
            }
        }

        // Added only for SDK 8 when classTypeId is 0 or in live mode: "1" for class type 0, else
        // "2". Example: classTypeId 3 with liveMode true adds sdkClassType=2.
        if (sdkType == 8 && (AppState.classTypeId == 0 || liveMode)) {
            Setting setType = new Setting();
            setType.setKey("sdkClassType");
            if (AppState.classTypeId == 0) {
                setType.setValue("1");
            } else {
                setType.setValue("2");
            }
            setArr.add(setType);
        }
        // EnableActv=1 and enableSwitchSdk=0 are added on every join, whatever the mode.
        Setting actvSet = new Setting();
        actvSet.setKey("EnableActv");
        actvSet.setValue("1");
        setArr.add(actvSet);
        //动态切换sdk 关闭
        Setting sdkSwitchFlag = new Setting();
        sdkSwitchFlag.setKey("enableSwitchSdk");
        sdkSwitchFlag.setValue("0");
        setArr.add(sdkSwitchFlag);
        engine.EnterSession(sid, setArr);
    }

    /**
     * Blitz--离开会话
     */
    public void leaveSession() {
        if (null == engine) {
            return;
        }
        engine.LeaveSession();
    }

    /**
     * Blitz--状态变更的回调
     */
    @Override
    public void onMediaEngineEvent(EngineEvent event) {
        // Event types not listed below, apart from the logged no-picture case, are ignored.
        if (event instanceof EngineMediaPublishStatusEvent) {
            handlePublishStatus((EngineMediaPublishStatusEvent) event);
        } else if (event instanceof EngineSessionStateEvent) {
            handleSessionState((EngineSessionStateEvent) event);
        } else if (event instanceof EngineInitializeEvent) {
            EngineInitializeEvent initEvent = (EngineInitializeEvent) event;
            // The engine's init code is forwarded as 3001; login also posts 3001 with -1 for its
            // own failures.
            EventBus.getDefault().post(new SdkProxyEvent(3001, initEvent.getCode()));
        } else if (event instanceof EngineFirstPictureEvent) {
            EngineFirstPictureEvent pictureEvent = (EngineFirstPictureEvent) event;
            EventBus.getDefault().post(new SdkProxyEvent(3011, pictureEvent.getUserId()));
            Logger.debug("EngineEvent", "blitz receive first picture");
        } else if (event instanceof EngineNoPictureEvent) {
            Logger.debug("EngineEvent", "blitz can't receive video data");
        } else if (event instanceof EngineALREvent) {
            // Audio level and user id are packed into a map and posted with code 3004.
            EngineALREvent ALREvent = (EngineALREvent) event;
            Map<String, Object> mapInfo = new ArrayMap<>();
            mapInfo.put("level", ALREvent.getLevel());
            mapInfo.put("userId", ALREvent.getUserId());
            EventBus.getDefault().post(new SdkProxyEvent(3004, mapInfo));
        } else if (event instanceof EngineLiveUrlUpdateEvent) {
            handleLiveUrlUpdate((EngineLiveUrlUpdateEvent) event);
        } else if (event instanceof EngineLiveEvent) {
            //EVENT_LIVE_ERROR
            onLiveEvent((EngineLiveEvent) event);
        }
    }

    /**
     * The StartPlayFile result is only logged, not returned to the caller.
     */
    public void playAudioFile(String path, boolean isLoop) {
        if (null == engine) {
            Logger.debug("blitz", "mSdk == null 播放音频失败");
            return;
        }
        Logger.debug("blitz", "播放音频状态 playState=" + engine.StartPlayFile(path, 1, isLoop));
    }

    /**
     * Blitz--登陆(初始化Blitz操作)
     */
    public void login(Context context, boolean liveMode, String userId, int sdkType) {
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        Logger.info("loginInternal useSdk : " + sdkType + " uid = " + userId);
        // Rejects sdkType 0 or an empty user id by posting 3001 with -1, before any field or
        // engine state changes.
        if (0 == sdkType || TextUtils.isEmpty(userId)) {
            EventBus.getDefault().post(new SdkProxyEvent(3001, -1));
            return;
        }
        // Stored before initialization because joinSession, openVideo and closeVideo read them
        // later.
        this.sdkType = sdkType;
        ownUserId = userId;
        this.liveMode = liveMode;

        //Blitz  init/UseSdk
        int initRet = MediaEngine.Init(this);
        // Init registers this object as the handler, then UseSdk selects the SDK type; both return
        // codes are checked together with InitializeSdk below.
        int useRet = MediaEngine.UseSdk((short) sdkType);
        EngineConfig config = new EngineConfig();
        // The trace path is the log directory plus the shifted key as a subfolder; no trace is set
        // when there is no log directory.
        long uid = AppState.getShiftedKey();
        File logDir = Logger.getLogDir();
        if (null != logDir) {
            config.setTrace(logDir.getAbsolutePath() + "/" + uid);
        }
        config.setUserId(ownUserId);

        if (DebugOpenConfig.isBlitzTest) {
            // Debug builds point the engine at a fixed test load-balancing server.
            config.setLbs("203.0.113.10:8001");
        }

        //初始化Blitz
        int ret = MediaEngine.InitializeSdk(config, context);
        // Any nonzero code posts 3001 with -1 and sends a report, and execution continues to fetch
        // the engine either way.
        if (0 != initRet || 0 != useRet || 0 != ret) { //失败的情况上报
            EventBus.getDefault().post(new SdkProxyEvent(3001, -1));
            LogReporter.report(LogEventBuilder.build(0, 0, "1.0.3.2", sdkType));
        }
        Logger.enabled = true;
        // Render, audio and voice-level events are enabled so the callbacks above receive them.
        engine = MediaEngine.SDK();
        engine.EnableRenderEvent(true);//开启渲染相关功能
        engine.EnableAudioEvent(true); //音频事件
        engine.EnableVoiceLevelEvent(true); //声音音量监听
    }

    /**
     * Blitz--退出操作
     */
    public void release() {
        // With a live engine, preview is stopped (posting 3009) and the session left before the
        // handle is dropped; TerminateSdk and UnInit run whether or not an engine existed.
        if (null != engine) {
            stopCameraPreview();
            engine.LeaveSession();
            Logger.info("blitz leaveSession");
        }
        // Fields return to their starting values; rotationIndex, portrait, liveUrl and
        // liveRenderView are kept.
        sessionState = -1;
        engine = null;
        liveMode = false;
        ownUserId = null;
        sdkType = 0;
        localView = null;
        speakerOn = true;
        beautifyParam = null;
        //Blitz---termainateSdk----unInit
        MediaEngine.TerminateSdk();
        MediaEngine.UnInit();
        Logger.info("blitz TerminateSdk");
        Logger.enabled = false;
    }

    /**
     * Blitz--设置直播模式
     */
    public void setLiveMode(boolean liveMode) {
        // Unchanged values return at once; with no engine the new value is not recorded, so before
        // login it must go through login's liveMode argument.
        if (this.liveMode == liveMode) {
            return;
        }
        if (engine == null) {
            return;
        }
        if (liveMode) {
            engine.ChangeMode(AVMode.AV_MODE_LIVE);
            Logger.debug("blitz", "changeMode 切换为直播");
        } else {
            engine.ChangeMode(AVMode.AV_MODE_REALTIME);
            Logger.debug("blitz", "changeMode 切换为实时");
        }
        this.liveMode = liveMode;
    }

    /**
     * Blitz--停止摄像头预览并关闭摄像头
     */
    public void stopCameraPreview() {
        if (engine == null) {
            return;
        }
        // Preview stops before the camera closes, then 3009 is posted with localView, which is
        // null if createLocalView was never called.
        engine.StopPreview();
        engine.CloseCamera();
        Logger.info("blitz8摄像头停止预览");
        EventBus.getDefault().post(new SdkProxyEvent(3009, localView));
    }

    /**
     * Blitz--关闭mic：open为true时CloseMic，否则StopMic
     */
    public int stopMicrophone(boolean open) {
        if (engine == null) {
            return -1;
        }
        // true calls CloseMic, false calls StopMic; without an engine the result is -1.
        if (open) {
            return engine.CloseMic();
        } else {
            return engine.StopMic();
        }
    }

    /**
     * 关闭视频渲染
     */
    public void closeVideo(String userId, SurfaceView view) {
        if (engine == null) {
            return;
        }
        Logger.debug("blitz", "closeVideoInternal 关闭视频");
        // Uses the live render path only for live mode on SDK 8, matching openVideo; 3007 is
        // posted with userId and view whatever the stop call returned.
        if (liveMode && sdkType == 8) { //直播且8才走直播的关闭渲染
            engine.StopLiveRender(userId);
        } else {
            engine.StopRender(userId);
        }
        Logger.debug("blitz", "closeVideoInternal uid:" + userId + " livemode:" + liveMode);
        Map<String, Object> mapInfo = new ArrayMap<>();
        mapInfo.put("userId", userId);
        mapInfo.put("sv", view);
        EventBus.getDefault().post(new SdkProxyEvent(3007, mapInfo));
    }

    /**
     * Blitz--对某用户设置静音状态
     */
    public int muteUser(String uid, boolean mute) {
        if (engine == null) {
            return -1;
        }
        return engine.MuteUser(uid, mute);
    }

    /**
     * Blitz--开启前置摄像头预览
     * cameraOn boolean 类型：是否打开摄像头
     */
    public void startCameraPreview(final boolean cameraOn) {
        // Requires both login and createLocalView; otherwise nothing is opened or posted.
        if (engine == null || localView == null) {
            return;
        }

        DeviceInfoArray deviceInfos = new DeviceInfoArray();
        engine.GetCameraDevices(deviceInfos);
        int deviceSize = (int) deviceInfos.size();
        int deviceIdx = 0;
        // Takes the first device whose display name contains "front"; if none matches, device
        // index 0 is used.
        for (int i = 0; i < deviceSize; i++) {
            DeviceInfo deviceInfo = deviceInfos.get(i);
            String deviceName = deviceInfo.getDisplayName();
            if (!TextUtils.isEmpty(deviceName) && deviceName.contains("front")) {
                deviceIdx = deviceInfo.getIndex();
                break;
            }
        }

        engine.SetCameraDevice(deviceIdx);
        Logger.info("blitz8摄像头camera size : " + deviceSize + " deviceId = " + deviceIdx);

        //判断是否是前置摄像头打开成功
        int result = -1;
        // The camera is opened only when cameraOn is true; otherwise result stays -1.
        if (cameraOn) {
            result = engine.OpenCamera();//开前置
        }

        // Preview starts whether or not the camera opened, and the rotation is applied right
        // after.
        int preview = engine.StartPreview(localView);

        engine.SetVideoRotation(resolveVideoRotation());

        // 3008 is posted when preview returned 0 and either the camera opened with 0 or live mode
        // is on. Example: cameraOn false, liveMode false and preview 0 posts nothing.
        if (preview == 0) {
            if (result == 0) {
                EventBus.getDefault().post(new SdkProxyEvent(3008, localView));
            } else {
                //未打开摄像头时，直播模式下也上抛预览开始事件
                if (liveMode) {
                    EventBus.getDefault().post(new SdkProxyEvent(3008, localView));
                }
            }
        }
        Logger.info("blitz8摄像头开始预览 : openCode : " + result + " startCode : " + preview);
    }

    /**
     * Blitz--开启mic：open为true时OpenMic，否则StartMic
     */
    public int startMicrophone(boolean open) {
        if (engine == null) {
            return -1;
        }
        // true calls OpenMic, false calls StartMic; without an engine the result is -1.
        if (open) {
            return engine.OpenMic();
        } else {
            return engine.StartMic();
        }
    }

    /**
     * Blitz--开启视频渲染
     */
    public int openVideo(final String userId, final SurfaceView view) {
        if (engine == null) {
            return -1;
        }
        // Recorded before rendering starts, so onLiveEvent reuses this view even if the start
        // below fails.
        liveRenderView = view;
        int ret = -1;
        // Any existing render for the user is stopped before starting, and 3006 is posted only
        // when ret is 0 or more.
        if (liveMode && sdkType == 8) {
            engine.StopLiveRender(userId);
            ret = engine.StartLiveRender(userId, view);

        } else {
            engine.StopRender(userId);
            ret = engine.StartRender(userId, view);
        }
        Logger.info("openVideoInternal uid：" + userId + " code：" + ret + " liveMode:" + liveMode);
        if (ret >= 0) {
            Map<String, Object> mapInfo = new ArrayMap<>();
            mapInfo.put("userId", userId);
            mapInfo.put("sv", view);
            EventBus.getDefault().post(new SdkProxyEvent(3006, mapInfo));
        }
        return ret;
    }

    /**
     * Blitz--美颜
     */
    public synchronized void setBeautifyParam(BeautifyParamBean beautifyParam) {
        this.beautifyParam = beautifyParam;
    }

    /**
     * 设置是竖直还是横屏
     */
    public void setPortrait(boolean portrait) {
        // Only changes the default in resolveVideoRotation, which runs on the next
        // startCameraPreview.
        this.portrait = portrait;
    }

    /**
     * Blitz--设置扬声器开关
     */
    public void setSpeakerStatus(boolean speakerOn) {
        // Stored even without an engine so that entering a session applies it.
        this.speakerOn = speakerOn;
        Logger.info("setSpeakerStatusInternal state:" + speakerOn);
        if (engine != null) {
            engine.SetLoudSpeakerStatus(speakerOn);
        }
    }

    /**
     * 摄像头适配竖向显示的
     */
    public void switchVideoRotation() {
        // Each call applies the next table entry and saves its index for resolveVideoRotation.
        // Example: the first call applies LandscapeRight and saves 0, the fourth applies
        // PortraitUpsideDown, and the fifth wraps back to index 0.
        if (null == engine) {
            return;
        }
        if (rotationIndex > rotations.length - 1) {
            rotationIndex = 0;
        }
        VideoRotation rotation = rotations[rotationIndex];
        Logger.debug("blitz", "VideoRotation VideoRotationIndex=" + rotationIndex + ", videoRotation=" + rotation.toString());
        SpUtils.putInt("SP_VIDEO_ROTATION", "SP_VIDEO_ROTATION", rotationIndex);
        engine.SetVideoRotation(rotation);
        rotationIndex++;
    }
}
