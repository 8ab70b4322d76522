/*
 * fastjson mapping of the teacher, appointment and course ids carried by a notification.
 */
package com.gardenor.course.bean.notfication;

import com.alibaba.fastjson.annotation.JSONField;

public class NotiTeaGradeInfo {
    @JSONField(name = "teaID")
    public String teaID;
    @JSONField(name = "appointID")
    public String appointID;
    @JSONField(name = "courseID")
    public String courseID;
}
