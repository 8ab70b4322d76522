/*
 * Adapts the classroom service interface, registered under an ARouter path, to existing helpers.
 * Entering a class goes to ClassLauncher, purchase to BespokeUtils, support checks to the
 * update-dialog helper and course-detail codes to the EventBus. init and startOpenClass do
 * nothing.
 */
package com.gardenor.ac.classsroom;

import android.app.Activity;
import android.content.Context;

import app.launcher.ClassLauncher;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gardenor.course.ac.service.IClassService;
import com.gardenor.baseclass.util.ClassUpdateDialogHelper;
import com.gardenor.basiclib.bean.ClassInfoItem;
import com.gardenor.basiclib.bean.TorriRaEvent;
import com.gardenor.bespoke.util.BespokeUtils;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/class/ClassService", name = "教室服务")
public class ClassServiceImpl implements IClassService {
    @Override
    public void init(Context context) {

    }

    @Override
    public void enterClass(ClassInfoItem data, Context cxt) {
        ClassLauncher.enterClass(data, cxt);
    }

    /**
     * This method is empty here, so asking this service to open a class has no effect;
     * CourseServiceImpl forwards the same request to ClassLauncher.
     */
    @Override
    public void startOpenClass(Context cxt, String classId) {
    }

    @Override
    public void postCourseDetail(int code) {
        // Course-detail result codes go out as a TorriRaEvent on the default EventBus; every
        // subscriber registered for that event receives the code.
        EventBus.getDefault().post(new TorriRaEvent(code));
    }

    @Override
    public void goPurchase(Context context) {
        BespokeUtils.openPurchasePage(context);
    }

    @Override
    public boolean checkSupport(Activity activity, boolean canOpenClass, String errorInfo, String learnTorriRa) {
        return ClassUpdateDialogHelper.showUpdateDialog(activity, canOpenClass, errorInfo, learnTorriRa);
    }
}
