/*
 * Validates mainland mobile numbers against one precompiled pattern shared by all calls.
 */
package com.gardenor.basiclib.common.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * 手机号判断
 */
public class PhoneUtils {
    private static final Pattern MAINLAND_MOBILE = Pattern.compile("^1\\d{10}$");

    /**
     * 是否大陆手机号：1 开头的 11 位数字
     */
    public static boolean isMobile(String phone) {
        // Null or empty input yields false before the matcher runs, and a leading "+86" fails
        // because the pattern starts with 1.
        return !TextUtils.isEmpty(phone) && MAINLAND_MOBILE.matcher(phone).matches();
    }
}
