/*
 * Declares an ARouter provider for app-level actions: entering a class from a ClassInfoItem,
 * opening purchase by user type, Bugly setup, checking for and opening the home activity, starting
 * an open class by id, and starting an update from a URL.
 */
package com.gardenor.appstub.app;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.gardenor.basiclib.bean.ClassInfoItem;

/**
 * Service reached through ARouter by PageRouterUtil.getAppService().
 */
public interface IAppService extends IProvider {
    void enterClass(ClassInfoItem item, Context context);

    void goPurchaseByUserType(Context context);

    void initBugly();

    boolean isHomeActivity(Context context);

    boolean isHomeActivityHasInstance();

    void openHomeActivity(Activity activity);

    void startOpenClass(Context context, String openClassId);

    void startUpdate(String url);
}
