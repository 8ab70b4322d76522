/*
 * Holds one teacher's detail record. parseRes fills it from a response JSONObject, and callers
 * then read it through public fields and small getters. parseRes copies scalar keys with fixed
 * fallbacks, builds share content only when the response asks for it, and flattens the label and
 * comment-tag arrays into display strings. It also hands nested objects and the activity list to
 * fastjson and turns ad_list entries into AdBean banner items. setCollect is the one mutator, and
 * it moves isCol and collectedNum together.
 */
package com.gardenor.bespoke.bean;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.gardenor.basiclib.common.utils.ParseUtils;
import com.gardenor.basiclib.common.utils.SpUtils;
import com.gardenor.basiclib.ushare.ShareContent;
import com.gardenor.basiclib.widget.AutoScrollViewBanner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.gardenor.basiclib.network.resp.BizResult;
import com.gardenor.kid.bean.teacher.TeacherInfoDetailArchiveBean;
import com.gardenor.kid.bean.teacher.TeacherInfoDetailTesolBean;

/**
 * 老师详情实体类
 * 
 */
public class TeacherDetailsBean implements BizResult {

    public static final String TAG = "TeacherDetailsBean";
    // 未知
    public static final int UNKNOW = 0;
    // 美国
    public static final int ANERICA = 1;
    // 加拿大
    public static final int CANADA = 2;

    // other = 0
    public static final int PH = 1;
    // other = 0
    public static final int EA = 2;

    /**
     * This stays true after parseRes only when the response sends "1" and also includes a
     * shareInfo object; only then is shareBean non-null.
     */
    public boolean isShowShare = false;
    /**
     * parseRes stores each entry already formatted as tag(num), with counts above 9999 shown as
     * 9999+.
     */
    public List<String> mCommentTags;// 评论标签

    /**
     * Built from the comma-separated skill_list and left untouched when that key is missing or
     * empty, so on a fresh bean it stays null. It comes from Arrays.asList and is fixed-size, so
     * adding or removing entries throws.
     */
    public List<String> tags;// 老师技能
    public String talkDesc;

    public String isCol;
    public String teaID; // 教师号
    public String star; // 星级

    public String isTrailUser;
    public String monthUser; // 是否为包月用户
    public String isAppointToday;
    public String teaName;
    public String teaPic;
    public String teaSex;
    public int age; // 年龄
    public String teaDesc;
    public String teaDescCn;
    public String teaDescMp3;
    public String teaExp;
    public String teaLevel;
    public String isAc = "y";
    public String goodAt;
    public String stuLevel;
    public String extDesc;// 额外描述
    /**
     * parseRes falls back to "y" when the key is absent, so isPointUser is true unless the server
     * sends some other value.
     */
    public String pointUser;
    public String nation; // 国籍
    // 点数
    public int point;
    // 点数类型
    public String pointType;

    // 教师评价数
    public int commentNum;
    public int collectedNum; // 被收藏数
    public String score;// 评论星级
    // 在职行业
    public String currentJob = "";
    // 专业背景
    public String major = "";

    public ShareContent shareBean;

    public int cancelTime;
    public String type; // ph / ea
    public String abTest;
    public int abComment;
    public int userType;

    /**
     * parseRes replaces a missing teacher_profile with a document holding an empty school_info
     * object before fastjson parses it, so archive is still built rather than left null.
     */
    public TeacherInfoDetailArchiveBean archive;
    /**
     * A missing tesol_info parses from "{}", giving a bean with default fields instead of null;
     * levelKInfoBean is handled the same way.
     */
    public TeacherInfoDetailTesolBean tesolInfo;
    public LevelKInfoBean levelKInfoBean;
    // 老师标签
    public List<String> teacherLabel;

    /**
     * Set only when activityList is a non-empty array; otherwise it keeps its previous value,
     * which is null on a fresh bean.
     */
    public List<TeaInfoDetailActivityBean> activityLists;

    public List<AutoScrollViewBanner.BannerItem> adList;

    public String h5Instruction;// 教材介绍

    /**
     * Only 1 means supported; any other value, including the fallback 0, makes getSupportH5 false.
     */
    public int supportH5;

    public String h5Tag;

    /**
     * "usa" gives ANERICA (1), "ca" gives CANADA (2), and anything else, including null, gives
     * UNKNOW (0). TextUtils.equals accepts null on either side.
     */
    public int getNation() {
        if (TextUtils.equals("usa", nation)) {
            return ANERICA;
        } else if (TextUtils.equals("ca", nation)) {
            return CANADA;
        }

        return UNKNOW;
    }

