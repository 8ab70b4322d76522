// Stand-in for the Tencent Cloud TTS SDK's com.tencent.cloud.libqcloudtts.engine.UserConfig (not served by the
// registry here): keeps the settings the controller passes (account, online parameters, offline voice and
// licence, time-outs); the stand-in engine reads none of them.
package com.tencent.cloud.libqcloudtts.engine;

import android.content.Context;

import com.tencent.cloud.libqcloudtts.TtsMode;

import java.util.HashMap;
import java.util.Map;

/**
 * A lazily made single instance that only stores what its setters are given, with no checks on any
 * value. release drops it, so the next getInstance returns a fresh instance whose mode is null and
 * whose numbers are zero.
 */
public class UserConfig {
    private static UserConfig instance;

    private final Map<String, Object> onlineParam = new HashMap<>();
    private Context context;
    private TtsMode ttsmode;
    private Long appId;
    private String token, secretId, secretKey, region;
    private String offlineVoiceType, resourceDir;
    private float offlineSpeed, offlineVolume;
    private String offlineAuthSecretId, offlineAuthSecretKey, offlineAuthToken, offlineAuthLicKey, offlineAuthLicPk;
    private String offlineAuthLic, offlineAuthSign;
    private boolean refreshAuth;
    private int connectTimeout, readTimeout, checkNetworkIntervalTime;

    public static synchronized UserConfig getInstance() {
        if (instance == null) {
            instance = new UserConfig();
        }
        return instance;
    }

    public static synchronized void release() {
        instance = null;
    }

    public Map<String, Object> getOnlineParam() {
        return onlineParam;
    }

    public TtsMode getTtsmode() {
        return ttsmode;
    }

    public void setContext(Context context) { this.context = context; }
    public void setTtsmode(TtsMode ttsmode) { this.ttsmode = ttsmode; }
    public void setAppId(Long appId) { this.appId = appId; }
    public void setToken(String token) { this.token = token; }
    public void setSecretId(String secretId) { this.secretId = secretId; }
    public void setSecretKey(String secretKey) { this.secretKey = secretKey; }
    public void setRegion(String region) { this.region = region; }
    public void setOfflineVoiceType(String voiceType) { this.offlineVoiceType = voiceType; }
    public void setOfflineSpeed(float speed) { this.offlineSpeed = speed; }
    public void setOfflineVolume(float volume) { this.offlineVolume = volume; }
    public void setOfflineAuthSecretId(String v) { this.offlineAuthSecretId = v; }
    public void setOfflineAuthSecretKey(String v) { this.offlineAuthSecretKey = v; }
    public void setOfflineAuthToken(String v) { this.offlineAuthToken = v; }
    public void setOfflineAuthLicKey(String v) { this.offlineAuthLicKey = v; }
    public void setOfflineAuthLicPk(String v) { this.offlineAuthLicPk = v; }
    public void setOfflineAuthLic(String v) { this.offlineAuthLic = v; }
    public void setOfflineAuthSign(String v) { this.offlineAuthSign = v; }
    public void setRefreshAuth(boolean refreshAuth) { this.refreshAuth = refreshAuth; }
    public void setResourceDir(String resourceDir) { this.resourceDir = resourceDir; }
    public void setConnectTimeout(int v) { this.connectTimeout = v; }
    public void setReadTimeout(int v) { this.readTimeout = v; }
    public void setCheckNetworkIntervalTime(int v) { this.checkNetworkIntervalTime = v; }
}
