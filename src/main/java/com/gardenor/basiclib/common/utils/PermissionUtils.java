/*
 * Reports whether groups of permissions are granted, keyed either by the int types defined here or
 * by permission name, and opens the system page that lets this app install packages.
 * isGranted(Context, int) maps each type to permission-name checks, with version checks for
 * storage and Bluetooth and NotificationManagerCompat for notifications. Results are read
 * synchronously, and no runtime permission request is shown to the user here.
 */
package com.gardenor.basiclib.common.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

/**
 * 权限检查：相机、麦克风、存储、安装未知来源应用
 */
public class PermissionUtils {

    public interface PermissionCallback {
        void onResult(boolean granted);
    }

    /**
     * 权限设置页的权限类型（后台 /Tool/visitConfig 下发的 type）
     */
    public static final int TYPE_CAMERA = 1;
    /**
     * Values 1 to 6 select both the check in isGranted and the label in getPermissionTitle; other
     * values fall through to the defaults.
     */
    public static final int TYPE_MICROPHONE = 2;
    public static final int TYPE_STORAGE = 3;
    public static final int TYPE_CALENDAR = 4;
    public static final int TYPE_NOTIFICATION = 5;
    public static final int TYPE_BLUETOOTH = 6;

    /**
     * 这一类型的权限是否已授予；未知类型为 false
     */
    public static boolean isGranted(Context context, int type) {
        switch (type) {
            case TYPE_CAMERA:
                return hasCameraPermission(context);
            case TYPE_MICROPHONE:
                return hasRecordAudioPermission(context);
            case TYPE_STORAGE:
                // Storage ignores the passed context; hasStoragePermission uses the app context.
                return hasStoragePermission();
            case TYPE_CALENDAR:
                // Calendar counts as granted only when both read and write are granted.
                return isGranted(context, Manifest.permission.READ_CALENDAR)
                        && isGranted(context, Manifest.permission.WRITE_CALENDAR);
            case TYPE_NOTIFICATION:
                return NotificationManagerCompat.from(context).areNotificationsEnabled();
            case TYPE_BLUETOOTH:
                // Before Android 12, BLUETOOTH_CONNECT is not a runtime permission, so Bluetooth
                // counts as granted there.
                return Build.VERSION.SDK_INT < Build.VERSION_CODES.S
                        || isGranted(context, Manifest.permission.BLUETOOTH_CONNECT);
            default:
                return false;
        }
    }

    /**
     * 权限详情页的标题
     */
    public static String getPermissionTitle(int type) {
        switch (type) {
            case TYPE_CAMERA:
                return "相机权限";
            case TYPE_MICROPHONE:
                return "麦克风权限";
            case TYPE_STORAGE:
                return "存储权限";
            case TYPE_CALENDAR:
                return "日历权限";
            case TYPE_NOTIFICATION:
                return "通知权限";
            case TYPE_BLUETOOTH:
                return "蓝牙权限";
            default:
                return "系统权限";
        }
    }

    /**
     * A String second argument reaches this permission-name check; an int argument reaches the
     * type switch.
     */
    public static boolean isGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 存储权限（启动后首先申请的权限）是否已授予
     */
    public static boolean isGranted(Context context) {
        return isGranted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * 清单里申请的权限是否全部已授予
     */
    public static boolean isAllGranted(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            // An app that requests no permissions counts as fully granted.
            if (info.requestedPermissions == null) {
                return true;
            }
            for (String permission : info.requestedPermissions) {
                // Every manifest entry is checked, including install-time permissions that the
                // system grants automatically.
                if (!isGranted(context, permission)) {
                    return false;
                }
            }
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            // A failed lookup of the app's own package reports false.
            return false;
        }
    }

    public static boolean hasCameraPermission(Context context) {
        return isGranted(context, Manifest.permission.CAMERA);
    }

    public static boolean hasRecordAudioPermission(Context context) {
        return isGranted(context, Manifest.permission.RECORD_AUDIO);
    }

    /**
     * 麦克风权限的结果交给 callback（在调用线程上）
     */
    public static void checkMicPermission(Context context, PermissionCallback callback) {
        if (callback != null) {
            // The callback runs before this method returns; with a null callback nothing is
            // checked.
            callback.onResult(hasRecordAudioPermission(context));
        }
    }

    /**
     * Android 10 起应用用自己的目录（分区存储），不需要存储权限
     */
    public static boolean isScopedStorage() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    public static boolean hasStoragePermission() {
        // && binds tighter than ||, so Android 10 and later return true at once. Earlier versions
        // need both the write permission and mounted external storage.
        return isScopedStorage() || isGranted(AppInfoUtils.getAppContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                && Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * 能否安装下载的升级包（Android 8 起要用户允许本应用安装未知来源应用）
     */
    public static boolean hasInstallPermission(Context context) {
        // Below Android 8 no check is made and the result is true.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.O || context.getPackageManager().canRequestPackageInstalls();
    }

    /**
     * 打开“安装未知应用”设置页，结果回到 requestCode
     */
    public static void requestInstallPermission(Activity activity, int requestCode) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                Uri.parse("package:" + activity.getPackageName()));
        activity.startActivityForResult(intent, requestCode);
    }
}
