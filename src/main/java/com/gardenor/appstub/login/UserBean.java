/*
 * Builds the user profile from a server JSON response in two ways. parseRes fills this instance
 * from the response's userInfo object. The static parse builds a new bean from userInfo plus
 * module objects at the top level, which fastjson maps into Module. Most string fields fall back
 * to "" for a missing key, so readers get empty text rather than null. Each Module is enabled
 * through is_open, and the invitation-record and city-partner modules are switched on whenever
 * they carry a url. The two parsers overlap but do not fill the same set of fields.
 */
package com.gardenor.appstub.login;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.gardenor.basiclib.base.util.StringUtil;
import com.gardenor.basiclib.network.resp.ResponseParser;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * parseRes is the ResponseParser entry point and fills fields on an existing instance. It never
 * touches supportH5, shopName, shopUrl or any Module field; only the static parse sets those.
 */
public class UserBean implements ResponseParser {
    public static final String TAG = UserBean.class.getSimpleName();

    public String id;
    public String nickName;
    public String currentLevel; // 等级id
    public String defaultTeachType;
    public String isTrail; // 试听课标识
    public String gradeDesc; // 年级描述
    public String couponName; // 优惠券名称
    public String credit; // 积分
    public String isCourseDesc; // 试听课名称
    public String inviteText; // 邀请语
    public String userInviteUrl; // 个人邀请链接
    /**
     * Read from the key isSetAvatar; optInt gives 0 when the key is missing or not a number.
     */
    public int isHavePhoto; // 是否已经设置头像
    /**
     * Both flags stay strings, and a missing key yields "" rather than "0". Absence therefore
     * matches neither documented value.
     */
    public String isTopNew; // 是否是新人0非1是
    public String isCoupon; // 是否有新人优惠券 0无1是
    public String userType; // 是否是带课老师，p带课老师，s普通学生
    public String totalCourse; // 上课总次数
    public String totalCourseTime; // 上课总时长
    public String levelDesc; // 等级描述
    public String levelDescNew; // 等级描述
    /**
     * Both parsers turn an empty value into "0"; creditMissionAll gets no such fallback and may
     * stay "".
     */
    public String creditMissionDone; // 完成任务数量
    public String creditMissionAll; // 任务总数量
    /**
     * Filled from the key naClassDesc, and keshiEndDate from naClassEndDate, not from keys
     * matching these field names.
     */
    public String keshinumber; // 课时数
    public String keshiEndDate; // 课时有效日期
    public String pointDesc; // 积分名称
    public String pointEndDate; // 积分有效日期
    public String monthEndDate; // 积分兑换有效日期
    public String stuNumber; // 学员编号
    /**
     * optInt without a fallback, so a missing key reads as 0, the same as the no-address value.
     */
    public int setAddress; // 是否有收货地址 1有 0无
    public String goalDesc;
    public String goal;
    public int goalNum;
    public String avatar;
    /**
     * Set only by the static parse, from the key supportH5 with 0 as fallback.
     */
    public int supportH5;
    public String shopName;
    public String shopUrl;
    /**
     * No parser in this class writes levelProgress, showInventEntry, inventEntryText,
     * inventEntryUrl or inventEntryType. They keep these initial values: 48, false, null, null and
     * 0.
     */
    public int levelProgress = 48;
    public boolean showInventEntry = false;
    public String inventEntryText;
    public String inventEntryUrl;
    /**
     * True only when the server sends the string "1"; a missing key falls back to "0" and gives
     * false.
     */
    public boolean isShowQrCode = false;
    public int inventEntryType;//是否有邀请有礼 0:无，1:有
    /**
     * Read from the key isShowShop. A missing key falls back to "y" and gives true, while any
     * other value, such as "n", gives false.
     */
    public boolean showShangcheng = true;//是否显示商城
    public String goalMonthNum;
    /**
     * Like the Module fields below, filled only by the static parse; parseRes leaves it as it is.
     */
    public Module pictureBook;
    // 隐藏月度成就
    public int goalMonthNumDisplay;

    /**
     * 优惠券兑换活动
     */
    public Module huoDong;
    /**
     * 表情包
     */
    public Module expression;
    /**
     * 顾问老师信息
     */
    public Module consultant;

