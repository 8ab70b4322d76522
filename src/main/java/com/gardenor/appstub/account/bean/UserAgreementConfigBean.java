/*
 * Maps the global config reply: a version code to check, entry and feature switches, and a
 * UserAgreement with three CommonAgreement texts for the logged-out screens, the user centre and
 * the update popup. Each CommonAgreement carries a title, body text, linked agreements, and the
 * popup's end date and show limit. Banner and Static are not fields of this bean, so they are
 * never filled from the reply; Static.INSTANCE holds one Banner in memory. Every type keeps
 * private fields behind getters and setters, which fastjson uses when
 * UserAgreementConfigRepository writes this object to the cache.
 */
package com.gardenor.appstub.account.bean;

import com.gardenor.basiclib.bean.config.AppConfigBean;
import com.gardenor.basiclib.bean.config.AppEnterSwitch;

import java.util.List;

/**
 * 全局配置接口（/Conf/globalConfig）返回的协议配置
 */
public class UserAgreementConfigBean {
    /**
     * Null when the reply has no userAgreement object.
     */
    private UserAgreement userAgreement;
    /** 需要校验的版本号 */
    private String checkVersionCode;
    /** 评分、购买入口开关 */
    private AppEnterSwitch appEnterSwitch;
    /** 功能开关 */
    private AppConfigBean appConfig;

    public String getCheckVersionCode() {
        return checkVersionCode;
    }

    public void setCheckVersionCode(String checkVersionCode) {
        this.checkVersionCode = checkVersionCode;
    }

    public AppEnterSwitch getAppEnterSwitch() {
        return appEnterSwitch;
    }

    public void setAppEnterSwitch(AppEnterSwitch appEnterSwitch) {
        this.appEnterSwitch = appEnterSwitch;
    }

    public AppConfigBean getAppConfig() {
        return appConfig;
    }

    public void setAppConfig(AppConfigBean appConfig) {
        this.appConfig = appConfig;
    }

    public UserAgreement getUserAgreement() {
        return userAgreement;
    }

    public void setUserAgreement(UserAgreement userAgreement) {
        this.userAgreement = userAgreement;
    }

    /**
     * Agreement texts for each place they appear, plus whether the user has agreed to the latest
     * version.
     */
    public static class UserAgreement {
        /** 未登录时展示的协议 */
        private CommonAgreement unLogin;
        /** 个人中心里的协议 */
        private CommonAgreement userCenter;
        /** 协议更新弹窗 */
        private CommonAgreement agreementPopup;
        /** 0：用户还没有同意最新协议 */
        private int agreeUserAgreement;

        public CommonAgreement getUnLogin() {
            return unLogin;
        }

        public void setUnLogin(CommonAgreement unLogin) {
            this.unLogin = unLogin;
        }

        public CommonAgreement getUserCenter() {
            return userCenter;
        }

        public void setUserCenter(CommonAgreement userCenter) {
            this.userCenter = userCenter;
        }

        public CommonAgreement getAgreementPopup() {
            return agreementPopup;
        }

        public void setAgreementPopup(CommonAgreement agreementPopup) {
            this.agreementPopup = agreementPopup;
        }

        /**
         * Returns 0 when the reply omits the field, which under the field's comment reads as not
         * yet agreed.
         */
        public int getAgreeUserAgreement() {
            return agreeUserAgreement;
        }

        public void setAgreeUserAgreement(int agreeUserAgreement) {
            this.agreeUserAgreement = agreeUserAgreement;
        }
    }

    /**
     * One agreement text as shown in one place: title and body with links, plus the limits that
     * apply when it appears as a popup.
     */
    public static class CommonAgreement {
        /** 弹窗截止日期 yyyy-MM-dd（含当天） */
        private String endDate;
        /** 弹窗最多展示次数 */
        private int showTimes;

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        /**
         * Returns 0 when the reply leaves the field out.
         */
        public int getShowTimes() {
            return showTimes;
        }

        public void setShowTimes(int showTimes) {
            this.showTimes = showTimes;
        }

        private String title;
        /** 正文，"{useragreement}" 处插入协议链接 */
        private String contents;
        /**
         * The agreements linked from the body, each a title with its url.
         */
        private List<Agreement> agreement;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContents() {
            return contents;
        }

        public void setContents(String contents) {
            this.contents = contents;
        }

        public List<Agreement> getAgreement() {
            return agreement;
        }

        public void setAgreement(List<Agreement> agreement) {
            this.agreement = agreement;
        }
    }

    /**
     * One linked agreement: the title shown and the url it opens.
     */
    public static class Agreement {
        private String title;
        private String url;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * 登录页头图
     */
    public static class Banner {
        private String pic;
        private String picIpad;

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getPicIpad() {
            return picIpad;
        }

        public void setPicIpad(String picIpad) {
            this.picIpad = picIpad;
        }
    }

    /**
     * 进程内保存的配置
     */
    public static class Static {
        /**
         * A single shared instance created when the class loads. Nothing here fills it from the
         * network, so banner stays null until setBanner is called.
         */
        public static final Static INSTANCE = new Static();
        private Banner banner;

        public Banner getBanner() {
            return banner;
        }

        /**
         * Replaces the banner for the whole process; it is kept only in memory and is gone when
         * the process ends.
         */
        public void setBanner(Banner banner) {
            this.banner = banner;
        }
    }
}
