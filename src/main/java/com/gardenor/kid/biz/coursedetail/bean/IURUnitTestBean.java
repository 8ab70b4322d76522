/*
 * Plain bean that fastjson fills from the unitTest object of the course detail response, each
 * field bound by its JSONField key.
 */
package com.gardenor.kid.biz.coursedetail.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class IURUnitTestBean implements Serializable {

    @JSONField(name = "schedule_title")
    public String mSchedueTitle;
    @JSONField(name = "schedule_btn")
    public String mSchedueBtn;
    @JSONField(name = "courseName")
    public String mCourseName;
    // 跳转类型
    @JSONField(name = "jump_type")
    public int mJumpType;
    @JSONField(name = "jump_url")
    public String mJumpUrl;
}
