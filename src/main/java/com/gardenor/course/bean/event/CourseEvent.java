/*
 * Event object carrying a command code and an optional payload. Each constructor sets cmd and
 * fills only the fields for its own shape, either generic data or an appointment id with a lesson
 * type, and leaves the rest at Java defaults of null or 0. Which other fields hold values
 * therefore depends on the constructor used, not on cmd itself.
 */
package com.gardenor.course.bean.event;

public class CourseEvent {
    /*********************************************************
     * 检查到课卡
     *********************************************************/
    public static final int CHECK_ATTEND_CARD = 1005;
    /*********************************************************
     * 通知更新课程详情
     *********************************************************/
    public static final int UPDATE_COURSE_DETAIL = 10002;
    /*********************************************************
     * 历史记录课程评价完成,通知更新课程内容
     *********************************************************/
    public static final int UPDATE_COURSE_HISTORY_EVALUATE = 10003;

    /**
     * 试听结束通知、有新的上传课件、评分
     */
    public static final int UPDATE_MATERIAL = 10001;
    /**
     * 课程试听视频播放结束
     */
    public static final int CLASS_PREVIEW_VIDEO_END = 10006;
    /**
     * 准备播放课程试听
     */
    public static final int CLASS_PREVIEW_VIDEO = 10007;
    /**
     * 事件类型
     */
    public int cmd;
    public String appointId;
    public int lessonType;
    public Object data;


    public CourseEvent(int cmd) {
        this.cmd = cmd;
    }

    public CourseEvent(int cmd, Object data) {
        this.cmd = cmd;
        this.data = data;
    }

    /**
     * Used for events about one appointment; data stays null.
     */
    public CourseEvent(int cmd, String appointId, int lessonType) {
        this.cmd = cmd;
        this.appointId = appointId;
        this.lessonType = lessonType;
    }
}
