/*
 * Serializable holder of a student's class-channel settings, built from a JSON object through
 * parse.
 */
package com.gardenor.bespoke.bean;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * 学员的上课方式：QQ、Skype 账号，默认方式，电话包月和上课偏好
 */
public class UserSKMethodBean implements Serializable {
    public String strQQ = "";
    public String strSkype = "";
    /** qq、skype、phone、51TalkAC */
    public String defType = "";
    /** "y" 有电话包月 */
    public String hasDianhuabao = "n";
    /** "y" 电话包月可用 */
    public String isDianhuabaoUsable = "n";
    /** 1 不需要自我介绍，其他 简短介绍 */
    public int introPreference;
    /** 1 适度纠错，其他 有错必纠 */
    public int correctPreference;

    /**
     * teachType must not be null; every key is read with opt methods, so a missing key falls back
     * to the field default: "" for the accounts and type, "n" for both phone flags, and 0 for both
     * preferences, which the field comments treat as the non-1 choice.
     */
    public static UserSKMethodBean parse(JSONObject teachType) {
        UserSKMethodBean bean = new UserSKMethodBean();
        bean.strQQ = teachType.optString("qq", "");
        bean.strSkype = teachType.optString("skype", "");
        bean.defType = teachType.optString("defaultType", "");
        bean.hasDianhuabao = teachType.optString("hasPhone", "n");
        bean.isDianhuabaoUsable = teachType.optString("phoneUsable", "n");
        bean.introPreference = teachType.optInt("introPreference");
        bean.correctPreference = teachType.optInt("correctPreference");
        return bean;
    }
}
