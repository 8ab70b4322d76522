/*
 * Builds one page of teachers with open times. The paging values and result code come from the
 * caller, while the message and teacher list are read from the res object.
 */
package com.gardenor.bespoke.bean;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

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
    /** 这一页的老师和他们的开放时间 */
    public List<OpenTimeTeacherBean> allTeaList = new ArrayList<>();

    public static class OpenTimeTeacherBean {
        public String teaID;
        public String teaName;
        public String teaPic;
        public String classNum;
        public String score;
        public String opentime;
        public String isRecomm;
        public String isEa;
        public String isCollected;
        public String mp3Url;
    }

    public static AllOpenTimesTeacherBean parse(JSONObject res, String totalPageNum, String surplusPageNum, int code) {
        AllOpenTimesTeacherBean bean = new AllOpenTimesTeacherBean();
        bean.code = code;
        bean.totalPage = totalPageNum;
        bean.surplusPage = surplusPageNum;
        bean.remindMsg = res.optString("remindMsg");
        // res must not be null, since its methods are called without a check.
        if (res.optJSONArray("allTeaList") != null) {
            bean.allTeaList = JSON.parseArray(res.optJSONArray("allTeaList").toString(), OpenTimeTeacherBean.class);
        }
        return bean;
    }
}
