/*
 * Measures process CPU usage over a window. start records process CPU time and wall time. sample
 * turns the growth of both into a percentage and moves the window start to now. stop returns to
 * the unstarted state. All three methods lock on the class, so the two fields always change
 * together.
 */
package com.gardenor.basiclib.logsdk.self.logs;

import android.os.Process;
import android.os.SystemClock;

/**
 * 进程CPU占用的采样起点：start 记下进程CPU时间与经过时间，CpuInfo 据此算出占用
 */
public class PerformanceMonitor {

    /**
     * -1 in these fields means not started, and sample then returns 0.
     */
    private static long startCpuMillis = -1;
    private static long startElapsedMillis = -1;

    public static synchronized void start() {
        startCpuMillis = Process.getElapsedCpuTime();
        startElapsedMillis = SystemClock.elapsedRealtime();
    }

    public static synchronized void stop() {
        startCpuMillis = -1;
        startElapsedMillis = -1;
    }

    /**
     * 从上次采样到现在的进程CPU占用（0-100），未开始时为 0；每次读取后重新开始计时
     */
    static synchronized float sample() {
        if (startCpuMillis < 0) {
            return 0f;
        }
        long cpu = Process.getElapsedCpuTime();
        long now = SystemClock.elapsedRealtime();
        long elapsed = now - startElapsedMillis;
        // CPU time as a share of elapsed wall time. For example, 250 ms of CPU over 1000 ms gives
        // 25.0. A zero or negative interval gives 0 and avoids dividing by zero.
        float usage = elapsed <= 0 ? 0f : (cpu - startCpuMillis) * 100f / elapsed;
        startCpuMillis = cpu;
        startElapsedMillis = now;
        return usage;
    }
}
