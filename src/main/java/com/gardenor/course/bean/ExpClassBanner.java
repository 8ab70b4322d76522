/*
 * Response for the top activity area of the home page, read by fastjson. It holds banner ads,
 * navigation shortcuts, a top banner module, a floating window, a learning-situation entry and a
 * game entrance. JSONField maps the JSON key gameEntrance onto mGameEntrance.
 */
package com.gardenor.course.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.gardenor.basiclib.bean.AdExtendBean;
import com.gardenor.basiclib.network.resp.BizResult;

import java.util.List;

/**
 * 首页顶部活动位：轮播、快捷入口、悬浮窗、学情与游戏入口
 */
public class ExpClassBanner implements BizResult {

    public List<AdExtendBean> banners;
    public List<Navigation> adList;
    public BannerModule topBannerList;
    public FloatingWindowModule floatWindow;
    public LearningSituation learningSituation;
    @JSONField(name = "gameEntrance")
    public MagicEntrance mGameEntrance;

    public static class FloatingWindowModule {
        public String pic;
        public String type;
        public String jumpUrl;
    }

    /** 快捷入口：type 1 网页，2 视频，3 scheme */
    public static class Navigation {
        public String id;
        public String type;
        public String title;
        public String thumbImg;
        public String url;
        public String videoUrl;
    }

    public static class BannerModule {
        public List<AdExtendBean> banners;
    }

    /** 企业微信助手 */
    public static class WxAssist {
        /** 1: 已添加助手，可隐藏入口 */
        public int status;

        /**
         * Only status 1 allows hiding. Any other value, including the default 0, keeps the
         * entrance.
         */
        public boolean canHideAssistant() {
            return status == 1;
        }
    }
}
