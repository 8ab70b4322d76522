/*
 * Carries what is needed to enter one class as a serializable holder with public fields: lesson,
 * course and room identifiers, schedule and teacher fields, document URLs, and video and camera
 * flags.
 */
package com.gardenor.basiclib.bean;

import com.gardenor.basiclib.core.constants.AppConstants;

import java.io.Serializable;
import java.util.ArrayList;

public class ClassInfoItem implements Serializable {
    public int lessonType;
    public String appointId;
    public String courseId;
    public String courseTimeStart;
    public String endTime;
    public String stuAvatar = AppConstants.DEFAULT_STU_AVATAR;
    public String courseName;
    public int classTypeId;
    public String roomId;
    public boolean newYouthClassRoom;
    public boolean isAIRoom = false;
    public String classAllInfo;
    public int newClassRoom;
    public String teacherId;
    public String teaName;
    public String teaPic;
    public int isVcRoom;
    public ArrayList<String> pdfs;
    public String pdfUrl;
    public boolean autoOpenCamera;
    public boolean bbsIsVideo;//白板上是否带视频窗
    public int material = 0;
    public int courseType;
    public int isVideoClass;
    public int appointCourseType;
    public String aiCourseId;
    public String courseCode;
    public int sort;

    /**
     * Reports bbsIsVideo as it stands, which is false until a caller sets it.
     */
    public boolean isAllowShowVideo() {
        return bbsIsVideo;
    }
}
