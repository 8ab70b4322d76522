/*
 * Serializable record of one activity with its code, names, and start and end times as strings.
 */
package com.gardenor.bespoke.bean;

import java.io.Serializable;

/**
 * 老师参加的活动（个性需求筛选项、老师列表的活动标签）
 */
public class ActivityItemBean implements Serializable {
    public String activityShortName;
    public String activityCode;
    public String activityName;
    public String startTime;
    public String endTime;
}