    /**
     * 在线服务
     */
    public Module onlineService;

    /* 在线服务记录 */
    public Module onlineServiceRecord;
    /**
     * 我的收货地址
     */
    public Module myAddress;

    /**
     * 参加的单元测试
     */
    public Module unitTest;

    /**
     * 邀请记录
     */
    public Module myInventRecord;

    // 我的城市合伙人
    public Module myCityPartner;

    public static class Module {
        @JSONField(name = "text")
        public String text;
        @JSONField(name = "url")
        public String url;
        @JSONField(name = "is_open")
        public int is_open;

        /**
         * Only exactly 1 enables the module; 0, 2 or a missing value all disable it.
         */
        public boolean isEnable() {
            return is_open == 1;
        }

        @Override
        public String toString() {
            // Debug text; the url part starts on a new line.
            return "enable:" + isEnable() + " text:" + text + "\n url:" + url;
        }
    }

    /**
     * Throws JSONException when userInfo is missing or is not an object, because getJSONObject is
     * strict. isCourseDesc is the one value read from the top-level object instead of from
     * userInfo.
     */
    @Override
    public void parseRes(JSONObject responseJo) throws JSONException {

        JSONObject userJo = responseJo.getJSONObject("userInfo");
        // 试听课名称，服务器传回来有默认值，这边赋值""
        isCourseDesc = responseJo.optString("isCourseDesc", "");
        id = userJo.optString("id", "");
        inviteText = userJo.optString("inviteText", "");
        userInviteUrl = userJo.optString("userInviteUrl", "");
        isShowQrCode = userJo.optString("isShowQrCode", "0").equals("1");
        // 昵称
        nickName = userJo.optString("nickName", "");
        // 返回等级ID
        currentLevel = userJo.optString("currentLevel", "");
        // 默认上课模式
        defaultTeachType = userJo.optString("defaultTeachType", "");
        // 是否是试听课学员
        isTrail =userJo.optString("isTrail", "");
        showShangcheng = userJo.optString("isShowShop", "y").equals("y");
        // 年级显示
        gradeDesc = userJo.optString("gradeDesc", "");
        // 是否设置地址
        setAddress = userJo.optInt("setAddress");
        // 分享使用
        levelDesc = userJo.optString("levelDesc", "");
        levelDescNew = userJo.optString("levelDescNew", "");
        // 头像
        avatar = userJo.optString("avatar", "");
        // 学号
        stuNumber = userJo.optString("stuNumber", "");
        // 目标名称
        goalDesc = userJo.optString("goalDesc", "");
        //积分名称
        pointDesc = userJo.optString("pointDesc", "");
        pointEndDate = userJo.optString("pointEndDate", "");
        monthEndDate = userJo.optString("monthEndDate", "");
        // 课时显示
        keshinumber = userJo.optString("naClassDesc", "");
        keshiEndDate = userJo.optString("naClassEndDate", "");
        // 目标id
        goal = userJo.optString("goal", "");
        goalNum = userJo.optInt("goalNum", 0);
        // 上课总次数
        totalCourse = userJo.optString("totalCourse", "");
        // 上课总时长
        totalCourseTime = userJo.optString("totalCourseTime", "");
        // 用户积分
        credit = userJo.optString("credit", "");
        // 本月连续积分任务完成数
        creditMissionDone = userJo.optString("creditMissionDone", "");
        // 本月总的连续积分任务数
        creditMissionAll = userJo.optString("creditMissionAll", "");
        // optString already maps a missing key to "", and whatever StringUtil.isEmpty reports as
        // empty is replaced by "0".
        if (StringUtil.isEmpty(creditMissionDone))
            creditMissionDone = "0";
        // 是否是新人0非1是
        isTopNew = userJo.optString("isTopNew", "");
        // 是否有新人优惠券 0无1是
        isCoupon = userJo.optString("isCoupon", "");
        // 优惠券名称
        couponName = userJo.optString("couponName", "");
        // 是否是带课老师，p带课老师，s普通学生，b双重身份
        userType = userJo.optString("userType", "");
        // 是否已经设置头像，1已设置，0未设置
        isHavePhoto = userJo.optInt("isSetAvatar");

        // 课程启用的时间节点
        assetCellFirst = userJo.optString("assetCellFirst");
        // 点评启用的时间节点
        assetCellSecond = userJo.optString("assetCellSecond");
        // 是否走课程AB测的用户
        isStuPointAbUser = userJo.optInt("isStuPointAbUser");
        // 月目标完成情况字段
        goalMonthNum = userJo.optString("goalMonthNum", "");
        // 隐藏月度成就
        goalMonthNumDisplay = userJo.optInt("goalMonthNumDisplay", 0);
    }

