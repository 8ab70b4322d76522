/*
 * Plain data holder for the result returned after homework is finished, with counts, beat rate and
 * share settings.
 */
package com.telnevia.kid.bean.task;

/**
 * 课后作业完成后的返回数据
 */
public class AfterResultBean {
    public String beatRate;
    public String completedNum;
    public String desc;
    public int isShare;
    public int letterNum;
    public int sentenceNum;
    public String shareUrl;
    public int wordNum;
}
