/*
 * Reads the talk_token string from the private "token" SharedPreferences, returning an empty
 * string when the context is null or nothing is stored.
 */
package com.gardenor.basiclib.common.utils;

import android.content.Context;

public class TokenStore {
    public static String getToken(Context context) {
        if (context == null) {
            return "";
        }
        android.content.SharedPreferences sp = context.getSharedPreferences("token", Context.MODE_PRIVATE);
        return sp.getString("talk_token", "");
    }
}
