/*
 * Teacher suggested for bookmarking after a rating is submitted, with display texts and flags for
 * the button.
 */
package com.gardenor.bespoke.bean;

import java.io.Serializable;

/**
 * 评价成功后推荐收藏的老师
 */
public class RecommendTeaBean implements Serializable {

    public String teaName;
    public String teaImg;
    /** 标题：评价过的次数 */
    public String markCount;
    /** 收藏提示 */
    public String collectContent;
    /** 学生人数说明 */
    public String studentCount;
    public String courseName;
    /** 是否显示收藏按钮 */
    public boolean isShow;
    public boolean isCollect;
}
