/*
 * Configuration for the booking page's sub-tabs, H5 lesson notice and floating ad, grouped as
 * three nested beans with no parsing or logic of their own. TabInfo and AdInfo keep private fields
 * behind getters and setters, while H5Info exposes public fields directly.
 */
package com.gardenor.bespoke.bean;

import java.util.List;

/**
 * 约课页的子tab配置：tab列表、H5约课说明、收藏老师页的广告
 */
public class BespokeTabInfoBean {

    /**
     * Null until setTabList is called, so readers must handle a missing list.
     */
    private List<TabInfo> tabList;
    private H5Info h5Info;
    private AdInfo adInfo;

    public List<TabInfo> getTabList() {
        return tabList;
    }

    public void setTabList(List<TabInfo> tabList) {
        this.tabList = tabList;
    }

    public H5Info getH5Info() {
        return h5Info;
    }

    public void setH5Info(H5Info h5Info) {
        this.h5Info = h5Info;
    }

    public AdInfo getAdInfo() {
        return adInfo;
    }

    public void setAdInfo(AdInfo adInfo) {
        this.adInfo = adInfo;
    }

    /**
     * 子tab：id 1 优选外教，2 欧美外教，4 北美外教，5 收藏老师，6 自动约课（网页）
     */
    public static class TabInfo {
        /**
         * Picks the tab kind from the codes listed above; an unset value reads as 0, which matches
         * none of them.
         */
        private int id;
        private String title;
        private String hint;
        private String url;
        private boolean showNew;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getHint() {
            return hint;
        }

        public void setHint(String hint) {
            this.hint = hint;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public boolean isShowNew() {
            return showNew;
        }

        public void setShowNew(boolean showNew) {
            this.showNew = showNew;
        }
    }

    /**
     * H5互动课约课说明
     */
    public static class H5Info {
        public String h5Tag;
        /** 1: 当前级别支持H5互动课 */
        public int supportH5Level;
        public String notSupportH5LevelTips;
        public String reserveH5Tips;
    }

    /**
     * 悬浮广告：showType 1 显示
     */
    public static class AdInfo {
        /**
         * Defaults to 0, so the ad stays hidden unless showType is set to 1.
         */
        private int showType;
        private String img;
        private String target;

        public int getShowType() {
            return showType;
        }

        public void setShowType(int showType) {
            this.showType = showType;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getTarget() {
            return target;
        }

        public void setTarget(String target) {
            this.target = target;
        }
    }
}
