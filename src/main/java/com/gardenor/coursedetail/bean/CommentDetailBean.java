/*
 * Serializable holder for a submitted trial-lesson review: appointment id, star ratings,
 * difficulty, parent text and chosen teacher labels.
 */
package com.gardenor.coursedetail.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 体验课已提交的评价
 */
public class CommentDetailBean implements Serializable {

    public String appoint_id;
    /** 推荐度星级，0 为未评 */
    public int nps_stars;
    /** 老师星级 */
    public int stars;
    /** 课程难度 */
    public int course_difficulty;
    /** 家长留言 */
    public String content;
    /** 老师标签 */
    public List<EvaluationLabelBean> labelList;
}
