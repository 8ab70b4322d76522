/*
 * Reads login and profile flags from preferences, directly or through SpUtils, and mirrors login
 * fields into AppState statics. initUserInfo must run before isBuyUser and isFreeUser, and before
 * getUserRole, whose key includes AppState.userId. saveLevels writes the levels to AppState and
 * under the "UserInfo" name and keys that initUserInfo reads back.
 */
package com.gardenor.basiclib.common.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.classroom.AppState;

public class UserInfoHelper {

    public static String getHotline(){
        // Na users take precedence over juniors; each lookup falls back to the same fixed default.
        if(isNaUser()){
            return SpUtils.getString("hotline","oumei","400-000-0000");
        } else if(isJunior()){
            return SpUtils.getString("hotline","kids","400-000-0000");
        } else{
            return SpUtils.getString("hotline","adults","400-000-0000");
        }
    }

    public static void initUserInfo(Context context)
    {
        SharedPreferences sp;
        SharedPreferences spUserStage;
        sp = context.getSharedPreferences("login", Context.MODE_PRIVATE);
        spUserStage = context.getSharedPreferences("userstage", Context.MODE_PRIVATE);
        boolean isLogin = sp.getBoolean("isLogin", false);
        SharedPreferences cacheInfo = context.getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
        // When logged out, only isLogin is set to false; earlier AppState user fields stay as they
        // were.
        if (isLogin) {
            AppState.userId = sp.getString("user_id", "");
            AppState.userName = sp.getString("user_name", "");
            String isBuy = spUserStage.getString("userIsBuy", "");
            String isCheck = spUserStage.getString("userIsCheck", "");
            AppState.userIsBuy = isBuy;
            AppState.userIsCheck = isCheck;
            AppState.nowLevel = cacheInfo.getString("now_level", "");
            AppState.currentLevel = cacheInfo.getString("current_level", "");
        }
        AppState.isLogin = isLogin;
    }

    public static int getUserRole(){
        // Gives 0 when no role is stored for this user.
        return SpUtils.getInt("User", "UserRoleInClass" + AppState.userId, 0);
    }

    public static boolean isExtEnabled(){
        // Only the exact string y enables it; a missing value reads as n.
        return TextUtils.equals(SpUtils.getString("UserInfo", "ext", "n"),"y");
    }

    public static boolean isBuyUser(){
        return TextUtils.equals("buy",AppState.userIsBuy);
    }

    public static boolean isFreeUser(){
        return TextUtils.equals("free",AppState.userIsBuy);
    }

    public static boolean isJunior() {
        return TextUtils.equals(SpUtils.getString("UserInfo", "isJunior"), "1");
    }

    public static boolean isJuniorUser(){
        // Defaults to "1", so a user with no stored flag counts as junior; "true" in any letter
        // case also matches.
        String value = SpUtils.getString("UserInfo", "isJunior","1");
        return TextUtils.equals(value, "1") || "true".equalsIgnoreCase(value);
    }

    public static boolean isNewClassUser(){
        return SpUtils.getInt("UserInfo", "newClassUser") == 1;
    }

    public static boolean isNaUser(){
        return TextUtils.equals("Na",SpUtils.getString("UserInfo", "userType"));
    }

    public static boolean isPrivacyAgreed(){
        return SpUtils.getInt("privacy_agreed", "is_privacy_agreed") == 1;
    }

    public static void saveLevels(String nowLevel, String currentLevel){
        AppState.nowLevel = nowLevel;
        AppState.currentLevel = currentLevel;
        SpUtils.putString("UserInfo", "now_level", nowLevel);
        SpUtils.putString("UserInfo", "current_level", currentLevel);
    }
}