    /**
     * Declared after parseRes but filled by both parsers; optString with no fallback still returns
     * "" for a missing key.
     */
    public String assetCellFirst;// 课程启用的时间节点
    public String assetCellSecond;// 点评启用的时间节点
    /**
     * A missing key reads as 0 through optInt.
     */
    public int isStuPointAbUser; // 1：走课程AB测的用户 0：不走课程AB测的用户

    /**
     * Builds a fresh bean. Personal fields come from jo's userInfo object, which must be present,
     * while every Module comes from a key at the top level of jo. Unlike parseRes, it also fills
     * supportH5, shopName, shopUrl and the modules, but it never sets isCourseDesc.
     */
    public static UserBean parse(JSONObject jo) {
        JSONObject personalInfoJo = jo.optJSONObject("userInfo");
        UserBean userBean = new UserBean();
        userBean.id = personalInfoJo.optString("id", "");
        userBean.inviteText = personalInfoJo.optString("inviteText", "");
        userBean.userInviteUrl = personalInfoJo.optString("userInviteUrl", "");
        userBean.isShowQrCode = personalInfoJo.optString("isShowQrCode", "0").equals("1");
        // 昵称
        userBean.nickName = personalInfoJo.optString("nickName", "");
        // 返回等级ID
        userBean.currentLevel = personalInfoJo.optString("currentLevel", "");
        // 默认上课模式
        userBean.defaultTeachType = personalInfoJo.optString("defaultTeachType", "");
        // 是否是试听课学员
        userBean.isTrail = personalInfoJo.optString("isTrail", "");
        userBean.showShangcheng = personalInfoJo.optString("isShowShop", "y").equals("y");

        // 年级显示
        userBean.gradeDesc = personalInfoJo.optString("gradeDesc", "");
        // 分享使用
        userBean.levelDesc = personalInfoJo.optString("levelDesc", "");
        userBean.levelDescNew = personalInfoJo.optString("levelDescNew", "");
        // 头像
        userBean.avatar = personalInfoJo.optString("avatar", "");
        // 学号
        userBean.stuNumber = personalInfoJo.optString("stuNumber", "");
        // 目标名称
        userBean.goalDesc = personalInfoJo.optString("goalDesc", "");
        //积分名称
        userBean.pointDesc = personalInfoJo.optString("pointDesc", "");
        userBean.pointEndDate = personalInfoJo.optString("pointEndDate", "");
        userBean.monthEndDate = personalInfoJo.optString("monthEndDate", "");
        // 课时显示
        userBean.keshinumber = personalInfoJo.optString("naClassDesc", "");
        // 课时有效期
        userBean.keshiEndDate = personalInfoJo.optString("naClassEndDate", "");
        // 目标id
        userBean.goal = personalInfoJo.optString("goal", "");
        userBean.goalNum = personalInfoJo.optInt("goalNum", 0);
        // 上课总次数
        userBean.totalCourse = personalInfoJo.optString("totalCourse", "");
        // 上课总时长
        userBean.totalCourseTime = personalInfoJo.optString("totalCourseTime", "");
        // 用户积分
        userBean.credit = personalInfoJo.optString("credit", "");
        // 本月连续积分任务完成数
        userBean.creditMissionDone = personalInfoJo.optString("creditMissionDone", "");
        // 本月总的连续积分任务数
        userBean.creditMissionAll = personalInfoJo.optString("creditMissionAll", "");
        if (StringUtil.isEmpty(userBean.creditMissionDone))
            userBean.creditMissionDone = "0";
        // 是否设置地址
        userBean.setAddress = personalInfoJo.optInt("setAddress");
        // 是否是新人0非1是
        userBean.isTopNew = personalInfoJo.optString("isTopNew", "");
        // 是否有新人优惠券 0无1是
        userBean.isCoupon = personalInfoJo.optString("isCoupon", "");
        // 优惠券名称
        userBean.couponName = personalInfoJo.optString("couponName", "");
        // 是否是带课老师，p带课老师，s普通学生，b双重身份
        userBean.userType = personalInfoJo.optString("userType", "");
        // 是否已经设置头像，1已设置，0未设置
        userBean.isHavePhoto = personalInfoJo.optInt("isSetAvatar");

        // 课程启用的时间节点
        userBean.assetCellFirst = personalInfoJo.optString("assetCellFirst");
        // 点评启用的时间节点
        userBean.assetCellSecond = personalInfoJo.optString("assetCellSecond");
        // 是否走课程AB测的用户
        userBean.isStuPointAbUser = personalInfoJo.optInt("isStuPointAbUser");
        // 月份启用字段
        userBean.goalMonthNum = personalInfoJo.optString("goalMonthNum", "");
        // 隐藏月度成就
        userBean.goalMonthNumDisplay = personalInfoJo.optInt("goalMonthNumDisplay", 0);
        // 是否支持H5优惠券
        userBean.supportH5 = personalInfoJo.optInt("supportH5", 0);

        // optString without a fallback, so a missing shop key gives "".
        userBean.shopName = personalInfoJo.optString("shopName");
        userBean.shopUrl = personalInfoJo.optString("shopUrl");

        // 优惠券活动
        userBean.huoDong = JSON.parseObject(jo.optString("activity", "{}"), Module.class);
        // 表情包
        userBean.expression = JSON.parseObject(jo.optString("express", "{}"), Module.class);
        // 顾问老师信息
        userBean.consultant = JSON.parseObject(jo.optString("adviser", "{}"), Module.class);
        // 在线服务
        userBean.onlineService = JSON.parseObject(jo.optString("service", "{}"), Module.class);

        // 在线服务记录
        userBean.onlineServiceRecord = JSON.parseObject(jo.optString("service_record", "{}"), Module.class);
        // 我的收货地址
        String myAddressJsonString = jo.optString("myAddress", "");
        // Most other modules fall back to "{}", which fastjson turns into a Module with null text
        // and url and is_open 0, so isEnable is false. myAddress is parsed only when the key holds
        // text; otherwise it stays null.
        if (!TextUtils.isEmpty(myAddressJsonString)) {
            userBean.myAddress = JSON.parseObject(myAddressJsonString, Module.class);
        }

        // 参加的单元测试
        userBean.unitTest = JSON.parseObject(jo.optString("unit_test", "{}"), Module.class);
        // 我的绘本书单
        userBean.pictureBook = JSON.parseObject(jo.optString("pictureBook", "{}"), Module.class);
        // 我的邀请记录
        userBean.myInventRecord = JSON.parseObject(jo.optString("invitation_record"), Module.class);
        // Null is checked before url is read. A non-empty url forces the entry on: for
        // {"url":"u","is_open":0}, text becomes "邀请记录" and is_open becomes 1, whatever the server
        // sent.
        if (userBean.myInventRecord != null && !TextUtils.isEmpty(userBean.myInventRecord.url)) {
            if (TextUtils.isEmpty(userBean.myInventRecord.text))
                userBean.myInventRecord.text = "邀请记录";
            userBean.myInventRecord.is_open = 1;
        }

        // 我的城市合伙人
        userBean.myCityPartner = JSON.parseObject(jo.optString("city_partner"), Module.class);
        // Same rule as the invitation record, with the null check first, so a missing city_partner
        // leaves the field as parseObject returned it.
        if (userBean.myCityPartner != null && !TextUtils.isEmpty(userBean.myCityPartner.url)) {
            if (TextUtils.isEmpty(userBean.myCityPartner.text))
                userBean.myCityPartner.text = "我的城市合伙人"; // 有url且text空显默认"我的城市合伙人"
            userBean.myCityPartner.is_open = 1; // 有url模块自动enable
        }

        // Fields this method never sets, isCourseDesc among them, keep their declared initial
        // values.
        return userBean;
    }
}
