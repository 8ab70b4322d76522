/*
 * Answer and scores for one task step; isDone takes one of the three TYPE constants.
 */
package com.gardenor.kid.biz.coursedetail.exercises.bean;

public class TaskAnswerBean {
    public final static int TYPE_NORMAL = 0;
    public final static int TYPE_DONGING = 1;
    public final static int TYPE_DONE = 2;

    public String id;
    /**
     * -1 means no option has been chosen yet.
     */
    public int optionIndex = -1;    // 选择答案
    public double total;
    public int bean;
    public int[] scores;
    public int[][] wordScores;
    public int[] sentencesScores;
    public String answer;
    public int isDone = TYPE_NORMAL;  // 是否做了该步
}
