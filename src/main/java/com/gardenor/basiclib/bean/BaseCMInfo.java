/*
 * Holds one lesson's course, teacher and timing details, filled from a JSON object through
 * parseRes, which delegates to parseBaseCmInfo. Parsing copies flat keys into string fields and
 * turns the isCancel and bbsIsVideo flags into booleans. It derives classTypeId from lessonType
 * with the static mapping. It also collects the courseUrlList array into CourseUrlBean objects and
 * a parallel list of their url values, which getPdfUrls exposes.
 */
package com.gardenor.basiclib.bean;

import android.text.TextUtils;

import com.gardenor.basiclib.network.resp.ResponseParser;

import com.gardenor.course.bean.CourseUrlBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BaseCMInfo implements ResponseParser, Serializable {

    // 图像连接
    public String pic;
    // 教师id
    public String teaID;
    // 教师昵称
    public String teaName;
    // 课程id
    public String courseID;
    // 课程名称
    public String courseName;
    // 上课时间
    public String courseTimeStart;
    // 下课时间
    public String courseTimeEnd;
    // 预习地址
    public String courseUrl;
    // 练习地址
    public String exerciseUrl;
    // 课程大分类
    public String courseNameTop;
    // 课程单元
    public String courseNameUnit;
    // 课程课次
    public String courseNameLesson;
    public String isEvaluate;
    // 教师头像地址
    public String teaPic;
    // 预约id
    public String appointId;
    // 取消原因
    public String cancelMsg;
    // 老师类型
    public String teacherType;
    // 是否可以取消
    public boolean canCancel;
    // 课程标签
    public String tag;
    public String error;
    public String teachType;
    public String canUserAppInClass;
    public String absent;
    public String absentText;
    public String isPreview;

    public String teachValue;
    // 消耗点数
    public String usePoint;
    // 消耗点数文本描述
    public String consumeText = "";
    public String pointType;

    public String lessonTypeText;

    public String lessonId;

    public int lessonType;
    public boolean bbsIsVideo = false;//白板上是否带视频窗

    public int classTypeId;//房间类型

    /**
     * Returns the internal list, which stays null until a parse has seen at least one
     * courseUrlList entry, so callers must handle null.
     */
    public List<String> getPdfUrls() {
        return courseUrls;
    }

    /**
     * Needed only when lessonType is set directly, since parseBaseCmInfo already derives
     * classTypeId itself.
     */
    public void makeClassTypeId() {
        classTypeId = makeClassTypeId(lessonType);
    }

    /**
     * Joins the top category and the unit with a '>' between them, e.g. "A" and "B" give "A>B".
     */
    public CharSequence getFullUnitName() {
        return TextUtils.concat(courseNameTop, ">", courseNameUnit);
    }

    @Override
    public void parseRes(JSONObject jobj) throws JSONException {
        parseBaseCmInfo(jobj);
    }

    public String materialH5Tag;//电子资料链接标记

    /**
     * Does nothing on null. Missing string keys fall back to empty strings, except
     * canUserAppInClass, which falls back to "0". isCancel and bbsIsVideo count as true unless
     * present with a value other than 1. lessonType defaults to 1, which maps to classTypeId 0.
     */
    public void parseBaseCmInfo(JSONObject mJSONObj) {
        if (mJSONObj == null) {
            return;
        }
        courseID = mJSONObj.optString("courseId", "");
        appointId = mJSONObj.optString("appointId", "");
        roomId = mJSONObj.optString("roomId", "");
        courseNameTop = mJSONObj.optString("title", "");
        courseNameUnit = mJSONObj.optString("getSkill", "");
        courseNameLesson = mJSONObj.optString("description", "");
        pic = mJSONObj.optString("coursePic", "");
        courseUrl = mJSONObj.optString("pdfUrl", "");
        teaID = mJSONObj.optString("teacherId", "");
        teaPic = mJSONObj.optString("teacherPic", "");
        teaName = mJSONObj.optString("teacherName", "");
        teacherType = mJSONObj.optString("teacherType", "");
        canUserAppInClass = mJSONObj.optString("canUserAppInClass", "0");
        courseTimeStart = mJSONObj.optString("startTime", "");
        courseTimeEnd = mJSONObj.optString("endTime", "");
        cancelMsg = mJSONObj.optString("cancelMsg", "");
        tag = mJSONObj.optString("tag", "");
        canCancel = (mJSONObj.optInt("isCancel", 1) == 1);

        lessonType = mJSONObj.optInt("lessonType", 1);
        consumeText = mJSONObj.optString("costText", "");
        bbsIsVideo = mJSONObj.optInt("bbsIsVideo", 1) == 1;

        classTypeId = makeClassTypeId(lessonType);

        // Both lists are created on the first entry and sized to the array; a list left from an
        // earlier parse is appended to rather than replaced.
        JSONArray pdfUrlList = mJSONObj.optJSONArray("courseUrlList");
        int pdfSize = pdfUrlList == null ? 0 : pdfUrlList.length();
        for (int i = 0; i < pdfSize; i++) {
            if (courseUrlList == null) {
                courseUrlList = new ArrayList<CourseUrlBean>(pdfSize);
            }
            if (courseUrls == null) {
                courseUrls = new ArrayList<String>(pdfSize);
            }

            // A null element still yields a bean, because CourseUrlBean.parseRes ignores null, so
            // a null url is added in its place.
            JSONObject obj = pdfUrlList.optJSONObject(i);
            CourseUrlBean bean = new CourseUrlBean();
            bean.parseRes(obj);
            courseUrls.add(bean.url);
            courseUrlList.add(bean);
        }
    }

    /**
     * Filled in step with courseUrls, so index i in each list refers to the same entry.
     */
    private List<CourseUrlBean> courseUrlList;

    private ArrayList<String> courseUrls;

    // 由课程类型得出房间类型，未知类型为-1
    public static int makeClassTypeId(int lessonType) {
        int id;
        // Several lesson types share a room type: 1, 3 and 11 all give 0, and 5 and 8 both give
        // 13. For example, lessonType 7 yields 14, while 9 or any unlisted value yields -1.
        switch (lessonType) {
            case 11:
            case 1:
            case 3:
                id = 0;
                break;
            case 2:
                id = 4;
                break;
            case 4:
                id = 10;
                break;
            case 5:
                id = 13;
                break;
            case 6:
                id = 1;
                break;
            case 7:
                id = 14;
                break;
            case 8:
                id = 13;
                break;
            case 10:
                id = 9;
                break;
            default:
                id = -1;
                break;
        }
        return id;
    }

    public String roomId;
}
