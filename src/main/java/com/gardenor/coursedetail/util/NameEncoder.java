/*
 * Maps any name to its MD5 string for use as a cache file name.
 */
package com.gardenor.coursedetail.util;

import com.gardenor.basiclib.common.utils.Md5Utils;

/**
 * 缓存文件名编码：任意名字（含路径符号、中文）变成固定长度的安全文件名
 */
public class NameEncoder {

    public static String encode(String name) {
        // Equal names always give the same file name.
        return Md5Utils.md5(name);
    }
}
