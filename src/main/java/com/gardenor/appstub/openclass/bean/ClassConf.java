package com.gardenor.appstub.openclass.bean;

import com.gardenor.basiclib.beauty.BeautifyParamBean;

/**
 * 教室配置：课堂id、模式、老师与学生信息，以及由它们拼出的socket/频道id
 */
public interface ClassConf {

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
