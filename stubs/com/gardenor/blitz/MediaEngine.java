// Stand-in for the live media SDK (com.gardenor.blitz, not served by any registry): a plain local engine without
// media. Init keeps the event handler, UseSdk the SDK type (CurrentSDK() until TerminateSdk), InitializeSdk answers
// 0 and reports its initialize event; EnterSession of an initialised engine enters the session at once (state event
// logining -> entered), LeaveSession leaves it (-> leave). No one else is in the session, so no other user publishes
// (no link events). Media calls (camera, mic, render, live, file playback) do nothing and answer ERROR; no camera is
// listed.
package com.gardenor.blitz;

import android.content.Context;
import android.view.SurfaceView;

public class MediaEngine {
    public static final int ERROR = -1;

    private static final MediaEngine sdk = new MediaEngine();
    private static EngineEventHandler handler;
    private static int currentSdk;
    private static boolean initialized;
    private static SessionState state = SessionState.SESSION_STATE_LEAVE;

    public static synchronized int Init(EngineEventHandler eventHandler) {
        handler = eventHandler;
        return 0;
    }

    public static synchronized int UseSdk(short sdkType) {
        currentSdk = sdkType;
        return 0;
    }

    public static int InitializeSdk(EngineConfig config, Context context) {
        synchronized (MediaEngine.class) {
            initialized = true;
        }
        report(new EngineInitializeEvent(0));
        return 0;
    }

    public static synchronized int CurrentSDK() {
        return currentSdk;
    }

    public static MediaEngine SDK() {
        return sdk;
    }

    public static synchronized void TerminateSdk() {
        initialized = false;
        currentSdk = 0;
        state = SessionState.SESSION_STATE_LEAVE;
    }

    public static synchronized void UnInit() {
        handler = null;
    }

    private static void report(EngineEvent event) {
        EngineEventHandler h;
        synchronized (MediaEngine.class) {
            h = handler;
        }
        if (h != null) {
            h.onMediaEngineEvent(event);
        }
    }

    private static void changeState(SessionState newState) {
        SessionState old;
        synchronized (MediaEngine.class) {
            old = state;
            state = newState;
        }
        report(new EngineSessionStateEvent(old, newState));
    }

    public void EnableRenderEvent(boolean enable) {
    }

    public void EnableAudioEvent(boolean enable) {
    }

    public void EnableVoiceLevelEvent(boolean enable) {
    }

    public void EnableRemoteVideoProcessCallback(boolean enable, String userId, Object callback) {
    }

    public int EnterSession(String sessionId, SessionSettingArray settings) {
        synchronized (MediaEngine.class) {
            if (!initialized || sessionId == null || sessionId.isEmpty()) {
                return ERROR;
            }
        }
        changeState(SessionState.SESSION_STATE_LOGINING);
        changeState(SessionState.SESSION_STATE_ENTERED);
        return 0;
    }

    public void LeaveSession() {
        synchronized (MediaEngine.class) {
            if (state == SessionState.SESSION_STATE_LEAVE) {
                return;
            }
        }
        changeState(SessionState.SESSION_STATE_LEAVE);
    }

    public void ChangeMode(AVMode mode) {
    }

    public int StartLive(String userId, String url) {
        return ERROR;
    }

    public void StopLive(String userId) {
    }

    public int StartLiveRender(String userId, SurfaceView view) {
        return ERROR;
    }

    public void StopLiveRender(String userId) {
    }

    public int StartRender(String userId, SurfaceView view) {
        return ERROR;
    }

    public void StopRender(String userId) {
    }

    public int StartPlayFile(String path, int times, boolean loop) {
        return ERROR;
    }

    public void StopPlayFile() {
    }

    public void GetMediaStatistics(MediaStatistics statistics) {
    }

    public void GetCameraDevices(DeviceInfoArray devices) {
    }

    public void SetCameraDevice(int index) {
    }

    public int OpenCamera() {
        return ERROR;
    }

    public void CloseCamera() {
    }

    public int StartPreview(SurfaceView view) {
        return ERROR;
    }

    public void StopPreview() {
    }

    public void SetVideoRotation(VideoRotation rotation) {
    }

    public int OpenMic() {
        return ERROR;
    }

    public int CloseMic() {
        return ERROR;
    }

    public int StartMic() {
        return ERROR;
    }

    public int StopMic() {
        return ERROR;
    }

    public int MuteUser(String userId, boolean mute) {
        return ERROR;
    }

    public void SetLoudSpeakerStatus(boolean on) {
    }
}
