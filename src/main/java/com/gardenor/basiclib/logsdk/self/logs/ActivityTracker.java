/*
 * Tracks the most recent live Activity and whether the app is in the foreground, and tells
 * listeners on each foreground/background switch. It does this as a lifecycle callback on the
 * Application, which register(Application) attaches at most once. mTop follows created and resumed
 * activities. mStarted counts started but not yet stopped activities. Its 0→1 and 1→0 edges drive
 * onFront and onBack for a snapshot of the listeners. Each listener is tied to an activity, and
 * the tracker drops it when that activity is destroyed.
 */
package com.gardenor.basiclib.logsdk.self.logs;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 记录当前最上层的 Activity（应用启动时注册到 Application）
 */
public class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    private static final ActivityTracker INSTANCE = new ActivityTracker();

    /**
     * A weak reference, so holding the top activity never keeps a destroyed page in memory.
     */
    private WeakReference<Activity> mTop;
    private boolean mRegistered;
    /**
     * Number of activities between onStart and onStop. For example, A started (1), B started (2),
     * A stopped (1): the app is still in the foreground.
     */
    private int mStarted;
    /**
     * Keyed by listener, so registering the same listener again only replaces its activity.
     * Insertion order decides the order of callbacks. The values are strong references, held until
     * the activity is destroyed or the listener is unregistered.
     */
    private final Map<Listener, Activity> mListeners = new LinkedHashMap<>();

    /**
     * 应用切到前台 / 后台的回调
     */
    public interface Listener {
        void onFront();

        void onBack();
    }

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
        // A finishing activity is reported as null even before its onDestroy clears mTop.
        return act == null || act.isFinishing() ? null : act;
    }

    public Activity getCurrentActivity() {
        return getTopActivity();
    }

    /**
     * 应用是否在前台（有已启动、未停止的 Activity）
     */
    public boolean isAppForeground() {
        return mStarted > 0;
    }

    /**
     * 监听随 activity 销毁自动移除
     */
    public synchronized void register(Activity activity, Listener listener) {
        // The activity is used only to remove this listener automatically in onActivityDestroyed.
        mListeners.put(listener, activity);
    }

    public synchronized void unregister(Activity activity, Listener listener) {
        mListeners.remove(listener);
    }

    public void addListener(Activity activity, Listener listener) {
        register(activity, listener);
    }

    public void removeListener(Activity activity, Listener listener) {
        unregister(activity, listener);
    }

    /**
     * Callbacks iterate over this copy, so a listener may register or unregister during
     * onFront/onBack without disturbing the loop.
     */
    private synchronized List<Listener> listeners() {
        return new ArrayList<>(mListeners.keySet());
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        mTop = new WeakReference<>(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Post-increment: only the transition from zero started activities to one fires onFront.
        if (mStarted++ == 0) {
            for (Listener l : listeners()) {
                l.onFront();
            }
        }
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
        // The mStarted > 0 guard keeps the count from going negative when a stop arrives without a
        // matching start. Only the drop to zero fires onBack.
        if (mStarted > 0 && --mStarted == 0) {
            for (Listener l : listeners()) {
                l.onBack();
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // mTop is cleared only when it still points at the destroyed activity, so a newer top
        // activity is kept.
        if (mTop != null && mTop.get() == activity) {
            mTop = null;
        }
        synchronized (this) {
            // Removes every listener registered against this activity.
            mListeners.values().removeIf(a -> a == activity);
        }
    }
}
