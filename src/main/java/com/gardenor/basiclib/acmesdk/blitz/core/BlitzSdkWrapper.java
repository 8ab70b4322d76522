/*
 * Wraps the BlitzSdkProxy engine as one shared instance. Public calls queue engine work on a
 * single background thread, in the order they are posted. Engine results come back as
 * SdkProxyEvent messages on the EventBus main thread. onSdkProxyEvent turns those results into the
 * login and session bits in stateFlags and forwards each one to the registered BlitzEventListener
 * objects. login must come first, because it registers for events and stores the context used to
 * build remote views. logout queues the engine release and clears all local state at once.
 */
package com.gardenor.basiclib.acmesdk.blitz.core;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceView;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import com.gardenor.basiclib.beauty.BeautifyParamBean;
import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.basiclib.common.utils.CallbackList;
import com.gardenor.basiclib.common.utils.Logger;
import com.gardenor.basiclib.common.utils.PermissionUtils;
import com.gardenor.basiclib.logsdk.newaliyun.AliyunLogReporter;
import com.gardenor.basiclib.logsdk.self.LogEventBuilder;
import com.gardenor.basiclib.logsdk.self.LogReporter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import app.classroom.AppState;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Blitz核心包装器
 */
public final class BlitzSdkWrapper {
    private static final String TAG = "ClassSdkWrapper";

    /**
     * 单例模式
     */
    public static BlitzSdkWrapper getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * 获取版本号
     */
    public static String getVersion() {
        return "1.0.3.2";
    }

    /**
     * 登陆
     */
    public void login(Context context, boolean publishSelfVideo, int role) {
        // A null context returns before any state changes, so the call can simply be repeated
        // later.
        if (context == null) {
            Log.e(TAG, "blitz:user is not login exit");
            return;
        }
        // The logged-in bit is set only when a successful login result event arrives, so a second
        // call made before that result is not stopped here.
        if (isLoggedIn()) {
            return;
        }

        // Registration is what lets onSdkProxyEvent receive engine results; the check keeps a
        // repeated login from registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        // LogReporter
        LogReporter.report(LogEventBuilder.buildLoginEvent(role, getVersion()));

        final String userId = AppState.userId;
        // Only a weak reference is kept, so the caller's context can still be collected;
        // startRender reads it later to build remote views and gives up when it is gone.
        contextRef = new WeakReference<>(context);

        Logger.log("appVersion: " + AppInfoUtils.appVersionName
                + " userId:" + userId);
        logPermissionState();
        Logger.log(Build.BRAND + " " + Build.MODEL + " " + Build.VERSION.RELEASE);

        // The engine gets the application context, read here on the calling thread before the task
        // is queued.
        final Context appContext = context.getApplicationContext();

        postToWorker(new Runnable() {
            @Override
            public void run() {
                engine.login(appContext, publishSelfVideo, userId, role);
            }
        });
    }

    /**
     * 登出
     */
    public void logout() {
        // The release is queued behind any pending engine tasks, while the fields below are reset
        // at once on the caller's thread. Queued tasks that run afterwards and check isInSession
        // therefore see no session and skip.
        postToWorker(new Runnable() {
            @Override
            public void run() {
                engine.release();
            }
        });

        // From here on, results posted to EventBus, including postSessionEvent, no longer reach
        // onSdkProxyEvent or the listeners.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        cameraOpened = false;
        stateFlags = FLAG_NONE;
        renderViews.clear();
        if (contextRef != null) {
            contextRef.clear();
        }
        contextRef = null;
        linkedUsers.clear();

        LogReporter.report(LogEventBuilder.buildLogoutEvent());
    }

    /**
     * 加入频道
     */
    public void joinSession(final String sessionId) {
        // An empty or null id is only logged; no join is queued.
        if (!TextUtils.isEmpty(sessionId)) {
            Logger.logWithTag("Blitz", " build后的id：" + sessionId);
            postToWorker(new Runnable() {
                @Override
                public void run() {
                    engine.joinSession(sessionId);
                }
            });
            Logger.log("blitz8进入频道");
        } else {
            Logger.logWithTag(TAG, "sid == null");
        }
    }

