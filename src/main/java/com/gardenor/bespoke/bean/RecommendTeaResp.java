/*
 * Result of submitting a rating, carrying the recommended teacher.
 */
package com.gardenor.bespoke.bean;

/**
 * 提交评价的结果
 */
public class RecommendTeaResp {

    public RecommendTeaBean recommendTeacher;
}
