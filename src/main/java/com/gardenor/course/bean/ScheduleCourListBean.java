/*
 * Holds one page of a course list and its item type, ScheduleCourBean, which OpenClassBean and
 * RecommendCourse extend. It has two entry points that fill it differently. The static parse
 * builds a new list from the "list" array through ScheduleCourBean.parse, which picks an
 * OpenClassBean or a plain booking item for each entry, and it records whether any item is booked.
 * parseRes appends entries parsed as RecommendCourse and turns open-class entries into
 * OpenClassBean through copyFrom. ScheduleCourBean also formats its millisecond timestamps into
 * date and time-range text.
 */
package com.gardenor.course.bean;

import android.text.TextUtils;

import com.gardenor.basiclib.core.util.ParseUtil;
import com.gardenor.basiclib.core.util.TimeFormatUtil;
import com.gardenor.basiclib.bean.BaseCMInfo;
import com.gardenor.basiclib.network.resp.ResponseParser;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 课程列表实体
 */
public class ScheduleCourListBean implements ResponseParser, Serializable {
    private static final long serialVersionUID = 747535371337548910L;
    public String remindMsg; // 提示字段
    public int totalPageNum; // 页数

    /**
     * May be null, since parse and parseRes create it only when there are entries.
     */
    public List<ScheduleCourBean> mScheduleCourBeanList;
    public String evaluateCount;
    public int code;
    public int showCreateSchedulLayout;
    public boolean isContinuousFree;
    public boolean hasOpenCourse = false;  // 是否有公开课
    public boolean hasYiYue;


    // 解析课程列表
    public static ScheduleCourListBean parse(JSONObject jsonObject, int type) throws JSONException {
        // Only type 1 is handled; every other value returns null, so callers must check for it.
        if (type != 1) {
            return null;
        }
        ScheduleCourListBean scListBean = new ScheduleCourListBean();
        scListBean.remindMsg = jsonObject.optString("remindMsg", "");

        JSONArray lessonsArr = jsonObject.optJSONArray("list");
        // A missing or empty array yields a bean with a null list rather than an empty one, and
        // hasYiYue stays false.
        if (lessonsArr == null || lessonsArr.length() == 0) {
            scListBean.mScheduleCourBeanList = null;
            return scListBean;
        }

        int lessonNum = lessonsArr.length();
        ArrayList<ScheduleCourBean> scheduleCourList = new ArrayList<ScheduleCourBean>(lessonNum);

        boolean hasYiYue = false;
        for (int i = 0; i < lessonsArr.length(); i++) {
            // Each element must be a JSON object; anything else makes the cast throw a
            // ClassCastException.
            JSONObject object = (JSONObject) lessonsArr.get(i);
            ScheduleCourBean scheduleCourBean = ScheduleCourBean.parse(object);
            // Only the booking branch of ScheduleCourBean.parse sets hasYY, so open-class items
            // never mark the list as booked.
            if(scheduleCourBean.hasYY) {
                hasYiYue = true;
            }
            scheduleCourList.add(scheduleCourBean);
        }

        scListBean.hasYiYue = hasYiYue;
        scListBean.mScheduleCourBeanList = scheduleCourList;
        return scListBean;
    }

    @Override
    public void parseRes(JSONObject jData) throws JSONException {
        // A null argument leaves every field unchanged.
        if (jData == null) {
            return;
        }

        remindMsg = jData.optString("remindMsg");
        totalPageNum = jData.optInt("totalPage");

        JSONArray coursesArr = jData.optJSONArray("list"); // 公开课列表、内部课列表
        int size = coursesArr == null ? 0 : coursesArr.length();
        for (int i = 0; i < size; i++) {
            // The list is created only for the first entry, and existing contents are kept.
            // Repeated calls therefore append; for example, two pages of three entries give six
            // items.
            if(mScheduleCourBeanList == null) {
                mScheduleCourBeanList = new ArrayList<ScheduleCourBean>();
            }
            // Every entry is first parsed as a RecommendCourse. isRecommend is then forced to 0,
            // overriding parseCourse's default of 1, so copied open classes show no recommend
            // badge.
            ScheduleCourBean courseInfo = new RecommendCourse();
            ((RecommendCourse) courseInfo).parseCourse(coursesArr.getJSONObject(i));
            ((RecommendCourse) courseInfo).isRecommend = 0;
            // Entries of type TYPE_OPEN_CLASS are replaced by an OpenClassBean copy; other types
            // stay RecommendCourse.
            if (RecommendCourse.TYPE_OPEN_CLASS == ((RecommendCourse) courseInfo).type) {
                courseInfo = OpenClassBean.copyFrom((RecommendCourse) courseInfo);
            }
            mScheduleCourBeanList.add(courseInfo);
        }
    }

