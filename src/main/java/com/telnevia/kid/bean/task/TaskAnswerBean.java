/*
 * Holds one pre-class task answer with its sentence, word and total scores, earned beans, chosen
 * option and progress state.
 */
package com.telnevia.kid.bean.task;

/**
 * 课前作业的实体类
 */
public class TaskAnswerBean {
    public String id;
    public String answer;
    public int[] scores;
    public int[][] wordScores;
    public int bean;
    public double total;
    public int[] sentencesScores;
    public int optionIndex = -1;//选择题选中的选项
    /**
     * Takes one of the TYPE_ constants below and starts as TYPE_NORMAL.
     */
    public int isDone = TYPE_NORMAL;//是否正在做和完成了

    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_DONGING = 1;
    public static final int TYPE_DONE = 2;
}
