/*
 * Runs one Runnable on a fresh thread named class-controller. A start while the previous thread is
 * still alive is ignored. The activity is held only weakly and is checked when the thread begins,
 * so the task is skipped if the activity is gone or destroyed.
 */
package com.gardenor.baseclass.controller;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * 教室的后台任务：把耗时的释放工作放到工作线程执行，页面已销毁时不再执行。
 */
public class ClassController {

    private final WeakReference<Activity> ownerRef;
    private Runnable task;
    private Thread worker;

    public ClassController(Activity owner) {
        this.ownerRef = new WeakReference<>(owner);
    }

    public void setTask(Runnable task) {
        this.task = task;
    }

    /**
     * 在工作线程执行当前任务；上一个任务还在执行时不重复启动
     */
    public synchronized void start() {
        // Reads the task once, so a setTask after this point affects the next start, not this run.
        final Runnable r = task;
        if (r == null || (worker != null && worker.isAlive())) {
            return;
        }
        worker = new Thread(() -> {
            Activity owner = ownerRef.get();
            if (owner == null || owner.isDestroyed()) {
                return;
            }
            r.run();
        }, "class-controller");
        worker.start();
    }
}
