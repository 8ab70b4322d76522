package com.gardenor.basiclib.acmesdk.blitz.core;

import android.view.SurfaceView;

/**
 * Blitz核心事件回调接口
 */
public interface BlitzEventListener {

    /**
     * Blitz登录成功或失败
     */
    void onBlitzLoginResult(boolean success);

    /**
     * Blitz退出成功或失败
     */
    void onBlitzLogout();

    /**
     * Blitz进入教室结果
     */
    void onEnterSessionResult(boolean success, int code);

    /**
     * Blitz用户音频音量通知
     */
    void onAudioVolume(String userId, boolean isMe, int volume);

    /**
     * Blitz接收到第一张图片
     */
    void onReceiveFirstPictre(String uid);

    /**
     * Blitz摄像头预览开始（通知添加本地视频）
     */
    void onCameraPreviewStart(SurfaceView videoView);

    /**
     * Blitz摄像头预览停止
     */
    void onCameraPreviewStop(SurfaceView videoView);

    /**
     * 老师上下课事件
     */
    void onChannelVideoLink(String userId, boolean linked, boolean isActv);

    /**
     * 开启视频接收或者录制
     */
    void onChannelVideoStart(String userId, SurfaceView view);

    /**
     * 关闭接收他人视频
     */
    void onChannelVideoStop(String userId, SurfaceView view);
}