    /**
     * 离开频道
     */
    public void leaveSession() {
        postToWorker(new Runnable() {
            @Override
            public void run() {
                engine.leaveSession();
            }
        });

        Logger.log("blitz8 leave session");
    }

    public void setAudioEnabled(final boolean muted) {
        postToWorker(new Runnable() {
            @Override
            public void run() {
                engine.setLiveMode(muted);
            }
        });
    }

    /**
     * 设置用户是否静音
     * @param muted true-静音，否则不静音
     */
    public void setUserMuted(final String userId, final boolean muted) {
        postToWorker(new Runnable() {
            @Override
            public void run() {
                // The session bit is read when the task runs, not when it is posted, so a session
                // result handled in between still decides whether the mute is sent.
                if (!isInSession()) {
                    return;
                }
                engine.muteUser(userId, muted);
            }
        });
        Logger.log("blitz8设置是否静音 uid=" + userId + "Mic, isMute=" + muted);
    }

    /**
     * 打开本地摄像头的图像
     */
    public SurfaceView startCameraView(Context context, final boolean publish) {
        // The view is created on the calling thread. The preview is then started through
        // setCameraEnabled, which does nothing outside a session or when the camera is already
        // marked open; the view is returned either way.
        SurfaceView sv = engine.createLocalView(context);
        setCameraEnabled(true, publish);
        return sv;
    }

    /**
     * 打开或关闭本地摄像头
     */
    public void setCameraEnabled(final boolean enabled, final boolean publish) {
        // cameraOpened is the wrapper's own record and is updated at once, not after the engine
        // acts, so repeating the same request is a no-op.
        if (cameraOpened == enabled) {
            Log.d(TAG, enabled ? "camera has been started" : "camera has been stoped");
            return;
        }
        // Outside a session the record is forced to closed, so a later enable call made inside a
        // session is not mistaken for a repeat.
        if (!isInSession()) {
            cameraOpened = false;
            return;
        }

        if (!enabled) {
            cameraOpened = false;
            postToWorker(new Runnable() {
                @Override
                public void run() {
                    engine.stopCameraPreview();
                }
            });
        } else {
            logPermissionState();
            cameraOpened = true;
            postToWorker(new Runnable() {
                @Override
                public void run() {
                    engine.startCameraPreview(publish);
                }
            });
        }
    }

    /**
     * 打开麦克风
     */
    public void enableMicrophone() {
        // enableMicrophone and openMicrophone differ only in the flag they pass to
        // startMicrophone, false here and true there; stopMicrophone and disableMicrophone pass
        // true and false to the stop call.
        postToWorker(this::setMicEnabled);
        Logger.log("blitz8开启Mic");
    }

    /**
     * 已进入频道时开启麦克风
     */
    private void setMicEnabled(){
        if (!isInSession()) {
            return;
        }
        engine.startMicrophone(false);
    }

    /**
     * 关闭麦克风
     */
    public void stopMicrophone() {
        postToWorker(this::closeMic);
        Logger.log("blitz8关闭Mic");
    }

    /**
     * 已进入频道时关闭麦克风
     */
    private void closeMic() {
        if (!isInSession()) {
            return;
        }
        engine.stopMicrophone(true);
    }

    /**
     * 开启麦克风
     */
    public void openMicrophone() {
        postToWorker(this::openMic);
        logPermissionState();
        Logger.log("blitz8开启Mic");
    }

    /**
     * 已进入频道时打开麦克风
     */
    private void openMic() {
        if (!isInSession()) {
            return;
        }
        engine.startMicrophone(true);
    }

    /**
     * 关闭麦克风
     */
    public void disableMicrophone() {
        postToWorker(new Runnable() {
            @Override
            public void run() {
                if (!isInSession()) {
                    return;
                }
                engine.stopMicrophone(false);
            }
        });
        Logger.log("blitz8关闭Mic");
    }

