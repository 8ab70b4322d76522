/*
 * Looks up app string resources through the application context, either by numeric id or by
 * resource name, and can put a named string into a text view.
 */
package com.gardenor.basiclib.util;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.gardenor.basiclib.common.utils.AppInfoUtils;

/**
 * 按名字取应用的字符串资源
 */
public class ResourceUtils {

    /**
     * 名字为 name 的字符串，没有这个资源时为空串
     */
    public static String getString(String name) {
        Context context = AppInfoUtils.getAppContext();
        // getIdentifier returns 0 when the app package has no string of that name, so 0 is turned
        // into an empty string below.
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? "" : context.getString(id);
    }

    public static String getString(int resId) {
        return AppInfoUtils.getAppContext().getString(resId);
    }

    public static String getResString(String name) {
        return getString(name);
    }

    public static void setResText(View view, String name) {
        // Views that are not TextViews are left unchanged, with no error.
        if (view instanceof TextView) {
            ((TextView) view).setText(getString(name));
        }
    }
}
