/*
 * Holds the logged-in user's profile and account data and fills it from a server JSON response.
 * The static parse reads the scalar fields from the "userInfo" object and builds each menu entry
 * (Module) with fastjson from its own top-level key. It also applies default labels and open
 * flags, collects the introduction list, and writes the mobile number and update-mobile flag to
 * SpUtils as side effects. parseRes, from BizResult, fills most of the same scalar fields on an
 * existing instance. It does not touch the Module entries, introductions, shop fields or stored
 * preferences, and it reads isCourseDesc, which parse does not.
 */
package com.gardenor.appstub.login.bean;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.gardenor.basiclib.common.utils.SpUtils;
import com.gardenor.basiclib.common.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.gardenor.basiclib.network.resp.BizResult;

/**
 * 用户信息数据
 */
public class UserBean implements BizResult {
    public static final String TAG = "UserBean";
    /**
     * Preference key for an int that parse copies from the top-level "isOpenUpdateMobile" value, 0
     * when absent.
     */
    public static final String KEY_IS_OPEN_UPDATE_MOBILE = "KEY_IS_OPEN_UPDATE_MOBILE";  // 是否开启修改手机号入口
    /**
     * Preference key under which parse stores the mobile number on every call.
     */
    private static final String KEY_MOBILE = "KEY_MOBILE";
    public String id;// 用户id
    public String nickName;// 用户昵称
    public String currentLevel;// 用户级别id
    public String defaultTeachType;// 默认上课类型
    public String isTrail;// 是否是试听课。 y 是 n 不是
    public String avatar;// 用户头像地址
    public String stuNumber;//学员编号
    public String gradeDesc;// 年级
    public String levelDesc;// 级别描述
    public String levelDescNew;// 级别描述新
    public String inviteText;// 邀请文本
    public String userInviteUrl;//用户邀请链接
    public String goal;// 学习目标
    public int goalNum; // 课时目标
    public String goalDesc;// 目标描述
    public String pointDesc;//点数描述
    public String pointEndDate;//点数到期时间
    public String monthEndDate;//账户余额到期时间
    public String keshinumber;//剩余课时
    public String keshiEndDate;//剩余课时到期时间
    public String totalCourse;// 我的课程
    public String totalCourseTime;// 课程用时
    public String credit;// 学习积分
    public String creditMissionDone;// 积分任务完成数
    public String creditMissionAll;// 积分任务总数
    public String isTopNew;// y 显示最新vip标示，n其他
    public String couponName;//优惠券名称
    public String isCoupon;// y 有优惠券n，没有优惠券
    public String userType;// 用户类型 1 成人 0 不是成人
    public String goalMonthNum; // 月课时目标
    public int goalMonthNumDisplay; // 月课时目标 显示 标识 0:不显示，1：显示
    /**
     * Neither parse nor parseRes sets this or the other inventEntry fields, so they keep their
     * declared defaults unless assigned elsewhere.
     */
    public boolean showInventEntry = false;//邀请入口是否显示
    public String inventEntryText;//邀请入口文案
    public String inventEntryUrl;
    public int inventEntryType;// 邀请入口类型

    public int isStuPointAbUser;//1 - 积分任务AB测试用户
    //新课程大厅相关数据
    public String isCourseDesc;//是否显示新课程大厅
    public String assetCellFirst;//我的账户第一排标签
    public String assetCellSecond;//我的账户第二排标签
    public int isABTest;              //是否A/B用户
    /**
     * Only parse creates this list, and only when "transIntroduction" is present; otherwise it
     * stays null.
     */
    public List<IntroductionBean> introductions;
    public String introductionTitle;

    /**
     * 模块跳转信息
     */
    public static class Module {
        /**
         * Keys are mapped explicitly, so the server's "is_open" and "is_new" land in these fields
         * without renaming.
         */
        @JSONField(name = "is_new")
        public boolean isNew;//标识是否new模块
        @JSONField(name = "is_open")
        public int is_open;// 是否显示 1:显示，0：不显示
        @JSONField(name = "text")
        public String text; // 文本
        @JSONField(name = "url")
        public String url;  // 跳转链接

