/*
 * Decodes image files scaled down by a power of two toward a requested size, copies assets or
 * files to a path, and packs files into a zip. copyAsset and copyFile each open a source stream
 * and hand it to copy, which prepares the destination and streams bytes through pipe. zipFiles
 * uses the same pipe for each entry. Failures are printed and reported as false instead of thrown.
 */
package com.gardenor.basiclib.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * 图片与文件：按尺寸采样解码、复制、打包
 */
public class BitmapUtils {

    /**
     * 按目标宽高采样解码，图片不会比需要的大很多
     */
    public static Bitmap decodeSampledBitmap(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only first pass fills outWidth and outHeight without allocating any pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        // Doubles the sample size while one more halving still meets both targets; e.g. 4000x3000
        // with 1000x700 requested: 2000x1500 passes, 1000x750 passes, 500x375 fails, so sampleSize
        // is 4 and the result is 1000x750.
        while (options.outWidth / (sampleSize * 2) >= reqWidth && options.outHeight / (sampleSize * 2) >= reqHeight) {
            sampleSize *= 2;
        }
        // The flag must be cleared before the second pass, or decodeFile returns no bitmap.
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * 把 assets 里的文件复制到 destPath
     */
    public static boolean copyAsset(Context context, String assetName, String destPath) {
        try (InputStream in = context.getAssets().open(assetName)) {
            // The try closes the asset stream after copy has written the file.
            return copy(in, new File(destPath));
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean copyFile(File source, File dest) {
        try (InputStream in = new FileInputStream(source)) {
            return copy(in, dest);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 把几个文件打成一个 zip，目录跳过
     */
    public static boolean zipFiles(File zipFile, File[] files) {
        File parent = zipFile.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipFile))) {
            for (File file : files) {
                // Directories and missing paths are skipped. Entries are named by bare file name,
                // so two files with the same name make ZipOutputStream throw on the duplicate
                // entry, which ends in false.
                if (!file.isFile()) {
                    continue;
                }
                out.putNextEntry(new ZipEntry(file.getName()));
                try (InputStream in = new FileInputStream(file)) {
                    pipe(in, out);
                }
                out.closeEntry();
            }
            // True is kept only if closing the zip also succeeds, because a failure on close lands
            // in the catch.
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    private static boolean copy(InputStream in, File dest) throws IOException {
        // Missing parent folders are created first. A failed mkdirs surfaces as an IOException
        // from FileOutputStream.
        File parent = dest.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        // 调用方可能已把目标路径建成了文件夹（hybird FileDownloader.createTargetFile），先删掉
        dest.delete();
        try (OutputStream out = new FileOutputStream(dest)) {
            pipe(in, out);
        }
        return true;
    }

    private static void pipe(InputStream in, OutputStream out) throws IOException {
        // Copies in 8 KB chunks until read returns -1. Neither stream is closed here; the callers
        // own both.
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) != -1) {
            out.write(buf, 0, n);
        }
    }
}
