package com.gardenor.basiclib.acmesdk.blitz.core;

import android.view.SurfaceView;

/**
 * BlitzEventListener 各回调的默认空实现
 */
public final class BlitzListenerDispatcher {

    /**
     * Blitz登录成功或失败
     */
    public static void notifyBlitzLoginResult(BlitzEventListener listener, boolean success) {
    }

    /**
     * Blitz退出成功或失败
     */
    public static void notifyBlitzLogout(BlitzEventListener listener) {
    }

    /**
     * Blitz进入教室结果
     */
    public static void notifyEnterSessionResult(BlitzEventListener listener, boolean isSuccess, int code) {
    }

    /**
     * Blitz用户音频音量通知
     */
    public static void notifyAudioVolume(BlitzEventListener listener, String userId, boolean isMe, int volume) {
    }

    /**
     * Blitz接收到第一张图片
     */
    public static void notifyReceiveFirstPicture(BlitzEventListener listener, String userId) {
    }

    /**
     * Blitz摄像头预览开始（通知添加本地视频）
     */
    public static void notifyCameraPreviewStart(BlitzEventListener listener, SurfaceView videoView) {
    }

    /**
     * Blitz摄像头预览停止
     */
    public static void notifyCameraPreviewStop(BlitzEventListener listener, SurfaceView videoView) {
    }

    /**
     * 老师上下课事件
     */
    public static void notifyChannelVideoLink(BlitzEventListener listener, String userId, boolean linked, boolean isActv) {
    }

    /**
     * 开启视频接收或者录制
     */
    public static void notifyChannelVideoStart(BlitzEventListener listener, String userId, SurfaceView view) {
    }

    /**
     * 关闭接收他人视频
     */
    public static void notifyChannelVideoStop(BlitzEventListener listener, String userId, SurfaceView view) {
    }

}
