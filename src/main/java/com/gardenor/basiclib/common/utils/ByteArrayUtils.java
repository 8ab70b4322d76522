package com.gardenor.basiclib.common.utils;

import java.nio.charset.StandardCharsets;

/**
 * 字节数组工具
 */
public class ByteArrayUtils {

    /** UTF-8 text of the bytes; null gives "". */
    public static String decode(byte[] bytes) {
        return bytes == null ? "" : new String(bytes, StandardCharsets.UTF_8);
    }
}
