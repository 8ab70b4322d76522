/*
 * Helpers for share: package install checks through PackageManager, and JPEG encoding of
 * thumbnails.
 */
package com.gardenor.basiclib.ushare;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * 分享相关的小工具
 */
public class ShareUtils {

    public static boolean isQqInstalled(Context context) {
        return isAppInstalled(context, "com.tencent.mobileqq");
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        // A null context gives false instead of throwing.
        if (context == null) {
            return false;
        }
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent; that
            // exception is the "not installed" case.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static byte[] toJpegBytes(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Compresses the whole bitmap at JPEG quality 85 into memory; callers scale it down first
        // to keep the bytes small.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
        return out.toByteArray();
    }
}
