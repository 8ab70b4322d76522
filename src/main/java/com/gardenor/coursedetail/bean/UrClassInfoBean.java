/*
 * Holds the detail of one UR lesson: booking and room ids, title, times, teacher, cost text,
 * course materials, status tag, and the cancel and classroom-entry flags.
 */
package com.gardenor.coursedetail.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * UR 课详情
 */
public class UrClassInfoBean implements Serializable {

    public String appointId;
    public String roomId;
    public String courseID;
    public String title;
    /** 形如 "2025-05-09 10:00:00" */
    public String startTime;
    public String endTime;
    public String teacherPic;
    public String teacherName;
    /** 本课消耗 */
    public String costText;
    /** 课件地址 */
    public ArrayList<String> materialList;
    public String pdfUrl;
    /** "已约" 等状态 */
    public String tag;
    /** 是否可以取消 */
    public boolean isCancel;
    /**
     * Text to show with the cancel option. Nothing in this class ties it to the isCancel value.
     */
    public String cancelMsg;
    /** "1" 为可以用 App 进教室 */
    public String canUserAppInClass;
    public int classTypeId;
    public int lessonType;
    public boolean bbsIsVideo;
}