        /**
         * Only the exact value 1 enables a module; a missing "is_open" leaves 0, so such a module
         * is disabled unless parse forces it open.
         */
        public boolean isEnable() {
            return is_open == 1;
        }

        @NonNull
        @Override
        public String toString() {
            // For example, is_open 1, text "A" and url "u" gives "enable:true text:A" followed by
            // a new line and " url:u".
            return "enable:" + isEnable() + " text:" + text + "\n url:" + url;
        }
    }

    // 我的活动：
    public Module huoDong;
    // 我的表达：口语测试入口
    public Module expression;
    // 我的绘本
    public Module pictureBook;
    // 我的顾问
    public Module consultant;
    // 在线客服
    public Module onlineService;
    // 我的客服记录
    public Module onlineServiceRecord;
    // 我的地址
    public Module myAddress;
    // 我的单元测试
    public Module unitTest;
    // 我的课次 or 剩余次卡
    public Module myClassTimes;
    // 我的邀请记录
    public Module myInventRecord;
    // 我的城市合伙人
    public Module myCityPartner;
    // 福利中心
    public Module welfareCenter;
    // 单元知识报告
    public Module unitKnowledgeReport;
    // 我的证书
    public Module myCertificate;

    /**
     * Starts at 48, and neither parser changes it.
     */
    public int levelProgress = 48;
    public int isHavePhoto;//是否设置头像 1 设置 0 未设置
    public int setAddress;//是否已经填写地址 1表示填写 0表示未填写
    /**
     * Set only when "isShowQrCode" is the string "1"; "0", a missing key or any other text gives
     * false.
     */
    public boolean isShowQrCode = false;// 是否显示二维码
    /**
     * Defaults to shown; parse turns it off for any "isShowShop" value other than "y".
     */
    public boolean showShangcheng = true;//显示商城入口
    /**
     * Only parse reads "supportH5"; parseRes leaves it unchanged.
     */
    public int supportH5 = 0;
    public String shopName;
    public String shopUrl;
    public String mobile;

