// Stand-in for the live media SDK (com.gardenor.blitz, not served by any registry). There is no engine on this device: Init,
// UseSdk and InitializeSdk fail (ERROR), no SDK is current (CurrentSDK() is 0), SDK() hands out an engine whose
// calls do nothing and answer ERROR, it lists no camera, and no event is ever reported.
package com.gardenor.blitz;

import android.content.Context;
import android.view.SurfaceView;

public class MediaEngine {
    public static final int ERROR = -1;

    private static final MediaEngine sdk = new MediaEngine();

    public static int Init(EngineEventHandler handler) {
        return ERROR;
    }

    public static int UseSdk(short sdkType) {
        return ERROR;
    }

    public static int InitializeSdk(EngineConfig config, Context context) {
        return ERROR;
    }

    public static int CurrentSDK() {
        return 0;
    }

    public static MediaEngine SDK() {
        return sdk;
    }

    public static void TerminateSdk() {
    }

    public static void UnInit() {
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
        return ERROR;
    }

    public void LeaveSession() {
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
