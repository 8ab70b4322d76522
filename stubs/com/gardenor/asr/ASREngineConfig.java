// Stand-in for the speech-recognition engine SDK (com.gardenor.asr, not served by any registry): the settings initialize is given.
package com.gardenor.asr;

/**
 * Only stores settings: getDefaultCloudSetting gives an object with every field unset, and only
 * inSession and sessionId can be read back.
 */
public class ASREngineConfig {
    private String userId;
    private String logPath;
    private boolean inSession;
    private String sessionId;
    private int engineType;
    private int sceneType;
    private String clientVer;

    public static ASREngineConfig getDefaultCloudSetting() {
        return new ASREngineConfig();
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setLogPath(String logPath) {
        this.logPath = logPath;
    }

    public void setInSession(boolean inSession) {
        this.inSession = inSession;
    }

    public boolean isInSession() {
        return inSession;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setEngineType(int engineType) {
        this.engineType = engineType;
    }

    public void setSceneType(int sceneType) {
        this.sceneType = sceneType;
    }

    public void setClientVer(String clientVer) {
        this.clientVer = clientVer;
    }
}
