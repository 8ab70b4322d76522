/*
 * Describes a classroom's configuration: ids, the course name, teacher and student avatars, beauty
 * parameters, video flags, and the ids built for the socket and channel. The window-size constants
 * are converted from dp to px once, when the interface is initialized, so they use the screen
 * density at that moment.
 */
package com.gardenor.appstub.openclass.bean;

import com.gardenor.basiclib.beauty.BeautifyParamBean;
import com.gardenor.basiclib.common.utils.DensityUtils2;

/**
 * 教室配置：课堂id、模式、老师与学生信息，以及由它们拼出的socket/频道id
 */
public interface ClassConf {

    /** 一对多视频课视频窗口的宽高（px，4:3） */
    int MULTI_VIDEO_WINDOW_WIDTH = DensityUtils2.dp2px(128f);
    int MULTI_VIDEO_WINDOW_HEIGHT = DensityUtils2.dp2px(96f);
    /** 一对一、公开课视频窗口的宽高（px，4:3） */
    int VIDEO_WINDOW_WIDTH = DensityUtils2.dp2px(160f);
    int VIDEO_WINDOW_HEIGHT = DensityUtils2.dp2px(120f);

    long buildSocketClassId();

    long buildSocketTeacherId();

    long buildSubClassId();

    long buildYYChannelId();

    long getAppointId();

    String getAssistTeaAvatar();

    BeautifyParamBean getBeautyParam();

    long getClassTypeId();

    String getCourseName();

    String getStuAvatar();

    String getTeacherAvatar();

    String getTeacherId();

    boolean isCanShowStuVideo();

    boolean isCanShowTeaVideo();
}
