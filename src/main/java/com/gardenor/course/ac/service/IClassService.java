package com.gardenor.course.ac.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.gardenor.basiclib.bean.ClassInfoItem;

public interface IClassService extends IProvider {
    /**
     * Resolved through ARouter as an IProvider. Callers pass the lesson item and a Context.
     */
    void startClassRoom(ClassInfoItem classInfoItem, Context context);
}
