/*
 * Exposes splash-ad storage to other modules as a routed service. Each call saves or invalidates a
 * keyed ad through SplashAdStore, using the application context rather than a caller's context.
 * init does nothing.
 */
package com.gardenor.login.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gardenor.appstub.login.ILoginService;
import com.gardenor.basiclib.bean.AdsInfo;
import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.login.util.SplashAdStore;

/**
 *  登录外部服务
 */
@Route(path = "/login/LoginService")
public class LoginService implements ILoginService {
    @Override
    public void init(Context context) {

    }

    @Override
    public void splashAdsClear(String key) {
        SplashAdStore.invalidateAd(key, AppInfoUtils.getAppContext());
    }

    @Override
    public void splashAdsSave(AdsInfo adsInfo, String key) {
        SplashAdStore.saveAd(adsInfo, key, AppInfoUtils.getAppContext());
    }
}
