package com.gardenor.basiclib.qualityconfig;

import org.json.JSONObject;

public class WeakNetPromptConfig {
    public int maxTimes= 2; // 最大次数
    public int promptTimeInterval = 300; // 提示时间间隔
    public int messageTimeInterval = 10;// 消息时间间隔

    public static WeakNetPromptConfig fromJson(JSONObject confObj) {
        WeakNetPromptConfig config = new WeakNetPromptConfig();
        // The defaults 2, 300 and 10 hold for a null or empty object. In a non-empty object,
        // any missing key keeps its default, because optInt is called with the default.
        if(confObj == null || confObj.length() == 0) return config;
        config.maxTimes = confObj.optInt("maxTimes", config.maxTimes);
        config.promptTimeInterval = confObj.optInt("promptTimeInterval", config.promptTimeInterval);
        config.messageTimeInterval = confObj.optInt("messageTimeInterval", config.messageTimeInterval);
        return config;
    }
}
