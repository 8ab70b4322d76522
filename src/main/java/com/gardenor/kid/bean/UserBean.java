/*
 * Holds a user's profile, invite, level, study-goal, asset and credit values read from a JSON
 * response, with two entry points that fill the same fields from the same keys. The static parse
 * builds a new instance from the user object itself. parseRes, the ResponseParser hook, fills this
 * instance from the "userInfo" object nested in a response and also reads isCourseDesc from the
 * outer object. Missing keys become empty strings or 0, two flag keys become booleans, and an
 * empty creditMissionDone becomes "0". Any change to the key list must be made in both methods to
 * keep them in step.
 */
package com.gardenor.kid.bean;

import com.gardenor.basiclib.common.utils.StringUtils;
import com.gardenor.basiclib.network.resp.ResponseParser;

import org.json.JSONException;
import org.json.JSONObject;

public class UserBean implements ResponseParser {
    public String inviteText;            // 邀请文案
    public String userInviteUrl;         // 邀请页面链接
    public boolean isShowQrCode = false; // 是否显示二维码
    public String defaultTeachType; // 默认老师类型 1：外教 2：中教
    // 商品中心权限
    public boolean showShangcheng = true;
    /**
     * Neither parse method assigns the invite-entry fields below, so they keep their declared
     * defaults (false, 0, null) unless set directly.
     */
    public boolean showInviteEntry = false;// 展示邀请入口
    public int inviteEntryType;// 入口类型 0没有入口 ，1彩虹球，2右下角气泡 3:仅展示 右下角气泡4:充话费入口
    public String inviteEntryText;// 入口文案
    public String inviteEntryUrl;// 邀请入口跳转链接
    public String id;
    public String nickName;
    public String currentLevel; // 当前等级
    public String isTrail; // 试听状态 0：未试听 1：一对一试听 2：一对多试听 3：都已试听
    public String gradeDesc; // 等级描述
    public int setAddress;

    public String levelDesc;
    public String levelDescNew;
    /**
     * Not read by either parser, so it stays 48 unless assigned elsewhere.
     */
    public int levelProgress = 48; // 等级进度条
    public String avatar;
    public String stuNumber;
    public String goalDesc; // 学习计划
    public String pointDesc;// 点读机次数
    public String pointEndDate;// 点读机到期时间
    public String monthEndDate; // 包月到期时间
    /**
     * Filled from the "naClassDesc" key, not from a key named after the field.
     */
    public String keshinumber;
    public String keshiEndDate;// 那课到期时间
    public String goal; // 打卡学习计划 正  1-无 2-每天1节 3-每天2节 4-每天3节
    public int goalNum ; // 小打卡目标节数
    public String totalCourse;        // 累计上课个数
    public String totalCourseTime; // 累计上课分钟数
    public String credit; // 积分
    public String creditMissionDone; // 完成的积分任务个数？
    public String creditMissionAll; // 全部任务个数
    public String isTopNew; // 是否有未读活动
    public String isCoupon; // 是否有过期课时券
    public String couponName; // 上层给优惠券名称
    public String userType; // 1 老师点评 2 打卡孩子
    /**
     * Only parseRes sets this, from the outer response rather than from "userInfo"; an instance
     * built by parse leaves it null.
     */
    public String isCourseDesc; // 无预约文本描述
    /**
     * Filled from the "isSetAvatar" key; optInt without a fallback gives 0 when the key is
     * missing.
     */
    public int isHavePhoto;
    public String assetCellFirst; // 固定点读机
    public String assetCellSecond; // 课时券点读机
    public int isStuPointAbUser; // 是否命中AB测试
    public String goalMonthNum; // 打卡卡片顶部的字符串
    public int goalMonthNumDisplay = 0; // 打卡卡片顶部的显示外教卡片
    /**
     * Takes the user object directly, not the wrapper that parseRes expects, and never throws on
     * missing keys because it uses only opt* reads.
     */
    public static UserBean parse(JSONObject obj) {
        UserBean userBean = new UserBean();
        userBean.id = obj.optString("id", "");
        userBean.inviteText = obj.optString("inviteText", "");
        userBean.userInviteUrl = obj.optString("userInviteUrl", "");
        // Only the exact string "1" gives true; for example "0", "true" or a missing key (which
        // falls back to "0") all give false.
        userBean.isShowQrCode = obj.optString("isShowQrCode", "0").equals("1");
        userBean.nickName = obj.optString("nickName", "");
        userBean.currentLevel = obj.optString("currentLevel", "");
        userBean.defaultTeachType = obj.optString("defaultTeachType", "");
        userBean.isTrail = obj.optString("isTrail", "");
        // 商城入口，n:关闭
        userBean.showShangcheng = obj.optString("isShowShop", "y").equals("y");
        userBean.gradeDesc = obj.optString("gradeDesc", "");
        userBean.levelDesc = obj.optString("levelDesc", "");
        userBean.levelDescNew = obj.optString("levelDescNew", "");
        userBean.avatar = obj.optString("avatar", "");
        userBean.stuNumber = obj.optString("stuNumber", "");
        userBean.goalDesc = obj.optString("goalDesc", "");
        userBean.pointDesc = obj.optString("pointDesc", "");
        userBean.pointEndDate = obj.optString("pointEndDate", "");
        userBean.monthEndDate = obj.optString("monthEndDate", "");
        userBean.keshinumber = obj.optString("naClassDesc", "");
        userBean.keshiEndDate = obj.optString("naClassEndDate", "");
        userBean.goal = obj.optString("goal", "");
        userBean.goalNum = obj.optInt("goalNum", 0);
        userBean.totalCourse = obj.optString("totalCourse", "");
        userBean.totalCourseTime = obj.optString("totalCourseTime", "");
        userBean.credit = obj.optString("credit", "");
        userBean.creditMissionDone = obj.optString("creditMissionDone", "");
        userBean.creditMissionAll = obj.optString("creditMissionAll", "");
        // A missing key yields "" from optString, which is then replaced by "0" so the done count
        // is always a number-like string.
        if (StringUtils.isEmpty(userBean.creditMissionDone))
            userBean.creditMissionDone = "0";
        userBean.setAddress = obj.optInt("setAddress");
        userBean.isTopNew = obj.optString("isTopNew", "");
        userBean.isCoupon = obj.optString("isCoupon", "");
        userBean.couponName = obj.optString("couponName", "");
        userBean.userType = obj.optString("userType", "");
        userBean.isHavePhoto = obj.optInt("isSetAvatar");
        // optString without a fallback returns "" for a missing key, so these two fields are
        // non-null like the others.
        userBean.assetCellFirst = obj.optString("assetCellFirst");
        userBean.assetCellSecond = obj.optString("assetCellSecond");
        userBean.isStuPointAbUser = obj.optInt("isStuPointAbUser");
        userBean.goalMonthNum = obj.optString("goalMonthNum", "");
        userBean.goalMonthNumDisplay = obj.optInt("goalMonthNumDisplay", 0);
        return userBean;
    }

