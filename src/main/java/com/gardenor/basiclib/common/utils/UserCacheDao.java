/*
 * Stores avatar URLs in the private "login" preferences file under "user_avatar" plus a user id.
 */
package com.gardenor.basiclib.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import app.classroom.AppState;

/**
 * 数据存储的入口类
 */
public class UserCacheDao {
    private static final String TAG = "UserCacheDao";

    /**
     * 获取用户头像地址
     */
    public static String getUserAvatar(Context context, String userId) {
        SharedPreferences sp = context.getSharedPreferences("login", Context.MODE_PRIVATE);
        // An empty userId reads the key that saveDefaultAvatar writes; a missing entry gives an
        // empty string.
        return sp.getString("user_avatar" + userId, "");
    }

    /**
     * 存储默认头像地址
     */
    public static void saveDefaultAvatar(Context context, String avatar) {
        SharedPreferences sp = context.getSharedPreferences("login", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("user_avatar", avatar);
        // commit writes synchronously, while saveUserAvatar uses the asynchronous apply.
        editor.commit();
    }

    /**
     * 存储用户头像地址
     */
    public static void saveUserAvatar(Context context, String avatar, String userId) {
        SharedPreferences sp = context.getSharedPreferences("login", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("user_avatar" + userId, avatar);
        editor.apply();
        // Keeps AppState.userAvatar in step with the stored value.
        AppState.userAvatar = avatar;
    }

}
