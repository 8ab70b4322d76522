package com.gardenor.kid;

import ai.selnetix.kid.audio.AudioRecordHelper;
import ai.selnetix.kid.utils.FeatureManager;
import ai.selnetix.kid.utils.VadRecordHelper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gardenor.basiclib.common.utils.ClickGuard;
import com.gardenor.basiclib.logsdk.self.logs.ActivityTracker;
import com.gardenor.basiclib.network.HttpClient;
import com.gardenor.community.dao.AppDatabase;
import com.gardenor.course.achievement.AchievementManager;
import com.gardenor.main.app.AppInitializer;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

import app.classroom.AppState;

/** Clears the process-wide singletons, as a new process starts without them. */
final class FreshProcess {
    /** AppState's values as a new process has them: taken when the first app of this sandbox starts, before it runs */
    private static final Map<Field, Object> FIRST_APP_STATE = appState();
    /** The handler of uncaught exceptions a new process has, before the app's crash reporting installs its own */
    private static final Thread.UncaughtExceptionHandler FIRST_HANDLER = Thread.getDefaultUncaughtExceptionHandler();
    /** The window manager of the last test's app: the windows it left open are not the next process's */
    private static Object lastWindows;

    static void reset() {
        // each test's app starts as in a new process: a test's AppState values don't reach the next test
        firstAppState();
        // an earlier test's crash reporting (Bugly) would end this process at a background thread's exception
        Thread.setDefaultUncaughtExceptionHandler(FIRST_HANDLER);
        try {
            // an earlier test's windows (a dialog its late answer closes) would remove traversal barriers numbered in
            // that test's main queue, which the new queue numbers again from 0 for this test's windows
            Object windows = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
            if (lastWindows != null && lastWindows != windows) {
                for (Object root : (java.util.List<?>) get(lastWindows, "mRoots")) {
                    setField(root, "mTraversalScheduled", false);
                }
            }
            lastWindows = windows;
            set(EventBus.class, "defaultInstance", null);
            set(AppInitializer.class, "instance", null);
            set(HttpClient.class, "sInstance", null);
            // the achievements' tables, made with the home's context (or without one, if something asks first)
            set(AchievementManager.class, "instance", null);
            // the AI lesson's recorder, its voice detection (an earlier test's discard window) and the device's features
            set(VadRecordHelper.class, "instance", null);
            set(AudioRecordHelper.class, "instance", null);
            set(FeatureManager.class, "instance", null);
            set(ARouter.class, "hasInit", false);
            // the message database, opened once per process under the user signed in then
            AppDatabase.onLoginOut();
            set(ClickGuard.class, "lastClickTime", 0L);
            // the activity tracker (a final singleton): unregistered, with no top activity, as in a new process
            ActivityTracker tracker = ActivityTracker.getInstance();
            setField(tracker, "mRegistered", false);
            setField(tracker, "mTop", null);
            setField(tracker, "mStarted", 0);
            ((java.util.Map<?, ?>) get(tracker, "mListeners")).clear();
            // FileProvider's paths, worked out once per process from the data folder (each test has its own)
            ((Map<?, ?>) get(Class.forName("androidx.core.content.FileProvider"), "sCache")).clear();
            // ButterKnife's click debouncer: an earlier test's click may have left it off, its re-enable dropped with the looper
            set(Class.forName("butterknife.internal.DebouncingOnClickListener"), "enabled", true);
            Class<?> inner = Class.forName("com.alibaba.android.arouter.launcher._ARouter");
            set(inner, "hasInit", false);
            set(inner, "interceptorService", null);
            Method clear = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear");
            clear.setAccessible(true);
            clear.invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** AppState back to the values a new process starts with (its maps as new copies). */
    static void firstAppState() {
        try {
            for (Map.Entry<Field, Object> e : FIRST_APP_STATE.entrySet()) {
                Object first = e.getValue();
                e.getKey().set(null, first instanceof HashMap ? new HashMap<>((HashMap<?, ?>) first) : first);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<Field, Object> appState() {
        Map<Field, Object> values = new HashMap<>();
        try {
            for (Field f : AppState.class.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers())) {
                    f.setAccessible(true);
                    Object value = f.get(null);
                    values.put(f, value instanceof HashMap ? new HashMap<>((HashMap<?, ?>) value) : value);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    private static void set(Class<?> c, String name, Object value) throws ReflectiveOperationException {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }

    private static void setField(Object o, String name, Object value) throws ReflectiveOperationException {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        f.set(o, value);
    }

    private static Object get(Class<?> c, String name) throws ReflectiveOperationException {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(null);
    }

    private static Object get(Object o, String name) throws ReflectiveOperationException {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }
}
