/*
 * Holds a teacher's profile data parsed from a JSON response, plus helpers that turn y/n strings
 * and type codes into booleans and int constants. parseRes fills scalar fields with defaults and
 * builds the share payload only when sharing is flagged and shareInfo is present. It maps the tag
 * and label arrays into string lists and reads the trial-user flag from SpUtil instead of the
 * response. Last, it hands the raw teacher_profile and tesol_info JSON text to fastjson to build
 * archive and tesolInfo. setCollect keeps collectedNum in step with isCol.
 */
package com.gardenor.kid.bean;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.gardenor.basiclib.share.ShareContent;
import com.gardenor.basiclib.network.resp.ResponseParser;
import com.gardenor.basiclib.common.util.LogUtil2;
import com.gardenor.basiclib.common.util.ParseUtil;
import com.gardenor.basiclib.common.util.SpUtil;
import com.gardenor.kid.bean.teacher.TeacherInfoDetailArchiveBean;
import com.gardenor.kid.bean.teacher.TeacherInfoDetailTesolBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TeacherDetailsBean implements ResponseParser {

	public static final String TAG = "TeacherDetailsBean";

    public boolean isShowShare = false; //是否显示分享
    public String pointUser; // 是否积分用户(y/n)
    public String monthUser; // 是月卡用户(y/n)
    public String isAppointToday; //是否有当天课程
    public int point; // 积分
    public String star; // 老师星级
    public String teaID; // 老师ID
    public String teaName; // 教师名称
    public String teaPic; // 老师头像
    public String teaSex; // 老师性别
    public String nation; // 老师国籍
    public String teaExp; // 老师教龄
    public String stuLevel; // 学员等级
    public String teaDesc; // 老师描述/信息 个人简介 内容
    public String teaDescMp3; // 老师自我介绍音频地址
    public String teaDescCn; // 中文简介
    public String teaLevel; // 老师等级
    public int userType; // 用户类型
    public String isCol; // 是否收藏,y=收藏 n=未收藏
    public String isAc = "y";// 是否活跃
    public String score; // 老师得分
    public String extDesc; // 上课说明
    public String pointType; // 积分类型
    public int commentNum; // 评论总数
    public int collectedNum; // 收藏数
    public String goodAt; // 擅长
    public String type; // 老师类型 ph:菲律宾老师 ea:北美外教
    public String isTrailUser; //是否试听用户，用来判定是否显示标记
    public String major = ""; // 专长
    public String currentJob = ""; // 专业信息（目前从业的职位）
    public int cancelTime; // 取消课程时间
    public String abTest; // AB测试分组，默认A
    public List<String> tags; // 技能及标签
    public List<String> mCommentTags;//老师评价列表
    public List<String> teacherLabel; // 老师标签
    public int age; // 老师年龄
    public String talkDesc; // 沟通情况描述信息
    public ShareContent shareBean;

    // 标记当前评论老师列表是否显示标签标识
    public int abComment;
    // H5相关配置
    public int supportH5;//老师是否支持课程包，0：不支持，1：支持

    // h5 标签
    public String h5Tag;
    // 新一代互动教材教学特点
    public String h5Instruction;

    /**
     * UNKNOW is the fallback of both getNation and getTeaType, and PH/EA reuse the values 1 and 2
     * of ANERICA/CANADA, so a result means something only next to the method that produced it.
     */
    public static final int UNKNOW = 0;
    public static final int ANERICA = 1; // 美国
    public static final int CANADA = 2; // 加拿大

    public static final int PH = 1; // 菲律宾外教
    public static final int EA = 2; // 北美外教

    public TeacherInfoDetailArchiveBean archive;
    public TeacherInfoDetailTesolBean tesolInfo;

    /**
     * True only for exactly 1; 0, a missing key or any other value means no course-package
     * support.
     */
    public boolean getSupportH5() {
        return supportH5 == 1;
    }
    
    /**
     * These y/n checks use TextUtils.equals, so a null field reads as false.
     */
    public boolean isPointUser() {
		return TextUtils.equals(pointUser, "y");
	}

	public boolean isMonthUser() {
		return TextUtils.equals(monthUser, "y");
	}
	
	public boolean isTrailUser() {
		return TextUtils.equals("y", isTrailUser);
	}

	public boolean isCollected() {
		return TextUtils.equals("y", isCol);
	}

	/**
	 * Moves the count by one toward the new state without checking the old one; e.g. collectedNum
	 * 10, setCollect("y") gives 11, and a later setCollect("n") gives 10.
	 */
	public void setCollect(String collect) {
		isCol = collect;
		if (isCollected()) {
			collectedNum++;
		} else {
			collectedNum--;
		}
	}

	public boolean isAppointToday() {
		return TextUtils.equals("y", isAppointToday);
	}

	/**
	 * Matching is exact and case-sensitive, so "USA" or null give UNKNOW.
	 */
	public int getNation() {
		if (TextUtils.equals("usa", nation)) {
			return ANERICA;
		}
		if (TextUtils.equals("ca", nation)) {
			return CANADA;
		}
		return UNKNOW;
	}

	public int getTeaType() {
		if ("ph".equals(type)) {
			return PH;
		}
		if ("ea".equals(type)) {
			return EA;
		}
		return UNKNOW;
	}

    @Override
    public void parseRes(JSONObject resp) throws JSONException {
        if (resp == null) {
            return;
        }
        // pointUser defaults to "y", so a response without the key makes isPointUser true; isAc
        // likewise defaults to "y".
        pointUser = resp.optString("pointUser", "y");
        point = resp.optInt("point");
        monthUser = resp.optString("monthUser", "");
        isAppointToday = resp.optString("isAppointToday", "");
        star = resp.optString("star", "");
        teaID = resp.optString("teaID", "");
        teaName = resp.optString("teaName", "");
        teaPic = resp.optString("teaPic", "");

        teaSex = resp.optString("teaSex", "");
        teaExp = resp.optString("teaExp", "");
        stuLevel = resp.optString("stuLevel", "");
        teaDesc = resp.optString("teaDesc", "");
        teaDescCn = resp.optString("teaDescCn", "");
        teaDescMp3 = resp.optString("teaDescMp3", "");
        teaLevel = resp.optString("teaLevel", "");
        isAc = resp.optString("isAc", "y");
        extDesc = resp.optString("extDesc", "");
        isCol = resp.optString("isCol", "");
        score = resp.optString("score", "");
        pointType = resp.optString("pointType", "");
        commentNum = resp.optInt("commentNum");
        collectedNum = resp.optInt("collectedNum"); // 收藏数
        goodAt = resp.optString("goodAt", ""); // 擅长
        major = resp.optString("major", ""); // 专长
        
        // Share data is used only when isShowShare is "1" and shareInfo is an object; if the flag
        // is set but shareInfo is absent, isShowShare is reset to false.
        isShowShare = resp.optString("isShowShare").equals("1");
        if (isShowShare) {
            JSONObject shareDataObject = resp.optJSONObject("shareInfo");
            if (shareDataObject != null) {
                shareBean = new ShareContent();
                shareBean.type = 0;
                shareBean.title = shareDataObject.optString("title");
                shareBean.content = shareDataObject.optString("content");
                shareBean.imageUrl = shareDataObject.optString("pic");
                shareBean.url = shareDataObject.optString("url");
            } else {
                isShowShare = false;
            }
        }

        currentJob = resp.optString("industry", "");
        // cancelTime defaults to 1, not 0, when cancelLessonTime is missing.
        cancelTime = resp.optInt("cancelLessonTime", 1);
        type = resp.optString("type", "");

        // skill_list is a comma-separated string; e.g. "a,b" gives tags [a, b]. Arrays.asList
        // gives a fixed-size list, so tags cannot be added to or removed from; tags keeps its old
        // value when the string is empty.
        String tempTag = resp.optString("skill_list", "");
        if (!TextUtils.isEmpty(tempTag)) {
            tags = Arrays.asList(tempTag.split(","));
        }
        talkDesc = resp.optString("comDesc", "");
        abTest = resp.optString("abTest", "A");

        age = resp.optInt("age");
        userType = resp.optInt("userType");
        nation = resp.optString("nation", "");
        abComment = resp.optInt("abComment");

        // Only non-empty name values from object elements are kept, so teacherLabel may be shorter
        // than the array; it is always a new list, empty when the key is missing.
        JSONArray labelsArr = resp.optJSONArray("teacherLabel");
        int length = labelsArr == null ? 0 : labelsArr.length();
        teacherLabel = new ArrayList<String>(length);
        for (int i = 0; i < length; i++) {
            JSONObject temp = labelsArr.optJSONObject(i);
            if (temp != null) {
                String str = temp.optString("name", "");
                if (!TextUtils.isEmpty(str)) {
                    teacherLabel.add(str);
                }
            }
        }

        //老师评价标签
        JSONArray jsonArray = resp.optJSONArray("teacherCommentTags");
        int jsonArrayLength = jsonArray == null ? 0 : jsonArray.length();
        mCommentTags = new ArrayList<String>(jsonArrayLength);
        // Each entry becomes "tag(num)", with counts above 9999 capped for display: num "12000"
        // gives "X(9999+)", num "35" gives "X(35)".
        for (int i = 0; i < jsonArrayLength; i++) {
            JSONObject jsTemp = jsonArray.optJSONObject(i);
            String tag = jsTemp.optString("tag", "");
            String num = jsTemp.optString("num", "");
            if (ParseUtil.parseInt(num, 0) > 9999) {
                num = "9999+";
            }
            String tagStr = tag + "(" + num + ")";
            mCommentTags.add(tagStr);
        }

        //获取试听用户标记
        isTrailUser = SpUtil.getString("UserInfo", "UserisTrail", "n");

        // h5 相关
        supportH5 = resp.optInt("supportH5", 0);
        // h5Tag falls back to a built-in label when the response omits it.
        h5Tag = resp.optString("h5Tag", "新一代互动教材");
        h5Instruction = resp.optString("h5_instruction", "");

        LogUtil2.log(TAG, "teacher_profile:" + resp.optString("teacher_profile", ""));
        LogUtil2.log(TAG, "tesol_info:" + resp.optString("tesol_info", ""));

        // When teacher_profile is missing, fastjson parses a default holding an empty school_info
        // object, and tesol_info likewise falls back to an empty object.
        archive = JSON.parseObject(resp.optString("teacher_profile", "{\"school_info\":{}}"), TeacherInfoDetailArchiveBean.class);
        tesolInfo = JSON.parseObject(resp.optString("tesol_info", "{}"), TeacherInfoDetailTesolBean.class);
    }

}
