/*
 * Singleton front for the class's audio and video. init keeps the application context and logs in
 * to the media SDK. The surface methods build render views from that context, and the enable
 * methods switch the camera, remote rendering and microphone through the Blitz wrapper. roomState
 * holds members and hand-raising; reset logs out and replaces it. Call init before any surface
 * method, since they use the stored context.
 */
package com.telnevia.talkcore.core;

import android.content.Context;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.gardenor.basiclib.acmesdk.blitz.core.BlitzSdkWrapper;
import com.gardenor.basiclib.common.utils.ParseUtils;
import com.gardenor.blitz.SurfaceViewFactory;
import com.gardenor.common.config.AppConfig;
import com.telnevia.talkcore.model.RoomState;

/**
 * 多人课的音视频：教室状态，自己和别人的视频、麦克风（交给正在用的 Blitz 包装）
 */
public class MediaEngine {
    /** 使用的 SDK */
    private static final int SDK_TYPE = 8;

    private static MediaEngine sInstance;

    public RoomState roomState = new RoomState();
    private final Renderer mRenderer = new Renderer();
    private final CameraController mCameraController = new CameraController();
    private Context mContext;

    public static MediaEngine getInstance() {
        if (sInstance == null) {
            sInstance = new MediaEngine();
        }
        return sInstance;
    }

    /** 登录音视频 SDK */
    public void init(Context context) {
        // The application context outlives any activity, so the singleton can hold it.
        mContext = context.getApplicationContext();
        roomState.selfId = ParseUtils.parseLongOr(AppConfig.userId, 0L);
        BlitzSdkWrapper.getInstance().login(context, false, SDK_TYPE);
    }

    public Renderer getRenderer() {
        return mRenderer;
    }

    public CameraController getCameraController() {
        return mCameraController;
    }

    /** 别人视频的渲染视图 */
    public SurfaceView obtainSurfaceView() {
        // Each call builds a new view, which setRemoteVideoEnabled(true, ...) then binds to one
        // user.
        return SurfaceViewFactory.CreateRemoteRenderer(mContext, true);
    }

    /** 自己摄像头的渲染视图 */
    public SurfaceView createSurfaceView() {
        return BlitzSdkWrapper.getInstance().startCameraView(mContext, true);
    }

    public void setSelfVideoEnabled(boolean enabled) {
        BlitzSdkWrapper.getInstance().setCameraEnabled(enabled, true);
    }

    /**
     * Disabling needs only the userId; the view argument is used only when enabling.
     */
    public void setRemoteVideoEnabled(boolean enabled, String userId, SurfaceView view) {
        if (enabled) {
            BlitzSdkWrapper.getInstance().startRender(userId, view);
        } else {
            BlitzSdkWrapper.getInstance().stopRender(userId, true);
        }
    }

    public void setMicEnabled(boolean enabled) {
        setAudioEnabled(enabled);
    }

    public void setAudioEnabled(boolean enabled) {
        if (enabled) {
            BlitzSdkWrapper.getInstance().openMicrophone();
        } else {
            BlitzSdkWrapper.getInstance().disableMicrophone();
        }
    }

    /** 退出 SDK，清掉教室状态 */
    public void reset() {
        BlitzSdkWrapper.getInstance().logout();
        // A new object, not a cleared one: code still holding the old roomState keeps seeing its
        // stale members.
        roomState = new RoomState();
    }

    /**
     * 视频所在的教材区
     */
    public static class Renderer {
        private ViewGroup mParent;

        public void setParent(ViewGroup parent) {
            mParent = parent;
        }
    }

    /**
     * 摄像头
     */
    public static class CameraController {
        /** 切到下一个画面方向 */
        public void switchCamera(int index) {
            BlitzSdkWrapper.getInstance().resetEngine();
        }
    }
}
