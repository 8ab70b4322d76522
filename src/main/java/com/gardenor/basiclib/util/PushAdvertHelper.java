/*
 * Opens the ad saved for the current user in an in-app web page, reading the same store the splash
 * screen uses, and does nothing when there is no ad or its link is empty.
 */
package com.gardenor.basiclib.util;

import android.app.Activity;
import android.text.TextUtils;

import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.bean.AdsInfo;
import com.gardenor.login.util.SplashAdStore;

import app.classroom.AppState;

/**
 * push广告页：打开当前用户保存的广告（与启动页同一份）
 */
public class PushAdvertHelper {

    /**
     * 没有有效广告时什么也不做
     */
    public void showAdvert(Activity activity) {
        AdsInfo adsInfo = SplashAdStore.loadAd(AppState.userId, activity);
        if (adsInfo == null || TextUtils.isEmpty(adsInfo.link)) {
            return;
        }
        PageRouterUtil.openWebPage(activity, adsInfo.link, adsInfo.title, null);
    }
}
