package com.gardenor.bespoke.bean;

import org.json.JSONObject;

/**
 * 急需试听老师详情
 */
public class FreeTailTeacherDetailsBean {

    public int code;
    public String remindMsg;

    public static FreeTailTeacherDetailsBean parse(JSONObject res, int code) {
        FreeTailTeacherDetailsBean bean = new FreeTailTeacherDetailsBean();
        bean.code = code;
        bean.remindMsg = res.optString("remindMsg");
        return bean;
    }
}