    /**
     * 订阅视频图像
     */
    public void startRender(final String userId, SurfaceView sv) {
        // Calls for the logged-in user's own id return before any view is looked up or created.
        if(TextUtils.equals(userId, AppState.userId)){
            return;
        }

        Logger.logWithTag("blitz", "startRender uid = " + userId + " view = " + (sv == null));

        // Each case traced. A stored view plus a new sv replaces the stored view. A stored view
        // plus null sv reuses the stored one. No stored view plus null sv builds a remote view
        // from contextRef and stores it, or returns silently when the context has been collected.
        SurfaceView preview = renderViews.get(userId);
        if (preview != null) {
            if (sv != null) {
                renderViews.put(userId, sv);
            } else {
                sv = preview;
            }
        } else {
            if (sv == null) {
                final Context context = contextRef == null ? null : contextRef.get();
                if (context == null) {
                    return;
                }
                sv = engine.createRemoteView(context);
            }
            renderViews.put(userId, sv);
        }

        // openVideo is queued with whichever view was chosen above.
        final SurfaceView view = sv;
        postToWorker(new Runnable() {
            @Override
            public void run() {
                engine.openVideo(userId, view);
            }
        });
    }

    /**
     * 取消订阅视频图像
     */
    public void stopRender(final String userId, boolean released) {
        SurfaceView sv;
        // released=true drops the view from renderViews, so the next startRender needs a new one;
        // false keeps it for reuse. For a user never rendered, sv is null and closeVideo is still
        // queued with null.
        if (released) {
            sv = renderViews.remove(userId);
        } else {
            sv = renderViews.get(userId);
        }

        Logger.logWithTag("blitz", "stopRender uid = " + userId
                + " remove = " + released
                + " sv = null ? " + (sv == null));

        final SurfaceView view = sv;
        postToWorker(new Runnable() {
            @Override
            public void run() {
                engine.closeVideo(userId, view);
            }
        });
    }
    
    public void stopEngine(){
        postToWorker(new Runnable() {
            @Override
            public void run() {
                engine.stopFilePlayback();
            }
        });
    }

    public void resetEngine(){
        engine.switchVideoRotation();
    }

    /**
     * 设置用户音频是否静音
     */
    public void setUserAudioMuted(final String userId, final boolean muted) {
        postToWorker(new Runnable() {
            @Override
            public void run() {
                engine.playAudioFile(userId, muted);
            }
        });
    }

    /**
     * 设置远程用户音频是否静音
     */
    public void setRemoteAudioMuted(final boolean muted) {
        postToWorker(new Runnable() {
            @Override
            public void run() {
                engine.setSpeakerStatus(muted);
            }
        });
    }

    /**
     * 添加事件监听
     */
    public void addListener(BlitzEventListener listener) {
        // Duplicates are skipped, so each listener is called once per event.
        if (!listeners.contains(listener)) {
            listeners.register(listener);
        }
    }

    /**
     * 移除事件监听
     */
    public void removeListener(BlitzEventListener listener) {
        listeners.unregister(listener);
    }

    /**
     * 获取已经连麦的用户
     */
    public List<String> getLinkedUsers() {
        // Returns the internal list itself, so callers see later link changes, and anything they
        // change alters the wrapper's own state.
        return linkedUsers;
    }

    /**
     * 是否已经进入频道
     */
    public boolean isInSession() {
        return (stateFlags & FLAG_IN_SESSION) != 0;
    }

    /**
     * 是否已经登录
     */
    public boolean isLoggedIn() {
        return (stateFlags & FLAG_LOGGED_IN) != 0;
    }

    /**
     * 设置美颜
     */
    public void setBeautifyParams(final BeautifyParamBean beautify) {
        if (isLoggedIn()) {
            return;
        }

        postToWorker(new Runnable() {
            @Override
            public void run() {
                engine.setBeautifyParam(beautify);
            }
        });
    }

    public void setAudioFilter(int[] params) {
        if (!isInSession()) {
            return;
        }
        engine.fillStatistics(params);
    }

    /**
     * 判断是否老师ID
     */
    public boolean isTeacher(String userId) {
        return BlitzUidUtils.isTeacherUid(userId);
    }

