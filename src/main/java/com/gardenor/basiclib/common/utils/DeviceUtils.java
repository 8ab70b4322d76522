package com.gardenor.basiclib.common.utils;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

import java.util.HashMap;
import java.util.Map;

/**
 * 设备信息
 */
public class DeviceUtils {

    /**
     * 检查设备配置（/Tool/checkDevice）用的参数：品牌、型号、系统版本、内存（GB）、CPU 核数、分辨率
     */
    public static Map<String, String> getDeviceInfoParams(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        Map<String, String> params = new HashMap<>();
        params.put("brand", Build.BRAND);
        params.put("model", Build.MODEL);
        params.put("os_version", Build.VERSION.RELEASE);
        params.put("memory", String.format(java.util.Locale.US, "%.1f", DensityUtils2.getTotalMemory(context)));
        params.put("cpu_cores", String.valueOf(Runtime.getRuntime().availableProcessors()));
        params.put("resolution", dm.widthPixels + "x" + dm.heightPixels);
        return params;
    }
}
