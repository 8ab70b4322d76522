package com.gardenor.appstub.login;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.gardenor.basiclib.bean.AdsInfo;

/**
 * Service reached through ARouter by PageRouterUtil.getLoginService().
 */
public interface ILoginService extends IProvider {
    void splashAdsClear(String key);

    void splashAdsSave(AdsInfo adsInfo, String key);
}
