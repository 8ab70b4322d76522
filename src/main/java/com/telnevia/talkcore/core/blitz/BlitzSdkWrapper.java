/*
 * Wraps a video-calling SDK behind one shared API. Public methods update local state on the
 * caller's thread, then queue the SDK work onto a single lazily started background thread.
 * Subclasses supply that work through the abstract *Internal methods. SDK results come back as
 * messages to mUIHandler, which turns each message code into calls on every registered
 * BlitzSdkCallback. The login and session bits in mFlag, the current uid, the local and remote
 * SurfaceViews and the member list are shared by both paths, so most operations need a prior login
 * and an entered session to do anything.
 */
package com.telnevia.talkcore.core.blitz;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceView;

import com.gardenor.basiclib.acmesdk.blitz.core.BlitzUidUtils;
import com.gardenor.basiclib.common.utils.CallbackList;
import com.gardenor.basiclib.common.utils.log.LogUtils;
import com.gardenor.basiclib.logsdk.newaliyun.AliyunLogReporter;
import com.gardenor.basiclib.logsdk.self.LogEventBuilder;
import com.gardenor.basiclib.logsdk.self.LogReporter;
import com.gardenor.blitz.EngineALREvent;
import com.gardenor.blitz.SurfaceViewFactory;
import com.gardenor.common.config.AppConfig;
import com.gardenor.userevent.HuiTaiLogCollect;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Base class for SDK-specific wrappers. Callers obtain it through getInstance() and never create
 * one directly.
 */
public abstract class BlitzSdkWrapper {

    /* 来自于我们应用层的回调 */
    public interface BlitzSdkCallback {

        /**
         * Sent from the SDK_INITED message, where arg1 == 0 means success.
         */
        void onBlitzLoginResult(boolean result);

        void onBlitzLogout();

        /**
         * error is 0 when the session was entered and 1 otherwise, taken from arg1 of
         * SESSION_ENTERED.
         */
        void onEnterSessionResult(boolean result, int error);

        /**
         * isJoin is true when arg1 of RENDER_LINKED is 1, otherwise the user has left.
         */
        void onChannelVideoLink(String uid, boolean isJoin);

        /**
         * isSelf is true when the volume event's user id equals mUid.
         */
        void onAudioVolume(boolean isSelf, int level);

        void onChannelVideoStart(SurfaceView surface);

        void onChannelVideoStop(SurfaceView surface);

        void onCameraPreviewStart(SurfaceView view);

        void onCameraPreviewStop(SurfaceView surface);
    }

    /**
     * Bit flags combined in mFlag. FLAG_NONE doubles as the "no bit set" comparison value.
     */
    protected static final int FLAG_NONE = 0x00;
    protected static final int FLAG_LOGGED_IN = 0x01;
    protected static final int FLAG_IN_SESSION = 0x02;

    /**
     * Values of msg.what that mUIHandler dispatches. Codes it does not list fall to the default
     * branch and are ignored.
     */
    protected static final int SDK_INITED = 996;       //SDK 初始化成功
    protected static final int SESSION_ENTERED = 997;   //进入频道成功
    protected static final int SESSION_LEAVE = 998;   //离开频道
    protected static final int SDK_EXITED = 2005;      //SDK 退出
    protected static final int AUDIO_VOLUME = 999;     //音频音量提示
    protected static final int CAMERA_START = 1001;   //self流回调
    protected static final int CAMERA_STOP = 1002;
    protected static final int RENDER_START = 1003;    //remote流回调
    protected static final int RENDER_STOP = 1004;
    protected static final int RENDER_LINKED = 1010;    //用户进入或离开频道
    protected static final int CAMERA_ERROR = -1;      //相机故障
    private static final String TAG = "BlitzSdkWrapper";

    /**
     * Set synchronously when a camera open or close is queued, so repeated calls in the same
     * direction become no-ops. CAMERA_ERROR resets it so a later start can retry.
     */
    private boolean mIsCameraStarted;
    private CallbackList<BlitzSdkCallback> mSdkCallback;
    /**
     * The no-argument Handler binds to the Looper of the thread that builds this object, so that
     * thread must have one. Every callback fan-out below then runs on that thread.
     */
    @SuppressLint("HandlerLeak")
    protected final Handler mUIHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case CAMERA_ERROR:
                    mIsCameraStarted = false;
                    LogUtils.log("blitz8摄像头打开失败");
                    break;
                case SESSION_ENTERED:
                    // For this code, success is arg1 == 1, which is the reverse of SDK_INITED.
                    boolean isEnterSession = msg.arg1 == 1;
                    if (mSdkCallback != null) {
                        for (BlitzSdkCallback callback : mSdkCallback) {
                            callback.onEnterSessionResult(isEnterSession, isEnterSession ? 0 : 1);
                        }
                    }
                    // Reports 1 or 0 for success alongside the SDK version from getSDKVersion().
                    LogReporter.report(LogEventBuilder.buildSessionEvent(isEnterSession ? 1 : 0, 1, getSDKVersion(), 8));

