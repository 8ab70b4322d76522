/*
 * Fills a lesson-way settings object from a JSON response in parseRes, keeping contact fields as
 * strings and preference flags as ints.
 */
package com.gardenor.course.bean;

import com.gardenor.basiclib.network.resp.ResponseParser;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上课方式<br>
 * 返回实体
 */
public class LessionWayBean implements ResponseParser
{
    public static final String BRIEF_SELF_INTRODUCTION = "2";   // 简单自我介绍
    public static final String NO_SELF_INTRODUCTION = "1"; // 不需要自我介绍
    public static final String RIGHTNOW_CORRECTION = "2";   // 立即纠正
    public static final String DULY_CORRECTION = "1";   // 及时纠正

    public String qq;
    public String skype_id;
    public String phone;
    public String app;
    public String default_teach_type;
    public int introPreference;
    public int correctPreference;
    public int isAllowSubstitute = 1; // 是否允许替代, 0 不允许，1允许
    public int isAutomaticCourse; // 是否自动化课程, 0 标准，1自动化

    @Override
    public void parseRes(JSONObject jsonObject) throws JSONException
    {
        // Some keys differ from the field names: "skype" fills skype_id and "default" fills
        // default_teach_type. A missing string key yields an empty string.
        qq = jsonObject.optString("qq");
        skype_id = jsonObject.optString("skype");
        default_teach_type = jsonObject.optString("default");
        phone = jsonObject.optString("phone");
        app = jsonObject.optString("app", "");
        introPreference = jsonObject.optInt("introPreference", 0);
        correctPreference = jsonObject.optInt("correctPreference", 0);
        // A missing key keeps 1, the field's initial value, so an absent flag reads as 1.
        isAllowSubstitute = jsonObject.optInt("isAllowSubstitute", 1);
        isAutomaticCourse = jsonObject.optInt("isAutomaticCourse", 0);
    }
}
