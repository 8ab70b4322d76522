/*
 * Static fields shared across the AI class; AIClassPresenter.changeOption reads startTime.
 */
package com.gardenor.ac.aiclass;

/**
 * AI课堂的课节时间：进入教室时由课节详情写入，秒
 */
public class AIClassConfig {
    public static long startTime;
    public static long endTime;
}
