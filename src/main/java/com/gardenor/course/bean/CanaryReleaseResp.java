/*
 * Canary release info: update time, message, download URL and whether the download popup shows.
 */
package com.gardenor.course.bean;

/**
 * 灰度发布（内测版本）信息
 */
public class CanaryReleaseResp {

    public String updateTime;
    public String updateMsg;
    public String downloadUrl;
    /** 1: 弹出内测版本下载弹窗 */
    public int isShow;
}
