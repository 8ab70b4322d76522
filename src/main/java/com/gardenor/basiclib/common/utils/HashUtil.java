/*
 * Gives the same result as Md5Utils.md5, including "" for null text.
 */
package com.gardenor.basiclib.common.utils;

public class HashUtil {

    /**
     * 文本的 md5（32 位小写）
     */
    public static String hash(String text) {
        return Md5Utils.md5(text);
    }
}
