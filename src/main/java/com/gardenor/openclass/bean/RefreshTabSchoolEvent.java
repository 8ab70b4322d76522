package com.gardenor.openclass.bean;

/**
 * 通知校园页从第一页重新加载
 */
public class RefreshTabSchoolEvent {
}
