/*
 * Implements the class service by handing the class info and context unchanged to
 * ClassLauncher.startClass; init does nothing.
 */
package com.gardenor.ac.classroom;

import android.content.Context;

import com.gardenor.ac.classroom.launcher.ClassLauncher;
import com.gardenor.basiclib.bean.ClassInfoItem;
import com.gardenor.course.ac.service.IClassService;

public class ClassServiceImpl implements IClassService {
    @Override
    public void init(Context context) {

    }

    @Override
    public void startClassRoom(ClassInfoItem classInfoItem, Context context) {
        ClassLauncher.startClass(classInfoItem, context);
    }
}
