/*
 * Static helpers that either end the process or wipe the logged-in state. Logout clears the
 * in-memory AppState fields, the saved login, user and token preferences, and both dynamic domain
 * URLs. It then resets ApiConfig and cancels posted notifications. showOfflineTip logs the user id
 * and then runs the same logout.
 */
package com.gardenor.main.util;

import android.app.NotificationManager;
import android.content.Context;

import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.LogUtil;
import com.gardenor.basiclib.common.utils.PrefsHelper;

import app.classroom.AppState;

/**
 * 退出应用、退出登录
 */
public class AppExitHelper {
    private static final String TAG = "AppExitHelper";

    /**
     * 结束进程
     */
    public static void exit() {
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    /**
     * 清掉本地保存的登录（与改密码成功后退出登录时清的相同：登录标记、用户、token、动态域名）和内存里的用户状态
     */
    public static void logoutAndClear(Context context) {
        AppState.isLogin = false;
        AppState.userId = "";
        AppState.isLoggedOut = true;
        PrefsHelper.putBoolean("login", "isLogin", false);
        // Saved values are overwritten with empty strings rather than removed, so readers find an
        // empty string instead of a missing key.
        PrefsHelper.putString("login", "user_id", "");
        PrefsHelper.putString("userstage", "userIsBuy", "");
        PrefsHelper.putString("userstage", "userIsCheck", "");
        PrefsHelper.putString("userstage", "isTrail", "");
        PrefsHelper.putString("token", "talk_token", "");
        PrefsHelper.putString("dynamic_domain", "kidapi_url", "");
        PrefsHelper.putString("dynamic_domain", "igateway_url", "");
        ApiConfig.reset();
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
    }

    /**
     * 被踢下线或 token 过期：本地登录作废，提示文字由调用方给出
     */
    public static void showOfflineTip(Context context) {
        // The user id is logged before logoutAndClear empties AppState.userId; swapping the two
        // lines would log an empty id.
        LogUtil.warn(TAG, "offline, uid=" + AppState.userId);
        logoutAndClear(context);
    }
}
