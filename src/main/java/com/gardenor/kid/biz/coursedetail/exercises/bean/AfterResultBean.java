/*
 * Holds counts and text for an after-class result; isShare is an int flag, not a boolean.
 */
package com.gardenor.kid.biz.coursedetail.exercises.bean;

public class AfterResultBean {

    public int wordNum;
    public int letterNum;
    public int sentenceNum;
    public String completedNum;
    public String beatRate;
    public String desc;
    public String shareUrl;
    public int isShare;
}
