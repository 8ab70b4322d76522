/*
 * Parses the user-info response into public fields and, along the way, copies many of them into
 * the static AppState and the "UserInfo" preferences, so calling parseRes has global side effects
 * beyond this object. Missing keys fall back to defaults through the opt getters instead of
 * throwing. Nested objects such as the red-packet share and tips, the splash ad, the level test
 * and the wonderful moment are read only when present.
 */
package com.gardenor.basiclib.bean;

import android.text.TextUtils;

import com.igexin.sdk.Tag;
import com.gardenor.basiclib.common.utils.DateUtils;
import com.gardenor.basiclib.common.utils.ParseUtils;
import com.gardenor.basiclib.common.utils.PrefsHelper;
import com.gardenor.basiclib.common.utils.StatUtils;
import com.gardenor.basiclib.common.utils.UserInfoHelper;

import app.classroom.AppState;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.gardenor.basiclib.network.resp.BizResult;

public class UserSampleRep implements BizResult {
    /**
     * Compared against 1 by isSucess.
     */
    public int    code;
    public String myAvatarUrl;
    public String nickName;
    public String userType;

    public String levelDialogTitle;
    public String levelDialogInfo;
    /**
     * True only when the response contains a levelTest object.
     */
    public boolean showLevelDialog;

    public int newClassUser;

    /*  hongbao tip */
    public String hongbaoId;
    public String hongBaoToClass;
    public String hongBaoPic;
    public String hongBaoDropTxt;
    public String hongBaoPickTxt;
    public String hongBaoTipsId;
    /*自己的分享 */

    public String share_hb_pic;
    public String share_hb_link;
    public String share_hb_context;//红包分享内容

    public AdsInfo splashAds;

    public String productUrl;
    /* push 标签 */
    public Tag[]  pushTags;
    public int    isSetPurpose;
    public boolean showCourseList = false; //是否显示课表页面
    

    public String classTimeUrl;

    public int userBuyType;
    public String isAllowBuy;
    public String rcvFreeCourseUrl;
    public String abTestTrailHomepage;
    public String isEmploy;         // 是否是员工
    public String isClassic;        // 是否经典课程
    public int roleInClassRoom;
    public boolean isTiyanAlphaUser = false; //体验课首页Alpha版本

    /* 旧版课程标签（kid/biz TabCourseNewFragment）读的项，键即字段名 */
    public boolean moneyHint;          // 有红包可领
    /**
     * Stays null unless the response contains a wonderfulMoment object.
     */
    public WonderfulMoment wonderfulMoment;
    /**
     * Defaults to true both here and in parseRes when the key is missing.
     */
    public boolean showTiyan = true;   // 显示“立即体验”页
    public boolean showGetTiyanFirst = true; // 预约评测课页在前
    public int activity;               // 1 有新活动
    public AdExtendBean purchaseHintAds;
    public int isOpenClassAbTest;
    public String newPosts;            // "1" 有新帖子
    public int babyShare;              // 1 打开宝贝成长卡
    public AdExtendBean appointAdBean; // 约课成功页的活动
    public String evaluateCount;
    public String isSetAvatar;         // "1" 已设置头像

    public static class WonderfulMoment {
        public String picUrl;
        public String appointId;
    }

