/*
 * Reads size-capped UTF-8 text from the app's files directory or from assets, and manages per-book
 * folders for a child-song feature holding background audio, a silent video and a merged output.
 * Both readers share read, which stops at maxLength bytes. The path getters all go through
 * childSongDir, so calling any of them creates the folder. isMergeReady compares the downloaded
 * files against expected md5 values.
 */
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
        // Returns "" both for a missing path and for a directory.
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
        // Each read asks only for the bytes still allowed, so the output never exceeds maxLength;
        // e.g. maxLength 10000 reads 4096, 4096, then at most 1808. A maxLength of 0 or less
        // returns "" without reading.
        while (out.size() < maxLength && (n = in.read(buffer, 0, Math.min(buffer.length, maxLength - out.size()))) > 0) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    /**
     * 儿歌跟读视频：每本书一个目录，放背景音乐、无声视频和合成的视频
     */
    private static File childSongDir(String bookId) {
        // Calls getFilesDir on AppInfoUtils.getAppContext(), so that context must already be set.
        File dir = new File(new File(AppInfoUtils.getAppContext().getFilesDir(), "child_song_res"), bookId);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /** 这本书的背景音乐文件 */
    public static File getMp3File(String bookId) {
        return new File(childSongDir(bookId), "bg.mp3");
    }

    /** 这本书的无声视频文件 */
    public static File getMp4File(String bookId) {
        return new File(childSongDir(bookId), "silent.mp4");
    }

    /** 合成视频的输出路径 */
    public static String getOutputPath(String bookId) {
        return new File(childSongDir(bookId), "output.mp4").getAbsolutePath();
    }

    public static void saveString(String fileName, String key, String value) {
        PrefsHelper.putString(fileName, key, value);
    }

    /**
     * 背景音乐与无声视频都已下载，且与资源地址的 hash 一致（hash 为空时不比）
     */
    public static boolean isMergeReady(String bookId, String mp3Hash, String mp4Hash) {
        return matches(getMp3File(bookId), mp3Hash) && matches(getMp4File(bookId), mp4Hash);
    }

    private static boolean matches(File file, String hash) {
        // A null or empty hash skips the content check. Otherwise the comparison ignores case, and
        // an unreadable file yields a null md5 that never matches.
        return file.isFile() && (hash == null || hash.isEmpty() || hash.equalsIgnoreCase(Md5Utils.getFileMd5(file)));
    }

    /**
     * 合成用的音频：背景音乐在前，之后是各段录音
     */
    public static java.util.List<String> getMergeAudioList(String bgMp3, java.util.List<String> records) {
        java.util.List<String> list = new java.util.ArrayList<>();
        // The background track is always at index 0; null records give a one-item list.
        list.add(bgMp3);
        if (records != null) {
            list.addAll(records);
        }
        return list;
    }

    /**
     * 删掉这本书的下载与合成文件
     */
    public static void clearCache(String bookId) {
        File dir = childSongDir(bookId);
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                // Files are deleted first because File.delete removes a directory only once it is
                // empty.
                f.delete();
            }
        }
        dir.delete();
    }
}
