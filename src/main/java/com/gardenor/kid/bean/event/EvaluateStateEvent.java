/*
 * Event holding an appointment, course and teacher id with an evaluated flag; its only constructor
 * sets all four fields.
 */
package com.gardenor.kid.bean.event;

/**
 * 课程评价之后刷新课程状态
 */

public class EvaluateStateEvent {
    /**是否评价完毕*/
    public boolean hasEvaluated;
    /**预约ID*/
    public String appointId;
    /**课程ID*/
    public String courseId;
    /**老师ID*/
    public String teacherId;
    public EvaluateStateEvent(String appointId,String courseId,String teacherId,boolean hasEvaluated){
    	this.appointId = appointId;
    	this.courseId = courseId;
    	this.teacherId = teacherId;
    	this.hasEvaluated = hasEvaluated;
    }
}
