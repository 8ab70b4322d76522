/*
 * Runs a live class over two channels: a shared SocketManager connection for class signalling and
 * chat, and a BlitzSdkWrapper media session for audio and video. hideRemoteVideo checks camera and
 * microphone permission, and once it is granted showRemoteVideo attaches SocketEventHandler to the
 * socket. That handler picks the media SDK type from the list received on the socket and calls
 * startBlitzSession. blitzListener's login and session callbacks then call loginBlitz to join, or
 * tryNextSdkType to drop a failed type. State shared with the handler sits in package-private
 * fields, chiefly classState, classConf, socketClient and blitzSdk, and most calls do nothing
 * while blitzSdk or socketClient is null. showLoading tears both channels down, and results reach
 * the UI as EventBus posts or host toasts.
 */
package com.gardenor.baseclass.mgr;

import android.app.Activity;
import android.view.SurfaceView;

import androidx.lifecycle.LifecycleObserver;

import com.gardenor.appstub.openclass.bean.ClassConf;
import com.gardenor.baseclass.receiver.HeadsetPlugManager;
import com.gardenor.baseclass.socket.chat.TextChatBean;
import com.gardenor.baseclass.socket.core.SocketManager;
import com.gardenor.baseclass.upload.ClassStateUploader;
import com.gardenor.baseclass.util.ClassReportLog;
import com.gardenor.baseclass.util.RecordUpdater;
import com.gardenor.basiclib.acmesdk.blitz.core.BlitzEventListener;
import com.gardenor.basiclib.acmesdk.blitz.core.BlitzSdkWrapper;
import com.gardenor.basiclib.baseui.mvp.BaseLifecycle;
import com.gardenor.basiclib.bean.TorriRaEvent;
import com.gardenor.basiclib.common.utils.AppExitUtil;
import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.basiclib.common.utils.Logger;
import com.gardenor.basiclib.common.utils.ParseUtils;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.util.AudioPlayerManager;
import com.gardenor.basiclib.util.PermissionUtil;

import org.greenrobot.eventbus.EventBus;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.classroom.AppState;
import params.SocketRequest;

/**
 * 真实教室功能实现逻辑
 *
 */
public final class RealClassMgr implements ClassRoomController, LifecycleObserver {

    /**
     * Set only by SocketEventHandler.onQuaveFenListChanged and cleared by logoutBlitz, so every use
     * checks it for null first.
     */
    BlitzSdkWrapper blitzSdk;

    /**
     * Supplies the activity for permissions, dialogs and lifecycle hooks, and receives every
     * toast.
     */
    ClassCallback host;

    /**
     * Created the first time a class-type-0 session starts and reused after that;
     * startBlitzSession starts it and logoutBlitz stops it, both only for class type 0.
     */
    private ClassStateUploader uploader;

    /**
     * Registered in the lifecycle's onCreate, then unregistered and dropped in onDestroy, so a
     * later onCreate builds a new receiver.
     */
    private HeadsetPlugManager classReceiver;

    /**
     * Last value passed to setCameraEnabled, starting at true; class type 26 uses it to detect a
     * change.
     */
    private boolean lastVideoOn = true;

    /**
     * SocketEventHandler.onQuaveFenListChanged sets its priority to the chosen SDK type and starts
     * it; its pending messages are cancelled on each SDK switch and again in showLoading.
     */
    final RecordUpdater classRecorder = new RecordUpdater();

    /**
     * Attached in showRemoteVideo and detached and cleared by releaseSocketClient; while it is
     * null, socket sends are skipped and getChatMessages returns null.
     */
    SocketManager socketClient = null;

    /**
     * Set through setClassConf and never cleared in this class; loginBlitz, setCameraEnabled and
     * the handler's callbacks read it without a null check, so it must be set before a session
     * starts.
     */
    ClassConf classConf = null;

    /**
     * Built once by initLifecycle from the first non-null activity passed to it; later calls leave
     * it unchanged.
     */
    private BaseLifecycle lifecycle = null;

    /**
     * Shared with SocketEventHandler: current SDK type (-1 once every type has failed or the
     * connection broke), headset state, video flag and class status; showLoading resets it.
     */
    final ClassState classState = new ClassState();