    @Override
    public void parseRes(JSONObject response) throws JSONException {
        this.abTestTrailHomepage = response.optString("abTestTrailHomepage");
        this.isEmploy = response.optString("isEmploy");
        // isBuy, isCheck and isTrail are kept only as locals. isCheck and isTrail become AppState
        // booleans when they equal "y", and isBuy is copied into AppState as a string.
        String isBuy = response.optString("isBuy");
        String isCheck = response.optString("isCheck");
        String isTrail = response.optString("isTrail");
        this.hongbaoId = response.optString("hongbaoId", "");//红包ID
        this.myAvatarUrl = response.optString("avatar", "");//用户头像
        // Falls back to "student" when the key is absent.
        this.nickName = response.optString("nickName", "student");//用户昵称
        String isJunior = response.optString("isJunior", "0");
        this.userType = response.optString("userType", "");//模式类型
        JSONObject extObj = response.optJSONObject("ext");
        // Occupation becomes an empty string when "ext" is missing.
        AppState.occupation = extObj != null ? extObj.optString("occup") : "";
        int isSetUserIdentity = response.optInt("isSetUserIdentity", 0);
        String ext = null;
        // The flag becomes "y" when isSetUserIdentity is 1 and "n" otherwise, including when the
        // key is absent. It is stored under "ext" further down.
        if (isSetUserIdentity == 1) {
            ext = "y";
        } else {
            ext = "n";
        }
        JSONObject shareObj = response.optJSONObject("hongbao_share");
        if (null != shareObj) {
            this.share_hb_pic = shareObj.optString("pic", "");
            // A missing url falls back to the url51talk value from the app config singleton.
            this.share_hb_link = shareObj.optString("url", AppConfigInfoBean.getInstance().url51talk);
            this.share_hb_context = shareObj.optString("content", "");
        }
        JSONObject obj = response.optJSONObject("hongbao_tips");
        if (null != obj) {
            this.hongBaoTipsId = obj.optString("id","");
            this.hongBaoPic = obj.optString("pic", "");
            // The default drop text depends on the tip id: id "3" gets one default and any other
            // id gets another. A server-provided text_drop wins in both cases.
            if(TextUtils.equals(hongBaoTipsId,"3")) {
                this.hongBaoDropTxt = obj.optString("text_drop", "转送到班级");
            }else{
                this.hongBaoDropTxt = obj.optString("text_drop", "给钱也不要");
            }
            this.hongBaoPickTxt = obj.optString("text_pick", "分享得红包");
            this.hongBaoToClass = obj.optString("to_class", "");
        }
        JSONArray adArray = response.optJSONArray("adLaunch");
        // Only the first element of adLaunch is used, and an empty array leaves splashAds
        // untouched.
        if (adArray != null && adArray.length() > 0) {
            AdsInfo info = new AdsInfo();

            JSONObject ad = (JSONObject) adArray.get(0);
            info.adID = ad.optString("id", "");
            info.title = ad.optString("title", "");
            info.link = ad.optString("link", "");
            info.pic = ad.optString("pic", "");
            info.content = ad.optString("snsTitle", "");
            info.thumbnail = ad.optString("snsPic", "");
            try {
                String timeyoutStr = ad.optString("endTime", "2000-01-01 00:00:00");
                info.timeout = DateUtils.parseMillis(timeyoutStr, "yyyy-MM-dd HH:mm:ss");
                // Assigned only after the end time parses, so a parse failure leaves splashAds as
                // it was.
                splashAds = info;
            } catch (Exception e) {
                // 结束时间无法解析时不展示该广告
            }
        }
        this.isClassic = response.optString("isClassic", "0");
        this.roleInClassRoom = response.optInt("roleInClassRoom", 0);
        int buyType = 0;
        this.isAllowBuy = response.optString("isAllowBuy");
        buyType = ParseUtils.parseIntOr(response.optString("userBuyType"), 0);
        this.userBuyType = buyType;
        // True when immediateTrail is absent or 0, false for any other number. The value is
        // mirrored into AppState on the next line.
        showCourseList = response.optInt("immediateTrail", 0) == 0;
        AppState.showCourseList = showCourseList ;
        // org.json's optString turns a number into its text, so both the string "1" and the number
        // 1 mark an alpha user.
        isTiyanAlphaUser = "1".equals(response.optString("abTestUser"));
        AppState.isTiyanAlphaUser = isTiyanAlphaUser;

        PrefsHelper.putString("UserInfo", "userType", userType);
        newClassUser = response.optInt("newClassUser");
        PrefsHelper.putInt("UserInfo", "newClassUser", newClassUser);
        AppState.avatarUrl = myAvatarUrl;
        AppState.nickName = nickName;
        // Both avatar fields in AppState receive the same URL.
        AppState.userAvatarUrl = myAvatarUrl;
        AppState.isCheck = "y".equals(isCheck);
        AppState.isTrail = "y".equals(isTrail);
        AppState.isEmploy = isEmploy;
        AppState.isBuy = isBuy;
        PrefsHelper.putString("UserInfo", "UserisTrail", isTrail);
        PrefsHelper.putString("UserInfo", "isJunior", isJunior);
        PrefsHelper.putString("UserInfo", "ext", ext);
        // True only when userType is exactly "Month".
        StatUtils.putBoolean("userIsMonth", "Month".equals(userType));
        // 处理levelTest对象是否为空
        JSONObject levelObj = response.optJSONObject("levelTest");
        // Without levelTest the dialog is flagged hidden, but title and info still get built-in
        // defaults. With levelTest, a missing title or desc becomes an empty string.
        if (levelObj == null) {
            showLevelDialog = false;
            levelDialogTitle = "等级测试";
            levelDialogInfo = "恭喜你完成了level7的所有课程\n\t请先前往ExampleEnglish官网进行级别测试,\n\t在开始下一级别的学习";
        } else {
            showLevelDialog = true;
            levelDialogTitle = levelObj.optString("title");
            levelDialogInfo = levelObj.optString("desc");
        }
        productUrl = response.optString("productUrl");
        PrefsHelper.putString("UserInfo", "productUrl", productUrl);
        isSetPurpose = response.optInt("isSetPurpose", 0);
        AppState.isAllowBuy = isAllowBuy;
        // The same parsed int is stored both in this object and in AppState.
        AppState.userBuyType = buyType;
        // 解析Tags标签
        JSONArray tagJA = response.optJSONArray("push_tags");
        // pushTags is replaced only for a non-empty array. The new array has the same length as
        // the JSON array, and blank names leave null slots at their index.
        if (tagJA != null) {
            int lenTag = tagJA.length();
            if (lenTag > 0) {
                Tag[] tags = new Tag[lenTag];
                for (int iTag = 0; iTag < lenTag; iTag++) {
                    String pushTagName = tagJA.optString(iTag);
                    if (!TextUtils.isEmpty(pushTagName)) {
                        tags[iTag] = new Tag();
                        tags[iTag].setName(pushTagName);
                    }
                }

                pushTags = tags;
            }
        }


        // 解析等级
        UserInfoHelper.saveLevels(response.optString("now_level", "0"), response.optString("current_level", "0"));

        rcvFreeCourseUrl = response.optString("rcvFreeCourseUrl");

        // False when missing. org.json also accepts the strings "true" and "false" here.
        moneyHint = response.optBoolean("moneyHint");
        JSONObject moment = response.optJSONObject("wonderfulMoment");
        if (moment != null) {
            wonderfulMoment = new WonderfulMoment();
            wonderfulMoment.picUrl = moment.optString("picUrl");
            wonderfulMoment.appointId = moment.optString("appointId");
        }
        showTiyan = response.optBoolean("showTiyan", true);
        showGetTiyanFirst = response.optBoolean("showGetTiyanFirst", true);
        activity = response.optInt("activity");
        purchaseHintAds = AdExtendBean.parse(response.optJSONObject("purchaseHintAds"));
        isOpenClassAbTest = response.optInt("isOpenClassAbTest");
        newPosts = response.optString("newPosts");
        babyShare = response.optInt("babyShare");
        appointAdBean = AdExtendBean.parse(response.optJSONObject("appointAdBean"));
        evaluateCount = response.optString("evaluateCount");
        isSetAvatar = response.optString("isSetAvatar");

        // 解析上课时间url，非空时保存
        this.classTimeUrl = response.optString("class_time_url", "");
        // Stored in AppState and preferences only when non-empty, so an empty value keeps whatever
        // was saved before.
        if (!TextUtils.isEmpty(this.classTimeUrl)) {
            AppState.classTimeUrl = this.classTimeUrl;
            PrefsHelper.putString("UserInfo", "class_time_url", this.classTimeUrl);
        }
    }

    /**
     * True only when code equals 1.
     */
    public boolean isSucess() {
        return code == 1;
    }

}
