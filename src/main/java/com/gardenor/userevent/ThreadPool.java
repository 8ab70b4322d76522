/*
 * Wraps one process-wide single-thread executor, so tasks run one at a time in submission order.
 */
package com.gardenor.userevent;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * 打点任务线程：单线程依次执行，事件按调用顺序写入和上传
 */
public class ThreadPool {

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    public static Future<?> submit(Runnable task) {
        return EXECUTOR.submit(task);
    }
}
