package com.gardenor.basiclib.qualityconfig;

import android.text.TextUtils;

/**
 * 声网可用判断：配置（AgoraConfig）列出可用声网的课程类型 id，逗号分隔，如 "1,4,16"。
 */
public class AgoraChecker {

    /** True when the config names this class type; no config means the SDK is not used. */
    public static boolean isUsable(int classTypeId, String config) {
        if (TextUtils.isEmpty(config)) {
            return false;
        }
        for (String id : config.split(",")) {
            if (id.trim().equals(String.valueOf(classTypeId))) {
                return true;
            }
        }
        return false;
    }
}
