/*
 * Collects device fields into a request map and reads back the compatibility verdict kept in
 * preferences. Brand, model, screen size, memory and app version come from AppInfoUtils static
 * fields. The OS version is read from Build on each call.
 */
package com.gardenor.basiclib.common.utils;

import android.content.Context;
import android.os.Build;

import java.util.HashMap;
import java.util.Map;

/**
 * 非兼容机型：查询设备时上报的参数，以及 /Tool/checkDevice 结果（BadDeviceBean 存在 "badevice_sp_name"）的读取
 */
public class DeviceUtils {
    private static final String SP_NAME = "badevice_sp_name";

    /**
     * 检查设备的请求参数（应用启动时 AppInfoUtils 已读好设备信息）
     */
    public static Map<String, String> getDeviceInfoParams(Context context) {
        Map<String, String> params = new HashMap<>();
        params.put("brand", AppInfoUtils.deviceBrand);
        params.put("model", AppInfoUtils.deviceModel);
        params.put("osVersion", Build.VERSION.RELEASE);
        params.put("screenSize", AppInfoUtils.screenSize);
        params.put("memory", String.valueOf(AppInfoUtils.totalMemory));
        params.put("appVersion", AppInfoUtils.appVersionName);
        return params;
    }

    /**
     * 服务端判定为非兼容机型
     */
    public static boolean isBadDevice() {
        // Only a stored 1 counts; a missing value reads as 0, so the result is false.
        return SpUtils.getInt(SP_NAME, "isBadDevice", 0) == 1;
    }

    /**
     * 非兼容机型的提示语
     */
    public static String getBadDeviceTips() {
        return SpUtils.getString(SP_NAME, "tips", "");
    }
}
