package com.gardenor.course.bean.notfication;

import com.alibaba.fastjson.annotation.JSONField;

public class NotiCourseInfo {
    @JSONField(name = "courseID")
    public String courseID;
    @JSONField(name = "slot")
    public String slot;
    /**
     * The JSON key is "appointed". Changing the annotation breaks fastjson mapping into appointId.
     */
    @JSONField(name = "appointed")
    public String appointId;
    @JSONField(name = "teaID")
    public String teaID;
    @JSONField(name = "expid")
    public String expid;//试听课节ID
    @JSONField(name = "lessonType")
    public String lessonType;
    @JSONField(name = "isPreview")
    public int isPreview; //是否使用C类直播保底方案(1是;0否)
}
