/*
 * Splits a short or int into big-endian bytes, most significant first; e.g. intToBytes(0x01020304)
 * gives {1, 2, 3, 4}.
 */
package com.gardenor.basiclib.common.utils;

/**
 * 数值转字节（大端，与 socket 包的 ByteBuffer 默认字节序一致）
 */
public class ByteUtils {

    public static byte[] shortToBytes(short value) {
        return new byte[]{(byte) (value >> 8), (byte) value};
    }

    public static byte[] intToBytes(int value) {
        return new byte[]{(byte) (value >> 24), (byte) (value >> 16), (byte) (value >> 8), (byte) value};
    }
}
