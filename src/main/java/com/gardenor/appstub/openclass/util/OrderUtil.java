/*
 * Opens the order page for a paid open class in the web container, using ApiConfig.baseUrl and the
 * class id.
 */
package com.gardenor.appstub.openclass.util;

import android.app.Activity;

import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.common.utils.ApiConfig;

/**
 * 收费公开课的下单页（H5 的 /wappay/classorder）
 */
public class OrderUtil {

    public static void goToOrderPage(String classId, Activity activity) {
        // With a null activity nothing is opened and no error is raised.
        if (activity == null) {
            return;
        }
        PageRouterUtil.openWebPage(activity, ApiConfig.baseUrl + "/wappay/classorder?classId=" + classId, "");
    }
}
