/*
 * Lets cleanup code close streams without its own try/catch.
 */
package com.gardenor.basiclib.common.utils;

import java.io.Closeable;
import java.io.IOException;

/**
 * 流的关闭
 */
public class IoUtils {

    /**
     * 关闭流，null 或关闭出错时不抛出
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            // Only IOException is caught; a runtime exception from close still propagates.
            e.printStackTrace();
        }
    }
}
