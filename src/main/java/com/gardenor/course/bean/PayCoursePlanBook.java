/*
 * Data of the study plan card on home, kept in private fields with plain getters and setters. It
 * holds a show status, a type, an award value and the appointed and unappointed counts.
 */
package com.gardenor.course.bean;

import com.gardenor.basiclib.network.resp.BizResult;

/**
 * 学习计划首页卡片
 */
public class PayCoursePlanBook implements BizResult {

    private int showStatus;
    private int type;
    private int award;
    private int appointNum;
    private int unAppointNum;

    public int getShowStatus() {
        return showStatus;
    }

    public void setShowStatus(int showStatus) {
        this.showStatus = showStatus;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getAward() {
        return award;
    }

    public void setAward(int award) {
        this.award = award;
    }

    public int getAppointNum() {
        return appointNum;
    }

    public void setAppointNum(int appointNum) {
        this.appointNum = appointNum;
    }

    public int getUnAppointNum() {
        return unAppointNum;
    }

    public void setUnAppointNum(int unAppointNum) {
        this.unAppointNum = unAppointNum;
    }
}
