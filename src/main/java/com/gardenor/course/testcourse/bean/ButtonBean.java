/*
 * Holds one card button: its label, its type, a target URL and the ids a type may need, all as
 * strings.
 */
package com.gardenor.course.testcourse.bean;

import java.io.Serializable;

/**
 * 体验课课程卡片上的按钮：按 buttonType 处理（进教室、回放、作业、绘本……）
 */
public class ButtonBean implements Serializable {
    public String buttonName;
    public String buttonType;
    public String buttonUrl;
    public String homeWorkId;
    public String packageUrl;
    public String courseId;
    public String unitId;
    public String pictureBookId;
}
