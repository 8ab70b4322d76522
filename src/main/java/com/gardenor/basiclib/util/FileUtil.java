/*
 * Checks whether a file or directory exists at a path; a null or empty path gives false without
 * touching the file system.
 */
package com.gardenor.basiclib.util;

import android.text.TextUtils;

import java.io.File;

/**
 * 文件工具
 */
public class FileUtil {

    /**
     * 路径上是否有文件（空路径为否）
     */
    public static boolean exists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }
}
