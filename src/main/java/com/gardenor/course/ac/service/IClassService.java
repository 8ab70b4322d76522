package com.gardenor.course.ac.service;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.gardenor.basiclib.bean.ClassInfoItem;

public interface IClassService extends IProvider {
    /**
     * Resolved through ARouter as an IProvider. Callers pass the lesson item and a Context.
     * The older name for entering a class: it goes the same way as enterClass.
     */
    default void startClassRoom(ClassInfoItem classInfoItem, Context context) {
        enterClass(classInfoItem, context);
    }

    /** 按课程信息进入对应的教室 */
    void enterClass(ClassInfoItem data, Context cxt);

    void startOpenClass(Context cxt, String classId);

    /** 课程详情结果码，发给订阅者 */
    void postCourseDetail(int code);

    void goPurchase(Context context);

    /** 检查本机是否支持上课，不支持时弹升级框 */
    boolean checkSupport(Activity activity, boolean canOpenClass, String errorInfo, String learnTorriRa);
}
