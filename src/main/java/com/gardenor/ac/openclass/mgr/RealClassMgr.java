/*
 * Runs one live class session for a classroom screen by joining a socket client, a Blitz media
 * engine and a ClassroomSession. setClassConf must come first, because enterClassroom throws
 * without it; enterClassroom checks permissions and calls login, which connects the socket and
 * attaches socketListener. Socket callbacks update the shared ClassState and are re-posted on
 * EventBus as numbered ClassEvent or H5Event codes. A pushed SDK list in onQuaveFenListChanged
 * creates and starts the engine, and blitzListener then logs in, enters the session and falls back
 * to other SDKs on failure. releaseClass tears down the socket, the engine and the session, in
 * that order.
 */
package com.gardenor.ac.openclass.mgr;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleObserver;

import com.gardenor.ac.classlog.ClassLog;
import com.gardenor.ac.classlog.feedback.FeedbackDialog;
import com.gardenor.ac.classroom.event.ClassEvent;
import com.gardenor.ac.classroom.event.H5Event;
import com.gardenor.ac.classroom.session.ClassroomSession;
import com.gardenor.ac.classroom.shape.ShapeManager;
import com.gardenor.ac.openclass.mgr.conf.ClassParams;
import com.gardenor.ac.track.ClassTracker;
import com.gardenor.basiclib.baseui.dialog.TalkJuniorDialog;
import com.gardenor.basiclib.baseui.mvp.BaseLifecycle;
import app.classroom.AppState;
import com.gardenor.basiclib.common.utils.LogUtil;
import com.gardenor.basiclib.common.util.ParseUtil;
import com.gardenor.basiclib.config.AppConfig;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.media.av.blitz.BlitzEngine;
import com.gardenor.basiclib.media.av.blitz.BlitzListener;
import com.gardenor.basiclib.network.json.JsonUtil;
import com.gardenor.kid.core.MainApplication;
import com.gardenor.kid.core.receiver.HeadsetAudioHelper;
import com.gardenor.kid.socket.bigclass.BigClassPackets;
import com.gardenor.kid.socket.bigclass.bean.CommonSettingNotifyBean;
import com.gardenor.kid.socket.bigclass.bean.LatestChatMsgNotifyBean;
import com.gardenor.kid.socket.bigclass.bean.SubClassEnterResponseBean;
import com.gardenor.kid.socket.chat.TextChatBean;
import com.gardenor.kid.socket.core.SocketClient;
import com.gardenor.kid.socket.deprecated.ValbeNiaBean;
import com.gardenor.kid.socket.login.JoinClassResponseBean;
import com.gardenor.kid.socket.material.SockMagicResponse;
import com.gardenor.kid.socket.material.SockUpdateMaterialResponse;
import com.gardenor.kid.socket.material.UpdateMaterInfoBean;
import com.gardenor.kid.socket.pencil.CursorPosResponseBean;
import com.gardenor.kid.socket.push.SockPushResponse;
import com.gardenor.kid.socket.sdk.bean.QuaveFenBean;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Implements the ClassManager calls from the screen and holds both listeners as fields, so the
 * same instances can be removed later.
 */
public final class RealClassMgr implements LifecycleObserver, ClassManager {

    /**
     * Set by login and cleared by leaveSocketRoom; a null value means the manager is not
     * connected, and most socket-facing methods then do nothing.
     */
    private SocketClient socketClient = null;
    /**
     * Obtained in onQuaveFenListChanged once an SDK is accepted and nulled by logoutBlitz;
     * onConnectionBreak only logs it out, so the reference can outlive the login.
     */
    private BlitzEngine blitzEngine;

    /**
     * Required before enterClassroom. Its class type selects the room number, logging and which
     * socket flows run.
     */
    private ClassParams classConf = null;
    private ClassView classView;

    /**
     * Built once per manager by ensureLifecycle; its callbacks register and unregister the headset
     * receiver.
     */
    private BaseLifecycle lifecycle = null;
    /**
     * Created in the lifecycle's onCreate and dropped in its onDestroy, so it only exists while
     * the activity is alive.
     */
    private HeadsetAudioHelper headsetHelper;
    private final ClassroomSession classroomSession = new ClassroomSession();

    /**
     * Shared by both listeners and the public calls: the current SDK (-1 means none), headset
     * mode, video-sending flag, entered flag and mute settings. releaseClass resets it.
     */
    private final ClassState classState = new ClassState();
    private ClassTracker classTracker;
    /**
     * Records the headset mode even when no engine exists, so onEnterSessionResult can apply it
     * later. Mode 0 mutes audio and any other value unmutes it.
     */
    private final HeadsetAudioHelper.HeadsetPlugChangeListener headsetListener = new HeadsetAudioHelper.HeadsetPlugChangeListener() {
        @Override
        public void onHeadsetPlugChange(int mode) {
            classState.setHeadset(mode);
            if (blitzEngine != null) {
                blitzEngine.setAudioMuted(mode == 0);
            }
        }
    };

    /**
     * Candidate SDK ids that retryWithNextSdk removes one by one. Only the constructor fills it,
     * so ids removed after failures stay removed for the life of this manager.
     */
    private ArrayList<Byte> sdkList = new ArrayList<>(2);

