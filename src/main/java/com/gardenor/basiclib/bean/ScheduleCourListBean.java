/*
 * Holds a page of schedule course entries and offers two ways to fill it. The instance method
 * parseRes builds RecommendCourse items and replaces open-class ones with OpenClassBean copies.
 * The static parse builds a new bean from ScheduleCourBean.parse items, which returns an
 * OpenClassBean for lessonType 6, and records whether any item is booked. The nested
 * ScheduleCourBean holds per-lesson fields, flag checks and the date and time text for upcoming
 * classes.
 */
package com.gardenor.basiclib.bean;

import android.text.TextUtils;

import com.gardenor.basiclib.common.utils.DateUtils;
import com.gardenor.basiclib.common.utils.ParseUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.gardenor.basiclib.network.resp.BizResult;

public class ScheduleCourListBean implements Serializable, BizResult {
    private static final long serialVersionUID = 747535371337548910L;

    public boolean hasOpenCourse = false;

    /**
     * Both parsers leave this list null, not empty, when the response has no items.
     */
    public List<ScheduleCourBean> mScheduleCourBeanList;

    public String remindMsg;
    public int totalPageNum;
    public int code;

    public boolean isContinuousFree;

    // 测评结果数量
    public String evaluateCount;

    /**
     * Returns true unconditionally.
     */
    public boolean enableCountDown() {
        return true;
    }

    /**
     * 是否有已约的课
     */
    public boolean hasYiYue = false;

    /**
     * 是否显示生成排课
     */
    public int showCreateSchedulLayout;

    @Override
    public void parseRes(JSONObject res) throws JSONException {
        if (res == null) {
            return;
        }

        remindMsg = res.optString("remindMsg");
        totalPageNum = res.optInt("totalPage");

        JSONArray array = res.optJSONArray("list");
        // A missing list counts as zero items, so the current list is left as it was.
        int count = array == null ? 0 : array.length();

        for (int i = 0; i < count; i++) {
            // The list is created only when the first item arrives, so a second parseRes call adds
            // to the existing list instead of replacing it.
            if (mScheduleCourBeanList == null) {
                mScheduleCourBeanList = new ArrayList<>();
            }

            RecommendCourse course = new RecommendCourse();
            ScheduleCourBean bean = course;
            JSONObject json = array.getJSONObject(i);
            course.parseCourse(json);
            // This clears the default of 1 that parseCourse gives open classes, so the copies made
            // by copyFrom have isRecommend 0 and getTitleWithMark returns the plain title.
            course.isRecommend = 0;
            // Open-class entries are replaced by an OpenClassBean copy, and other types are added
            // as the RecommendCourse itself.
            mScheduleCourBeanList.add(course.type == RecommendCourse.TYPE_OPEN_CLASS ?
                    OpenClassBean.copyFrom(course) : bean);
        }
    }

    public static ScheduleCourListBean parse(JSONObject object, int status) throws JSONException {
        // Any status other than 1 returns null rather than a bean, so callers must check for null.
        if (status != 1) {
            return null;
        }

        ScheduleCourListBean bean = new ScheduleCourListBean();
        bean.remindMsg = object.optString("remindMsg", "");
        JSONArray courseArray = object.optJSONArray("list");
        // An empty or missing list returns a bean with only remindMsg set, hasYiYue false and a
        // null list.
        if (courseArray == null || courseArray.length() == 0) {
            bean.mScheduleCourBeanList = null;
            return bean;
        }

        int length = courseArray.length();
        boolean hasYY = false;
        List<ScheduleCourListBean.ScheduleCourBean> itemList = new ArrayList<>(length);
        ScheduleCourBean entity = null;
        for (int i = 0; i < length; i++) {
            // The cast fails with ClassCastException for any element that is not a JSON object,
            // including a JSON null.
            entity = ScheduleCourListBean.ScheduleCourBean.parse((JSONObject) courseArray.get(i));
            // hasYiYue becomes true if at least one item is booked. entity is never null here,
            // because parse returns null only for a null argument.
            if (entity.hasYY) {
                hasYY = true;
            }
            itemList.add(entity);
        }
        bean.hasYiYue = hasYY;
        bean.mScheduleCourBeanList = itemList;

        return bean;
    }

