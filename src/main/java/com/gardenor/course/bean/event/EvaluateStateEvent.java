/*
 * Carries the evaluation state of one appointment, identified by appointment, course and teacher
 * ids, with hasEvaluated telling whether the evaluation is complete.
 */
package com.gardenor.course.bean.event;

public class EvaluateStateEvent {
    public String appointId; // 关联的约课号
    public String courseId; // 关联的课程id
    public String teacherId; // 关联的老师id
    public boolean hasEvaluated; // 是否已评价完成

    public EvaluateStateEvent(String appointId, String courseId, String teacherId, boolean hasEvaluated) {
        this.appointId = appointId;
        this.courseId = courseId;
        this.teacherId = teacherId;
        this.hasEvaluated = hasEvaluated;
    }
}
