/*
 * Holds the WeChat Work guide configuration. channel chooses between launching a mini program and
 * copying a WeChat Work id. The nested Position, MiniInfo and WeChat classes hold the entry page
 * URLs and ids, the mini-program target, and the id and tips.
 */
package com.gardenor.appstub.course.bean;

/**
 * 企业微信(TMK)引导配置 (/Experience/getTmkWxConf)
 */
public class TMKWeChatBean {

    /** 0: 拉起小程序 1: 复制企业微信号 */
    public int channel;
    /** 1: 约体验课改为拉起小程序领取 */
    public int rcvCourseByWX;
    public Position position;
    public MiniInfo miniInfo;
    public WeChat weChat;

    /** 各个引导入口的落地页和页面id */
    public static class Position {
        public String indexUrl;
        public String indexPageId;
        public String reserveUrl;
        public String reservePageId;
        public String bottomUrl;
        public String bottomPageId;
        /** 首页底部加微引导图 */
        public String bottomImg;
        public String reserveBtnUrl;
        public String reserveBtnPageId;
        public String trailCoursePageId;
    }

    /** 小程序 */
    public static class MiniInfo {
        public String wxMiniAppId;
        public String btnUrl;
    }

    /** 企业微信号 */
    public static class WeChat {
        public String tmkWxName;
        public String tips;
    }
}