    public boolean getSupportH5() {
        return supportH5 == 1;
    }

    /**
     * "ph" gives PH (1) and "ea" gives EA (2); any other value, null included, gives UNKNOW (0).
     * These numbers overlap the nation constants, so the results of the two getters are not
     * comparable.
     */
    public int getTeaType() {
        if ("ph".equals(type)) {
            return PH;
        } else if ("ea".equals(type)) {
            return EA;
        }

        return UNKNOW;
    }

    /**
     * 是否为点数用户
     */
    public boolean isPointUser() {
        if (TextUtils.equals(pointUser, "y")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 收藏状态变化，同步更新被收藏数
     */
    public void setCollect(String col) {
        isCol = col;
        // The count moves on every call, not only on a real change of state. Calling with "y"
        // twice adds 2, and any value other than "y" subtracts 1 even if the teacher was not
        // collected before.
        if (isCollected()) {
            collectedNum++;
        } else {
            collectedNum--;
        }
    }

    /**
     * 老师今天是否可预约
     */
    public boolean isAppointToday() {
        return TextUtils.equals("y", isAppointToday);
    }

    /**
     * 是否已收藏该老师
     */
    public boolean isCollected() {
        return TextUtils.equals("y", isCol);
    }

    public boolean isMonthUser() {
        return TextUtils.equals(monthUser, "y");
    }

    public boolean isTrailUser() {
        return TextUtils.equals("y", isTrailUser);
    }

    @Override
    public void parseRes(JSONObject jsObj) throws JSONException {
        if (null == jsObj) {
            return;
        }

        pointUser = jsObj.optString("pointUser", "y");
        point = jsObj.optInt("point");
        monthUser = jsObj.optString("monthUser", "");
        isAppointToday = jsObj.optString("isAppointToday", "");
        star = jsObj.optString("star", "");
        teaID = jsObj.optString("teaID", "");
        teaName = jsObj.optString("teaName", "");
        teaPic = jsObj.optString("teaPic", "");
        teaSex = jsObj.optString("teaSex", "");
        teaExp = jsObj.optString("teaExp", "");// 教学经验
        stuLevel = jsObj.optString("stuLevel", "");// 授课等级
        teaDesc = jsObj.optString("teaDesc", "");
        teaDescCn = jsObj.optString("teaDescCn", "");
        teaDescMp3 = jsObj.optString("teaDescMp3", "");// mp3介绍
        teaLevel = jsObj.optString("teaLevel", "");
        isAc = jsObj.optString("isAc", "y");
        extDesc = jsObj.optString("extDesc", "");// 额外描述
        isCol = jsObj.optString("isCol", "");
        score = jsObj.optString("score", "");
        pointType = jsObj.optString("pointType", "");
        commentNum = jsObj.optInt("commentNum");
        collectedNum = jsObj.optInt("collectedNum");
        goodAt = jsObj.optString("goodAt", "");

        major = jsObj.optString("major", "");

        // 分享
        isShowShare = jsObj.optString("isShowShare").equals("1");
        // Share content needs both the "1" flag and a shareInfo object. With the flag but no
        // object, isShowShare is reset to false and shareBean is left as it was.
        if (isShowShare) {
            JSONObject opt = jsObj.optJSONObject("shareInfo");
            if (opt != null) {
                shareBean = new ShareContent();
                shareBean.type = 0;
                shareBean.title = opt.optString("title");
                shareBean.description = opt.optString("content");
                shareBean.imageUrl = opt.optString("pic");
                shareBean.url = opt.optString("url");
            } else {
                isShowShare = false;
            }
        }
        // 在职行业
        currentJob = jsObj.optString("industry", "");
        cancelTime = jsObj.optInt("cancelLessonTime", 1);

        type = jsObj.optString("type", "");

        String skillString = jsObj.optString("skill_list", "");
        if (!TextUtils.isEmpty(skillString)) {
            // For example, "Phonics,Grammar" becomes a two-entry list. split keeps spaces next to
            // commas, so "a, b" gives "a" and " b".
            tags = Arrays.asList(skillString.split(","));
        }

        talkDesc = jsObj.optString("comDesc", "");
        abTest = jsObj.optString("abTest", "A");
        // 老师年龄
        age = jsObj.optInt("age");

        userType = jsObj.optInt("userType");
        nation = jsObj.optString("nation", "");
        abComment = jsObj.optInt("abComment");

        JSONArray labelArray = jsObj.optJSONArray("teacherLabel");
        int length = labelArray == null ? 0 : labelArray.length();
        teacherLabel = new ArrayList<>(length);
        for (int i = 0; i < length; i++) {
            JSONObject labelObject = labelArray.optJSONObject(i);
            // Elements that are not objects, or whose name is missing or empty, are dropped. The
            // list can be shorter than the array, and it is empty rather than null when the array
            // is absent.
            if (null != labelObject) {
                String name = labelObject.optString("name", "");
                if (!TextUtils.isEmpty(name)) {
                    teacherLabel.add(name);
                }
            }
        }

        JSONArray tagsJSONArray = jsObj.optJSONArray("teacherCommentTags");

        int count = tagsJSONArray == null ? 0 : tagsJSONArray.length();
        mCommentTags = new ArrayList<>(count);
        String tag;

        for (int i = 0; i < count; i++) {
            JSONObject tagObj = tagsJSONArray.optJSONObject(i);
            tag = tagObj.optString("tag", "");

            String num = tagObj.optString("num", "");

            // Large counts are capped for display. If num "12000" parses above 9999 it becomes
            // "9999+", so the entry reads like "friendly(9999+)", while "35" gives "friendly(35)".
            if (ParseUtils.parseIntOr(num,0) > 9999) {
                num = new String("9999+");
            }

            tag = tag + "(" + num + ")";
            mCommentTags.add(tag);
        }

        // Trial status is not taken from jsObj; it is fetched through SpUtils under
        // UserInfo/UserisTrail, with "n" passed as the fallback argument.
        isTrailUser = SpUtils.getString("UserInfo", "UserisTrail", "n");

        supportH5 = jsObj.optInt("supportH5", 0);

        h5Tag = jsObj.optString("h5Tag", "新一代互动教材");

        h5Instruction = jsObj.optString("h5_instruction", "");

        JSONArray activityListArray = jsObj.optJSONArray("activityList");
        if (activityListArray != null && activityListArray.length() > 0) {
            activityLists = JSON.parseArray(activityListArray.toString(), TeaInfoDetailActivityBean.class);
        }

        archive = JSON.parseObject(jsObj.optString("teacher_profile", "{\"school_info\":{}}"), TeacherInfoDetailArchiveBean.class);
        tesolInfo = JSON.parseObject(jsObj.optString("tesol_info", "{}"), TeacherInfoDetailTesolBean.class);
        levelKInfoBean = JSON.parseObject(jsObj.optString("levelk_info", "{}"), LevelKInfoBean.class);

        JSONArray jsonArray = jsObj.optJSONArray("ad_list");
        length = jsonArray == null ? 0 : jsonArray.length();
        adList = new ArrayList<>(length);
        for (int i = 0; i < length; i++) {
            JSONObject o = jsonArray.optJSONObject(i);
            if (null != o) {
                // AdBean is an inner, non-static class, so each ad keeps a reference to this
                // TeacherDetailsBean.
                AdBean ad = new AdBean();
                ad.parseRes(o);
                adList.add(ad);
            }
        }
    }

    /**
     * 轮播广告内容
     */
    public class AdBean implements AutoScrollViewBanner.BannerItem {
        public String id;
        public String title;
        public String pic;
        public String newPic;
        public String newPicIpad;
        public String snsTitle;
        public String snsPic;
        public String link;
        public int jumpType;

        /**
         * optString without a default yields an empty string for a missing key, and a missing
         * jumpType becomes 0.
         */
        public void parseRes(JSONObject jsObj) {
            id = jsObj.optString("id");
            title = jsObj.optString("title");
            link = jsObj.optString("link");
            pic = jsObj.optString("pic");
            newPic = jsObj.optString("newPic");
            newPicIpad = jsObj.optString("newPicIpad");
            snsTitle = jsObj.optString("snsTitle");
            snsPic = jsObj.optString("snsPic");
            jumpType = jsObj.optInt("jumpType");
        }

        @Override
        public String getUrl() {
            return pic;
        }

        public String getId() {
            return id;
        }

        public String getUrlPad() {
            return newPicIpad;
        }

        @Override
        public String getIcon() {
            return pic;
        }

        @Override
        public String getTitle() {
            return title;
        }

        @Override
        public String getContent() {
            return title;
        }

        @Override
        public int getBannerType() {
            return jumpType;
        }

        @Override
        public String getJumpUri() {
            return link;
        }

    }
}