    /**
     * Reads everything from the nested "userInfo" object except isCourseDesc; the key set matches
     * parse, so the two must be edited together.
     */
    @Override
    public void parseRes(JSONObject json) throws JSONException {
        // getJSONObject throws JSONException when "userInfo" is missing or not an object, and
        // since this runs first, no field is changed in that case.
        JSONObject userInfo = json.getJSONObject("userInfo");
        // Read from the outer response, not from userInfo.
        this.isCourseDesc = json.optString("isCourseDesc", "");
        id = userInfo.optString("id", "");
        inviteText = userInfo.optString("inviteText", "");
        userInviteUrl = userInfo.optString("userInviteUrl", "");
        isShowQrCode = userInfo.optString("isShowQrCode", "0").equals("1");
        nickName = userInfo.optString("nickName", "");
        currentLevel = userInfo.optString("currentLevel", "");
        defaultTeachType = userInfo.optString("defaultTeachType", "");
        isTrail = userInfo.optString("isTrail", "");
        // 商城入口，n:关闭
        showShangcheng = userInfo.optString("isShowShop", "y").equals("y");
        gradeDesc = userInfo.optString("gradeDesc", "");
        setAddress = userInfo.optInt("setAddress");
        levelDesc = userInfo.optString("levelDesc", "");
        levelDescNew = userInfo.optString("levelDescNew", "");
        avatar = userInfo.optString("avatar", "");
        stuNumber = userInfo.optString("stuNumber", "");
        goalDesc = userInfo.optString("goalDesc", "");
        pointDesc = userInfo.optString("pointDesc", "");
        pointEndDate = userInfo.optString("pointEndDate", "");
        monthEndDate = userInfo.optString("monthEndDate", "");
        keshinumber = userInfo.optString("naClassDesc", "");
        keshiEndDate = userInfo.optString("naClassEndDate", "");
        goal = userInfo.optString("goal", "");
        goalNum = userInfo.optInt("goalNum", 0);
        totalCourse = userInfo.optString("totalCourse", "");
        totalCourseTime = userInfo.optString("totalCourseTime", "");
        credit = userInfo.optString("credit", "");
        creditMissionDone = userInfo.optString("creditMissionDone", "");
        creditMissionAll = userInfo.optString("creditMissionAll", "");
        // Same rule as in parse: an empty or missing done count becomes "0".
        if (StringUtils.isEmpty(creditMissionDone))
            creditMissionDone = "0";
        isTopNew = userInfo.optString("isTopNew", "");
        isCoupon = userInfo.optString("isCoupon", "");
        couponName = userInfo.optString("couponName", "");
        userType = userInfo.optString("userType", "");
        isHavePhoto = userInfo.optInt("isSetAvatar");
        assetCellFirst = userInfo.optString("assetCellFirst");
        assetCellSecond = userInfo.optString("assetCellSecond");
        isStuPointAbUser = userInfo.optInt("isStuPointAbUser");
        goalMonthNum = userInfo.optString("goalMonthNum", "");
        goalMonthNumDisplay = userInfo.optInt("goalMonthNumDisplay", 0);
    }
}
