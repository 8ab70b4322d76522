/*
 * One page of the booking page's teacher search. parseRes copies the page values and the teacher
 * list out of res. code is not read from res and comes only through setCode; the other fields have
 * getters but no setters.
 */
package com.gardenor.bespoke.bean;

import com.alibaba.fastjson.JSON;
import com.gardenor.basiclib.network.resp.BizResult;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

/**
 * 约课页老师列表的一页（/Teacher/searchTeacher 的 res）
 */
public class BespokeTeaPageBean implements BizResult {
    /** 1 有结果；没有老师时 203 等 */
    private int code;
    private int totalPage;
    /** 查询的时间（秒） */
    private long dateTime;
    private String chooseTimeTips;
    /** 是否按向往的上课时间推荐 */
    private boolean related;
    private String wishMsg;
    private String emptyMsg;
    /** 预约前的提示语，及是否提示（"1"） */
    private String tagInfo;
    private String labelInfo;
    private String reqsig;
    private List<BespokeTeaItemBean> teacherList;

    @Override
    public void parseRes(JSONObject res) {
        // A null res leaves every field at its default: totalPage 0, dateTime 0, related false,
        // and the strings and teacherList null.
        if (res == null) {
            return;
        }
        totalPage = res.optInt("totalPage");
        dateTime = res.optLong("dateTime");
        chooseTimeTips = res.optString("chooseTimeTips");
        // isRelated arrives as an int; only 1 turns related on, so a missing key or any other
        // number gives false.
        related = res.optInt("isRelated") == 1;
        wishMsg = res.optString("wishMsg");
        emptyMsg = res.optString("emptyMsg");
        tagInfo = res.optString("tagInfo");
        labelInfo = res.optString("labelInfo");
        reqsig = res.optString("reqsig");
        JSONArray list = res.optJSONArray("teacherList");
        // teacherList is null, not empty, when the key is missing; otherwise fastjson maps each
        // array element to a BespokeTeaItemBean.
        teacherList = list == null ? null : JSON.parseArray(list.toString(), BespokeTeaItemBean.class);
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public long getDateTime() {
        return dateTime;
    }

    public String getChooseTimeTips() {
        return chooseTimeTips;
    }

    public boolean isRelated() {
        return related;
    }

    public String getWishMsg() {
        return wishMsg;
    }

    public String getEmptyMsg() {
        return emptyMsg;
    }

    public String getTagInfo() {
        return tagInfo;
    }

    public String getLabelInfo() {
        return labelInfo;
    }

    public String getReqsig() {
        return reqsig;
    }

    public List<BespokeTeaItemBean> getTeacherList() {
        return teacherList;
    }
}
