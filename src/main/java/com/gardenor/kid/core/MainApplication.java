/*
 * Sets up the application process: it installs MultiDex, keeps a static handle to itself, and runs
 * SDK setup only in the main process and the one whose name ends in :unity. It also holds a small
 * registry of old-style page listeners grouped by an int kind. Pages add and remove themselves,
 * and notifyListeners calls refresh or onAppointSuccess on each one still registered for that
 * kind.
 */
package com.gardenor.kid.core;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import android.util.SparseArray;

import androidx.multidex.MultiDex;

import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.kid.listener.AppointSuccessListener;
import com.gardenor.kid.listener.RefreshListener;
import com.gardenor.main.app.AppInitializer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MainApplication extends Application {

    /**
     * Null until onCreate runs, so inst() returns null if called earlier, such as from
     * attachBaseContext.
     */
    private static MainApplication sInstance;

    /** 旧版页面登记的通知，按种类分组（如 0 约课） */
    private final SparseArray<List<Object>> mListeners = new SparseArray<>();

    public static MainApplication inst() {
        return sInstance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed in attachBaseContext so classes in secondary dex files can load before
        // onCreate and the SDK setup need them.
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

    /**
     * The list for a kind is created on first use; the same listener can be added twice and is
     * then notified twice.
     */
    public void addListener(Object listener, int type) {
        List<Object> list = mListeners.get(type);
        if (list == null) {
            list = new CopyOnWriteArrayList<>();
            mListeners.put(type, list);
        }
        list.add(listener);
    }

    public void removeListener(Object listener, int type) {
        List<Object> list = mListeners.get(type);
        if (list != null) {
            // Removes only the first matching entry.
            list.remove(listener);
        }
    }

    /**
     * 通知这一种类登记的页面：RefreshListener 刷新，AppointSuccessListener 收到约课成功
     */
    public void notifyListeners(int type) {
        List<Object> list = mListeners.get(type);
        if (list == null) {
            return;
        }
        // The copy-on-write list iterates a snapshot, so a listener may remove itself inside its
        // callback without breaking the loop.
        for (Object listener : list) {
            if (listener instanceof RefreshListener) {
                ((RefreshListener) listener).refresh();
            }
            // This is not an else: a listener that implements both interfaces gets refresh first,
            // then onAppointSuccess.
            if (listener instanceof AppointSuccessListener) {
                ((AppointSuccessListener) listener).onAppointSuccess();
            }
        }
    }
}
