/*
 * Models the trial course home schedule response as nested modules, where each item's classItemId
 * chooses its subclass. ItemParser reads every list field, including lists inherited by
 * subclasses, and maps each element to a class through itemClass, leaving unknown ids as plain
 * ExpClassBean. A static AI guide bean is shared by all instances: setAiExtraBean writes it and
 * resetAiExtraBean clears it.
 */
package com.gardenor.course.testcourse.bean;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.parser.DefaultJSONParser;
import com.alibaba.fastjson.parser.deserializer.ObjectDeserializer;
import com.gardenor.basiclib.bean.AiExtraBean;
import com.gardenor.basiclib.bean.OpenClassBean;
import com.gardenor.basiclib.bean.ScheduleCourListBean;
import com.gardenor.basiclib.network.resp.BizResult;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 体验课首页上课接口 (/Index/schedule)：按 classItemId 解析成对应模块的列表
 */
public class ExpClassBean implements BizResult, Serializable {

    /** AI模式引导信息（随上课接口下发，引导展示后清空） */
    public static AiExtraBean mAiExtraBean;

    /** 模块种类，见 {@link ItemParser#itemClass(int)} */
    public int classItemId;
    /** 模块标题 */
    public String name;
    /** 首页各模块 */
    @JSONField(deserializeUsing = ItemParser.class)
    public List<ExpClassBean> list;
    /** 鸿蒙版课程页地址 */
    public String h5HmCourseUrl;

    /**
     * Clears the shared value for every instance.
     */
    public static void resetAiExtraBean() {
        mAiExtraBean = null;
    }

    /**
     * Although this is an instance method, it writes the static field, so the last call from any
     * instance wins.
     */
    public void setAiExtraBean(AiExtraBean bean) {
        mAiExtraBean = bean;
    }

    /** 1 未预约体验课 */
    public static class UnAppoint extends ExpClassBean {
        public String btnUrl;
        public String img;
        public String ipadImg;
        public String evaluateCount;
        public UnAppointBottomInfo unAppointBottomInfo;
    }

    public static class UnAppointBottomInfo implements Serializable {
        public List<UnAppointBottomInfoItem> items;
    }

    public static class UnAppointBottomInfoItem implements Serializable {
        public String pic;
        public String picIpad;
    }

    /** 4 水平 */
    public static class Level extends ExpClassBean {
        public String level;
        public String levelText;
        public String actionTip;
        public String url;
    }

    /** 5 报告 */
    public static class CreateReport extends ExpClassBean {
    }

    /** 13/14/29 已约课程：1v1、公开课或哈喔课其一 */
    public static class AppointInfo extends ExpClassBean {
        /**
         * Maps the JSON keys onto these m-prefixed fields.
         */
        @JSONField(name = "course1v1Info")
        public Course1v1Info mCourse1v1Info;
        @JSONField(name = "openClass")
        public OpenClassBean mOpenClassBean;
        @JSONField(name = "haWoClass")
        public ScheduleCourListBean.ScheduleCourBean mHaWoClassBean;
    }

    public static class Course1v1Info implements Serializable {
        public String appointId;
        public String courseId;
        public int lessonType;
        public String courseName;
        public String courseNameTop;
        public String courseNameCn;
        public String courseNameEn;
        public String courseCover;
        public String courseUrl;
        public String lessonText;
        public int isH5;
        public int teaId;
        public String teaName;
        public String teaPic;
        public String startTime;
        public String endTime;
        public long startTimestamp;
        public long endTimestamp;
        public long serviceTime;
        public String classStatus;
        public String classStatusText;
        public String absent;
        public String absentText;
        public boolean bbsIsVideo;
        public List<ButtonBean> newButtons;
    }

    /** 15 上课前须知 */
    public static class BeforeClassNotice extends ExpClassBean {
        /**
         * Each notice item is parsed as BeforeClassNoticeItem from the field's type, not through
         * ItemParser.
         */
        public List<BeforeClassNoticeItem> l;
    }

    public static class BeforeClassNoticeItem extends ExpClassBean {
        public int subType;
        public String url;
        public String videoUrl;
    }

    /** 16 活动 */
    public static class EventAppoint extends ExpClassBean {
        public String img;
        public String url;
        public String CK_FREEHOME_BOOKING;
    }

    /** 17/21/30 课后信息 */
    public static class AfterCourseInfo extends ExpClassBean {
        /**
         * Each entry is parsed as AppointInfo from the field's type, whatever its classItemId.
         */
        public List<AppointInfo> l;
    }

    /** 31 AI乐园 */
    public static class AIParadiseBean extends ExpClassBean {
        public AIParadise data;
    }

    public static class AIParadise implements Serializable {
        public String icon;
    }

    /** 65 VIP入口 */
    public static class VipEntrance extends ExpClassBean {
        public String image;
        public String page;
    }

    /** 66 学习中心 */
    public static class StudyCenterBanner extends ExpClassBean {
        public int subType;
        public String url;
    }

    /** 老师企业微信 */
    public static class TeacherWeChat extends ExpClassBean {
        public String subTitle;
        public String url;
    }

    /**
     * 模块列表：按每项的 classItemId 解析成对应的模块类，未知的解析成 ExpClassBean
     */
    public static class ItemParser implements ObjectDeserializer {

        /**
         * Example: id 14 gives AppointInfo, 30 gives AfterCourseInfo, and an unlisted id such as 2
         * gives ExpClassBean, which still keeps its name and list.
         */
        static Class<? extends ExpClassBean> itemClass(int classItemId) {
            switch (classItemId) {
                case 1:
                    return UnAppoint.class;
                case 4:
                    return Level.class;
                case 5:
                    return CreateReport.class;
                case 13:
                case 14:
                case 29:
                    return AppointInfo.class;
                case 15:
                    return BeforeClassNotice.class;
                case 16:
                    return EventAppoint.class;
                case 17:
                case 21:
                case 30:
                    return AfterCourseInfo.class;
                case 31:
                    return AIParadiseBean.class;
                case 65:
                    return VipEntrance.class;
                case 66:
                    return StudyCenterBanner.class;
                default:
                    return ExpClassBean.class;
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public <T> T deserialze(DefaultJSONParser parser, Type type, Object fieldName) {
            // Reads the whole value at the field; anything other than an array, such as null or an
            // object, leaves the list null.
            Object value = parser.parse();
            if (!(value instanceof JSONArray)) {
                return null;
            }
            JSONArray array = (JSONArray) value;
            // Presized to the array, and output order follows input order.
            List<ExpClassBean> items = new ArrayList<>(array.size());
            for (int i = 0; i < array.size(); i++) {
                JSONObject item = array.getJSONObject(i);
                // Null elements are dropped, so the result can be shorter than the array.
                if (item != null) {
                    // getIntValue returns 0 when classItemId is missing, which falls through to
                    // the default class.
                    items.add(item.toJavaObject(itemClass(item.getIntValue("classItemId"))));
                }
            }
            return (T) items;
        }

        @Override
        public int getFastMatchToken() {
            return 0;
        }
    }
}
