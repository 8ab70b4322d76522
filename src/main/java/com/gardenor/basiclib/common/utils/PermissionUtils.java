package com.gardenor.basiclib.common.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * 权限查询：相机、麦克风是否已授权。
 */
public class PermissionUtils {

    public interface PermissionCallback {
        void onResult(boolean succ);
    }

    public static boolean hasCameraPermission(Context context) {
        return hasPermission(context, Manifest.permission.CAMERA);
    }

    public static boolean hasRecordPermission(Context context) {
        return hasPermission(context, Manifest.permission.RECORD_AUDIO);
    }

    /** Answers at once with whether the microphone may be used. */
    public static void checkMicPermission(Context context, PermissionCallback callback) {
        boolean granted = hasRecordPermission(context);
        if (callback != null) {
            callback.onResult(granted);
        }
    }

    private static boolean hasPermission(Context context, String permission) {
        return context != null
                && ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
