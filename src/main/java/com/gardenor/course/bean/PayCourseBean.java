/*
 * One item of the paid home schedule card, read by fastjson. scheduleCourBean goes through
 * CourseParser, which picks the concrete course class from the item's lessonType, so the field may
 * hold an OpenClassBean.
 */
package com.gardenor.course.bean;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.parser.DefaultJSONParser;
import com.alibaba.fastjson.parser.deserializer.ObjectDeserializer;
import com.gardenor.basiclib.bean.OpenClassBean;
import com.gardenor.basiclib.bean.ScheduleCourListBean;

import java.lang.reflect.Type;

/**
 * 付费首页课表卡片中的一项
 */
public class PayCourseBean {

    /** 卡片种类，决定课表项的视图 */
    public int scheduleType;
    public int type;
    public String scheduleName;
    public String scheduleTitle;
    public String scheduleBtn;
    public String scheduleTag;
    public String materialH5Tag;
    public int courseNum;
    public String courseName;
    public String jumpUrl;
    public int bookId;
    public int unitId;
    @JSONField(deserializeUsing = CourseParser.class)
    public ScheduleCourListBean.ScheduleCourBean scheduleCourBean;

    /**
     * 课表项：公开课 (lessonType 6) 解析成 OpenClassBean（同 ScheduleCourBean.parse），其余为 ScheduleCourBean
     */
    public static class CourseParser implements ObjectDeserializer {

        @SuppressWarnings("unchecked")
        @Override
        public <T> T deserialze(DefaultJSONParser parser, Type type, Object fieldName) {
            Object value = parser.parse();
            // Any value that is not an object, null included, leaves the course null.
            if (!(value instanceof JSONObject)) {
                return null;
            }
            JSONObject item = (JSONObject) value;
            // A missing lessonType reads as 0 and takes the ScheduleCourBean branch. For example,
            // lessonType 6 gives OpenClassBean and lessonType 5 gives ScheduleCourBean.
            return (T) item.toJavaObject(item.getIntValue("lessonType") == 6
                    ? OpenClassBean.class : ScheduleCourListBean.ScheduleCourBean.class);
        }

        @Override
        public int getFastMatchToken() {
            return 0;
        }
    }
}
