/*
 * Tracks open activities in one shared static stack so that any code can find the top activity or
 * close many at once. pushActivity creates the stack on first use and appends each activity once,
 * currentActivity reads the last element, and popActivity removes a given one. Both
 * popAllActivities variants finish activities and then remove them through popActivity; one of
 * them spares activities whose simple class name matches a given name. Every method except
 * pushActivity reads the stack directly, so a push must happen first.
 */
package com.gardenor.kid.core;

import android.app.Activity;

import com.gardenor.basiclib.common.utils.Logger;

import java.util.Stack;

/**
 * 应用程序Activity管理类：用于Activity管理和应用程序退出
 */
public class ActivityManager {

    /**
     * Created on the first getScreenManager call, and the check is not synchronized.
     */
    private static ActivityManager mInstance;
    public static Stack<Activity> mActivityStack;

    private ActivityManager() {
    }

    /**
     * 获取单例
     */
    public static ActivityManager getScreenManager() {
        if (mInstance == null) {
            mInstance = new ActivityManager();
        }
        return mInstance;
    }

    /**
     * 出栈
     */
    public void popActivity(Activity activity) {
        if (activity != null) {
            Logger.error("ActivityManager", "出栈activity名字-->" + activity.getClass().getSimpleName());
            mActivityStack.remove(activity);
        }
    }

    /**
     * 获取当前Activity（堆栈中最后一个压入的）
     */
    public Activity currentActivity() {
        Activity activity = null;
        if (!mActivityStack.empty())
            activity = mActivityStack.lastElement();
        return activity;
    }

    /**
     * 入栈
     */
    public void pushActivity(Activity activity) {
        Logger.error("pushActivity---------");
        if (mActivityStack == null) {
            mActivityStack = new Stack<>();
        }
        // Duplicates are skipped, so pushing the same activity twice keeps a single entry at its
        // first position.
        if (!mActivityStack.contains(activity)) {
            mActivityStack.add(activity);
        }
        Logger.error("ActivityManager", "堆栈数目----" + mActivityStack.size());
    }

    /**
     * 结束所有Activity
     */
    public void popAllActivities() {
        Activity activity = null;
        // Finishes from the top down, and each pass removes the current last element, so the loop
        // ends once the stack is empty.
        while (!mActivityStack.isEmpty()) {
            activity = currentActivity();
            if (activity == null) break;
            activity.finish();
            popActivity(activity);
        }
    }

    /**
     * 结束所有Activity，指定类名的页面不关闭
     */
    public void popAllActivities(String classSimpleName) {
        Activity activity = null;
        if (!mActivityStack.isEmpty()) {
            // Example with stack [A, B, K, C] and K's name: i=3 finishes C; i=2 sees K on top and
            // finishes B at index 1; i=1 finishes A at index 0, which leaves [K].
            for (int i = mActivityStack.size() - 1; i > 0; i--) {
                if (mActivityStack.lastElement().getClass().getSimpleName().equals(classSimpleName)) {
                    activity = mActivityStack.get(i - 1);
                } else {
                    activity = mActivityStack.lastElement();
                }
                Logger.error("popAllActivities---" + activity.getClass().getSimpleName().equals(classSimpleName) + "," + mActivityStack.size());
                if (activity == null) break;
                if (!(activity.getClass().getSimpleName().equals(classSimpleName))) {
                    activity.finish();
                    popActivity(activity);
                }
            }
            // The loop stops before index 0, so the bottom activity is handled here.
            activity = mActivityStack.firstElement();
            if (activity != null && !(activity.getClass().getSimpleName().equals(classSimpleName))) {
                activity.finish();
                popActivity(activity);
            }
        }
        if (!mActivityStack.isEmpty()) {
            Logger.error("popAllActivities after ---" + mActivityStack.size() + "," + mActivityStack.lastElement() + "," + mActivityStack.firstElement());
        }
    }
}
