package com.gardenor.basiclib.common.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * 读取应用私有目录和 assets 中的文本文件
 */
public class FileUtils {

    /**
     * 读取应用 files 目录下的文件，最多 maxLength 字节；文件不存在或读取失败时返回 ""
     */
    public static String readString(Context context, String fileName, int maxLength) {
        File file = new File(context.getFilesDir(), fileName);
        if (!file.isFile()) {
            return "";
        }
        try (InputStream in = new FileInputStream(file)) {
            return read(in, maxLength);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 读取 assets 中的文件，最多 maxLength 字节；不存在或读取失败时返回 ""
     */
    public static String readAsset(Context context, String fileName, int maxLength) {
        try (InputStream in = context.getAssets().open(fileName)) {
            return read(in, maxLength);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    private static String read(InputStream in, int maxLength) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while (out.size() < maxLength && (n = in.read(buffer, 0, Math.min(buffer.length, maxLength - out.size()))) > 0) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
