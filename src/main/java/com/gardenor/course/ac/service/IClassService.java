/*
 * Declares class-entry operations as an ARouter provider, so implementations can be looked up
 * through the router: entering from a ClassInfoItem, opening by id, posting course detail,
 * purchasing and checking support.
 */
package com.gardenor.course.ac.service;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.gardenor.basiclib.bean.ClassInfoItem;

public interface IClassService extends IProvider {
    void enterClass(ClassInfoItem classInfoItem, Context context);

    void startOpenClass(Context context, String classId);

    void postCourseDetail(int code);

    void goPurchase(Context context);

    boolean checkSupport(Activity activity, boolean canOpenClass, String errorInfo, String learnTorriRa);
}
