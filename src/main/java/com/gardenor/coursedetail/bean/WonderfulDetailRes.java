/*
 * Holds the highlight-video detail of one lesson, plus a short list of other lessons' highlights
 * that can each be opened by appointId.
 */
package com.gardenor.coursedetail.bean;

import com.gardenor.kid.biz.coursedetail.bean.VideoShare;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 精彩瞬间详情：本节课的精彩视频和其他课的精彩视频
 */
public class WonderfulDetailRes implements Serializable {
    public WonderfulInfoBean wonderfulInfo;
    public List<OtherListBean> otherList;

    public static class WonderfulInfoBean implements Serializable {
        public String title;
        public String courseName;
        public String appointTime;
        public String wonderfulUrl; // 精彩视频地址
        /**
         * May hold several replay addresses. When it is null or empty, lookBackUrlTip carries the
         * text to show instead.
         */
        public ArrayList<String> lookBackUrl; // 整节回放地址
        public String lookBackUrlTip; // 没有回放时的提示
        /**
         * Share data for the highlight video. It is null when the reply omits it.
         */
        public VideoShare videoShare;
    }

    /**
     * One entry of the other-lessons list: enough to show a thumbnail card and open that lesson by
     * appointId.
     */
    public static class OtherListBean implements Serializable {
        public String appointId;
        public String courseName;
        public String appointTime;
        public String picUrl;
    }
}
