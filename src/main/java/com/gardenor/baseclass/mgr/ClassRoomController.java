/*
 * Contract for a classroom screen: lifecycle hooks, class start and finish, class timing, course
 * data and chat over the socket, microphone, audio, camera and remote video switches, player
 * state, loading and error display, and holding the class configuration. showChatMessage and
 * release have default bodies that forward to the empty ClassRoomActions methods, and the speaking
 * and mute methods default to empty bodies, so implementers need to override these only when they
 * do real work.
 */
package com.gardenor.baseclass.mgr;

import android.view.SurfaceView;

import com.gardenor.appstub.openclass.bean.ClassConf;
import com.gardenor.baseclass.socket.chat.TextChatBean;

import java.util.List;

public interface ClassRoomController {

    int REQUEST_CODE = 10086;

    void onClassStart();

    void onClassFinish();

    void updateClassTime(long classId, long startTime, int endTime);

    void onStart();

    void onResume();

    void onPause();

    void onReconnect();

    void sendCourseData(String data);

    void sendChatMessage(String text);

    /** 默认空实现见 ClassRoomActions */
    default void showChatMessage(String content) {
        ClassRoomActions.showChatMessage(this, content);
    }

    void clearChat();

    /** 默认空实现见 ClassRoomActions */
    default void release() {
        ClassRoomActions.release(this);
    }

    void setMicEnabled(boolean mute);

    /** 上麦后开始发言；没有麦克风的教室什么也不做 */
    default void startSpeaking() {
    }

    /** 下麦，停止发言 */
    default void stopSpeaking() {
    }

    /** 本地麦克风静音 */
    default void setMicMuted(boolean muted) {
    }

    void setAudioEnabled(boolean enable);

    void setCameraEnabled(boolean enable);

    void hideRemoteVideo();

    void showRemoteVideo();

    void onTransferData(int sourceType, int dataType, String data);

    void switchView(int switchType);

    void setPlayState(String action, boolean mute);

    void resumePlayer();

    void showLoading();

    void hideLoading();

    void setSurfaceView(SurfaceView surfaceView);

    List<TextChatBean> getChatMessages();

    /**
     * getClassConf and setClassConf let the screen keep one ClassConf, for example one built with
     * ClassConfImpl.ClassConfBuilder.
     */
    ClassConf getClassConf();

    ClassState getQuestionMachine();

    void setClassConf(ClassConf classConf);

    void onClassEnd();

    void closeStudentVideo();

    void showError(String userId);
}
