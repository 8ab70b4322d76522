package com.gardenor.basiclib.acmesdk.blitz.core;

import android.view.SurfaceView;

/**
 * Blitz核心事件回调接口
 */
public interface BlitzEventListener {

    /**
     * Blitz登录成功或失败
     */
    default void onBlitzLoginResult(boolean success) {
    }

    /**
     * Blitz退出成功或失败
     */
    default void onBlitzLogout() {
    }

    /**
     * Blitz进入教室结果
     */
    default void onEnterSessionResult(boolean success, int code) {
    }

    /**
     * Blitz用户音频音量通知
     */
    default void onAudioVolume(String userId, boolean isMe, int volume) {
    }

    /**
     * Blitz接收到第一张图片
     */
    default void onReceiveFirstPictre(String uid) {
    }

    /**
     * Blitz摄像头预览开始（通知添加本地视频）
     */
    default void onCameraPreviewStart(SurfaceView videoView) {
    }

    /**
     * Blitz摄像头预览停止
     */
    default void onCameraPreviewStop(SurfaceView videoView) {
    }

    /**
     * 老师上下课事件
     */
    default void onChannelVideoLink(String userId, boolean linked, boolean isActv) {
    }

    /**
     * 开启视频接收或者录制
     */
    default void onChannelVideoStart(String userId, SurfaceView view) {
    }

    /**
     * 关闭接收他人视频
     */
    default void onChannelVideoStop(String userId, SurfaceView view) {
    }
}