                    break;
                //离开频道
                case SESSION_LEAVE:

                    if (mSdkCallback != null) {
                        for (BlitzSdkCallback callback : mSdkCallback) {
                            callback.onBlitzLogout();
                        }
                    }
                    AliyunLogReporter.reportSdkResult(false, true);

                    break;
                case AUDIO_VOLUME:
                    EngineALREvent event = (EngineALREvent) msg.obj;
                    if (mSdkCallback != null && event != null) {
                        for (BlitzSdkCallback callback : mSdkCallback) {
                            // TextUtils.equals tolerates a null mUid or a null event user id; the
                            // event then simply counts as remote.
                            callback.onAudioVolume(TextUtils.equals(mUid, event.getUserId()), event.getLevel());
                        }
                    }
                    break;
                case CAMERA_START:
                    if (mSdkCallback != null && mSdkCallback.size() > 0) {
                        for (BlitzSdkCallback callback : mSdkCallback) {
                            if (callback != null) {
                                // Passes the current mLocalView, which may already be null if
                                // loginOut ran before this message was handled.
                                callback.onCameraPreviewStart(mLocalView);
                            }
                        }
                    }
                    break;
                case CAMERA_STOP:
                    if (mSdkCallback != null && mSdkCallback.size() > 0) {
                        for (BlitzSdkCallback callback : mSdkCallback) {
                            if (callback != null) {
                                callback.onCameraPreviewStop(mLocalView);
                            }
                        }
                    }
                    break;
                case RENDER_START:
                    if (mSdkCallback != null) {
                        SurfaceView remoteView = (SurfaceView) msg.obj;
                        for (BlitzSdkCallback callback : mSdkCallback) {
                            callback.onChannelVideoStart(remoteView);
                        }
                    }
                    break;
                case RENDER_STOP:
                    if (mSdkCallback != null) {
                        SurfaceView remoteView = (SurfaceView) msg.obj;
                        for (BlitzSdkCallback callback : mSdkCallback) {
                            callback.onChannelVideoStop(remoteView);
                        }
                    }
                    break;
                case RENDER_LINKED:
                    if (mSdkCallback != null) {
                        for (BlitzSdkCallback callback : mSdkCallback) {

                            //判断是否为进入频道，不进入频道则为离开频道
                            boolean isJoin = msg.arg1 == 1;
                            // msg.obj carries the joining or leaving user's id.
                            String lUid = (String) msg.obj;

                            if (isJoin) {
                                // The contains check keeps each uid once, even though this block
                                // runs once per registered callback.
                                if (!mMembers.contains(lUid)) {
                                    mMembers.add(lUid);
                                }
                            } else {
                                mMembers.remove(lUid);
                            }
                            callback.onChannelVideoLink(lUid, isJoin);
                        }
                    }
                    break;
                //sdk 登录回调
                case SDK_INITED:
                    // Example: arg1 = 0 gives isLoginSucc = true; any other value gives false and
                    // also records step "2".
                    boolean isLoginSucc = msg.arg1 == 0;
                    if (mSdkCallback != null) {
                        for (BlitzSdkCallback callback : mSdkCallback) {
                            callback.onBlitzLoginResult(isLoginSucc);
                        }
                    }
                    //回调完成后，进行log收集工作
                    AliyunLogReporter.reportSdkResult(true, isLoginSucc);
                    //登录失败后，记录失败原因
                    if (!isLoginSucc) {
                        recordSDKData("2");
                    }
                    break;
                case SDK_EXITED:
                    // Drops every pending message and posted runnable on this handler, so results
                    // still queued from the exited SDK are never delivered.
                    mUIHandler.removeCallbacksAndMessages(null);
                    break;
                default:
                    break;
            }
        }
    };

    /* 当前UserId */
    protected String mUid;

    /**
     * Holds FLAG_LOGGED_IN and FLAG_IN_SESSION as independent bits.
     */
    protected int mFlag = FLAG_NONE;

    protected boolean mLiveMode = false; //是否是直播模式

    protected SurfaceView mLocalView;

    /**
     * Remote user id mapped to its render view, kept sorted by id. startRender can store a null
     * view when no Context was available.
     */
    protected TreeMap<String, SurfaceView> mRemoteUsers = new TreeMap<>();

    protected HashMap<String, String> mAudioStreams = new HashMap<>();

    /**
     * Uids currently in the channel, updated only on the UI thread from RENDER_LINKED.
     */
    private List<String> mMembers = new ArrayList<>();

    /**
     * Held weakly so the wrapper does not keep an Activity alive. startRender reads it to create
     * remote views.
     */
    protected WeakReference<Context> mContextWK;

    /**
     * Delegates to BlitzSdk8Wrapper's own getInstance().
     */
    public static BlitzSdkWrapper getInstance() {
        return BlitzSdk8Wrapper.getInstance(); //默认使用SDK8
    }

    /**
     * The callback list is created on first registration, so mUIHandler checks it for null before
     * every fan-out.
     */
    public void addSdkCallback(BlitzSdkCallback callback) {
        if (mSdkCallback == null) {
            mSdkCallback = new CallbackList<>();
        }
        mSdkCallback.add(callback);
    }

    public void removeSdkCallback(BlitzSdkCallback callback) {
        if (mSdkCallback != null) {
            mSdkCallback.remove(callback);
        }
    }

    private Handler mWorkHandler;    //执行blitz操作的handler

    private HandlerThread mWorkThread;

    /**
     * Creates the "blitz-thread" HandlerThread on first use. All SDK work is then run there one
     * runnable at a time, in submission order.
     */
    private void submit(Runnable runnable) {
        if (mWorkThread == null) {
            mWorkThread = new HandlerThread("blitz-thread");
            mWorkThread.start();
            mWorkHandler = new Handler(mWorkThread.getLooper());
        }
        mWorkHandler.post(runnable);
    }

    public List<String> getMembers() {
        // Returns the live list itself, so callers see later joins and leaves.
        return mMembers;
    }

    /* 是否授予了录音和拍照权限 */
    protected void sendPremissionResult(boolean isMicGranted, boolean isCameraGranted) {
        // Each denied permission sends its own record: 2013 for the microphone, 2014 for the
        // camera.
        if (!isMicGranted) {
            HuiTaiLogCollect.sendRecordData(2013,
                    new TreeMap<String, String>());
        }

        if (!isCameraGranted) {
            HuiTaiLogCollect.sendRecordData(2014,
                    new TreeMap<String, String>());
        }
    }

    //记录SDK相关数据
    protected void recordSDKData(String step) {
        //step 2：SDK登录失败
        Map<String, String> map = new TreeMap<>();
        // The TreeMap keeps the keys sorted. Step "2" is the login-failure case sent from
        // SDK_INITED.
        map.put("appointId", "" + AppConfig.getAppointId());
        map.put("sdk", "8");
        map.put("step", step);
        HuiTaiLogCollect.sendRecordData(2012, map);
    }

    //Blitz SDK登录
    public void login(final Context context, boolean liveMode) {
        // A null context, or an existing login bit, ends the call without queuing anything. This
        // method itself never sets the login bit.
        if (context == null) {
            Log.e(TAG, "blitz:user is not login exit");
            return;
        }
        if (isLoggedIn()) {
            return;
        }
        // mUid is taken from AppConfig at login time and later tells self apart from remote users
        // in volume and render handling.
        mUid = AppConfig.userId;
        mLiveMode = liveMode;
        mContextWK = new WeakReference<>(context);
        //开始真正的登录
        final Context appContext = context.getApplicationContext();
        // Only the application Context reaches the worker, so the queued login cannot hold on to
        // the caller's Context.
        submit(new Runnable() {
            @Override
            public void run() {
                LogUtils.log("blitz", "开始真正的登录 loginInternal");
                loginInternal(appContext);
            }
        });
    }

    //退出房间 并 退出登录
    public void loginOut() {
        // terminateSdk is only queued here, while the field resets below happen at once. As a
        // result, the state is already cleared before the SDK actually shuts down.
        LogReporter.report(LogEventBuilder.buildLogoutEvent());
        submit(new Runnable() {
            @Override
            public void run() {
                terminateSdk();
            }
        });
        // Resetting the camera flag lets a later session start the camera again.
        mIsCameraStarted = false;
        setLoggedIn(false);
        mLocalView = null;
        mLiveMode = false;
        mRemoteUsers.clear();
        mContextWK = null;
        mMembers.clear();
    }

    //判断SDK是否登录
    public boolean isLoggedIn() {
        // Example: mFlag = 0x03 gives 0x03 & 0x01 = 0x01, which is not FLAG_NONE, so the result is
        // true.
        return (mFlag & FLAG_LOGGED_IN) != FLAG_NONE;
    }

    //设置登录状态
    public void setLoggedIn(boolean isLoggedIn) {
        if (isLoggedIn) {
            mFlag |= FLAG_LOGGED_IN;
        } else {
            // Clearing login clears every bit, the session bit included, and forgets the uid.
            // Setting login only ORs in its own bit.
            mFlag = FLAG_NONE;
            mUid = null;
        }
    }

    //是否已进入房间
    public boolean isInSession() {
        return (mFlag & FLAG_IN_SESSION) != FLAG_NONE;
    }

    public void joinSession(final String sessionKey) {
        // An empty key and an already entered session both return early with the same "already in
        // session" log.
        if (TextUtils.isEmpty(sessionKey) || isInSession()) {
            LogUtils.log("BlitzSdkWrapper", "already in session");
            return;
        }
        LogUtils.log("Blitz", " build后的id：" + sessionKey);
        submit(new Runnable() {
            @Override
            public void run() {
                joinSessionInternal(sessionKey);
            }
        });
        LogUtils.log("blitz8进入频道");
    }

    //开启喇叭和听筒 状态切换
    protected boolean mLoudSpeakerState = true; //默认使用扬声器

    public void setLoudSpeakerStatus(final boolean enableLoudSpeaker) {
        // The wanted state is recorded immediately; the SDK switch happens later on the worker
        // thread.
        mLoudSpeakerState = enableLoudSpeaker;
        submit(new Runnable() {
            @Override
            public void run() {
                setSpeakerStatusInternal(enableLoudSpeaker);
            }
        });
    }

    //打开麦克风 与 closeMic相对应
    public void openMic() {
        submit(new Runnable() {
            @Override
            public void run() {
                // The session bit is read when the runnable runs, not when it was queued, so a
                // leave that happens in between cancels the request.
                if (!isInSession()) {
                    return;
                }
                // A negative result from the subclass counts as failure and is only logged.
                if (openMicInternal() < 0) {
                    LogUtils.log("blitz", "麦克风出错");
                }
            }
        });
        LogUtils.log("blitz8开启Mic");
    }

    //关闭麦克风 与 openMic相对应
    public void closeMic() {
        submit(new Runnable() {
            @Override
            public void run() {
                // Same run-time session check as openMic.
                if (!isInSession()) {
                    return;
                }
                if (closeMicInternal() < 0) {
                    LogUtils.log("blitz", "麦克风出错");
                }
            }
        });
        LogUtils.log("blitz8关闭Mic");
    }

    //开启自己摄像流 与 closeSelfVideo相对应
    public void publishSelfVideo() {
        // Ignored unless a local view exists and a session is active; see startSelfCamera.
        startSelfCamera(true);

        //打开摄像头 数据收集
        LogUtils.log("blitz", "打开摄像头");
    }

    //关闭自己摄像流 与publishSelfVideo相对应
    public void closeSelfVideo() {
        startSelfCamera(false);

        //关闭摄像头 数据收集
        LogUtils.log("blitz", "关闭摄像头");
    }

    public void setChannelVideoView(Context context) {
    }

    //绑定自己摄像头渲染器
    public void setCameraVideoView(Context context) {
        // The local view is built once and reused; a later Context is ignored while one exists.
        if (mLocalView == null) {
            mLocalView = createLocalRender(context);
        }
        startSelfCamera(true);
    }

    protected abstract void loginInternal(Context appContext);

    protected abstract void joinSessionInternal(String sessionKey);

    protected abstract void terminateSdk();

    protected abstract int openMicInternal();

    protected abstract int closeMicInternal();

    protected abstract void getStatisticsInternal(int[] stat);

    protected abstract int openVideoInternal(String userId, SurfaceView surfaceView);

    protected abstract void closeVideoInternal(String userId);

    protected abstract void openCameraInternal();

    protected abstract void closeCameraInternal();

    protected abstract void setSpeakerStatusInternal(boolean enableLoudSpeaker);

    //当前使用 互动或者直播模式
    protected abstract void changeMode(boolean isLiveMode);

    /**
     * Calls for the user's own uid do nothing. The local camera goes through setCameraVideoView
     * instead.
     */
    public void startRender(final String userId, SurfaceView surfaceView) {
        if (!TextUtils.equals(userId, mUid)) {
            LogUtils.log("blitz", "startRender uid = " + userId + " view = " + (surfaceView == null));
            SurfaceView sv = mRemoteUsers.get(userId);
            if (sv != null) { //已经创建创建过，直接复用
                // A stored view is replaced when the caller passes a new one, and reused when it
                // passes null.
                if (surfaceView != null) { //传入了新的，则替换
                    mRemoteUsers.put(userId, surfaceView);
                } else {
                    surfaceView = sv;
                }
            } else {
                if (surfaceView == null) {
                    // With no stored view and no view passed in, one is built only if the weakly
                    // held Context is still alive.
                    Context context = mContextWK != null ? mContextWK.get() : null;
                    if (context != null) {
                        surfaceView = createRemoteRender(context);
                    }
                }
                // May store null when the Context is gone. The next call will then try to create
                // the view again.
                mRemoteUsers.put(userId, surfaceView);
            }
            // Example: stored null and no live Context leaves surfaceView null, so nothing is
            // queued and no subscription happens.
            if (surfaceView != null) {
                final SurfaceView target = surfaceView;
                submit(new Runnable() {
                    @Override
                    public void run() {
                        if (openVideoInternal(userId, target) < 0) {
                            LogUtils.log("blitz", "视频出错");
                        }
                    }
                });
                LogUtils.log("blitz", "订阅视频流");
            }
        }
    }

    /**
     * destroy = true also forgets the stored view, so the next startRender creates a new one.
     * Otherwise the view stays cached for reuse.
     */
    public void stopRender(String userId, boolean destroy) {
        if (destroy) {
            mRemoteUsers.remove(userId);
        }
        LogUtils.log("blitz", "stopRender uid = " + userId + " remove = " + destroy);

        final String uid = userId;
        submit(new Runnable() {
            @Override
            public void run() {
                closeVideoInternal(uid);
            }
        });

        //记录 取消订阅视频流
        LogUtils.log("blitz", "取消订阅视频流");
    }

    private void startSelfCamera(boolean isStart) {
        // A request matching the current state is ignored.
        if (mIsCameraStarted == isStart) {
            Log.d(TAG, isStart ? "camera has been started" : "camera has been stoped");
            return;
        }
        // Without a local view or a session, the flag is forced to false and no SDK work is
        // queued.
        if (mLocalView == null || !isInSession()) {
            mIsCameraStarted = false;
            return;
        }
        if (!isStart) {
            mIsCameraStarted = false;
            submit(new Runnable() {
                @Override
                public void run() {
                    closeCameraInternal();
                }
            });
        } else {
            mIsCameraStarted = true;
            submit(new Runnable() {
                @Override
                public void run() {
                    openCameraInternal();
                }
            });
        }
    }

    public void getAudioLinkStatistics(int[] result) {
        // Runs on the caller's thread rather than through submit, and fills the array the caller
        // passed in.
        getStatisticsInternal(result);
    }

    public static String getSDKVersion() {
        // Uses the fully qualified name because that class has the same simple name as this one.
        return com.gardenor.basiclib.acmesdk.blitz.core.BlitzSdkWrapper.getVersion();
    }

    /* 当前使用 互动或者直播模式 */
    public void changeSDKMode(final boolean isLiveMode) {
        // The mode switch is queued like every other SDK operation. mLiveMode is not updated here.
        submit(new Runnable() {
            @Override
            public void run() {
                changeMode(isLiveMode);
            }
        });
    }

    public static SurfaceView createLocalRender(Context ctx) {
        return SurfaceViewFactory.CreateLocalRenderer(ctx);
    }

    public static SurfaceView createRemoteRender(Context ctx) {
        return SurfaceViewFactory.CreateRemoteRenderer(ctx, true);
    }

    /* 判断是否是老师 */
    public boolean isTea(String uid) {
        // Delegates the check to BlitzUidUtils.isTeacherUid.
        return BlitzUidUtils.isTeacherUid(uid);
    }


}
