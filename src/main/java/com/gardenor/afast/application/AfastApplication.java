/*
 * Application base that adds a logger in onCreate and sets up a Globals container in the main
 * process. It fans login, logout and exit events out to registered listeners. onTerminate removes
 * the same logger and closes the Globals.
 */
package com.gardenor.afast.application;

import android.app.Application;
import android.os.Bundle;

import com.gardenor.afast.log.ILogger;
import com.gardenor.afast.log.Logger;
import com.gardenor.afast.log.PrintToLogCatLogger;

import java.util.LinkedList;
import java.util.List;

import com.gardenor.basiclib.common.utils.AppInfoUtils;

import z.ext.base.Globals;

/**
 * 项目Application类
 */
public class AfastApplication extends Application {
    /**
     * Null until onCreate runs in the current process.
     */
    private static AfastApplication application;
    private List<AfastAppListener> afastAppListeners = new LinkedList<AfastAppListener>();
    private ILogger fileLogger;
    /**
     * 全局变量容器
     */
    public Globals mGlobals = null;

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        // Kept in a field so onTerminate removes the very instance that was added. Override
        // getLogger to supply another logger.
        fileLogger = getLogger();
        Logger.addLogger(fileLogger);
        String packageName = getPackageName();
        String processName = AppInfoUtils.getCurrentProcessName(this);
        onInit(packageName, processName);
    }

    public static AfastApplication getApplication() {
        return application;
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        Logger.removeLogger(fileLogger);
        String packageName = getPackageName();
        String processName = AppInfoUtils.getCurrentProcessName(this);
        onUninit(packageName, processName);
    }

    public ILogger getLogger() {
        return new PrintToLogCatLogger();
    }

    public void login(Bundle params) {
        // Listeners run in registration order. Adding or removing one from inside a callback
        // breaks the LinkedList iteration with ConcurrentModificationException.
        for (AfastAppListener applicationListener : afastAppListeners) {
            applicationListener.onLogin(params);
        }
    }

    public void logout(Bundle params) {
        for (AfastAppListener applicationListener : afastAppListeners) {
            applicationListener.onLogout(params);
        }
    }

    public void exitApp() {
        for (AfastAppListener applicationListener : afastAppListeners) {
            applicationListener.onAppExit();
        }
        // Listeners are notified before the process is killed, so their onAppExit work must finish
        // synchronously.
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    public void registerAppListener(AfastAppListener applicationListener) {
        afastAppListeners.add(applicationListener);
    }

    public void removeAppListener(AfastAppListener applicationListener) {
        afastAppListeners.remove(applicationListener);
    }

    protected void onInit(String packageName, String processName) {
        // Globals are made only in the process named after the package, or when the name could not
        // be read. Other processes keep mGlobals null, so onUninit does nothing there.
        if (processName == null || packageName.equals(processName)) {
            mGlobals = new Globals();
            mGlobals.put("app", this);
            Globals.setInstance(mGlobals);
        }
    }

    protected void onUninit(String packageName, String processName) {
        if (mGlobals != null) {
            mGlobals.remove("app");
            mGlobals.close();
            mGlobals = null;
        }
    }

}
