// Stand-in for the older rooms' YY live SDK wrapper (com.gardenor.ac.yy.YYSdkWrapper over the YY SDK, which no
// registry serves). There is no YY here: no token is handed out, a login fails (so a room asks the classroom
// server for its next SDK), it is never in a session, and media calls do nothing.
package com.gardenor.ac.yy;

import android.content.Context;

import com.ycloud.live.video.YCVideoPreview;
import com.ycloud.live.video.YCVideoView;

import java.util.ArrayList;
import java.util.List;

public class YYSdkWrapper {

    public interface YYSdkCallback {
        void onGenToken(int tokenType, byte[] token);

        void onLogout();

        void onLoginResult(long yyUid, boolean result, YYLoginEvents.LoginResult response);

        void onJoinSessionResult(boolean isSuccess, int reason);

        void onAudioArrived(long uid, int volume);

        void onPreviewCreated(YCVideoPreview videoPreview);

        void onPreviewStoped();

        void onAudioLinked(boolean isInSession);

        void onVideoLinked(boolean isInSession);
    }

    private static final YYSdkWrapper INSTANCE = new YYSdkWrapper();

    private final List<YYSdkCallback> callbacks = new ArrayList<>();

    public static YYSdkWrapper getInstance() {
        return INSTANCE;
    }

    public void addSdkCallback(YYSdkCallback callback) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void removeSdkCallback(YYSdkCallback callback) {
        callbacks.remove(callback);
    }

    public void initProtoMgr(Context context) {
    }

    public void registerHandler() {
    }

    /** The YY tokens come from the YY service: none here, so no onGenToken follows. */
    public void requestToken(byte tokenType, String extra) {
    }

    public void login(String appUser, String password, String token) {
        YYLoginEvents.LoginResult result = new YYLoginEvents.LoginResult();
        result.reason = -1;
        for (YYSdkCallback callback : new ArrayList<>(callbacks)) {
            callback.onLoginResult(0, false, result);
        }
    }

    public boolean isLoggedIn() {
        return false;
    }

    public boolean isInSession() {
        return false;
    }

    public void joinSession(int sid, int subSid, String token) {
    }

    public long getUid() {
        return 0;
    }

    public long getSessionId() {
        return 0;
    }

    public void registerMediaComponents(byte[] token) {
    }

    public void setChannelVideoView(YCVideoView view, boolean isOpen) {
    }

    public void openMic() {
    }

    public void closeMic() {
    }

    public void resubcribeVideoStreams() {
    }

    public void unsubscribeVideoStreams() {
    }

    public void resetVideoStream() {
    }

    public void unLinkVideo() {
    }

    public void closeVideo() {
    }

    public void publishSelfVideo(boolean open) {
    }

    public void leavelClass() {
    }
}
