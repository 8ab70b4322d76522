/*
 * Holds a student's contact details and lesson preferences parsed from one JSON object. The String
 * constants name the values that correctPreference and introPreference take, but those fields are
 * ints, so comparing them needs a conversion.
 */
package com.gardenor.account.bean;

import org.json.JSONException;
import org.json.JSONObject;

import com.gardenor.basiclib.network.resp.BizResult;

public class LessionMethodBean implements BizResult {
    /**
     * DULY_CORRECTION and NO_SELF_INTRODUCTION share the value "1" but belong to different fields.
     */
    public static final String DULY_CORRECTION = "1";// 适当纠正
    public static final String RIGHTNOW_CORRECTION = "2";// 立即纠正
    public static final String NO_SELF_INTRODUCTION = "1";// 不用老师自我介绍
    public static final String BRIEF_SELF_INTRODUCTION = "2";// 简短自我介绍

    public String qq; // 老师qq
    public String default_teach_type;
    public String phone; // 手机号
    public String skype_id; // 老师skypeid
    public String app;
    /**
     * 1适当纠正2立即纠正
     */
    public int correctPreference;
    /**
     * 1不需要老师介绍自己2需要
     */
    public int introPreference;
    /**
     * 是否允许老师代课
     * 1.允许,0.不允许
     */
    public int isAllowSubstitute = 1;
    /**
     * 是否允许自动上课
     * 1.允许,0.不允许
     */
    public int isAutomaticCourse;

    @Override
    public void parseRes(JSONObject jso) throws JSONException {
        // Keys missing here give an empty string through org.json's optString.
        qq = jso.optString("qq");
        skype_id = jso.optString("skype");
        default_teach_type = jso.optString("default");
        phone = jso.optString("phone");
        app = jso.optString("app", "");
        // A missing preference becomes 0, which matches neither constant. isAllowSubstitute
        // defaults to 1 (allowed) and isAutomaticCourse to 0.
        introPreference = jso.optInt("introPreference", 0);
        correctPreference = jso.optInt("correctPreference", 0);
        isAllowSubstitute = jso.optInt("isAllowSubstitute", 1);
        isAutomaticCourse = jso.optInt("isAutomaticCourse", 0);
    }
}
