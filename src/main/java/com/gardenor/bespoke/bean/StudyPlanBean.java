/*
 * Models the study plan on the booking tab, filled through fastjson. Each week's currentCourses is
 * built by CourseListParser, which picks a subclass for every item from its itemType. A week can
 * therefore hold a mix of appointed, waiting, extra and done courses. Readers must check each
 * element's class before casting, since an unknown itemType yields a plain BaseCourseBean.
 */
package com.gardenor.bespoke.bean;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.parser.DefaultJSONParser;
import com.alibaba.fastjson.parser.deserializer.ObjectDeserializer;
import com.gardenor.basiclib.network.resp.BizResult;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 学习规划（约课tab）：规划的各周课程，周内课程按 itemType 解析（1 已约，2 待约，3 拓展，4 已上）
 */
public class StudyPlanBean implements BizResult, Serializable {
    /** 奖励方式：1 完成全部周目标，2 完成带奖励标记的周 */
    public int awardType;
    /** 领奖的周 */
    public int awardWeek;
    /** 0 规划说明未读 */
    public int everRead;
    /** 规划周数 */
    public int periodWeeks;
    /** 已达成周数 */
    public int reachedWeeks;
    /** 本周已上课数 */
    public int reachedLessons;
    /** 本周目标课数 */
    public int weekGoals;
    /** 各提示是否已展示 */
    public boolean[] tipArray;
    public List<WeekPlanCourseBean> weeksCourseList;

    public static class WeekPlanCourseBean implements Serializable {
        public int weekNum;
        public String startDate;
        /** 1 带奖励标记 */
        public int iconType;
        /**
         * This list is built by CourseListParser instead of fastjson's default list handling.
         */
        @JSONField(deserializeUsing = CourseListParser.class)
        public List<BaseCourseBean> currentCourses;
    }

    public static class BaseCourseBean implements Serializable {
        public int itemType;
    }

    public static class PlanCourseBean extends BaseCourseBean {
        public long appointId;
        public String courseId;
        public int appCourseType;
        public int courseType;
        public String courseTypeLabel;
        public String title;
        public String timeString;
        /** 1 规划内课程 */
        public int planType;
        public int hasPreviewCode;
        public int previewStatus;
        public int hasReviewCode;
        public int reviewStatus;
    }

    /** 1 已约 */
    public static class AppointedCourseBean extends PlanCourseBean {
        public int showEnterClassCode;
    }

    /** 2 待约 */
    public static class WaitingCourseBean extends PlanCourseBean {
        public String text;
        public int showAppointCourseCode;
    }

    /** 3 拓展课 */
    public static class ExtraCourseBean extends PlanCourseBean {
        public String bookId;
        public String url;
    }

    /** 4 已上 */
    public static class DoneCourseBean extends PlanCourseBean {
    }

    public static class CourseListParser implements ObjectDeserializer {

        /**
         * Example: itemType 3 gives ExtraCourseBean; 0, 5 or any other unlisted value gives
         * BaseCourseBean, which holds only itemType.
         */
        static Class<? extends BaseCourseBean> courseClass(int itemType) {
            switch (itemType) {
                case 1:
                    return AppointedCourseBean.class;
                case 2:
                    return WaitingCourseBean.class;
                case 3:
                    return ExtraCourseBean.class;
                case 4:
                    return DoneCourseBean.class;
                default:
                    return BaseCourseBean.class;
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public <T> T deserialze(DefaultJSONParser parser, Type type, Object fieldName) {
            // Reads the whole value at the current position; anything but an array, such as null
            // or an object, makes the field null.
            Object value = parser.parse();
            if (!(value instanceof JSONArray)) {
                return null;
            }
            JSONArray array = (JSONArray) value;
            // Presized to the array length; null entries are skipped below, so the final size can
            // be smaller.
            List<BaseCourseBean> courses = new ArrayList<>(array.size());
            for (int i = 0; i < array.size(); i++) {
                JSONObject item = array.getJSONObject(i);
                if (item != null) {
                    // getIntValue gives 0 for a missing itemType, which maps to BaseCourseBean.
                    courses.add(item.toJavaObject(courseClass(item.getIntValue("itemType"))));
                }
            }
            // Unchecked cast: the list is returned as whatever T the caller asked for, here the
            // field's List type.
            return (T) courses;
        }

        @Override
        public int getFastMatchToken() {
            return 0;
        }
    }
}
