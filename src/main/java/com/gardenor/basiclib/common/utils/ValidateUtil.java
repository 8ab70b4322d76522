/*
 * Checks QQ numbers with a pattern that String.matches anchors to the whole input.
 */
package com.gardenor.basiclib.common.utils;

import android.text.TextUtils;

/**
 * 输入校验
 */
public class ValidateUtil {

    /**
     * QQ 号：5 到 11 位数字，首位不为 0
     */
    public static boolean isValidQQ(String qq) {
        return !TextUtils.isEmpty(qq) && qq.matches("[1-9][0-9]{4,10}");
    }
}
