/*
 * Static helpers for device questions: whether the SDK level reaches a given value, and whether a
 * combined condition holds.
 */
package com.gardenor.basiclib.util;

import android.os.Build;

import app.classroom.AppState;
import com.gardenor.basiclib.common.utils.DeviceUtils;
import com.gardenor.basiclib.common.utils.UserInfoHelper;

/**
 * Description: 设备环境能力检查
 */
public class DeviceCheck {

    public static boolean isSdkAtLeast(int major) {
        return android.os.Build.VERSION.SDK_INT >= major;
    }

    public static boolean isFeatureAvailable() {
        // All three must hold: a bad device, not in buy mode, and a junior user.
        return DeviceUtils.isBadDevice() && !AppState.isBuyMode() && UserInfoHelper.isJuniorUser();
    }
}
