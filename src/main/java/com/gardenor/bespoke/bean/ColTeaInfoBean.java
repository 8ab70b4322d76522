/*
 * Serializable page of teachers, each with the dates they can be booked. parseRes fills the
 * message, page count and list from res, while code and reqSig are not read there and must be set
 * by the caller. isSuccessful treats only code 1 as success.
 */
package com.gardenor.bespoke.bean;

import com.alibaba.fastjson.JSON;
import com.gardenor.basiclib.network.resp.BizResult;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.List;

/**
 * 老师列表（收藏的老师、按名字搜索的老师）：每位老师和他可约的日期
 */
public class ColTeaInfoBean implements BizResult, Serializable {
    public int code;
    public String reqSig;
    public String remindMsg;
    public String totalPage;
    public List<CtItemBean> list;

    public boolean isSuccessful() {
        return code == 1;
    }

    @Override
    public void parseRes(JSONObject res) {
        if (res == null) {
            return;
        }
        remindMsg = res.optString("remindMsg");
        totalPage = res.optString("totalPage");
        JSONArray array = res.optJSONArray("list");
        // A missing list key leaves list null rather than empty, so callers must null-check it
        // before iterating.
        list = array == null ? null : JSON.parseArray(array.toString(), CtItemBean.class);
    }

    public static class CtItemBean implements Serializable {
        public String teaID;
        public String teaName;
        public String teaPic;
        public String teaAge;
        public String star;
        public String teaLabel;
        public List<com.gardenor.kid.bean.BookTeaBean.TeacherLabel> labels;
        public List<ActivityItemBean> activityLists;
        public List<TimeInfoBean> TimeInfoList;
    }

    /** 某天可约的课时数 */
    public static class TimeInfoBean implements Serializable {
        public String date;
        public String num;
    }
}
