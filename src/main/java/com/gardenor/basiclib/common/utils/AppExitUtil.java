/*
 * Static helpers that start activities outside the app: the app-details and notification settings
 * pages, the dialer, the app store, the WeChat app and the package installer. It also requests the
 * camera permission and builds FileProvider URIs. Every launch goes through start, which adds
 * FLAG_ACTIVITY_NEW_TASK so that a non-Activity context can start it. Several methods are aliases
 * that forward to one implementation. callPhone catches ActivityNotFoundException, and
 * openAppStore and openWeChatAddFriend check for a handler first; the other launches throw if
 * nothing handles the intent.
 */
package com.gardenor.basiclib.common.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.List;

/**
 * 跳出应用：系统设置页、通知设置页、拨号盘
 */
public class AppExitUtil {

    /**
     * 本应用的系统设置页（开启权限）
     */
    /**
     * 申请摄像头权限；结果回到 Activity 的 onRequestPermissionsResult，请求码 10086（教室统一处理）
     */
    public static void requestCameraPermission(android.app.Activity activity) {
        // Returns at once; the permission dialog and its result arrive asynchronously.
        androidx.core.app.ActivityCompat.requestPermissions(activity,
                new String[]{android.Manifest.permission.CAMERA}, 10086);
    }

    public static void openAppSettings(Context context) {
        // A package: URI naming this app's own package opens its details page, where the user
        // manages permissions.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        start(context, intent);
    }

    /**
     * 退出应用（结束本进程）；权限提示框的"去设置"已先打开设置页，回来时应用重新启动
     */
    public static void exitApp(Context context) {
        // context is not used; this ends the current process outright.
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    public static void jumpToSettings(Context context) {
        openAppSettings(context);
    }

    /**
     * 本应用的通知设置页
     */
    public static void openNotificationSettings(Context context) {
        // This action and EXTRA_APP_PACKAGE are available from API 26.
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        start(context, intent);
    }

    public static void openNotificationSetting(Context context) {
        openNotificationSettings(context);
    }

    /**
     * 打开拨号盘并填好号码，由用户确认拨打
     */
    public static void callPhone(Context context, String phone) {
        try {
            // ACTION_DIAL only fills in the number, so it needs no call permission.
            start(context, new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
        } catch (ActivityNotFoundException ignored) {
            // 没有拨号应用时不跳转
        }
    }

    public static void dial(Context context, String phone) {
        callPhone(context, phone);
    }

    public static void dialPhone(Context context, String phone) {
        callPhone(context, phone);
    }

    /**
     * 有没有应用能处理这个 Intent
     */
    public static boolean canResolve(Intent intent) {
        // resolveActivity returns null when no activity matches, which makes this false.
        return intent.resolveActivity(AppInfoUtils.getAppContext().getPackageManager()) != null;
    }

    /**
     * 让能处理 intent 的应用都能读写 uri
     */
    public static void grantUriPermissions(Context context, Intent intent, Uri uri) {
        // MATCH_DEFAULT_ONLY limits the list to activities with CATEGORY_DEFAULT, the ones an
        // implicit start can reach; each matching package gets read and write access to uri.
        List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo info : list) {
            context.grantUriPermission(info.activityInfo.packageName, uri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
    }

    /**
     * 应用自己目录下的文件交给别的应用时用的 content:// 地址（清单里的 FileProvider）
     */
    public static Uri getUriForFile(File file) {
        Context context = AppInfoUtils.getAppContext();
        // The authority is the package name plus ".fileprovider" and must equal the provider's
        // authority in the manifest, and file must sit under a path the provider exposes, or
        // getUriForFile throws IllegalArgumentException.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }

    public static Uri getFileUri(File file) {
        return getUriForFile(file);
    }

    /**
     * 打开系统安装界面安装下载好的升级包
     */
    public static void installApk(Context context, File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // A content URI with a read grant lets the installer read the APK from the app's private
        // storage.
        intent.setDataAndType(getUriForFile(apk), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        start(context, intent);
    }

    /**
     * 打开应用市场里本应用的详情页（去评分）；没有应用市场时不跳转
     */
    public static void openAppStore(Context context) {
        // The market: scheme goes to whichever store app handles it, and the canResolve check
        // keeps startActivity from throwing when there is none.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        if (canResolve(intent)) {
            start(context, intent);
        }
    }

    /**
     * 应用市场的下载页（学习中心下载引导）；没有应用市场时不跳转
     */
    public static void openDownloadPage(Context context) {
        openAppStore(context);
    }

    /**
     * 有新版本时去应用市场更新
     */
    public static void openAppUpdate(Context context) {
        openAppStore(context);
    }

    /**
     * 打开微信加老师好友；没装微信时不跳转
     */
    public static void openWeChatAddFriend(Context context) {
        // The launch intent is null when the WeChat package is not installed, so the method then
        // does nothing.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
        if (intent != null) {
            start(context, intent);
        }
    }

    public static void addTeacherWeChat(Context context) {
        openWeChatAddFriend(context);
    }

    private static void start(Context context, Intent intent) {
        // NEW_TASK is required when the context is not an Activity, as with the application
        // context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