    /**
     * The view supplies the activity and the toast output used throughout; initSdkList seeds the
     * fallback list.
     */
    public RealClassMgr(ClassView classView) {
        this.classView = classView;

        initSdkList();
    }

    @Override
    public ClassParams getClassConf() {
        return classConf;
    }

    @Override
    public void setClassConf(ClassParams classConf) {
        this.classConf = classConf;
    }

    @Override
    public ClassState getClassState() {
        return classState;
    }

    @Override
    public void onSurfaceReady(SurfaceView view) {

    }

    /**
     * Forwarded only while a socket client exists; before login or after release the state is
     * dropped.
     */
    @Override
    public void setNetworkState(int state) {
        if (socketClient != null)
            socketClient.setNetworkState(state);
    }

    /**
     * Drops the failed SDK and reports the rest to the socket, returning true when nothing is
     * left. Example: list [8, 12], SDK 8 fails, so [12] is reported and the call returns false;
     * then 12 fails, the list is empty, a tip of type 5 is shown and it returns true, and callers
     * then set the SDK to -1.
     */
    private boolean retryWithNextSdk(byte currentSdk) {
        // The Byte cast selects List.remove(Object); a bare byte would widen to int and remove by
        // index instead. An id that is not in the list, such as -1, removes nothing.
        sdkList.remove((Byte) currentSdk);
        if (sdkList.size() <= 0) {
            showTip("\u542f\u52a8\u6559\u5ba4\u5931\u8d25\uff0c\u8bf7\u91cd\u65b0\u8fdb\u5165\u6559\u5ba4\u00b7\u00b7\u00b7", 5);
            return true;
        }

        // Reporting only sends the list; the engine is switched only when the server pushes a new
        // list to onQuaveFenListChanged.
        if (socketClient != null)
            socketClient.reportSdkList(sdkList);

        return false;
    }

    /**
     * Marks the app as in class and connects the singleton socket client. The listener is added
     * before connect so that connection callbacks reach this manager.
     */
    @Override
    public void login() {
        // Shown for 10000 ms and left for later toasts to replace.
        showToast("\u767b\u5f55\u4e2d", 10000L, 1);
        AppState.inClass = true;

        // 登录socket
        socketClient = SocketClient.getInstance();
        socketClient.init();
        socketClient.addListener(socketListener);
        socketClient.connect();
    }

    /**
     * No-op until login has created the socket client.
     */
    @Override
    public void joinSocketRoom(long classType, long roomId, int subClassId) {
        if (socketClient != null)
            socketClient.joinRoom(classType, roomId, subClassId);
    }

    /**
     * Leaves the socket room first, while classConf is still set for the subclass leave, then logs
     * out the engine, flushes logs, resets state and stops and releases the session. Finally it
     * turns off class logging and clears the static feedback dialog.
     */
    @Override
    public void releaseClass() {
        leaveSocketRoom();
        logoutBlitz();
        LogUtil.flush();
        classState.reset();
        classroomSession.stop();
        classroomSession.release();
        setLogFlag(false);

        FeedbackDialog.dialog = null;
    }

    private void setLogFlag(boolean flag) {
        ClassLog.logEnabled = flag;
    }

    /**
     * Throws NullPointerException when no config was set. Class type 0 turns on ClassLog.
     */
    @Override
    public void enterClassroom() {
        if (classConf == null)
            throw new NullPointerException("ClassConf can not been null");

        if (classConf.getClassType() == 0)
            setLogFlag(true);

        Activity activity = classView.getActivity();
        ensureLifecycle(activity);

        String[] perms = {Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA};
        boolean audioGranted = ContextCompat.checkSelfPermission(activity, perms[0]) == PackageManager.PERMISSION_GRANTED;
        boolean cameraGranted = ContextCompat.checkSelfPermission(activity, perms[1]) == PackageManager.PERMISSION_GRANTED;

        // When either permission is missing it only requests both, with request code 10086, and
        // does not log in; login runs directly only when both are already granted.
        if (!audioGranted || !cameraGranted)
            ActivityCompat.requestPermissions(activity, perms, 10086);
        else
            login();
    }

