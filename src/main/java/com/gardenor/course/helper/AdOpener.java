/*
 * Opens an ad link as either a post detail page or a web page, depending on whether
 * SchemeUtil.stripScheme changes the link.
 */
package com.gardenor.course.helper;

import android.content.Context;
import android.text.TextUtils;

import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.bean.AdExtendBean;
import com.gardenor.basiclib.bean.H5Params;
import com.gardenor.basiclib.util.SchemeUtil;

/**
 * 打开广告位的跳转：应用内scheme去帖子详情，其他地址用H5页打开
 */
public class AdOpener {

    public static void open(Context context, AdExtendBean ad) {
        // A null ad or an empty link does nothing.
        if (ad == null || TextUtils.isEmpty(ad.link)) {
            return;
        }
        String route = SchemeUtil.stripScheme(ad.link);
        // A result that differs from the link is passed on as the route; an unchanged link opens
        // in a web page titled with the ad title.
        if (!route.equals(ad.link)) {
            PageRouterUtil.openPostDetail(route);
        } else {
            H5Params params = new H5Params();
            params.url = ad.link;
            params.title = ad.title;
            params.addShareParamOnEntry = true;
            PageRouterUtil.openWebPage(context, params);
        }
    }
}
