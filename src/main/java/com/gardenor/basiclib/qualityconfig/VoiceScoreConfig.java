/*
 * Holds voice-scoring settings. The defaults, 1 for enabled and 2 for sdkType, hold for null or
 * empty JSON and for any key missing from the object.
 */
package com.gardenor.basiclib.qualityconfig;

import org.json.JSONObject;

public class VoiceScoreConfig {
    // 语音评分相关配置
    public int voiceScoreEnabled = 1; // 是否开启
    public int sdkType = 2; // 使用的sdk

    public static VoiceScoreConfig fromJson(JSONObject confObj){
        VoiceScoreConfig config = new VoiceScoreConfig();
        if(confObj == null || confObj.length() == 0) return config;
        config.voiceScoreEnabled = confObj.optInt("voiceScoreEnable", 1);
        config.sdkType = confObj.optInt("sdkType", 2);
        return config;
    }
}