    /**
     * SdkProxy事件处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSdkProxyEvent(SdkProxyEvent event) {
        // EventBus calls this on the main thread, so stateFlags, linkedUsers and listener
        // callbacks change there while engine work stays on the worker thread.
        switch (event.code) {
            case SdkProxyEvent.EVENT_LOGIN_RESULT: {
                    // The payload is an Integer and 0 means success; on failure setLoggedIn(false)
                    // clears the bit.
                    final int result = (int) event.payload;
                    final boolean success = result == 0;
                    setLoggedIn(success);

                    //logreport
                    AliyunLogReporter.reportSdkResult(true, success);

                    for (BlitzEventListener l : listeners) {
                        l.onBlitzLoginResult(success);
                    }
                }
                break;
            case SdkProxyEvent.EVENT_SESSION_RESULT: {
                final int result = (int) event.payload;

                // Result 0 tears down the microphone, camera and session. Only 1 counts as
                // success, so any other code clears the session bit without this teardown.
                if (result == 0) {
                    // stop mic & capture; leave the session
                    postToWorker(() -> engine.stopMicrophone(true));
                    // This runs before setInSession below, so it still sees the previous session
                    // bit. It queues stopCameraPreview only when the camera is marked open and
                    // that bit is still set.
                    setCameraEnabled(false, true);
                    leaveSession();
                }

                final boolean success = result == 1;
                // The bit is updated before openMicrophone posts its task, so the worker check
                // sees this result and starts the microphone only when the result is 1.
                setInSession(success);

                //logreport
                AliyunLogReporter.reportSdkResult(false, success);

                // always open Mic
                openMicrophone();

                for (BlitzEventListener l : listeners) {
                    // Listeners get the raw code as well as the success flag, so they can tell 0
                    // from other failures.
                    l.onEnterSessionResult(success, result);
                }

                // LogReporter
                LogReporter.report(LogEventBuilder.buildSessionEvent(result, 1, getVersion(), engine.getSdkType()));
                }
                break;
            case SdkProxyEvent.EVENT_LOGOUT: {
                    for (BlitzEventListener l : listeners) {
                        l.onBlitzLogout();
                    }
                }
                break;
            case SdkProxyEvent.EVENT_AUDIO_VOLUME: {
                // The payload is a map holding userId and level; a missing level would fail when
                // it is unboxed to int.
                @SuppressWarnings("unchecked")
                SimpleArrayMap map = (ArrayMap) event.payload;
                final String uid = (String) map.get("userId");
                final int level = (int) map.get("level");
                final boolean isSelf = TextUtils.equals(uid, AppState.userId);

                for (BlitzEventListener l : listeners) {
                    l.onAudioVolume(uid, isSelf, level);
                }
            }
            break;
            case SdkProxyEvent.EVENT_VIDEO_LINK: {
                @SuppressWarnings("unchecked")
                SimpleArrayMap map = (ArrayMap) event.payload;

                final boolean linked = (boolean) map.get("linked");
                final boolean isActv = (boolean) map.get("isActv");
                final String uid = (String) map.get("userId");

                // A user is added before listeners run and removed only after them, so a linked
                // user is still listed during the unlink callback. Repeated link events add no
                // duplicates.
                if (linked && !linkedUsers.contains(uid)) {
                    linkedUsers.add(uid);
                }

                for (BlitzEventListener l : listeners) {
                    l.onChannelVideoLink(uid, linked, isActv);
                }

                if (!linked) {
                    linkedUsers.remove(uid);
                }
            }
            break;
            case SdkProxyEvent.EVENT_VIDEO_START: {
                @SuppressWarnings("unchecked")
                SimpleArrayMap map = (ArrayMap) event.payload;

                final String uid = (String) map.get("userId");
                final SurfaceView sv = (SurfaceView) map.get("sv");

                for (BlitzEventListener l : listeners) {
                    l.onChannelVideoStart(uid, sv);
                }
            }
            break;
            case SdkProxyEvent.EVENT_VIDEO_STOP: {
                @SuppressWarnings("unchecked")
                SimpleArrayMap map = (ArrayMap) event.payload;

                final String uid = (String) map.get("userId");
                final SurfaceView sv = (SurfaceView) map.get("sv");

                for (BlitzEventListener l : listeners) {
                    l.onChannelVideoStop(uid, sv);
                }
            }
            break;
            case SdkProxyEvent.EVENT_PREVIEW_START: {
                // Preview events carry the SurfaceView itself as the payload, not a map.
                final SurfaceView sv = (SurfaceView) event.payload;
                for (BlitzEventListener l : listeners) {
                    l.onCameraPreviewStart(sv);
                }
            }
            break;
            case SdkProxyEvent.EVENT_PREVIEW_STOP: {
                final SurfaceView sv = (SurfaceView) event.payload;
                for (BlitzEventListener l : listeners) {
                    l.onCameraPreviewStop(sv);
                }
            }
            break;
            case SdkProxyEvent.EVENT_FIRST_PICTURE: {
                final String uid = (String) event.payload;

                for (BlitzEventListener l : listeners) {
                    l.onReceiveFirstPictre(uid);
                }
            }
            break;
            // Reserved and unknown codes are ignored.
            case SdkProxyEvent.EVENT_RESERVED:
            default: {
            }
            break;
        }
    }

    /**
     * Bits of stateFlags. For example, 3 means logged in and in session, and 2 means in session
     * only.
     */
    private static final int FLAG_NONE          = 0;
    private static final int FLAG_LOGGED_IN     = 1;
    private static final int FLAG_IN_SESSION    = 2;

