/*
 * Holds the result of the check run before a booking is cancelled: a relation code and a message
 * to show.
 */
package com.gardenor.coursedetail.bean;

import java.io.Serializable;

/**
 * 取消预约前的关联检查
 */
public class CourseRelationInfoBean implements Serializable {

    /** 1 为可以取消（走取消流程） */
    public int relation;
    /** 提示文案 */
    public String remindMsg;

    /**
     * True only when relation is 1. Zero, negative and any other code all read as false.
     */
    public boolean checkRelation() {
        return relation == 1;
    }
}
