/*
 * Static CPU helpers. One returns the first ABI the device lists, or an empty string when none is
 * listed. The other returns process CPU usage from PerformanceMonitor.sample, and each call
 * restarts its sampling window.
 */
package com.gardenor.basiclib.logsdk.self.logs;

import android.os.Build;

/**
 * CPU 指令集与进程CPU占用
 */
public class CpuInfo {

    public static String getInstructionSet() {
        String[] abis = Build.SUPPORTED_ABIS;
        return (abis != null && abis.length > 0) ? abis[0] : "";
    }

    /**
     * 自 PerformanceMonitor 上次采样以来的进程CPU占用百分比
     */
    public static float getCpuUsage() {
        return PerformanceMonitor.sample();
    }
}