    /**
     * 从接口返回的json解析用户信息
     *
     * @param json
     * @return
     */
    public static UserBean parse(JSONObject json) {
        // optJSONObject returns null when "userInfo" is missing, and the next optString call then
        // throws NullPointerException, so the response must contain this object.
        JSONObject userInfo = json.optJSONObject("userInfo");
        UserBean userBean = new UserBean();
        userBean.id = userInfo.optString("id", "");//用户id
        userBean.inviteText = userInfo.optString("inviteText", "");//邀请文本
        userBean.userInviteUrl = userInfo.optString("userInviteUrl", "");//邀请链接
        userBean.isShowQrCode = userInfo.optString("isShowQrCode", "0").equals("1");//是否显示二维码
        userBean.nickName = userInfo.optString("nickName", "");//用户昵称
        userBean.currentLevel = userInfo.optString("currentLevel", "");//用户级别id
        userBean.defaultTeachType = userInfo.optString("defaultTeachType", "");//默认上课类型
        userBean.isTrail = userInfo.optString("isTrail", "");//是否是试听课。y 是n不是
        userBean.showShangcheng = userInfo.optString("isShowShop", "y").equals("y");//显示商城入口
        userBean.gradeDesc = userInfo.optString("gradeDesc", "");//年级
        userBean.levelDesc = userInfo.optString("levelDesc", "");//级别描述
        userBean.levelDescNew = userInfo.optString("levelDescNew", "");//级别描述新
        userBean.avatar = userInfo.optString("avatar", "");//用户头像地址
        userBean.stuNumber = userInfo.optString("stuNumber", "");//用户学员号
        userBean.goalDesc = userInfo.optString("goalDesc", "");//距离目标
        userBean.pointDesc = userInfo.optString("pointDesc", "");//点数
        userBean.pointEndDate = userInfo.optString("pointEndDate", "");//点数到期时间
        userBean.monthEndDate = userInfo.optString("monthEndDate", "");//月卡到期时间
        userBean.keshinumber = userInfo.optString("naClassDesc","");//剩余课时
        userBean.keshiEndDate = userInfo.optString("naClassEndDate","");//剩余课时到期时间
        userBean.goal = userInfo.optString("goal", "");//上课目标
        userBean.goalNum = userInfo.optInt("goalNum", 0);// 课时目标
        userBean.totalCourse = userInfo.optString("totalCourse", "");//上过多少节课
        userBean.totalCourseTime = userInfo.optString("totalCourseTime", "");//共上课
        userBean.credit = userInfo.optString("credit", "");//积分
        userBean.creditMissionDone = userInfo.optString("creditMissionDone", "");//学习积分任务
        userBean.creditMissionAll = userInfo.optString("creditMissionAll", "");//学习积分任务

        // An empty count is replaced by "0" so callers always get a value here; creditMissionAll
        // gets no such fallback.
        if (StringUtils.isEmpty(userBean.creditMissionDone)) {
            userBean.creditMissionDone = "0";
        }
        // optInt without a fallback yields 0 when the key is missing or not numeric.
        userBean.setAddress = userInfo.optInt("setAddress");
        userBean.isTopNew = userInfo.optString("isTopNew", "");//y 显示最新vip标示
        userBean.isCoupon = userInfo.optString("isCoupon", "");//y 有优惠券 n 没有任何优惠券
        userBean.couponName = userInfo.optString("couponName", "");//y 有优惠券 couponName 有值
        userBean.userType = userInfo.optString("userType", "");// 用户类型 1:为成人 0:未成人
        userBean.isHavePhoto = userInfo.optInt("isSetAvatar");// 是否设置头像，0，为未设置。1，为已设置,其余无效
        // optString without a fallback yields an empty string, not null, when the key is missing.
        userBean.assetCellFirst = userInfo.optString("assetCellFirst");//我的账户第一行
        userBean.assetCellSecond = userInfo.optString("assetCellSecond");//我的账户第二行
        userBean.isStuPointAbUser = userInfo.optInt("isStuPointAbUser");//积分任务AB标识
        userBean.goalMonthNum = userInfo.optString("goalMonthNum", "");//月课时目标
        userBean.goalMonthNumDisplay = userInfo.optInt("goalMonthNumDisplay", 0);//月课时目标 显示 标识 0:不显示，1：显示
        userBean.supportH5 = userInfo.optInt("supportH5", 0);
        userBean.shopName = userInfo.optString("shopName");//商城文案
        userBean.shopUrl = userInfo.optString("shopUrl");//商城Url
        userBean.mobile = userInfo.optString("mobile");
        // Runs on every parse, so a response without "mobile" overwrites the stored number with an
        // empty string.
        SpUtils.putString(KEY_MOBILE, userBean.mobile);

        // When the value is an object, optString returns its JSON text and fastjson parses that
        // into a Module; a missing key parses "{}" into an empty, disabled Module rather than
        // null.
        userBean.huoDong = JSON.parseObject(json.optString("activity", "{}"), Module.class);
        userBean.expression = JSON.parseObject(json.optString("express", "{}"), Module.class);
        userBean.consultant = JSON.parseObject(json.optString("adviser", "{}"), Module.class);
        userBean.onlineService = JSON.parseObject(json.optString("service", "{}"), Module.class);
        userBean.onlineServiceRecord = JSON.parseObject(json.optString("service_record", "{}"), Module.class);
        // Unlike the entries above, a missing "myAddress" skips parsing entirely, so myAddress
        // stays null.
        String myAddressStr = json.optString("myAddress", "");
        if (!TextUtils.isEmpty(myAddressStr)){
            userBean.myAddress = JSON.parseObject(myAddressStr, Module.class);
        }
        // A null fallback lets fastjson return null, so unitTest and myClassTimes can be null and
        // callers must check before use.
        userBean.unitTest = JSON.parseObject(json.optString("unit_test", null), Module.class);
        // 未返回文案时按积分任务AB标识设置默认文案
        userBean.myClassTimes = JSON.parseObject(json.optString("myClassTimes", null), Module.class);
        if (userBean.myClassTimes != null && TextUtils.isEmpty(userBean.myClassTimes.text)) {
            if (userBean.isStuPointAbUser == 1) {
                userBean.myClassTimes.text = "我的课次";
            } else {
                userBean.myClassTimes.text = "剩余次卡";
            }
        }
        // "{}" fallback again, so pictureBook is never null.
        userBean.pictureBook = JSON.parseObject(json.optString("pictureBook", "{}"), Module.class);
        // No "{}" fallback, so a missing key can leave this null; the check below guards against
        // that.
        userBean.myInventRecord = JSON.parseObject(json.optString("invitation_record"), Module.class);
        // A non-empty url is enough to show the entry: with url "u", text "" and is_open 0, the
        // result is text "邀请记录" and is_open 1, so isEnable() is true. Without a url, the server's
        // values are kept.
        if (userBean.myInventRecord != null && !TextUtils.isEmpty(userBean.myInventRecord.url)) {
            if (TextUtils.isEmpty(userBean.myInventRecord.text)) {
                userBean.myInventRecord.text = "邀请记录";
            }
            userBean.myInventRecord.is_open = 1;
        }
        userBean.myCityPartner = JSON.parseObject(json.optString("city_partner"), Module.class);
        // Same rule as the invite record: a url forces is_open to 1. An empty text falls back to
        // the "我的城市合伙人" label.
        if (userBean.myCityPartner != null && !TextUtils.isEmpty(userBean.myCityPartner.url)) {
            if (TextUtils.isEmpty(userBean.myCityPartner.text)) {
                userBean.myCityPartner.text = "我的城市合伙人";
            }
            userBean.myCityPartner.is_open = 1;
        }
        // These three entries get no default and no forced flag, so each may be null or disabled.
        userBean.welfareCenter = JSON.parseObject(json.optString("welfareCenter"), Module.class);
        userBean.unitKnowledgeReport = JSON.parseObject(json.optString("unitKnowledgeReport"), Module.class);
        userBean.myCertificate = JSON.parseObject(json.optString("certificate"), Module.class);
        // Optional block; when absent, introductions stays null, isABTest stays 0 and
        // introductionTitle stays null.
        JSONObject transObj = json.optJSONObject("transIntroduction");
        if (null != transObj) {
            // On a freshly created bean the list is always null here, so it is always created
            // inside this block.
            if (null == userBean.introductions) {
                userBean.introductions = new ArrayList<>();
            }
            userBean.isABTest = transObj.optInt("isABTest");
            userBean.introductionTitle = transObj.optString("title");
            JSONArray jsonArray = transObj.optJSONArray("list");
            // A missing "list" gives a length of 0, leaving an empty but non-null introductions
            // list.
            int len = null == jsonArray ? 0 : jsonArray.length();
            for (int i = 0; i < len; i++) {
                IntroductionBean introductionBean = new IntroductionBean();
                // An element that is not an object yields null, and the next line then throws
                // NullPointerException.
                JSONObject temp = jsonArray.optJSONObject(i);
                introductionBean.iconId = temp.optString("iconId");
                introductionBean.iconPhone = temp.optString("iconPhone");
                introductionBean.iconPad = temp.optString("iconPad");
                introductionBean.url = temp.optString("url");
                introductionBean.text = temp.optString("text");
                userBean.introductions.add(introductionBean);
            }
        }

        // Read from the top level, not from userInfo, and stored on every call, as 0 when the key
        // is absent.
        SpUtils.putInt(KEY_IS_OPEN_UPDATE_MOBILE, json.optInt("isOpenUpdateMobile"));

        return userBean;
    }

