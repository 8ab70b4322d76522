/*
 * Holds key-event filter settings. For null or empty JSON it stays disabled with a 0 interval;
 * otherwise "enable" must be 1, and the interval defaults to 2000.
 */
package com.gardenor.basiclib.qualityconfig;

import org.json.JSONObject;

public class KeyFilterConfig {
    public boolean enabled = false;
    public int timeIntervalMs;
    public String message = "";

    public static KeyFilterConfig fromJson(JSONObject confObj) {
        KeyFilterConfig config = new KeyFilterConfig();
        if (confObj == null || confObj.length() == 0) return config;
        config.enabled = confObj.optInt("enable") == 1;
        config.timeIntervalMs = confObj.optInt("timeInterval", 2000);
        config.message = confObj.optString("msg");
        return config;
    }
}