    /**
     * Returns early for a null activity and creates the lifecycle only once, so calling
     * enterClassroom again adds no second headset registration.
     */
    private void ensureLifecycle(Activity activity) {
        if (activity == null) {
            return;
        }

        // Both callbacks read the activity from classView again rather than capturing it, skip
        // when it is null and swallow any exception so that a receiver error does not crash the
        // screen.
        if (lifecycle == null) {
            lifecycle = new BaseLifecycle(activity) {
                @Override
                public void onCreate() {
                    try {
                        Activity activity = classView.getActivity();
                        if (activity == null)
                            return;

                        // Reuses an existing helper, so a repeated onCreate registers through the
                        // same instance.
                        if (headsetHelper == null)
                            headsetHelper = new HeadsetAudioHelper();
                        headsetHelper.registerHeadsetPlugReceiver(activity, headsetListener);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onDestroy() {
                    try {
                        Activity activity = classView.getActivity();
                        if (activity == null)
                            return;

                        if (headsetHelper != null) {
                            headsetHelper.unRegisterHeadsetPlugReceiver(activity, headsetListener);
                        }
                        // Cleared even when it was already null, so the next onCreate builds a
                        // fresh helper.
                        headsetHelper = null;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
        }
    }

    /**
     * Silently ignored until an engine exists.
     */
    @Override
    public void setLoudspeaker(boolean loudspeaker) {
        if (blitzEngine == null)
            return;

        blitzEngine.setLoudspeaker(loudspeaker);
    }

    /**
     * Passes the fixed value 1L with the flag; ignored when not connected.
     */
    @Override
    public void setRecordingEnabled(boolean recording) {
        if (socketClient != null)
            socketClient.setRecordingState(1L, recording);
    }

    /**
     * Only for classes with video and an engine. Clearing the flag stops onEnterSessionResult from
     * restarting video after a re-entry.
     */
    @Override
    public void stopVideoSend() {
        if (classConf == null || !classConf.hasVideo())
            return;

        if (blitzEngine == null)
            return;

        // Set before the engine call, so the recorded intent holds even if the engine call fails.
        classState.setVideoSending(false);

        blitzEngine.enableVideoSend(false);
    }

    /**
     * Needs a video class, a chosen SDK and an engine that is in session. The flag is set only
     * after all checks pass, so a call made before the session exists is not remembered for
     * onEnterSessionResult.
     */
    @Override
    public void startVideoSend() {
        if (classConf == null || !classConf.hasVideo())
            return;

        // -1: no sdk selected
        if (classState.getSdk() == -1)
            return;

        // isBlitzInSession also returns false for a null engine, so the null check below only
        // matters if the engine is cleared in between.
        if (!isBlitzInSession())
            return;

        if (blitzEngine == null)
            return;

        classState.setVideoSending(true);

        blitzEngine.startVideoSend(MainApplication.inst());
    }

    /**
     * For every channel the engine knows, mutes its video and detaches its view by attaching null.
     * Nothing is restarted here.
     */
    @Override
    public void restartAllChannels() {
        if (blitzEngine == null)
            return;

        List<String> channels = blitzEngine.getChannels();
        for (int i = 0; i < channels.size(); i++) {
            String member = channels.get(i);
            blitzEngine.muteChannelVideo(member, true);
            blitzEngine.attachChannelView(member, null);
        }
    }

    /**
     * Same as restartAllChannels for one member, and skipped when the engine does not list that
     * member.
     */
    @Override
    public void restartChannel(String memberId) {
        if (blitzEngine == null)
            return;

        if (blitzEngine.getChannels().contains(memberId)) {
            blitzEngine.muteChannelVideo(memberId, true);
            blitzEngine.attachChannelView(memberId, null);
        }
    }

    /**
     * Mutes video without checking channel membership and leaves the view attached, unlike
     * restartChannel.
     */
    @Override
    public void stopChannel(String memberId) {
        if (blitzEngine == null)
            return;

        blitzEngine.muteChannelVideo(memberId, true);
    }

    @Override
    public void resumeBlitz() {
        if (blitzEngine == null)
            return;

        blitzEngine.resume();
    }

    @Override
    public void pauseBlitz() {
        if (blitzEngine == null)
            return;

        blitzEngine.pause();
    }

    /**
     * Clears inClass and sets leaveRequested before any socket call. It then leaves, unregisters,
     * disconnects, releases and nulls the client, so later calls see it as not connected.
     */
    private void leaveSocketRoom() {
        if (socketClient == null)
            return;

        AppState.inClass = false;
        AppState.leaveRequested = true;
        if (classConf != null) {
            // Class type 26 first leaves its subclass, passing classId for both class arguments,
            // then leaves the main class.
            if (classConf.getClassType() == 26) {
                long classId = classConf.getClassId();
                long subClassId = classConf.getSubClassId();
                LogUtil.log(String.format(Locale.CHINA, "\u5927\u73ed\u8bfe\u79bb\u5f00\u5b50\u6559\u5ba4\uff0csubClassId=%d", subClassId));
                socketClient.leaveSubClass(classId, classId, subClassId);
            }
        }
        socketClient.leaveClass();
        socketClient.removeListener(socketListener);
        socketClient.disconnect();
        socketClient.release();
        socketClient = null;
    }

    /**
     * Class type 0 also stops the tracker that startAudioChannel started.
     */
    private void logoutBlitz() {
        if (blitzEngine == null)
            return;

        if (getClassConf().getClassType() == 0) {
            if (classTracker != null)
                classTracker.stop();
        }

        LogUtil.log("logout blitz");
        // Mutes every channel while the engine is still referenced; after the reference is nulled,
        // stopAllChannelVideos would do nothing.
        stopAllChannelVideos();
        blitzEngine.logout();
        blitzEngine.removeListener(blitzListener);
        blitzEngine = null;
    }

    /**
     * False when no engine exists, which lets startVideoSend and joinBlitzRoom skip safely before
     * an SDK is chosen.
     */
    private boolean isBlitzInSession() {
        if (blitzEngine == null) {
            return false;
        }

        return blitzEngine.isInSession();
    }

    private boolean isBlitzRunning() {
        if (blitzEngine == null)
            return false;

        return blitzEngine.isStarted();
    }

    @Override
    public void setAudioMuted(boolean mute) {
        if (blitzEngine == null) {
            return;
        }
        blitzEngine.setAudioMuted(mute);
    }

    /**
     * Routes an externally detected loss through the socket listener, so both paths reset the SDK
     * and the entered flag the same way.
     */
    @Override
    public void onConnectionLost() {
        socketListener.onConnectionBreak();
    }

    /**
     * Shows the message locally first through onChatMsg, then stores and sends it only if
     * connected. Without a client the message still appears on screen but is neither kept nor
     * sent.
     */
    @Override
    public void sendChatText(String content) {
        ClassParams classConf = getClassConf();
        if (classConf == null)
            return;

        TextChatBean messagePojo = new TextChatBean();
        messagePojo.options = "";
        messagePojo.sender = "\u6211";
        messagePojo.isMySelf = true;
        messagePojo.senderAvatar = classConf.getMyAvatar();
        // A userId that does not parse becomes 0; the same value is used as sender and source.
        messagePojo.senderId = messagePojo.source = ParseUtil.parseLong(AppState.userId, 0L);
        messagePojo.isTeacher = false;
        messagePojo.content = content;
        messagePojo.sentTime = System.currentTimeMillis() / 1000L;

        // onChatMsg drops empty content, so an empty message is not posted to the view, but the
        // steps below still store and send it when connected.
        socketListener.onChatMsg(messagePojo);

        SocketClient client = this.socketClient;
        if (client == null)
            return;

        // Mutates the client's live chat list, the same list getChatMessages returns.
        client.getChatList().add(messagePojo);
        // Class type 26 sends through the subclass with the last message db id from the config;
        // other types use plain chat.
        if (classConf.getClassType() == 26) {
            long lastMsgDbId = classConf.getLastMsgDbId();
            socketClient.sendSubClassChatText(content, classConf.getSubClassId(), lastMsgDbId);
        } else
            this.socketClient.sendChatText(content);
    }

    /**
     * Engine callbacks: login success leads to joinBlitzRoom, session success reapplies resume,
     * video and mute state, and failures fall back through retryWithNextSdk. Each outcome is
     * posted as a 100xx ClassEvent.
     */
    private final BlitzListener blitzListener = new BlitzListener() {
        @Override
        public void onBlitzLoginResult(boolean success) {
            EventBus.getDefault().post(new ClassEvent(10001, success));
            if (success) {
                showTip("\u767b\u5f55\u6210\u529f", 2);
                joinBlitzRoom();
                ClassLog.onBlitzLoginSuccess();
            } else {
                DataCollect.onAppEvent(classView.getActivity(), "Class_system_message_initialization_SDK_failed");
                showTip("\u767b\u5f55\u5931\u8d25", 3);

                // Logs out the failed engine before asking for the next SDK. The engine reference
                // stays set until onQuaveFenListChanged calls logoutBlitz.
                if (blitzEngine != null)
                    blitzEngine.logout();

                // sdk登录失败的时候，尝试使用其他sdk登录
                if (retryWithNextSdk(classState.getSdk())) {
                    classState.setSdk((byte) -1);
                }
            }
        }

        @Override
        public void onBlitzLogout() {
            EventBus.getDefault().post(new ClassEvent(10010));
        }

        // On success the engine resumes unless the class type is 0 or the class status is 2. On
        // failure, retryEnable 0 retries the same room, and any other value logs out and moves on
        // to the next SDK.
        @Override
        public void onEnterSessionResult(boolean success, int retryEnable) {
            EventBus.getDefault().post(new ClassEvent(10002, success));
            if (success) {
                if (getClassConf().getClassType() != 0 && getClassState().getClassStatus() != 2) {
                    resumeBlitz();
                }

                if (getClassConf().hasVideo()) {
                    if (classState.isVideoSending())
                        startVideoSend();
                }

                // Reapplies the headset mode recorded while the engine did not exist; mode 0
                // mutes.
                if (blitzEngine != null)
                    blitzEngine.setAudioMuted(classState.getHeadset() == 0);

                showTip("\u8fdb\u5165\u6559\u5ba4\u6210\u529f", 2);
                ClassLog.onEnterSessionSuccess();
            } else {
                LogUtil.log(String.format(Locale.ENGLISH, "blitz onEnterSessionResult fail, current sdk=%d, reason=%d", classState.getSdk(), retryEnable));
                // A retryEnable of 0 calls joinBlitzRoom again with the same engine; there is no
                // retry count.
                if (retryEnable == 0) {
                    joinBlitzRoom();
                } else {
                    if (blitzEngine != null)
                        blitzEngine.logout();

                    if (retryWithNextSdk(classState.getSdk())) {
                        classState.setSdk((byte) -1);
                    }
                }
            }
        }

        @Override
        public void onReceiveFirstPictre(String channel) {
        }

        // Logs whether it is self or others speaking, then posts the channel with its volume.
        @Override
        public void onAudioVolume(String channel, boolean selfSpeaking, int volume) {
            if (selfSpeaking) {
                ClassLog.onSelfSpeaking();
            } else {
                ClassLog.onOthersSpeaking();
            }
            EventBus.getDefault().post(new ClassEvent(10004, channel, volume));
        }

        // A local link event mutes the channel and detaches its view, a remote one only mutes it;
        // both post the link flag.
        @Override
        public void onChannelVideoLink(String channel, boolean local, boolean link) {
            if (local) {
                restartChannel(channel);
            } else {
                stopChannel(channel);
            }

            EventBus.getDefault().post(new ClassEvent(10007, channel, link));
        }

        // For class type 1 only channels the engine reports as visible are forwarded; other types
        // forward every channel.
        @Override
        public void onChannelVideoStart(String channel, SurfaceView view) {
            if (getClassConf().getClassType() == 1) {
                if (blitzEngine.isVisibleChannel(channel))
                    EventBus.getDefault().post(new ClassEvent(10005, channel, view));
            } else {
                EventBus.getDefault().post(new ClassEvent(10005, channel, view));
            }
        }

        @Override
        public void onChannelVideoStop(String channel, SurfaceView view) {
            if (getClassConf().getClassType() == 1) {
                if (blitzEngine.isVisibleChannel(channel))
                    EventBus.getDefault().post(new ClassEvent(10006, channel, view));
            } else {
                EventBus.getDefault().post(new ClassEvent(10006, channel, view));
            }
        }

        @Override
        public void onCameraPreviewStart(SurfaceView view) {
            EventBus.getDefault().post(new ClassEvent(1008, AppState.userId, view));
        }

        @Override
        public void onCameraPreviewStop(SurfaceView view) {
            EventBus.getDefault().post(new ClassEvent(10009, AppState.userId, view));
        }
    };

    /**
     * Socket callbacks: most set a ClassState field and re-post as a 200xx ClassEvent;
     * onQuaveFenListChanged drives the engine switch.
     */
    private final SocketClient.SocketListener socketListener = new SocketClient.SocketListener() {
        // Results 0 and 1 show different tips, while other codes are only logged; every result is
        // posted as 20001.
        @Override
        public void onSvcLoginResult(int e) {
            if (e == 0) {
                showTip("\u5f53\u524d\u65e0\u7f51\u7edc", 3);
            } else if (e == 1)
                showTip("\u767b\u5f55\u6559\u5ba4\u5931\u8d25", 3);

            LogUtil.log("onSvcLoginResult, result =" + e);

            EventBus.getDefault().post(new ClassEvent(20001, e));
        }

        @Override
        public void classCommonSettingNotify(int type) {
            // 通知班级设置发生变化
            LogUtil.log("\u5927\u6559\u5ba4\u5168\u4f53\u7981\u8a00\u72b6\u6001=" + type);
            classState.setCommonMute(type);
        }

        @Override
        public void onUserRightNotify(int type) {
            // 通知用户单人权限变化
            LogUtil.log("\u5927\u6559\u5ba4\u5355\u4eba\u7981\u8a00\u72b6\u6001=" + type);
            classState.setUserMute(type);
        }

        // Records whether the teacher is present and shows a tip for each case. It then posts
        // 20004 and starts the class-type follow-ups: type 1 sends a ClassEnterRequest, type 26
        // enters its subclass, and types 9 and 16 request class info.
        @Override
        public void onSelfEnter(JoinClassResponseBean data, boolean isTeacherExist, int teacherId) {
            classState.setTeacherOnline(isTeacherExist);
            LogUtil.log("\u81ea\u5df1\u8fdb\u5165\u6559\u5ba4\u7684\u65f6\u5019\uff0c\u8001\u5e08\u662f\u5426\u5728\u6559\u5ba4=" + isTeacherExist);
            if (isTeacherExist) {
                showTeacherTip("\u8001\u5e08\u5df2\u7ecf\u8fdb\u5165\u6559\u5ba4\uff0c\u51c6\u5907\u5f00\u59cb\u4e0a\u8bfe\u5427");
                DataCollect.onAppEvent(MainApplication.inst(), "Class_system_message_teacher_log_in");
            } else {
                if (socketClient != null)
                    socketClient.handleTeacherAbsent();
                DataCollect.onAppEvent(MainApplication.inst(), "Class_system_message_teacher_log_out");
                showTeacherTip("\u8001\u5e08\u8fd8\u6ca1\u8fdb\u5165\u6559\u5ba4\uff0c\u5148\u9884\u4e60\u4e0b\u6559\u6750\u5427");
                DataCollect.onAppEvent(classView.getActivity(), "Class_system_message_teacher_not_online");
            }

            // Posted before the follow-up requests, so subscribers see the join before any
            // subclass or class-info reply.
            EventBus.getDefault().post(new ClassEvent(20004, data));

            if (classConf.getClassType() == 1)
                sendClassEnterRequest();

            // 大班课进入子教室
            if (classConf != null && classConf.getClassType() == 26) {
                // Passes classId for both class arguments, matching leaveSocketRoom.
                long classId = classConf.getClassId();
                long subClassId = classConf.getSubClassId();
                LogUtil.log(String.format(Locale.CHINA, "\u51c6\u5907\u8fdb\u5165\u5927\u73ed\u8bfe\u5b50\u6559\u5ba4\uff0csubClassId=%d", subClassId));
                socketClient.enterSubClass(classId, classId, subClassId);
            }

            if (classConf == null)
                return;

            if (classConf.getClassType() == 9 || classConf.getClassType() == 16) {
                if (socketClient != null) {
                    socketClient.requestClassInfo(classConf.getClassId());
                }
            }
        }

        // Handles both server messages and local echoes from sendChatText. Teacher messages take
        // the avatar from the config before posting.
        @Override
        public void onChatMsg(TextChatBean data) {
            if (TextUtils.isEmpty(data.content))
                return;

            if (data.isTeacher)
                data.senderAvatar = getClassConf().getTeacherAvatar();

            EventBus.getDefault().post(new ClassEvent(20007, data));
        }

        @Override
        public void onQuestionRequest(long classId, long questionId) {
            DataCollect.onAppEvent(MainApplication.inst(), "Class_system_message_answer_ended");

            EventBus.getDefault().post(new ClassEvent(20008, String.valueOf(questionId), classId));
        }

        // The sdk is reset to -1 so the next onQuaveFenListChanged treats even the same sdk as a
        // change and restarts the engine. The engine is logged out but not nulled here.
        @Override
        public void onConnectionBreak() {
            if (blitzEngine != null)
                blitzEngine.logout();
            classState.setSdk((byte) -1);
            classState.setEntered(false);
            EventBus.getDefault().post(new ClassEvent(20002));
        }

        // Reads the current page from pages[1], so the array needs at least two entries; the long
        // is cast to int. Example: {3, 5} stores 5 as both PDF page and page number and posts 5.
        @Override
        public void onPdfPageChange(long[] pages) {
            int curPage = (int) pages[1];
            classState.setPdfPage(curPage);
            classState.setPageNumber(curPage);

            EventBus.getDefault().post(new ClassEvent(20009, curPage));
        }

        @Override
        public void onShapeEvent(ShapeManager.ShapeEvent event) {
            EventBus.getDefault().post(new ClassEvent(20010, event));
        }

        @Override
        public void onConnectionSetup() {
            LogUtil.log("onConnectionSetup");
            DataCollect.onAppEvent(classView.getActivity(), "Class_system_message_log_in_success");
            EventBus.getDefault().post(new ClassEvent(20003));
        }

        @Override
        public void onForceLeave(String msg) {
            EventBus.getDefault().post(new ClassEvent(20021, msg));
        }

        @Override
        public void onCursorPosition(CursorPosResponseBean data) {
            EventBus.getDefault().post(new ClassEvent(20011, data));
        }

        // Posts the length before storing it in ClassState.
        @Override
        public void onMicQueueNotify(int length) {
            EventBus.getDefault().post(new ClassEvent(20012, length));
            classState.setMicQueue(length);
        }

        // A teacher entry marks the teacher online and shows a tip; every entry is posted as 20005
        // with the user id as a string.
        @Override
        public void onUserEnter(ValbeNiaBean data, boolean forTeacher) {
            if (forTeacher) {
                classState.setTeacherOnline(true);
                showTeacherTip("\u8001\u5e08\u8fdb\u5165\u6559\u5ba4");
                DataCollect.onAppEvent(MainApplication.inst(), "Class_system_message_teacher_log_in");
            }
            String userId = String.valueOf(data.member.userId);
            EventBus.getDefault().post(new ClassEvent(20005, userId, data));
        }

        // A teacher leave marks the teacher offline and calls both handleTeacherAbsent and
        // handleTeacherLeave on the client; every leave is posted as 20006.
        @Override
        public void onUserLeave(ValbeNiaBean data, boolean forTeacher) {
            if (forTeacher) {
                classState.setTeacherOnline(false);
                showTeacherTip("\u8001\u5e08\u79bb\u5f00\u6559\u5ba4");
                if (socketClient != null) {
                    socketClient.handleTeacherAbsent();
                    socketClient.handleTeacherLeave();
                }
                DataCollect.onAppEvent(MainApplication.inst(), "Class_system_message_teacher_log_out");
            }
            String userId = String.valueOf(data.member.userId);
            EventBus.getDefault().post(new ClassEvent(20006, userId, data));
        }

        // Types 124 and 126 are answered with material updates 125 and 127 and are not posted.
        // Type 91 also calls handleTeacherAbsent; it and every other type are posted as 20013.
        @Override
        public void onMagicMsgArrived(SockMagicResponse.MagicResponseBean data) {
            if (data.type == 124) {
                showToast("\u6b63\u5728\u66f4\u6362\u6559\u6750", 10000L, 1);
                socketClient.sendUpdateMaterial(new UpdateMaterInfoBean(125));
            } else if (data.type == 126) {
                showToast("\u6b63\u5728\u66f4\u6362\u6559\u6750", 10000L, 1);
                socketClient.sendUpdateMaterial(new UpdateMaterInfoBean(127));
            } else {
                if (data.type == 91) {
                    if (socketClient != null)
                        socketClient.handleTeacherAbsent();
                }

                EventBus.getDefault().post(new ClassEvent(20013, data));
            }
        }

        // Switches to the first SDK in a pushed list. Lists for another class, empty lists, an
        // unchanged SDK and values of 0 or less are ignored.
        @Override
        public void onQuaveFenListChanged(QuaveFenBean data) {
            if (data.classId != classConf.getClassId()) {
                return;
            }

            // A null array counts as empty, so the current SDK stays.
            byte[] sdkBytes = data.vecSDK;
            int sdkCount = sdkBytes == null ? 0 : sdkBytes.length;

            if (sdkCount <= 0) {
                // 如果没有sdk可以用, 继续使用原来的sdk
                return;
            }

            byte newSdk = sdkBytes[0];
            //如果返回的sdk跟当前使用的相同,就用当前sdk
            if (classState.getSdk() == newSdk || newSdk <= 0) {
                return;
            }

            // The old session and engine are stopped before the new SDK is checked, so a rejected
            // SDK leaves no engine running.
            ClassLog.onSdkChanged(newSdk);
            classroomSession.stop();

            //先停掉当前可能已经启动的会话
            logoutBlitz();
            // SDK 12 is rejected unless the class type is 0 or live SDK support is enabled; SDK 2
            // is always rejected. Both show the unsupported dialog and return.
            if (newSdk == 12) {
                if (getClassConf().getClassType() != 0) {
                    if (!AppConfig.getInstance().isLiveSdkEnabled()) {
                        showUnsupportedDialog();
                        return;
                    }
                }
            } else if (newSdk == 2) {
                showUnsupportedDialog();
                return;
            }
            ClassLog.logSdkVersion(BlitzEngine.getVersion());
            // Example: state SDK 8, list [12], class type 1, live SDK enabled. The SDK becomes 12,
            // a new engine starts with isTogether true, and the session restarts with 12.
            classState.setSdk(newSdk);
            // A fresh instance is taken because logoutBlitz nulled the field; the listener is
            // added before start so the login result is not missed.
            blitzEngine = BlitzEngine.getInstance();
            blitzEngine.addListener(blitzListener);
            startAudioChannel(newSdk);
            classroomSession.setSdk(newSdk);
            classroomSession.start();
        }

        // Belongs to socketListener and is created once, so repeated rejections reuse one dialog.
        private TalkJuniorDialog dialog;

        // Builds a non-cancelable dialog on first use, capturing the activity of that call; its
        // button dismisses it and finishes that activity. The dialog is not shown again while
        // showing or while the activity is finishing.
        private void showUnsupportedDialog() {
            Activity activity = classView.getActivity();
            if (dialog == null) {
                dialog = new TalkJuniorDialog(activity);
                dialog.withMessage("\u5f53\u524d\u7248\u672c\u4e0d\u652f\u6301\u8fd9\u8282\u8bfe\u7684\u8bed\u97f3\u901a\u9053\n\u8bf7\u5347\u7ea7\u81f3\u6700\u65b0\u7248\u672c");
                dialog.setPositiveButton("\u786e\u5b9a", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (activity.isFinishing())
                            return;

                        dialog.dismiss();
                        activity.finish();
                    }
                });
                dialog.setCancelable(false);
            }

            if (dialog.isShowing())
                return;

            if (activity.isFinishing())
                return;
            dialog.show();
        }

        // Records three analytics events, then posts the replacement as 20014.
        @Override
        public void onPdfChanged(SockUpdateMaterialResponse.ReplaceTeachBean data) {
            DataCollect.onAppEvent(MainApplication.inst(), "SYS_recived_change_textbook");
            MobclickAgent.onEvent(MainApplication.inst(), "ChangeTextBook", "\u8bfe\u4e2d\u66f4\u6362\u6559\u6750");
            DataCollect.onAppEvent(MainApplication.inst(), "Class_system_message_change_textbook");

            EventBus.getDefault().post(new ClassEvent(20014, data));
        }

        @Override
        public void onH5MsgArrival(String type, JsonUtil data) {
            EventBus.getDefault().post(new H5Event(20015, type, data));
        }

        @Override
        public void onConsistentStorageNotify(Bundle data) {
            EventBus.getDefault().post(new H5Event(20016, data));
        }

        @Override
        public void onClassNumOverFlow() {
            LogUtil.log("\u516c\u5f00\u8bfe\u8d85\u8fc7\u4eba\u6570\u9650\u5236");
            EventBus.getDefault().post(new ClassEvent(20017));
        }

        // Only Types 10, 11 and 12 are posted as 20018; any other type is dropped.
        @Override
        public void onSubstitute(SockPushResponse.PushInfoBean data) {
            switch (data.Type) {
                case 10:
                case 11:
                case 12:
                    EventBus.getDefault().post(new ClassEvent(20018, data));
                    break;
            }
        }

        // Packs status and tip into a Bundle under the keys "status" and "tip" and posts it as
        // 20020.
        @Override
        public void onAssignmentTea(int status, String tip) {
            Bundle bundle = new Bundle();
            bundle.putInt("status", status);
            bundle.putString("tip", tip);
            EventBus.getDefault().post(new ClassEvent(20020, bundle));
        }

        // Updates ClassState for types 20022, 20023 and 20027, and merges chat for 20028. The same
        // event is then re-posted for every type, except when 20028 returns early.
        @Override
        public void onTorriRaEvent(ClassEvent event) {
            if (event.type == 20022) {
                classState.setSubClassState((int) event.data);
            } else if (event.type == 20023) {
                // Entered is true only when rspCode is 0; for example rspCode 3 sets it to false.
                SubClassEnterResponseBean data = (SubClassEnterResponseBean) event.data;
                classState.setEntered(data.rspCode == 0);
                LogUtil.log("\u5927\u73ed\u8bfe\u8fdb\u5165\u5b50\u6559\u5ba4\u72b6\u6001=" + data.rspCode);
            } else if (event.type == 20027) {
                // classType 0 sets the subclass mute and 1 sets the common mute; other values are
                // only re-posted.
                CommonSettingNotifyBean data = (CommonSettingNotifyBean) event.data;
                if (data.classType == 0) {
                    LogUtil.log("\u5927\u73ed\u8bfe\u5b50\u6559\u5ba4\u5168\u4f53\u7981\u8a00\u72b6\u6001=" + data.set);
                    classState.setSubClassMute(data.set);
                } else if (data.classType == 1) {
                    LogUtil.log("\u5927\u73ed\u8bfe\u5927\u6559\u5ba4\u5168\u4f53\u7981\u8a00\u72b6\u6001=" + data.set);
                    classState.setCommonMute(data.set);
                }
            } else if (event.type == 20028) {
                // Stops without posting when the data, its message list or the client's chat list
                // is missing, for example after release.
                LatestChatMsgNotifyBean data = (LatestChatMsgNotifyBean) event.data;
                if (data == null) {
                    return;
                }

                List<TextChatBean> chatList = data.msgs;

                int chatCount = chatList == null ? 0 : chatList.size();
                if (chatCount <= 0) {
                    return;
                }

                List<TextChatBean> messages = getChatMessages();
                if (messages == null) {
                    return;
                }

                // Each message gets an avatar by role, checked in the order self, teacher,
                // assistant. List.contains uses the bean's equals to skip messages already in the
                // client's list.
                for (int i = 0; i < chatCount; i++) {
                    TextChatBean message = chatList.get(i);
                    if (message.isMySelf) {
                        message.senderAvatar = classConf.getMyAvatar();
                    } else if (message.isTeacher) {
                        message.senderAvatar = classConf.getTeacherAvatar();
                    } else if (message.isAssist) {
                        message.senderAvatar = classConf.getAssistAvatar();
                    }
                    if (!messages.contains(message)) {
                        messages.add(message);
                    }
                }
            }

            EventBus.getDefault().post(event);
        }
    };

    /**
     * Sends a request of type 1 carrying the class id; skipped without a client or config.
     */
    private void sendClassEnterRequest() {
        if (socketClient == null)
            return;

        if (classConf == null)
            return;

        BigClassPackets.ClassEnterRequest request = new BigClassPackets.ClassEnterRequest();
        request.type = 1;
        request.classId = classConf.getClassId();
        socketClient.sendRequest(request);
    }

    /**
     * Returns the client's live list, not a copy, or null before login or after release.
     */
    @Override
    public List<TextChatBean> getChatMessages() {
        if (socketClient == null)
            return null;

        return socketClient.getChatList();
    }

    /**
     * Does nothing when the engine is already started, so a repeat call keeps the running channel.
     * Class types 1 and 26 start in together mode.
     */
    private void startAudioChannel(int sdk) {
        if (blitzEngine == null)
            return;

        if (isBlitzRunning())
            return;

        long classType = getClassConf().getClassType();
        boolean isTogether = classType == 1 || classType == 26;
        blitzEngine.start(MainApplication.inst(), isTogether, sdk);

        // Class type 0 also starts a tracker, creating it once and reusing it; logoutBlitz stops
        // it.
        if (classType == 0) {
            if (classTracker == null)
                classTracker = new ClassTracker();
            classTracker.start();
        }
    }

    /**
     * Class types 1, 14, 26, 16 and 9 use the class id as the room and other types use roomId; for
     * example type 14 with class id 5001 enters "5001". Skipped when there is no engine or it is
     * already in session.
     */
    private void joinBlitzRoom() {
        long classType = getClassConf().getClassType();
        long roomNumber;
        if (classType == 1 || classType == 14 || classType == 26 || classType == 16 || classType == 9)
            roomNumber = classConf.getClassId();
        else
            roomNumber = classConf.getRoomId();

        if (blitzEngine == null)
            return;

        if (isBlitzInSession())
            return;

        blitzEngine.enterSession(String.valueOf(roomNumber));
    }

    /**
     * Mutes every channel's video but keeps views attached, unlike restartAllChannels.
     */
    @Override
    public void stopAllChannelVideos() {
        if (blitzEngine == null)
            return;

        List<String> channels = blitzEngine.getChannels();
        for (int i = 0; i < channels.size(); i++) {
            String member = channels.get(i);
            blitzEngine.muteChannelVideo(member, true);
        }
    }

    /**
     * Short tip of 2000 ms with a caller-chosen type.
     */
    private void showTip(String tip, int type) {
        showToast(tip, 2000L, type);
    }

    /**
     * Teacher tips always use type 4.
     */
    private void showTeacherTip(String tip) {
        showToast(tip, 2000L, 4);
    }

    /**
     * Drops the tip when no view is set.
     */
    private void showToast(String tip, long duration, int type) {
        if (classView != null)
            classView.showToastTips(tip, duration, type);
    }

    // SDKs that can be tried in turn when one fails
    private void initSdkList() {
        // Boxed Byte entries, so the value-based removal in retryWithNextSdk matches them.
        sdkList.add((byte) 8);
        sdkList.add((byte) 12);
    }
}