    /**
     * 是否显示倒计时
     */
    public boolean enableCountDown() {
        // Always true, whatever the list holds.
        return true;
    }

    /**
     * Common item type for course lists; the fields it assigns but does not declare, such as
     * lessonType, teaName and appointId, come from BaseCMInfo.
     */
    public static class ScheduleCourBean extends BaseCMInfo implements Serializable {
        private static final long serialVersionUID = 2273399959337018567L;
        public int courState;      // 课程状态 0：已经预约课程，1：历史课程
        public int isVC;

        // 课程信息
        public String teaScore;   // 老师打分
        public String courseName; // 课程名字
        public String courseDateTime;    // 显示时间
        public long startTimestamp;    // ms
        public long endTimestamp;      // ms
        public String teaOfflineText;

        //老师类型  1:中国老师 2:外国老师
        public String teaType;
        public String teachTypeText;
        //课程封面
        public String courseCover;
        public String isHaveReview;
        public String isGrading;
        public String isNewGrading;
        public String isSale;

        public String isBuy;
        public boolean isContinuousFree;  //是否表示连续占位课
        public String absentText;
        public int blitz;
        public String dialogTipsContent;
        public String clickTip;
        public String h5Tag;
        public String commentEntry; //评价反馈入口开关 y打开
        public String getSkill;  //获得技能
        public String tipText;
        public String tipTextDesc;
        public String isHaveLookBack;
        public String upgradeInfo;
        public String isHaveExercise;

        public boolean bbsIsVideo = false; //mibbs 有视频 bbsIsVideo == true
        public int supportH5;

        public String costType;

        public String costText; // 费用提示

        public String link;
        /**
         * Set only by parse when tag is exactly "已约"; it drives the list-level hasYiYue.
         */
        public boolean hasYY = false; // 内部标识，是否已约
        public int month;
        public int day;

        public String roomId;
        public String evaluateCount;
        public int isEnd;
        public String num;
        /**
         * In milliseconds; OpenClassBean.parseHistoryInfo fills it only while it is still 0.
         */
        public long serviceTime;
        public String teaStatus;
        public String tipType;

        public void buildDaytime(String date_str) {
            // Expects a yyyy-MM-dd style prefix: the month comes from characters 5 to 6 and the
            // day from 8 to 9, each with 1 as the ParseUtil fallback. A string shorter than 10
            // characters makes substring throw.
            month = ParseUtil.parseInt(date_str.substring(5, 7), 1);
            day = ParseUtil.parseInt(date_str.substring(8, 10), 1);
        }

        public boolean isChineseKid() {
            // True only for lessonType 10 with teaType "1"; a null teaType gives false.
            return lessonType == 10 && TextUtils.equals("1", teaType);
        }

        public boolean isForeignKid() {
            // Same as isChineseKid, but for teaType "2".
            return lessonType == 10 && TextUtils.equals("2", teaType);
        }

        //课程表计算上课时间 HH:mm-HH:mm
        public String getTimeForFutureClass(long laterTime, long nextLaterTime) {
            String timeRange = "";
            try {
                // Any formatting exception is swallowed and whatever was built so far is returned.
                // For example, if only the second format fails, the result is the start time
                // followed by "-".
                timeRange += TimeFormatUtil.format(laterTime, "HH:mm");
                timeRange += "-";
                timeRange += TimeFormatUtil.format(nextLaterTime, "HH:mm");
            } catch (Exception e) {
            }

            return timeRange;
        }

        //课程表计算上课日期
        public String getTextForFutureClass(long curTime) {
            String timeRange = "";
            try {
                // A failed format leaves the date empty, so the result is just the weekday in
                // parentheses; otherwise it reads like "MM月dd日(weekday)".
                timeRange = TimeFormatUtil.format(curTime, "MM月dd日");
            } catch (Exception e) {
            }
            return String.format(Locale.getDefault(), "%s(%s)", timeRange, TimeFormatUtil.getDayOfWeek(curTime));
        }

