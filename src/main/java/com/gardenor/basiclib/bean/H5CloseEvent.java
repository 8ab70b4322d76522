/*
 * Plain event that gives subscribers the Activity reference passed to its constructor.
 */
package com.gardenor.basiclib.bean;

import android.app.Activity;

/**
 * H5页面关闭事件（TalkWebView 关闭时发出）
 */
public class H5CloseEvent {
    public Activity activity;

    public H5CloseEvent(Activity activity) {
        this.activity = activity;
    }
}