    private int stateFlags = FLAG_NONE;

    private WeakReference<Context> contextRef;
    private boolean cameraOpened;
    /**
     * Remote views keyed by user id. startRender fills it; stopRender with released=true, and
     * logout, empty it.
     */
    private TreeMap<String, SurfaceView> renderViews = new TreeMap<>();

    /**
     * Created by the first postToWorker call; every engine task then runs on this one thread in
     * post order.
     */
    private HandlerThread workThread;
    private Handler workHandler;
    private final BlitzSdkProxy engine = new BlitzSdkProxy();
    private final CallbackList<BlitzEventListener> listeners = new CallbackList<>();
    private List<String> linkedUsers = new ArrayList<>();

    private BlitzSdkWrapper() {
    }

    /**
     * 设置登录状态
     */
    private void setLoggedIn(boolean loggedIn) {
        // Example: flags 3 with loggedIn false gives 3 & ~1 = 2, which leaves the session bit
        // alone.
        if (loggedIn) {
            stateFlags |= FLAG_LOGGED_IN;
        } else {
            stateFlags &= ~FLAG_LOGGED_IN;
        }
    }

    /**
     * 设置进入session状态
     */
    private void setInSession(final boolean inUse) {
        if (inUse) {
            stateFlags |= FLAG_IN_SESSION;
        } else {
            stateFlags &= ~FLAG_IN_SESSION;
        }
    }

    private void postToWorker(final Runnable action) {
        // The thread and its handler are built on the first post and reused afterwards, so login,
        // join and media tasks keep their call order.
        if (workThread == null) {
            workThread = new HandlerThread("blitz-thread");
            workThread.start();

            workHandler = new Handler(workThread.getLooper());
        }

        workHandler.post(action);
    }

    private void logPermissionState() {
        // Uses the app context from AppInfoUtils rather than contextRef, so it does not depend on
        // login having stored a context.
        Context context = AppInfoUtils.getAppContext();
        Logger.log(String.format("PermissionChecker camera : %s record : %s",
                PermissionUtils.hasCameraPermission(context), PermissionUtils.hasRecordAudioPermission(context)));
    }

    public void postSessionEvent(int code) {
        // Posts a session result as if it came from the engine; it is handled only while the
        // wrapper is registered, between login and logout.
        EventBus.getDefault().post(new SdkProxyEvent(SdkProxyEvent.EVENT_SESSION_RESULT, code));
    }

    /**
     * Loaded on the first getInstance call, which creates the single instance; JVM class loading
     * makes this happen once.
     */
    private static class InstanceHolder {
        private static final BlitzSdkWrapper INSTANCE = new BlitzSdkWrapper();
    }
}
