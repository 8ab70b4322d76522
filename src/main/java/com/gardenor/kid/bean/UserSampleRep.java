/*
 * Holds a user's purchase, selection, trial and appointment status together with many display
 * flags, ad beans, share texts and new-user gift data. The constructor sets the ten core status
 * values, which are private and reached through getters and setters; every other field is public
 * and assigned directly by whoever builds the object. Nothing here validates or converts values,
 * so each flag keeps the string or number form it was given.
 */
package com.gardenor.kid.bean;

import com.gardenor.kid.util.SplashAdUtil;

import java.util.List;

public class UserSampleRep {
    /**
     * Set only by the constructor or setCode; it is not included in toString.
     */
    private String code;
    /**
     * 0未购买，1 已购买 2 体验中
     */
    private String isBuy;
    /**
     * 0 未选择，1 已选择
     */
    private String isCheck;
    /**
     * 体验权限 0—未体验 1-已体验
     */
    private String isTrail;
    /**
     * 体验课预约状态 0-未预约 1-已预约未试听 2-已试听
     */
    private String trailStatus;

    /**
     * Public like the display fields, yet also set by the constructor and exposed through
     * getUserPoint and setUserPoint.
     */
    public String userPoint;

    private String isEmploy;    // 是否兼职
    private String isJunior;    // 0 小学, 1 初中
    /**
     * Capitalised field name; accessed through getUserExt and setUserExt and filled from the
     * constructor's userExt argument.
     */
    private String UserExt;     // 用户扩展字段（当前约课季文案）
    private String level;       // 用户当前等级

    public String evaluateCount;
    // 学生狠钱包入口是否开启 【0--关闭， 1--开启】
    public boolean moneyHint;
    public WonderfulMoment wonderfulMoment;
    /**
     * Plain data pair of a picture URL and an appointment id, with no behaviour of its own.
     */
    public static class WonderfulMoment{
        public String picUrl;
        public String appointId;
    }

    /**
     * These ad fields start as null and stay null until assigned, so readers must check for null
     * before iterating or reading them.
     */
    public List<AdExtendBean> AdBeanlist = null;
    public List<AdExtendBean> publicBeanlist = null;
    public AdExtendBean appointAdBean = null;
    // 是否显示选课手册
    public boolean showCourseList = false;

    public boolean showTiyan = true;
    public boolean showGetTiyanFirst = true;
    public boolean isTiyanAlphaUser = false;

    /**
     * Stored as an int while newPosts, a similar 0/1 flag, is a String, so comparisons differ
     * between them.
     */
    public int babyShare;//	Int	1分享有积分 0 无积分
    public String newPosts;//	String	0:无帖子1:有帖子
    public int reply;//	Int	是否有新回复	0:无新回复，1:有新回复

    public SplashAdUtil.SplashAds splashAds;

    public String share_hb_context;
    public String share_hb_link;
    public String share_hb_pic;

    // 是否走一元约课季
    public int isOpenClassAbTest = 0;

    public String nickName;
    public String productUrl;
    public String myAvatarUrl;

    public String userType; // 学生类型
    public String isSetAvatar;  // 是否设置图像 1 已设置
    public int isSetPurpose; // 是否设置赛级目标 1是已设置

    public String levelDialogTitle;
    public String levelDialogInfo;
    public boolean showLevelDialog;

    // 新人大礼包
    public String hongBaoPic;
    public String hongBaoToClass;
    public String hongBaoDropTxt;
    public String hongBaoPickTxt;
    public String hongbaoId; // 红包id
    public String hongBaoTipsId; // 红包tipsId

    public String isAllowBuy; // 是否允许更改购买意向 y-允许更改  n-不允许更改

    public int activity;            // 是否展示活动按钮 0:否 1:是

    public String isClassic;        // 是否经典课程用户 y-是; n-否

    // 学生面试狠钱包入口是否开启 【0--关闭， 1--开启】
    public int isAbTestUser;

    public AdExtendBean purchaseHintAds;

    public int newClassUser; //是否是新班级新用户  是则显示UI
    // 剩余点数
    public int point1v2;
    public int roleInClassRoom;   // 0老生 1新生
    /**
     * Stores the ten arguments as given, with no checks, so any of them may be null; the public
     * fields keep their declared defaults.
     */
    public UserSampleRep(String code, String isBuy,  String isCheck,
                         String isTrail, String trailStatus, String userPoint,
                         String isEmploy, String isJunior, String userExt, String level) {
        this.code = code;
        this.isBuy = isBuy;
        this.isCheck = isCheck;
        this.isTrail = isTrail;
        this.trailStatus = trailStatus;
        this.userPoint = userPoint;
        this.isEmploy = isEmploy;
        this.isJunior = isJunior;
        this.UserExt = userExt;
        this.level = level;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getUserPoint() {
        return userPoint;
    }

    public void setUserPoint(String userPoint) {
        this.userPoint = userPoint;
    }

    public String getIsBuy() {
        return isBuy;
    }

    public void setIsBuy(String isBuy) {
        this.isBuy = isBuy;
    }

    public String getIsCheck() {
        return isCheck;
    }

    public void setIsCheck(String isCheck) {
        this.isCheck = isCheck;
    }

    public String getIsTrail() {
        return isTrail;
    }

    public void setIsTrail(String isTrail) {
        this.isTrail = isTrail;
    }

    public String getTrailStatus() {
        return trailStatus;
    }

    public void setTrailStatus(String trailStatus) {
        this.trailStatus = trailStatus;
    }

    public String getIsEmploy() {
        return isEmploy;
    }

    public void setIsEmploy(String isEmploy) {
        this.isEmploy = isEmploy;
    }

    public String getIsJunior() {
        return isJunior;
    }

    public void setIsJunior(String isJunior) {
        this.isJunior = isJunior;
    }

    public String getUserExt() {
        return UserExt;
    }

    public void setUserExt(String userExt) {
        this.UserExt = userExt;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    /**
     * Prints only the four status fields, leaving out code, userPoint and the other values.
     */
    @Override
    public String toString() {
        return "UserSampleRep [isBuy=" + isBuy + ", isCheck=" + isCheck
                + ", isTrail=" + isTrail + ", trailStatus=" + trailStatus + "]";
    }

}
