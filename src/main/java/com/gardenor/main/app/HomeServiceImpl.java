/*
 * Registers a home-screen service under an ARouter path that forwards tab switches to the live
 * HomeActivity instance. If no instance exists, each switch call is dropped without any signal to
 * the caller.
 */
package com.gardenor.main.app;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gardenor.appstub.home.IHomeService;

@Route(path = "/home/HomeService", name = "Home服务")
public class HomeServiceImpl implements IHomeService {
    @Override
    public void init(Context context) {

    }

    @Override
    public void switch2BespokeChildTab(int idx, boolean hasSubtype, int subType) {
        // Read fresh on each call, so a HomeActivity created later is still reached.
        HomeActivity ac = HomeActivity.getInstance();
        if (ac != null) {
            ac.switch2BespokeChildTab(idx, hasSubtype, subType);
        }
    }

    @Override
    public void switchTab(int idx) {
        HomeActivity ac = HomeActivity.getInstance();
        if (ac != null) {
            ac.switchTab(idx);
        }
    }
}
