package com.gardenor.basiclib.logsdk.self.logs;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * 记录当前最上层的 Activity（应用启动时注册到 Application）
 */
public class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    private static final ActivityTracker INSTANCE = new ActivityTracker();

    private WeakReference<Activity> mTop;
    private boolean mRegistered;

    public static ActivityTracker getInstance() {
        return INSTANCE;
    }

    public synchronized void register(Application app) {
        if (!mRegistered) {
            mRegistered = true;
            app.registerActivityLifecycleCallbacks(this);
        }
    }

    /**
     * 最近一个创建或恢复、且还没销毁的 Activity，没有时为 null
     */
    public Activity getTopActivity() {
        Activity act = mTop == null ? null : mTop.get();
        return act == null || act.isFinishing() ? null : act;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        mTop = new WeakReference<>(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        mTop = new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (mTop != null && mTop.get() == activity) {
            mTop = null;
        }
    }
}
