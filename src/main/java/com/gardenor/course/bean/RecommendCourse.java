/*
 * Parses one recommended-course entry into a ScheduleCourBean subtype, choosing which fields to
 * read by its lessonType value. For type 0, parseCourse fills the open-class fields and fixes
 * lessonType 6 and classTypeId 1. For type 1, it fills a smaller set and fixes lessonType 5 and
 * classTypeId 13. For any other value, it sets nothing beyond type. ScheduleCourListBean.parseRes
 * runs it on each list entry and turns open-class results into OpenClassBean through copyFrom.
 */
package com.gardenor.course.bean;

import com.gardenor.basiclib.core.util.ParseUtil;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class RecommendCourse extends ScheduleCourListBean.ScheduleCourBean implements Serializable {

    private static final long serialVersionUID = 1L;

    public static final int TYPE_OPEN_CLASS = 0; // 公开课
    public static final int TYPE_TESE_BANKE = 1; // 特色课

    public int type;
    public int classType;
    public String title;
    public String pic;
    public String tag; // 标签
    public String teaName;
    public String teaId;
    public String startTime;
    public String endTime;
    public String id;
    public String partakeNum;//参加人数
    public String originPrice;//原价的价格
    public String nowPrice;//现价的价格
    public int isRecommend;    //是否推荐
    public int is_charge;   //是否公开课程
    public String shareUrl;
    public int hongbao;

    public String baomingNum;
    public String nowPriceNum;   // 公开课详情现价数量
    public String nowPriceUnit;  // 公开课详情现价金额
    public String pdfUrl;
    public int appointFlag;
    public boolean useCash; // 是否使用现金

    /**
     * 解析课程(公开课 + 特色课)
     */
    public void parseCourse(JSONObject jo) throws JSONException {
        // A missing key reaches ParseUtil.parseInt as an empty string with fallback 0, the
        // open-class value.
        type = ParseUtil.parseInt(jo.optString("lessonType"), 0); // 0是公开课
        if(type == TYPE_OPEN_CLASS) {
            // lessonType 6 is the value that ScheduleCourBean.parse turns into an OpenClassBean.
            lessonType = 6;
            classTypeId = 1;
            id = jo.optString("id");
            title = jo.optString("title");
            pic = jo.optString("pic");
            tag = jo.optString("tag");
            teaName = jo.optString("teaName");
            teaPic = jo.optString("teaPic", "");
            teaId = jo.optString("teaId", "");
            startTime = jo.optString("time");
            endTime = jo.optString("end_time");
            partakeNum = jo.optString("partakeNum", "0");
            originPrice = jo.optString("origin_price");//原价的价格
            nowPrice = jo.optString("now_price");//现价的价格
            nowPriceNum = jo.optString("nowPriceNum");   // 公开课详情现价数量
            nowPriceUnit = jo.optString("nowPriceUnit");  // 公开课详情现价金额
            classType = ParseUtil.parseInt(jo.optString("classType", ""), 0);
            // Defaults to 1 when absent, but ScheduleCourListBean.parseRes resets it to 0 after
            // parsing.
            isRecommend = ParseUtil.parseInt(jo.optString("isRecommend", "1"), 1);
            appointFlag = ParseUtil.parseInt(jo.optString("appointFlag", ""), 0);
            is_charge = ParseUtil.parseInt(jo.optString("is_charge", "1"), 1);
            // useCash comes from the "isMoney" key and is true only for the exact text "1".
            useCash = jo.optString("isMoney", "").equals("1");
            baomingNum = jo.optString("appointNum");
            pdfUrl = jo.optString("pdf");
            bbsIsVideo = jo.optString("bbsIsVideo", "").equals("1");
            shareUrl = jo.optString("shareUrl");
            hongbao = ParseUtil.parseInt(jo.optString("hongbao", "0"), 0);
        } else if(type == TYPE_TESE_BANKE) {
            lessonType = 5;
            classTypeId = 13;
            id = jo.optString("id");
            // 标题
            title = jo.optString("title");
            // 封面
            pic = jo.optString("pic");
            // 老师名字
            teaName = jo.optString("teaName");
            // 老师id
            teaId = jo.optString("teaId");
            // 上课开始时间
            startTime = jo.optString("startTime");
            // 上课结束时间
            endTime = jo.optString("endTime");
        }
    }
}
