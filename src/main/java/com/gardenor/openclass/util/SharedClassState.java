/*
 * Static fields shared process-wide; nothing here initializes, resets or synchronizes them.
 */
package com.gardenor.openclass.util;

import com.gardenor.basiclib.bean.TorriRaEvent;

import event.H5Event;

/**
 * 静态共享数据
 */
public class SharedClassState {
    public static H5Event classInfo;
    public static TorriRaEvent lastEvent;
    public static TorriRaEvent currentEvent;
    public static long startTime;
}