    @Override
    public void parseRes(JSONObject jsonObj) throws JSONException {
        // getJSONObject throws JSONException when "userInfo" is missing, whereas parse fails with
        // a NullPointerException in that case.
        JSONObject jo = jsonObj.getJSONObject("userInfo");
        // isCourseDesc is read from the top level, and only by this method.
        isCourseDesc = jsonObj.optString("isCourseDesc", "");
        id = jo.optString("id", "");//用户id
        inviteText = jo.optString("inviteText", "");//邀请文本
        userInviteUrl = jo.optString("userInviteUrl", "");//邀请链接
        isShowQrCode = jo.optString("isShowQrCode", "0").equals("1");//是否显示二维码
        nickName = jo.optString("nickName", "");//用户昵称
        currentLevel = jo.optString("currentLevel", "");//用户级别id
        defaultTeachType = jo.optString("defaultTeachType", "");//默认上课类型
        isTrail = jo.optString("isTrail", "");//是否是试听课。y 是n不是
        showShangcheng = jo.optString("isShowShop", "y").equals("y");//显示商城入口
        gradeDesc = jo.optString("gradeDesc", "");//年级
        setAddress = jo.optInt("setAddress");
        levelDesc = jo.optString("levelDesc", "");//级别描述
        levelDescNew = jo.optString("levelDescNew", "");//级别描述新
        avatar = jo.optString("avatar", "");//用户头像地址
        stuNumber = jo.optString("stuNumber", "");//用户学员号
        goalDesc = jo.optString("goalDesc", "");//距离目标
        pointDesc = jo.optString("pointDesc", "");//点数
        pointEndDate = jo.optString("pointEndDate", "");//点数到期时间
        monthEndDate = jo.optString("monthEndDate", "");//月卡到期时间
        keshinumber = jo.optString("naClassDesc","");//剩余课时
        keshiEndDate = jo.optString("naClassEndDate","");//剩余课时到期时间
        goal = jo.optString("goal", "");//上课目标
        goalNum = jo.optInt("goalNum", 0);// 课时目标
        totalCourse = jo.optString("totalCourse", "");//上过多少节课
        totalCourseTime = jo.optString("totalCourseTime", "");//共上课
        credit = jo.optString("credit", "");//积分
        creditMissionDone = jo.optString("creditMissionDone", "");//学习积分任务
        creditMissionAll = jo.optString("creditMissionAll", "");//学习积分任务

        if (StringUtils.isEmpty(creditMissionDone)) {
            creditMissionDone = "0";
        }
        isTopNew = jo.optString("isTopNew", "");//y 显示最新vip标示
        isCoupon = jo.optString("isCoupon", "");//y 有优惠券 n 没有任何优惠券
        couponName = jo.optString("couponName", "");//y 有优惠券 couponName 有值
        userType = jo.optString("userType", "");// 用户类型 1:为成人 0:未成人
        isHavePhoto = jo.optInt("isSetAvatar");//是否设置头像，0，为未设置。1，为已设置,其余无效
        assetCellFirst = jo.optString("assetCellFirst");//我的账户第一行
        assetCellSecond = jo.optString("assetCellSecond");//我的账户第二行
        isStuPointAbUser = jo.optInt("isStuPointAbUser");//积分任务AB标识
        goalMonthNum = jo.optString("goalMonthNum", "");//月课时目标
        goalMonthNumDisplay = jo.optInt("goalMonthNumDisplay", 0);//月课时目标 显示 标识 0:不显示，1：显示
        // Unlike parse, the mobile number is not saved to preferences here, and supportH5, the
        // shop fields, the Module entries and the introductions keep whatever values they already
        // had.
        mobile = jo.optString("mobile");
    }

    /**
     * One item of the "transIntroduction" list; parse reads every field with optString, so missing
     * keys become empty strings.
     */
    public static class IntroductionBean {
        public String iconId;
        public String iconPhone;
        public String iconPad;
        public String url;
        public String text;
    }
}
