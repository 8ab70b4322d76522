/*
 * Builds a fresh map of the common request parameters on each call, so callers can add to it
 * without affecting other requests.
 */
package com.gardenor.common.utils;

import android.text.TextUtils;

import com.gardenor.basiclib.common.utils.TokenStore;
import com.gardenor.common.config.AppConfig;
import com.gardenor.kid.core.MainApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * 旧版接口的公共参数：登录 token 和（已登录时）userId
 */
public class ParamUtils {

    public static Map<String, String> getDefaultParams() {
        Map<String, String> params = new HashMap<>();
        // The token comes from TokenStore through the application instance, not from
        // AppConfig.token.
        params.put("talk_token", TokenStore.getToken(MainApplication.inst()));
        // userId is left out when it is null or empty, so calls made while logged out send only
        // the token.
        if (!TextUtils.isEmpty(AppConfig.userId)) {
            params.put("userId", AppConfig.userId);
        }
        return params;
    }
}
