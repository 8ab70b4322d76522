package com.gardenor.coursedetail.util;

/**
 * 页面自己处理返回键：返回 true 表示已处理，宿主不再执行默认返回
 */
public interface BackPressHandler {
    boolean onBackPressed();
}
