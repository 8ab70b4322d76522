/*
 * Serializable holder of four string ids, so it can travel in a Bundle or Intent.
 */
package com.gardenor.openclass.bean;

import java.io.Serializable;

/**
 * 一键预约推荐课程的查询条件（来自刚预约的公开课）
 */
public class OnekeyAppointParamBean implements Serializable {
    public String cCateId2;
    public String classId;
    public String teaId;
    public String bookId;
}
