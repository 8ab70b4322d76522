/*
 * Static do-nothing bodies, one for each ClassRoomController operation, each taking the controller
 * as its first parameter so that an interface default method can forward to it with this. Every
 * method here is empty except getChatMessages, which returns null. In the shown interface, only
 * showChatMessage and release forward here, so implementers still have to supply the other
 * operations themselves.
 */
package com.gardenor.baseclass.mgr;

import android.view.SurfaceView;

import java.util.List;

/**
 * ClassRoomController 方法的默认空实现
 */
public final class ClassRoomActions {
    /**
     * Returns null rather than an empty list, so any caller that reaches this must check for null
     * before iterating.
     */
    public static List getChatMessages(ClassRoomController m) { return null; }
    public static void clearChat(ClassRoomController m) {}
    public static void updateClassTime(ClassRoomController m, long startTime, long endTime, int type) {}
    public static void setPlayState(ClassRoomController m, String action, boolean mute) {}
    public static void switchView(ClassRoomController m, int switchType) {}
    public static void sendCourseData(ClassRoomController m, String data) {}
    public static void onTransferData(ClassRoomController m, int sourceType, int dataType, String data) {}
    /**
     * ClassRoomController.showChatMessage lands here by default, so a controller that doesn't
     * override it shows nothing.
     */
    public static void showChatMessage(ClassRoomController m, String content) {}
    public static void showRemoteVideo(ClassRoomController m) {}
    public static void hideRemoteVideo(ClassRoomController m) {}
    public static void setSurfaceView(ClassRoomController m, SurfaceView view) {}
    public static void setAudioEnabled(ClassRoomController m, boolean enabled) {}
    public static void setMicEnabled(ClassRoomController m, boolean enabled) {}
    public static void setCameraEnabled(ClassRoomController m, boolean enabled) {}
    public static void onReconnect(ClassRoomController m) {}
    public static void resumePlayer(ClassRoomController m) {}
    public static void sendChatMessage(ClassRoomController m, String text) {}
    public static void onResume(ClassRoomController m) {}
    public static void onStart(ClassRoomController m) {}
    public static void onPause(ClassRoomController m) {}
    /**
     * ClassRoomController.release lands here by default, so a controller that doesn't override
     * release frees nothing.
     */
    public static void release(ClassRoomController m) {}
    public static void onClassStart(ClassRoomController m) {}
    public static void onClassEnd(ClassRoomController m) {}
}
