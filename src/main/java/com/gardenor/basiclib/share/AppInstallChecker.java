/*
 * Reports whether the QQ client is installed by delegating to ShareUtils; a null context gives
 * false.
 */
package com.gardenor.basiclib.share;

import android.content.Context;

import com.gardenor.basiclib.ushare.ShareUtils;

/**
 * QQ 客户端是否安装（QQ 空间分享要用）
 */
public class AppInstallChecker {

    public static boolean isInstalled(Context context) {
        return ShareUtils.isQqInstalled(context);
    }
}
