/*
 * One activity a teacher takes part in: short and full names, description and dialog link.
 */
package com.gardenor.bespoke.bean;

/**
 * 老师详情页：老师参加的活动
 */
public class TeaInfoDetailActivityBean {

    public String activityShortName;
    public String activityName;
    public String activityDesc;
    public String activityDialogUrl;
}
