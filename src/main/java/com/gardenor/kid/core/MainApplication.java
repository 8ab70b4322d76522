package com.gardenor.kid.core;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.multidex.MultiDex;

import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.main.app.AppInitializer;

public class MainApplication extends Application {

    private static MainApplication sInstance;

    public static MainApplication inst() {
        return sInstance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Must run in attachBaseContext, before any class from a secondary dex is loaded.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        sInstance = this;
        // 只在主进程和 unity 进程初始化
        boolean isInit = AppInfoUtils.isMainProcess(this) ||
                TextUtils.equals(AppInfoUtils.getCurrentProcessName(this), "com.gardenor.kid:unity");
        // initSdks runs before super.onCreate() and initSdksAfterConsent after it. Other processes skip both.
        if (isInit) {
            AppInitializer.getInstance().initSdks(this);
        }
        super.onCreate();
        if (isInit) {
            AppInitializer.getInstance().initSdksAfterConsent();
        }
    }
}
