package com.gardenor.coursedetail.bean;

import java.io.Serializable;

/**
 * 取消预约的结果
 */
public class CancelCourseBean implements Serializable {

    /** 提示文案 */
    public String remindMsg;
}