    /**
     * Headset state 0 mutes remote audio and any other value unmutes it; the state is also stored
     * so onEnterSessionResult can apply it again when the SDK did not exist yet at plug time.
     */
    private final HeadsetPlugManager.HeadsetPlugListener receiverCallback = new HeadsetPlugManager.HeadsetPlugListener() {

        @Override
        public void onStateChanged(int state) {
            classState.setHeadsetState(state);
            if (blitzSdk != null) {
                blitzSdk.setRemoteAudioMuted(state == 0);
            }
        }
    };

    /**
     * Media SDK types still to try, filled by initSdkTypes. tryNextSdkType removes failed types
     * and only the constructor adds any, so a removed type stays out for the lifetime of this
     * manager.
     */
    private ArrayList<Byte> sdkTypes = new ArrayList<>(2);

    public RealClassMgr(ClassCallback callback) {
        this.host = callback;
        initSdkTypes();
    }

    /**
     * Only the first call with a non-null activity has an effect. The hooks read
     * host.getActivity() when they run rather than the activity passed here, and each one catches
     * and prints any exception so a receiver error cannot escape the lifecycle callback.
     */
    private void initLifecycle(Activity activity) {
        if (activity == null) {
            return;
        }
        if (this.lifecycle == null) {
            this.lifecycle = new BaseLifecycle(activity) {

                @Override
                public void onCreate() {
                    try {
                        Activity act = host.getActivity();
                        if (act == null) {
                            return;
                        }
                        if (classReceiver == null) {
                            classReceiver = new HeadsetPlugManager();
                        }
                        classReceiver.register(act, receiverCallback);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onDestroy() {
                    try {
                        Activity act = host.getActivity();
                        if (act == null) {
                            return;
                        }
                        if (classReceiver != null) {
                            classReceiver.unregister(act, receiverCallback);
                        }
                        classReceiver = null;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
        }
    }

    /**
     * 使用默认支持的SDK列表初始化
     */
    private void initSdkTypes() {
        sdkTypes.add(Byte.valueOf((byte) 8));
        sdkTypes.add(Byte.valueOf((byte) 12));
    }

    /**
     * Both SDK checks report false when no wrapper is assigned.
     */
    private boolean isBlitzLoggedIn() {
        if (blitzSdk == null) {
            return false;
        }
        return blitzSdk.isLoggedIn();
    }

    private boolean isBlitzInSession() {
        if (blitzSdk == null) {
            return false;
        }
        return blitzSdk.isInSession();
    }

    /**
     * Joins the media session after a successful login. Class types 1, 9, 14, 16 and 26 use the
     * socket class id as the session id; every other type uses buildYYChannelId's value. The id is
     * computed before the null check, so classConf must already be set. Nothing is joined while a
     * session is active, which also keeps the reason-0 retry from onEnterSessionResult from
     * joining twice.
     */
    private void loginBlitz() {
        long ctid = getClassConf().getClassTypeId();

        long appointId;
        switch ((int) ctid) {
            case 1:
            case 14:
            case 26:
            case 16:
            case 9:
                appointId = classConf.buildSocketClassId();
                break;
            default:
                appointId = classConf.buildYYChannelId();
                break;
        }
        if (blitzSdk == null) {
            return;
        }
        if (isBlitzInSession()) {
            return;
        }
        blitzSdk.joinSession(String.valueOf(appointId));
    }

    /**
     * 选择media sdk并登录
     */
    final void startBlitzSession(int sdkType) {
        //如果未初始化sdk,或是否在会话,则暂不处理
        if (blitzSdk == null) {
            return;
        }
        if (isBlitzInSession()) {
            return;
        }
        // The login's join flag is true only for class types 1 and 26. The session itself is
        // joined later, by loginBlitz, once blitzListener.onBlitzLoginResult reports success.
        long ctid = getClassConf().getClassTypeId();
        boolean join = ctid == 1 || ctid == 26;
        blitzSdk.login(AppInfoUtils.getAppContext(), join, sdkType);

        // Class type 0 also starts the state uploader; logoutBlitz stops it for the same type.
        if (ctid == 0) {
            if (uploader == null) {
                uploader = new ClassStateUploader();
            }
            uploader.start();
        }
    }

    /**
     * 注销媒体sdk会话
     */
    final void logoutBlitz() {
        if (blitzSdk == null) {
            return;
        }
        if (getClassConf().getClassTypeId() == 0
                && uploader != null) {
            uploader.stop();
        }
        Logger.log("logout blitz");
        // onStart stops rendering every linked stream, so the views are released before the SDK
        // logs out.
        onStart();
        blitzSdk.logout();
        // Pairs with the addListener in SocketEventHandler.onQuaveFenListChanged. The field is
        // cleared last, so any SDK switch starts with a fresh registration.
        blitzSdk.removeListener(blitzListener);
        blitzSdk = null;
    }

    /**
     * Detaches the socket and switches the app flags from logging in to leaving. For class type 26
     * it first sends a load request with the socket class id in both id slots plus the sub class
     * id, which the log line records as leaving the sub classroom. The listener is removed before
     * release, and the cached chat list is cleared; once the field is null, getChatMessages
     * returns null.
     */
    private void releaseSocketClient() {
        if (socketClient == null)
            return;
        AppState.loggingIn = false;
        AppState.leaving = true;
        ClassConf cc = classConf;
        if (cc != null && cc.getClassTypeId() == 26) {
            long classId = cc.buildSocketClassId();
            long subClassId = cc.buildSubClassId();
            Logger.log(String.format(Locale.CHINA, "大班课离开子教室，subClassId=%d", subClassId));
            socketClient.sendLoadRequest(classId, classId, subClassId);
        }
        socketClient.shutdown();
        socketClient.removeListener(socketListener);
        socketClient.release();
        socketClient.clearChatMessages();
        socketClient = null;
    }

    final void sendSocketClassSetup() {
        if (socketClient == null || classConf == null) {
            return;
        }
        SocketRequest.SocketParam param = new SocketRequest.SocketParam();
        // The online-count request carrying the socket class id. SocketEventHandler.onSelfEnter
        // sends it only for class type 1.
        param.classId = classConf.buildSocketClassId();
        socketClient.sendRequest(param);
    }

    /**
     * @return true-已没有可尝试的SDK
     */
    private boolean tryNextSdkType(byte failed) {
        // Passing a Byte object selects List.remove(Object), so the failed type is removed by
        // value, not by index; a type not in the list changes nothing. Example: with [8, 12] and a
        // failure on 8, the list becomes [12], which is sent as binary data on the socket, and the
        // method returns false. A later failure on 12 empties the list, shows the give-up toast
        // and returns true, and each caller then sets the SDK type to -1.
        sdkTypes.remove(Byte.valueOf(failed));
        if (sdkTypes.size() <= 0) {
            showToast("启动教室失败，请重新进入教室···", 5);
            return true;
        } else {
            if (socketClient != null) {
                socketClient.sendBinaryData(sdkTypes);
            }
            return false;
        }
    }

    /**
     * Callback given to the permission request in hideRemoteVideo; it shows the dialog that offers
     * to exit or to check again.
     */
    private void onRetryAfterPermission() {
        showExitDialog();
    }


    @Override
    public void switchView(int view) {
        if (socketClient != null) {
            socketClient.sendCommand(view);
        }
    }

    /**
     * paused becomes the SDK's muted flag for that user.
     */
    @Override
    public void setPlayState(String userId, boolean paused) {
        if (blitzSdk == null) {
            return;
        }
        blitzSdk.setUserMuted(userId, paused);
    }


    @Override
    public void setSurfaceView(SurfaceView view) {
    }

    /**
     * Starts the socket side of the class: shows a logging-in toast for 10000, marks the app as
     * logging in, restarts the shared SocketManager and attaches socketListener. Every later step,
     * including the choice of media SDK, runs from callbacks to that listener. hideRemoteVideo and
     * the exit dialog call it once permission is granted.
     */
    @Override
    public void showRemoteVideo() {
        showToastWithDuration("登录中", 10000, 1);

        AppState.loggingIn = true;

        socketClient = SocketManager.getInstance();
        socketClient.restart();
        socketClient.addListener(socketListener);
        socketClient.close();
    }

    /**
     * Throws when classConf is missing, turns on class report logging for class type 0, and
     * installs the headset lifecycle hooks before the permission check. With camera and microphone
     * permission it connects at once through showRemoteVideo; otherwise it requests permission and
     * then shows the exit dialog through onRetryAfterPermission.
     */
    @Override
    public void hideRemoteVideo() {
        if (classConf == null) {
            throw new NullPointerException("ClassConf can not been null");
        }
        if (classConf.getClassTypeId() == 0) {
            setReportLogEnabled(true);
        }

        Activity activity = host.getActivity();
        initLifecycle(activity);
        if (PermissionUtil.hasCameraAudioPermissions(activity)) {
            showRemoteVideo();
        } else {
            PermissionUtil.requestMicCameraPermissions(activity, PermissionUtil.getCameraAudioPermissions(), this::onRetryAfterPermission);
        }
    }

    /**
     * Enables the microphone again; does nothing before an SDK is chosen.
     */
    @Override
    public void onReconnect() {
        if (this.blitzSdk == null) {
            return;
        }
        blitzSdk.enableMicrophone();
    }

    /**
     * Sends the hand-up flag on the socket with a fixed first argument of 1L.
     */
    @Override
    public void setMicEnabled(boolean enabled) {
        if (socketClient != null) {
            socketClient.setHandUp(1L, enabled);
        }
    }

    @Override
    public void startSpeaking() {
        if (blitzSdk != null) {
            blitzSdk.openMicrophone();
        }
    }

    @Override
    public void stopSpeaking() {
        if (blitzSdk != null) {
            blitzSdk.stopMicrophone();
        }
    }

    @Override
    public void setMicMuted(boolean muted) {
        if (blitzSdk == null) {
            return;
        }
        if (muted) {
            blitzSdk.disableMicrophone();
        } else {
            blitzSdk.enableMicrophone();
        }
    }

    /**
     * For class type 26, a change from the last value first turns the camera off with
     * setCameraEnabled(false, true). The flag itself goes to the SDK's setAudioEnabled, and the
     * new value is remembered. Example: starting from true, a call with false in class type 26
     * makes the camera call and records false, and a second call with false skips it. classConf is
     * read without a null check, so it must be set whenever blitzSdk is.
     */
    @Override
    public void setCameraEnabled(boolean enabled) {
        if (blitzSdk != null) {
            if (classConf.getClassTypeId() == 26 && lastVideoOn != enabled) {
                blitzSdk.setCameraEnabled(false, true);
            }
            blitzSdk.setAudioEnabled(enabled);
            lastVideoOn = enabled;
        }
    }

    /**
     * The flag goes to setRemoteAudioMuted unchanged, so true mutes remote audio.
     */
    @Override
    public void setAudioEnabled(boolean enabled) {
        if (blitzSdk == null) {
            return;
        }
        blitzSdk.setRemoteAudioMuted(enabled);
    }

    @Override
    public void onClassStart() {
        if (socketClient != null) {
            socketClient.resetRoom();
        }
    }

    /**
     * Needs both classConf and an SDK. Video is marked off in classState before the camera stops,
     * so a later onEnterSessionResult does not restart the camera through hideLoading.
     */
    @Override
    public void onClassEnd() {
        if (classConf == null) {
            return;
        }
        if (blitzSdk == null) {
            return;
        }
        classState.setVideoEnabled(false);
        blitzSdk.setCameraEnabled(false, true);
    }

    /**
     * Turns the local camera view on only when an SDK type is stored (not -1) and the SDK reports
     * a login. Video is marked enabled first, which onEnterSessionResult checks. startCameraView
     * gets false for class type 26 and true for every other type.
     */
    @Override
    public void resumePlayer() {
        if (classConf == null) {
            return;
        }
        if (classState.getSdkType() != -1) {
            if (!this.isBlitzLoggedIn()) {
                return;
            }
            if (blitzSdk == null) {
                return;
            }
            classState.setVideoEnabled(true);
            if (classConf.getClassTypeId() == 26) {
                blitzSdk.startCameraView(AppInfoUtils.getAppContext(), false);
            } else {
                blitzSdk.startCameraView(AppInfoUtils.getAppContext(), true);
            }
        }
    }


    /**
     * Same camera shutdown as onClassEnd, but only in classes that may show student video.
     */
    @Override
    public void closeStudentVideo() {
        if (classConf != null && classConf.isCanShowStuVideo()) {
            onClassEnd();
        }
    }

    @Override
    public void showError(String userId) {
        if (this.blitzSdk == null) {
            return;
        }
        // Acts only on streams the SDK currently reports; the stream is stopped, its cached view
        // dropped, and it is rendered again on a fresh view.
        if (this.blitzSdk.getLinkedUsers().contains(userId)) {
            this.blitzSdk.stopRender(userId, true);
            blitzSdk.startRender(userId, null);
        }
    }

    /**
     * Tears the class down: the socket is released before the media SDK logs out, then logs are
     * flushed, class state is reset, the recorder's pending messages are cancelled before it
     * stops, report logging is turned off and the audio player is reset. Both release steps return
     * early when their object is already gone.
     */
    @Override
    public void showLoading() {
        releaseSocketClient();
        logoutBlitz();
        Logger.flush();
        classState.reset();
        classRecorder.cancelMessages();
        classRecorder.stop();
        setReportLogEnabled(false);
        resetWindowState();
    }

    /**
     * Must be called before hideRemoteVideo, which throws when no config is set.
     */
    @Override
    public void setClassConf(ClassConf config) {
        this.classConf = config;
    }

    /**
     * Resumes the camera view, only in classes that may show student video; onEnterSessionResult
     * calls it after a successful join.
     */
    @Override
    public void hideLoading() {
        if (classConf != null && classConf.isCanShowStuVideo()) {
            resumePlayer();
        }
    }

    /**
     * Opens the microphone; onEnterSessionResult also calls it after a join when the class type is
     * not 0 and the class status is not 2.
     */
    @Override
    public void onResume() {
        if (this.blitzSdk == null) {
            return;
        }
        this.blitzSdk.openMicrophone();
    }

    /**
     * Takes the same path as a broken socket connection: the SDK logs out, the SDK type is reset
     * to -1, the sub classroom is marked as left, and a break event is posted.
     */
    @Override
    public void onPause() {
        socketListener.onConnectionBreak();
    }

    /**
     * Stops rendering every stream the SDK lists without starting any again; logoutBlitz runs this
     * before logging out.
     */
    @Override
    public void onStart() {
        if (this.blitzSdk == null) {
            return;
        }
        List<String> streams = this.blitzSdk.getLinkedUsers();
        String streamId;
        for (int i = 0; i < streams.size(); i++) {
            streamId = streams.get(i);
            this.blitzSdk.stopRender(streamId, true);
        }
    }

    @Override
    public void onClassFinish() {
        if (this.blitzSdk == null) {
            return;
        }
        // Unlike onStart, each stream's cached view is dropped and the stream rendered again on a
        // fresh view.
        List<String> streams = this.blitzSdk.getLinkedUsers();
        String streamId;
        for (int i = 0; i < streams.size(); i++) {
            streamId = streams.get(i);
            this.blitzSdk.stopRender(streamId, true);
            this.blitzSdk.startRender(streamId, null);
        }
    }

    /**
     * Shows the toast for 2000 at the given level; showErrorToast uses the same duration with the
     * level fixed at 4.
     */
    final void showToast(String text, int level) {
        showToastWithDuration(text, 2000, level);
    }

    /**
     * Stops rendering the given stream; blitzListener.onChannelVideoLink calls it for links that
     * are not remote.
     */
    @Override
    public void sendChatMessage(String streamId) {
        if (this.blitzSdk != null) {
            this.blitzSdk.stopRender(streamId, true);
        }
    }

    /**
     * Resets the media SDK engine; does nothing without an SDK.
     */
    @Override
    public void clearChat() {
        if (this.blitzSdk == null) {
            return;
        }
        this.blitzSdk.resetEngine();
    }

    @Override
    public void onTransferData(int flag, int param, String data) {
        if (socketClient != null) {
            socketClient.sendSignal(flag, param, 0, data);
        }
    }

    /**
     * Permission prompt with two buttons. The first finishes the activity and exits the app. The
     * second checks camera and microphone permission again, connecting through showRemoteVideo if
     * granted and finishing the activity if not. The activity goes to the dialog helper in a
     * WeakReference, but each button handler calls host.getActivity() again when tapped.
     */
    public void showExitDialog() {
        String title = PermissionUtil.getCameraAudioHintMessage();
        PermissionUtil.showSystemPermissionDialog(new WeakReference<>(host.getActivity()), title, false, new PermissionUtil.TwoButtonCallback() {
            @Override
            public void btn1Onclick() {
                host.getActivity().finish();
                AppExitUtil.exitApp(AppInfoUtils.getAppContext());
            }

            @Override
            public void btn2Onclick() {
                if (PermissionUtil.hasCameraAudioPermissions(host.getActivity())) {
                    showRemoteVideo();
                } else {
                    host.getActivity().finish();
                }
            }
        });
    }

    /**
     * Sends the time as the socket's class-answer request; dropped when no socket is attached.
     */
    @Override
    public void updateClassTime(long classId, long subClassId, int time) {
        if (this.socketClient == null) {
            return;
        }
        this.socketClient.sendClassAnswer(classId, subClassId, time);
    }

    /**
     * 获取消息记录
     */
    @Override
    public List<TextChatBean> getChatMessages() {
        // Null here means no socket is attached; SocketEventHandler checks for it before merging
        // chat messages.
        if (socketClient == null) {
            return null;
        }
        return socketClient.getChatMessages();
    }

    @Override
    public ClassState getQuestionMachine() {
        return this.classState;
    }

    @Override
    public ClassConf getClassConf() {
        return classConf;
    }

    /**
     * 是否开启上报课堂相关日志
     */
    private void setReportLogEnabled(boolean enable) {
        ClassReportLog.enabled = enable;
    }

    /**
     * Releases the shared audio player and then enables it again; runs on teardown and on the
     * socket's class-state and transfer-data notifications.
     */
    final void resetWindowState() {
        AudioPlayerManager.release();
        AudioPlayerManager.setEnabled(true);
    }

    final void showErrorToast(String title) {
        showToastWithDuration(title, 2000, 4);
    }

    /**
     * Every toast helper ends here; with no host the toast is dropped.
     */
    final void showToastWithDuration(String title, long duration, int level) {
        if (host != null) {
            host.showToastTips(title, duration, level);
        }
    }

    /**
     * Shows a student text message locally and then sends it. The message is built as the
     * student's own, with the id parsed from AppState.userId (0 if it does not parse) and a send
     * time in seconds. It goes through socketListener.onChatMsg, which posts it on the EventBus
     * even without a socket but drops empty content. With a socket it is added to the socket's
     * chat list; class type 26 then sends it as class chat to the teacher id in the sub classroom,
     * and every other type sends it as a plain text message.
     */
    @Override
    public void sendCourseData(String message) {
        ClassConf classConf = getClassConf();
        if (classConf == null) {
            return;
        }
        TextChatBean tcb = new TextChatBean();
        tcb.options = "";
        tcb.sender = "我";
        tcb.isMySelf = true;
        tcb.senderAvatar = classConf.getStuAvatar();//学生头像
        tcb.senderId = tcb.source = ParseUtils.parseLongOr(AppState.userId, 0L);
        tcb.isTeacher = false;
        tcb.content = message;
        tcb.sentTime = System.currentTimeMillis() / 1000;

        socketListener.onChatMsg(tcb);
        if (socketClient == null) {
            return;
        }
        socketClient.getChatMessages().add(tcb);
        if (classConf.getClassTypeId() == 26) {
            long toUid = classConf.buildSocketTeacherId();
            socketClient.sendClassChat(message, classConf.buildSubClassId(), toUid);
        } else {
            socketClient.sendTextMessage(message);
        }
    }

    /**
     * Media SDK callbacks, registered by SocketEventHandler.onQuaveFenListChanged and removed in
     * logoutBlitz. Most results are posted to the EventBus as a TorriRaEvent with a command code;
     * login and session failures fall back through tryNextSdkType.
     */
    final BlitzEventListener blitzListener = new BlitzEventListener() {

        // A successful login goes straight on to loginBlitz to join the session. On failure the
        // SDK logs out and the current type is dropped from sdkTypes. When no type remains, the
        // type is set to -1, which also stops resumePlayer from starting the camera.
        @Override
        public void onBlitzLoginResult(boolean ok) {
            EventBus.getDefault().post(new TorriRaEvent(10001, Boolean.valueOf(ok)));
            if (ok) {
                showToast("登录成功", 2);
                loginBlitz();
                ClassReportLog.addSdkInitFlag();
            } else {
                DataCollect.onAppEvent(host.getActivity(), "Class_system_message_initialization_SDK_failed");
                showToast("登录失败", 3);
                if (blitzSdk != null) {
                    blitzSdk.logout();
                }
                if (tryNextSdkType(classState.getSdkType())) {
                    classState.setSdkType((byte) -1);
                }
            }
        }

        @Override
        public void onBlitzLogout() {
            EventBus.getDefault().post(new TorriRaEvent(10010));
        }

        @Override
        public void onEnterSessionResult(boolean on, int reason) {
            EventBus.getDefault().post(new TorriRaEvent(10002, Boolean.valueOf(on)));

            // After a join: class types other than 0 reopen the microphone unless the class status
            // is 2. The camera resumes if student video is allowed and video was enabled. Remote
            // audio mute is applied again from the stored headset state, because the headset may
            // have changed before the SDK existed.
            if (on) {
                long type = getClassConf().getClassTypeId();
                if (type != 0) {
                    if (getQuestionMachine().getClassStatus() != 2) {
                        onResume();
                    }
                }
                if (getClassConf().isCanShowStuVideo()) {
                    if (classState.isVideoEnabled()) {
                        hideLoading();
                    }
                }
                boolean mute = classState.getHeadsetState() == 0;
                if (blitzSdk != null) {
                    blitzSdk.setRemoteAudioMuted(mute);
                }
                showToast("进入教室成功", 2);
                ClassReportLog.addBlitzEnterFlag();
            } else {
                Logger.log(String.format(Locale.ENGLISH,
                        "blitz onEnterSessionResult fail, current sdk=%d, reason=%d",
                        classState.getSdkType(), reason));
                // Reason 0 retries the join with the same SDK; any other reason logs out and moves
                // on to the next SDK type, as a login failure does.
                if (reason == 0) {
                    loginBlitz();
                } else {
                    if (blitzSdk != null) {
                        blitzSdk.logout();
                    }
                    if (tryNextSdkType(classState.getSdkType())) {
                        classState.setSdkType((byte) -1);
                    }
                }
            }
        }

        @Override
        public void onReceiveFirstPictre(String streamId) {
        }

        @Override
        public void onChannelVideoStart(String streamId, SurfaceView surfaceView) {
            // For class type 1 only streams the SDK marks as the teacher's are forwarded, while
            // other types forward every stream; the stop callback below uses the same filter.
            if (getClassConf().getClassTypeId() == 1) {
                if (blitzSdk.isTeacher(streamId)) {
                    EventBus.getDefault().post(new TorriRaEvent(10005, streamId, surfaceView));
                }
            } else {
                EventBus.getDefault().post(new TorriRaEvent(10005, streamId, surfaceView));
            }
        }

        @Override
        public void onChannelVideoStop(String sdkCallId, SurfaceView surfaceView) {
            if (getClassConf().getClassTypeId() == 1) {
                if (blitzSdk.isTeacher(sdkCallId)) {
                    EventBus.getDefault().post(new TorriRaEvent(10006, sdkCallId, surfaceView));
                }
            } else {
                EventBus.getDefault().post(new TorriRaEvent(10006, sdkCallId, surfaceView));
            }
        }

        @Override
        public void onCameraPreviewStart(SurfaceView surfaceView) {
            EventBus.getDefault().post(new TorriRaEvent(1008, AppState.userId, surfaceView));
        }

        @Override
        public void onCameraPreviewStop(SurfaceView s) {
            EventBus.getDefault().post(new TorriRaEvent(10009, AppState.userId, s));
        }

        // The local or remote flag only selects the report-log flag; the posted event carries the
        // source and the volume but not the side.
        @Override
        public void onAudioVolume(String source, boolean local, int volume) {
            if (local) {
                ClassReportLog.addFlag100();
            } else {
                ClassReportLog.addFlag200();
            }
            EventBus.getDefault().post(new TorriRaEvent(10004, source, Integer.valueOf(volume)));
        }

        @Override
        public void onChannelVideoLink(String streamId, boolean remote, boolean on) {
            // A remote link restarts rendering of that stream through showError, and any other
            // link stops its rendering through sendChatMessage; both post the event with the
            // remote flag.
            if (remote) {
                showError(streamId);
            } else {
                sendChatMessage(streamId);
            }
            EventBus.getDefault().post(new TorriRaEvent(10007, streamId, Boolean.valueOf(remote)));
        }
    };

    /**
     * Socket-side handler that shares this manager's package-private fields; showRemoteVideo
     * attaches it and releaseSocketClient detaches it. Field initializers run before the
     * constructor body, so it is set by the time any method runs.
     */
    private final SocketManager.SocketListener socketListener = new SocketEventHandler(this);
}
