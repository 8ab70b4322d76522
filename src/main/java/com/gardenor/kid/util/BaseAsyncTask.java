/*
 * Base for page-bound AsyncTasks. The constructor records a weak reference to the page, its
 * application context, the callback and a task id. On the main thread, onPreExecute forwards to
 * the callback. onPostExecute first runs the subclass hook with the page (null once it has been
 * collected) and an error flag, then gives the result and task id to the callback.
 */
package com.gardenor.kid.util;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import java.lang.ref.WeakReference;

/**
 * 页面用的后台任务：doInBackground 在后台线程执行，结果回到主线程后交给 TaskCallback，
 * 并带上创建时给的任务号，一个页面可以用任务号区分多个任务。
 * 只弱引用页面，页面关掉后任务不会拖住它。
 */
public abstract class BaseAsyncTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {

    private final WeakReference<Activity> mActivityRef;
    private final TaskCallback mCallback;
    private final int mTaskId;
    /** 应用的 Context，后台读写数据用，不拖住页面 */
    protected final Context mAppContext;

    public BaseAsyncTask(Activity activity, TaskCallback callback, int taskId) {
        mActivityRef = new WeakReference<>(activity);
        // With a null activity, mAppContext is also null, and subclasses that use it in
        // doInBackground will then fail.
        mAppContext = activity == null ? null : activity.getApplicationContext();
        mCallback = callback;
        mTaskId = taskId;
    }

    /**
     * 创建任务的页面，已被回收时为 null
     */
    public Activity getContext() {
        return mActivityRef.get();
    }

    @Override
    protected void onPreExecute() {
        if (mCallback != null) {
            mCallback.onPreExecute();
        }
    }

    @Override
    protected void onPostExecute(Result result) {
        // hasError only means the result is null, so a subclass that returns null on success is
        // still reported as an error here.
        onPostExecute(result, getContext(), result == null);
        if (mCallback != null) {
            mCallback.onPostExecute(result, mTaskId);
        }
    }

    /**
     * 主线程上、回调之前调用，子类可在这里处理结果
     */
    protected void onPostExecute(Result result, Activity activity, boolean hasError) {
    }

    /**
     * Receives results for any number of tasks; taskId tells them apart. The default onPreExecute
     * lets implementers skip the start notice.
     */
    public interface TaskCallback {
        void onPostExecute(Object result, int taskId);

        default void onPreExecute() {
        }
    }

    /** 模块里的页面用的回调名 */
    public interface Callback2 extends TaskCallback {
    }

    public interface OnPostExecuteListener extends TaskCallback {
    }
}