        public String getDateTime() {
            // Both timestamps must already be in milliseconds. The result is the date text, a
            // space, then the HH:mm-HH:mm range.
            return String.format("%s %s", getTextForFutureClass(startTimestamp), getTimeForFutureClass(startTimestamp, endTimestamp));
        }

        /**
         * 公开课和预约单
         */
        public static ScheduleCourBean parse(JSONObject jo) {
            // Null input gives null, so callers that read fields of the result must check for it.
            if (jo == null) {
                return null;
            }

            //课程种类
            int lessonType = jo.optInt("lessonType", -1);

            // 公开课
            if (lessonType == 6) {
                // Only lessonType 6 builds an OpenClassBean; a missing key reads as -1 and falls
                // to the booking branch. After parseOtherInfo, lessonType, isRecommend and
                // appointFlag are forced to 6, 0 and 1, whatever the JSON held.
                OpenClassBean openClassBean = new OpenClassBean();
                openClassBean.parseOtherInfo(jo);
                openClassBean.lessonType = 6;
                openClassBean.isRecommend = 0;
                openClassBean.appointFlag = 1;//标记是否已约
                return openClassBean;
            }
            // 预约单
            else {
                // Every other lessonType becomes a plain booking item, with lessonType copied
                // through unchanged.
                ScheduleCourBean item = new ScheduleCourBean();
                item.appointId = jo.optString("appointId", "");  // 已约课程的id
                item.roomId = jo.optString("roomId", "");
                item.courseID = jo.optString("courseID", "");
                item.teaID = jo.optString("teaID", ""); //老师ID
                item.teaName = jo.optString("teaName", "");  // 老师姓名
                item.teaPic = jo.optString("teaPic", "");  //老师头像
                item.courseUrl = jo.optString("courseUrl", "");
                item.exerciseUrl = jo.optString("exerciseUrl", "");
                item.lessonId = jo.optString("lessonId", "");
                item.courseTimeEnd = jo.optString("endTime", "");
                item.courseTimeStart = jo.optString("startTime", "");
                item.isHaveReview = jo.optString("isHaveReview", "");
                item.isEvaluate = jo.optString("isEvaluate", "");
                item.isGrading = jo.optString("isGrading", "");
                item.isNewGrading = jo.optString("isNewGrading", "");
                // 课程第一个标签
                item.courseNameTop = jo.optString("courseNameTop", "");
                // 课程第二个标签
                item.courseNameUnit = jo.optString("courseNameUnit", "");
                item.courseNameLesson = jo.optString("courseNameLesson", "");
                item.usePoint = jo.optString("usePoint", "");
                item.isSale = jo.optString("isSale", "");

                item.isPreview = jo.optString("isPreview", "");
                item.tag = jo.optString("tag", "");    // 获取提醒语句，已约字样
                item.teaScore = jo.optString("teaScore", "");   // 课程评价分数
                // Only the exact tag "已约" marks the item as booked, with courState 0; any other
                // tag, including an empty one, gives courState 1.
                if ("已约".equals(item.tag)) {
                    item.hasYY = true;
                    item.courState = 0;
                } else {
                    item.courState = 1;
                }

                item.canUserAppInClass = jo.optString("canUseAppInClass", "");
                // Only the exact text "y" counts as true; "Y" or "1" give false.
                item.isContinuousFree = "y".equals(jo.optString("isContinuousFree", ""));
                item.pointType = jo.optString("pointType", "");
                item.absent = jo.optString("absent", "");

                item.lessonType = lessonType;  //课程类型
                item.lessonTypeText = jo.optString("lessonTypeText", "");
                item.materialH5Tag = jo.optString("h5TextbookTag", "");
                item.commentEntry = jo.optString("commentEntry", "");
                item.getSkill = jo.optString("getSkill", ""); // 获取技能
                item.teachType = jo.optString("teachType", "");
                item.teachValue = jo.optString("teachValue", "");
                item.tipText = jo.optString("tip_text", "");
                item.tipTextDesc = jo.optString("tip_text_desc", "");
                item.link = jo.optString("link", "");

                // Here bbsIsVideo is read as an int, so the value must equal 1.
                item.bbsIsVideo = jo.optInt("bbsIsVideo") == 1;

                item.makeClassTypeId();

                return item;
            }
        }

        /**
         * True only when commentEntry is "y" and isGrading is "0"; null in either field gives
         * false.
         */
        public boolean isNeedComment()
        {
            return TextUtils.equals("y", this.commentEntry)
                    &&  TextUtils.equals("0",this.isGrading);
        }
    }
}