    /**
     * Base type for every schedule entry; OpenClassBean and RecommendCourse extend it. Fields used
     * but not declared here, such as lessonType, teaName and tag, come from its superclass chain.
     */
    public static class ScheduleCourBean extends BaseCMInfo implements Serializable {
        private static final long serialVersionUID = 2273399959337018567L;
        public String roomId;
        public String courseNameEn;
        public String courseNameCn;
        public String courseCover;
        public String num; // 第几节
        public long startTimestamp;
        public long endTimestamp;
        public long lessonEndTimeSplit;

        public String upgradeInfo;
        public String courseName;
        public String evaluateCount;
        public int isEnd;
        public String isGrading;
        public String isNewGrading;
        public String isBuy;
        public String isHaveReview;
        public String isHaveExercise;
        public String isHaveLookBack;
        public String getSkill;
        public String commentEntry;
        public String clickTip;
        public String tipType;
        public String teaStatus;

        public int blitz;
        public int isVC;
        public long serviceTime;
        public String isSale;

        public String subClassType;
        public String absentText;
        public String h5Tag;
        public String teaType;
        public String dialogTipsContent;
        public int courState;
        public boolean isContinuousFree;
        public String costType;
        public String costText;
        public String teaScore;
        public String teaOfflineText;
        public String teachTypeText;

        public int day;
        public int month;
        /** 列表里这一行的样子（旧版课表：如日期标题行） */
        public int itemUIType;

        public String courseDateTime;

        /**
         * 是否支持h5
         */
        public int supportH5;

        public boolean isNeedComment() {
            // True only when commentEntry is exactly "y" and isGrading is exactly "0"; null in
            // either field gives false.
            if (TextUtils.equals(commentEntry, "y") && TextUtils.equals(isGrading, "0")) {
                return true;
            } else {
                return false;
            }
        }

        public boolean isChineseKid() {
            // Both kid checks need lessonType 10 and differ only in teaType, "1" or "2"; any other
            // teaType makes both false.
            return lessonType == 10 && TextUtils.equals("1", teaType);
        }

        public boolean isForeignKid() {
            return lessonType == 10 && TextUtils.equals("2", teaType);
        }

        public String tipTextDesc;


        /**
         * tip_text
         */
        public String tipText;

        /**
         * H5的跳转
         */
        public String link;

        /**
         * bbsIsVideo 为 1 表示是视频.
         */
        public boolean bbsIsVideo = false;
        /**
         * 是否已预约 true:已预约 false:未预约
         */
        public boolean hasYY = false;

        public void buildDaytime(String strTime) {
            // Reads characters 5-6 as the month and 8-9 as the day, matching a yyyy-MM-dd prefix.
            // A shorter string throws StringIndexOutOfBoundsException, and digits that do not
            // parse fall back to 1.
            month = ParseUtils.parseIntOr(strTime.substring(5, 7), 1);
            day = ParseUtils.parseIntOr(strTime.substring(8, 10), 1);
        }

        public String getDateTime() {
            // Joins the day label and the time range with a space, giving text shaped like
            // "MM月dd日(weekday) HH:mm-HH:mm"; both timestamps are in milliseconds.
            return String.format("%s %s", getTextForFutureClass(startTimestamp),
                    getTimeForFutureClass(startTimestamp, endTimestamp));
        }

        public String getTextForFutureClass(long startTimestamp) {
            String date = "";
            try {
                // A formatting error is ignored, leaving the date empty while the weekday label is
                // still added.
                date = DateUtils.formatMillis(startTimestamp, "MM月dd日");
            } catch (Exception e) {
            }
            return String.format(Locale.getDefault(), "%s(%s)", date, DateUtils.getWeekdayLabel(startTimestamp, false));
        }

