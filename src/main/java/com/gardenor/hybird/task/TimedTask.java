/*
 * Fetches a media duration for a source path off the main thread under a time limit and delivers
 * the result on the main thread. execute starts a TimedTask thread. That thread runs a
 * TimeoutWorker on yet another thread through a FutureTask and waits up to the timeout. It then
 * posts the int result to the main-looper WeakHandler, whose handleMsg passes it to the listener.
 * A timeout, interruption or failure yields 0.
 */
package com.gardenor.hybird.task;

import android.os.Looper;
import android.os.Message;

import com.gardenor.basiclib.common.utils.WeakHandler;
import com.gardenor.basiclib.util.FilePaths;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * 计时任务
 */
public class TimedTask extends Thread implements WeakHandler.MessageCallback {

    /**
     * handleMsg does not check the message code, so every message is treated as a result.
     */
    private static final int MSG_RESULT = 10001;

    private String source;
    private long timeout;
    private TimeUnit timeUnit;
    private ResultListener listener;
    public interface ResultListener {
        void onResult(int seconds);
    }

    private WeakHandler mainHandler;

    private TimedTask(String source, long timeout, TimeUnit timeUnit, ResultListener listener) {
        // Bound to the main looper, so handleMsg and the listener run on the UI thread.
        mainHandler = new WeakHandler(Looper.getMainLooper(), this);
        this.source = source;
        this.timeout = timeout;
        this.timeUnit = timeUnit;
        this.listener = listener;
    }

    @Override
    public void handleMsg(Message msg) {
        if (listener != null) {
            // msg.obj holds the boxed Integer from run and is unboxed here.
            listener.onResult((int) msg.obj);
        }
    }

    /**
     * @param timeout   超时时间
     * @param timeUnit  超时时间单位
     * @param listener  结果获取成功后回调，如果超时或出错回调0
     */
    public static void execute(String source, long timeout, TimeUnit timeUnit, ResultListener listener) {
        // Each call creates and starts a new thread, with no reuse.
        new TimedTask(source, timeout, timeUnit, listener).start();
    }

    @Override
    public void run() {
        // Blocks this background thread for up to the timeout.
        int result = new TimeoutWorker(source).awaitResult(timeout, timeUnit);
        mainHandler.sendMessage(mainHandler.obtainMessage(MSG_RESULT, result));
    }

    /**
     * 在限定时间内同步获取结果的任务
     */
    private static class TimeoutWorker implements Callable<Integer> {
        private String value;

        private int awaitResult(long timeout, TimeUnit timeUnit) {
            try {
                FutureTask<Integer> future = new FutureTask<>(this);
                Thread thread = new Thread(future);
                thread.start();
                // FutureTask wraps call, so exceptions thrown there arrive here as
                // ExecutionException.
                return future.get(timeout, timeUnit);
            } catch (ExecutionException | InterruptedException | TimeoutException e) {
                e.printStackTrace();
            }
            // Every caught failure, including timeout, collapses to 0.
            return 0;
        }

        @Override
        public Integer call() throws Exception {
            return FilePaths.getMediaDuration(value);
        }

        private TimeoutWorker(String value) {
            this.value = value;
        }
    }
}
