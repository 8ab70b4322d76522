/*
 * Declares an ARouter provider that saves and clears splash ad info under a key, plus a callback
 * for the end of one-key login.
 */
package com.gardenor.appstub.login;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.gardenor.basiclib.bean.AdsInfo;

/**
 * Service reached through ARouter by PageRouterUtil.getLoginService().
 */
public interface ILoginService extends IProvider {
    void splashAdsClear(String key);

    void splashAdsSave(AdsInfo adsInfo, String key);

    /**
     * 一键登录流程结束（已打开登录页）时回调
     */
    interface IOneKeyLoginListener {
        void done();
    }
}