        public String getTimeForFutureClass(long startTime, long endTime) {
            String retString = "";
            try {
                // If formatting fails partway, the text built so far is returned, such as the
                // start time and dash without the end time.
                retString += DateUtils.formatMillis(startTime, "HH:mm");
                retString += "-";
                retString += DateUtils.formatMillis(endTime, "HH:mm");
            } catch (Exception e) {
            }
            return retString;
        }

        public static ScheduleCourBean parse(JSONObject obj) {
            if (obj == null) {
                return null;
            }

            // -1 marks a missing lessonType, and 6 sends the entry down the open-class path.
            int lessonType = obj.optInt("lessonType", -1);

            if (lessonType == 6) {
                // Open classes are read by parseOtherInfo. Their lessonType, isRecommend and
                // appointFlag are then set to fixed values, whatever the response said.
                OpenClassBean bean = new OpenClassBean();
                bean.parseOtherInfo(obj);
                bean.lessonType = 6;
                bean.isRecommend = 0;
                bean.appointFlag = 1;
                return bean;
            }

            ScheduleCourBean bean = new ScheduleCourBean();
            bean.appointId = obj.optString("appointId", "");
            bean.roomId = obj.optString("roomId", "");
            bean.courseID = obj.optString("courseID", "");
            bean.teaID = obj.optString("teaID", "");
            bean.teaName = obj.optString("teaName", "");
            bean.teaPic = obj.optString("teaPic", "");
            bean.courseUrl = obj.optString("courseUrl", "");
            bean.exerciseUrl = obj.optString("exerciseUrl", "");
            bean.lessonId = obj.optString("lessonId", "");
            bean.courseTimeEnd = obj.optString("endTime", "");
            bean.courseTimeStart = obj.optString("startTime", "");
            bean.isHaveReview = obj.optString("isHaveReview", "");

            bean.isEvaluate = obj.optString("isEvaluate", "");
            bean.isGrading = obj.optString("isGrading", "");
            bean.isNewGrading = obj.optString("isNewGrading", "");
            bean.courseNameTop = obj.optString("courseNameTop", "");
            bean.courseNameUnit = obj.optString("courseNameUnit", "");
            bean.courseNameLesson = obj.optString("courseNameLesson", "");
            bean.usePoint = obj.optString("usePoint", "");
            bean.isSale = obj.optString("isSale", "");
            bean.isPreview = obj.optString("isPreview", "");
            bean.tag = obj.optString("tag", "");
            bean.teaScore = obj.optString("teaScore", "");
            // A tag equal to "已约" marks the item as booked with courState 0; any other tag gives
            // courState 1.
            if ("已约".equals(bean.tag)) {
                bean.hasYY = true;
                bean.courState = 0;
            } else {
                bean.courState = 1;
            }

            bean.canUserAppInClass = obj.optString("canUseAppInClass", "");
            // Only the exact text "y" sets isContinuousFree.
            bean.isContinuousFree = "y".equals(obj.optString("isContinuousFree", ""));
            bean.pointType = obj.optString("pointType", "");
            bean.absent = obj.optString("absent", "");
            bean.lessonType = lessonType;
            bean.lessonTypeText = obj.optString("lessonTypeText", "");
            bean.materialH5Tag = obj.optString("h5TextbookTag", "");
            bean.commentEntry = obj.optString("commentEntry", "");
            bean.getSkill = obj.optString("getSkill", "");
            bean.teachType = obj.optString("teachType", "");
            bean.teachValue = obj.optString("teachValue", "");
            bean.tipText = obj.optString("tip_text", "");
            bean.tipTextDesc = obj.optString("tip_text_desc", "");
            bean.link = obj.optString("link", "");

            // optInt also accepts the text "1", so both numeric and text forms mark a video.
            bean.bbsIsVideo = obj.optInt("bbsIsVideo") == 1;
            // makeClassTypeId runs last, after every field above, including lessonType, has been
            // set.
            bean.makeClassTypeId();
            return bean;
        }
    }
}
