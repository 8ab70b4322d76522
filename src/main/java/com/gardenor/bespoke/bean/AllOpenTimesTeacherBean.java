package com.gardenor.bespoke.bean;

import org.json.JSONObject;

/**
 * 可约时间老师列表的一页
 */
public class AllOpenTimesTeacherBean {

    public int code;
    /** 总页数 */
    public String totalPage;
    /** 剩余页数 */
    public String surplusPage;
    public String remindMsg;

    public static AllOpenTimesTeacherBean parse(JSONObject res, String totalPageNum, String surplusPageNum, int code) {
        AllOpenTimesTeacherBean bean = new AllOpenTimesTeacherBean();
        bean.code = code;
        bean.totalPage = totalPageNum;
        bean.surplusPage = surplusPageNum;
        bean.remindMsg = res.optString("remindMsg");
        return bean;
    }
}
