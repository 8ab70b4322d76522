/*
 * Controls a replayed trial class that has no live connection: it gives a camera preview view and
 * recorded teacher video views to the page through EventBus TorriRaEvents, and starts the replay
 * script through ClassReplayManager. Going by their code, showRemoteVideo starts the local camera,
 * hideRemoteVideo starts the replay, showError adds a teacher video and showLoading resets state.
 * Besides these, only the accessors for config, state and chat, plus setCameraEnabled, do
 * anything. showLoading empties the shared state: the camera view, classState and the chat list.
 */
package com.gardenor.previewclass.mgr;

import android.view.SurfaceView;

import com.gardenor.appstub.openclass.bean.ClassConf;
import com.gardenor.baseclass.mgr.ClassCallback;
import com.gardenor.baseclass.mgr.ClassRoomController;
import com.gardenor.baseclass.mgr.ClassState;
import com.gardenor.baseclass.socket.chat.TextChatBean;
import com.gardenor.basiclib.bean.TorriRaEvent;
import com.gardenor.previewclass.script.ClassReplayManager;
import com.gardenor.previewclass.view.CameraVideoView;
import com.gardenor.previewclass.view.TalkVideoView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import app.classroom.AppState;

/**
 * 体验课（录播回放）的教室控制：没有课堂连接和音视频SDK，课堂事件来自回放脚本，
 * 老师画面是录好的分块视频（TalkVideoView），学生画面是本机摄像头预览（CameraVideoView）。
 * 画面和真实教室一样通过 TorriRaEvent 交给页面：10005 老师画面，1008 自己的画面。
 */
public class PreviewClassManager implements ClassRoomController {
    /**
     * Provides the Activity used as the Context of every view this class creates.
     */
    private final ClassCallback host;
    private final ClassState classState = new ClassState();
    private final List<TextChatBean> chatMessages = new ArrayList<>();
    private ClassConf classConf;
    /**
     * Kept between startLocalVideo calls so the camera view is built only once, until showLoading
     * drops it.
     */
    private CameraVideoView cameraView;

    public PreviewClassManager(ClassCallback host) {
        this.host = host;
    }

    /**
     * 开启本机摄像头预览，作为自己的画面交给页面
     */
    public void startLocalVideo() {
        if (cameraView == null) {
            cameraView = new CameraVideoView(host.getActivity());
        }
        // The event is posted on every call, even when the view already exists, so the page
        // receives the same view again.
        EventBus.getDefault().post(new TorriRaEvent(1008, AppState.userId, cameraView));
    }

    /**
     * 摄像头权限已授予（BaseClassActivity 的 10086 回调）：开启自己的画面
     */
    @Override
    public void showRemoteVideo() {
        startLocalVideo();
    }

    /**
     * 进入教室：回放从当前时刻开始
     */
    @Override
    public void hideRemoteVideo() {
        // The current wall-clock time in milliseconds is used as the replay's starting point.
        ClassReplayManager.getInstance().start(System.currentTimeMillis());
    }

    /**
     * 老师上麦：为该老师建一个录播视频画面交给页面
     */
    @Override
    public void showError(String userId) {
        // A new TalkVideoView is built on every call, even when the userId is the same as before.
        EventBus.getDefault().post(new TorriRaEvent(10005, userId, new TalkVideoView(host.getActivity())));
    }

    /**
     * 离开教室：放下摄像头画面，状态复位
     */
    @Override
    public void showLoading() {
        // Only the reference is dropped; the view is not removed from the page here.
        cameraView = null;
        classState.reset();
        chatMessages.clear();
    }

    @Override
    public void setClassConf(ClassConf classConf) {
        this.classConf = classConf;
    }

    @Override
    public ClassConf getClassConf() {
        return classConf;
    }

    @Override
    public ClassState getQuestionMachine() {
        // Returns the same ClassState that setCameraEnabled writes and showLoading resets.
        return classState;
    }

    @Override
    public List<TextChatBean> getChatMessages() {
        // Returns the live list, not a copy; clearChat and showLoading empty it, and nothing in
        // this class adds to it.
        return chatMessages;
    }

    @Override
    public void clearChat() {
        chatMessages.clear();
    }

    @Override
    public void setCameraEnabled(boolean enable) {
        // Only records the flag in classState; the camera preview view is left unchanged.
        classState.setVideoEnabled(enable);
    }

    // 录播课没有课堂连接和音视频SDK：以下操作没有可发送或可控制的对象

    @Override
    public void onClassStart() {
    }

    @Override
    public void onClassFinish() {
    }

    @Override
    public void updateClassTime(long classId, long startTime, int endTime) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onReconnect() {
    }

    @Override
    public void sendCourseData(String data) {
    }

    @Override
    public void sendChatMessage(String text) {
    }

    @Override
    public void setMicEnabled(boolean mute) {
    }

    @Override
    public void setAudioEnabled(boolean enable) {
    }


    @Override
    public void onTransferData(int sourceType, int dataType, String data) {
    }

    @Override
    public void switchView(int switchType) {
    }

    @Override
    public void setPlayState(String action, boolean mute) {
    }

    @Override
    public void resumePlayer() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void setSurfaceView(SurfaceView surfaceView) {
    }

    @Override
    public void onClassEnd() {
    }

    @Override
    public void closeStudentVideo() {
    }
}
