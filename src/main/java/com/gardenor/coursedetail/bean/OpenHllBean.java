/*
 * Holds the result of opening the picture-book feature: subscription and trial flags, a first-open
 * flag and the reader page address.
 */
package com.gardenor.coursedetail.bean;

import java.io.Serializable;

/**
 * 开通绘本（open_picbook）的结果
 */
public class OpenHllBean implements Serializable {

    /** 订阅状态，1 为已订阅 */
    public int subscribeStatus;
    /** 试读状态，1 为试读中 */
    public int trailStatus;
    /** 0 为首次打开（先进引导页） */
    public int isFirstOpen;
    /** 绘本阅读页地址 */
    public String openPicbookUrl;

    @Override
    public String toString() {
        // Prints all four fields. The URL is wrapped in quotes so an empty value shows as '' and a
        // null shows as 'null'.
        return "OpenHllBean{subscribeStatus=" + subscribeStatus + ", trailStatus=" + trailStatus
                + ", isFirstOpen=" + isFirstOpen + ", openPicbookUrl='" + openPicbookUrl + "'}";
    }
}
