/*
 * Holds a titled text block; DiligentAwardListBean uses it as its cycleDesc.
 */
package com.gardenor.course.bean.diligentaward;

/**
 * 勤学奖规则说明
 */
public class DiligentAwardDescBean {

    public String title;
    public String desc;
}
