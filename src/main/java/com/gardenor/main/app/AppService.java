/*
 * Implements the app-module service interface and registers it with ARouter under a path, so other
 * modules can reach class launching, purchase, crash reporting, home-screen checks and updates
 * through it. Most methods forward to ClassLauncher, BespokeUtils or the AppInitializer singleton.
 * The home checks read the HomeActivity class or its static instance. Guarded methods return
 * early, or return false, on null or empty input.
 */
package com.gardenor.main.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gardenor.appstub.app.IAppService;
import com.gardenor.basiclib.bean.ClassInfoItem;
import com.gardenor.bespoke.util.BespokeUtils;

import app.launcher.ClassLauncher;

@Route(path = "/app/AppService", name = "主模块服务")
public class AppService implements IAppService {
    @Override
    public void enterClass(ClassInfoItem item, Context context) {
        ClassLauncher.enterClass(item, context);
    }

    @Override
    public void goPurchaseByUserType(Context context) {
        BespokeUtils.openPurchasePage(context);
    }

    @Override
    public void init(Context context) {

    }

    @Override
    public void initBugly() {
        AppInitializer.getInstance().initCrashReport();
    }

    @Override
    public boolean isHomeActivity(Context context) {
        if (context == null) {
            return false;
        }
        // A context counts as home only if it is a HomeActivity instance itself, not a wrapper
        // around one.
        return context instanceof HomeActivity;
    }

    @Override
    public boolean isHomeActivityHasInstance() {
        // True while HomeActivity holds a static instance; this does not show whether it is
        // visible.
        return HomeActivity.getInstance() != null;
    }

    @Override
    public void openHomeActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        activity.startActivity(new Intent(activity, HomeActivity.class));
    }

    @Override
    public void startOpenClass(Context context, String openClassId) {
        ClassLauncher.startOpenClass(context, openClassId);
    }

    @Override
    public void startUpdate(String url) {
        // Null or empty URLs are ignored, so no update is started.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        AppInitializer.getInstance().startApkUpdate(url);
    }
}
