package com.gardenor.course.bean.notfication;

/**
 * 各种NotificationInfo的基类
 */
public abstract class NotificationInfo {
}
