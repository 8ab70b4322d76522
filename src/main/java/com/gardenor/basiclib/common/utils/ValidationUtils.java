/*
 * Format checks for digit-only phone numbers and email addresses, using precompiled patterns.
 */
package com.gardenor.basiclib.common.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * 输入格式校验
 */
public class ValidationUtils {
    private static final Pattern PHONE = Pattern.compile("^\\d{6,15}$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    /**
     * 只含数字、6 到 15 位的号码（不含区号）
     */
    public static boolean isPhone(String phone) {
        return !TextUtils.isEmpty(phone) && PHONE.matcher(phone).matches();
    }

    public static boolean isEmail(String email) {
        return !TextUtils.isEmpty(email) && EMAIL.matcher(email).matches();
    }
}
