/*
 * Provides static helpers for H5 pages. One appends client flags (WeChat and QQ availability,
 * platform code, optional Alipay marker) to a url through a single UrlBuilder that is reused and
 * reset on each call. Others check a cookie header for two non-empty wap cookies, wrap H5Params in
 * a WebViewFragment, and read the hideBar flag, following a nested link when the url passes
 * through userAutoLogin.
 */
package com.gardenor.hybird.util;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.gardenor.basiclib.baseui.ui.BaseFragment;
import com.gardenor.basiclib.bean.H5Params;
import com.gardenor.basiclib.common.utils.UrlBuilder;
import com.gardenor.basiclib.ushare.ShareHelper;
import com.gardenor.basiclib.ushare.ShareUtils;
import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.hybird.WebViewFragment;

/**
 * H5URL辅助
 */
public class WebViewUtils {

    private static UrlBuilder paramBuilder;

    public static String buildUrl(Context context, String url) {
        return buildUrlWithOptions(context, url, false);
    }

    public static String buildUrlWithOptions(Context context, String url, boolean fromAlipay) {
        // The share helper is initialised with the context before WeChat availability is queried
        // from it.
        ShareHelper.init(context);
        if (paramBuilder == null) {
            paramBuilder = new UrlBuilder(url);
        } else {
            paramBuilder.reset(url);
        }
        final String wechatFlag = ShareHelper.isWxInstalled() ? "1" : "0";
        final String qqFlag = ShareUtils.isQqInstalled(context) ? "1" : "0";
        // Example: fromAlipay true with WeChat installed and QQ missing adds is_alipay=1,
        // isWechat=1, isQQ=0 and phoneType set to platformCode.
        if (fromAlipay) paramBuilder.addParam("is_alipay", "1");
        paramBuilder.addParam("isWechat", wechatFlag);
        paramBuilder.addParam("isQQ", qqFlag);
        paramBuilder.addParam("phoneType", AppInfoUtils.platformCode);
        return paramBuilder.build();
    }

    /**
     * Returns true only when both wap_usg and wap_ust appear with non-empty values. For example
     * "wap_usg=a; wap_ust=b" gives true, while "wap_usg=; wap_ust=b" gives false because
     * "wap_usg=" splits into one part and is skipped.
     */
    public static boolean hasWapCookies(String current) {
        boolean bUsg, bUst;
        bUsg = bUst = false;
        if (TextUtils.isEmpty(current)) return false;
        for (String item : current.split(";")) {
            if (TextUtils.isEmpty(item)) continue;
            String[] cookie = item.split("=");
            if (cookie.length <= 1) continue;
            String key = cookie[0].trim();
            // Only the text up to the next '=' counts, so "wap_ust==x" yields an empty value and
            // is not counted.
            String value = cookie[1].trim();
            if ("wap_usg".equals(key) && !TextUtils.isEmpty(value)) {
                bUsg = true;
            } else if ("wap_ust".equals(key) && !TextUtils.isEmpty(value)) {
                bUst = true;
            }
            if (bUsg && bUst) return true;
        }
        return false;
    }

    public static BaseFragment createFragment(H5Params params) {
        Bundle bundle = new Bundle();
        // The params are stored under the key "key_params" as a Serializable in the fragment's
        // arguments.
        bundle.putSerializable("key_params", params);
        WebViewFragment fragment = new WebViewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * 是否隐藏导航
     */
    public static boolean isHideBar(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Uri uri = Uri.parse(url);
        // The substring check runs on the whole url, and a userAutoLogin url without a link
        // returns false even if it carries hideBar=1 itself.
        if (url.contains("/userAutoLogin")) {
            // 通过userAutoLogin接口跳转
            String link = uri.getQueryParameter("link");
            if (TextUtils.isEmpty(link)) {
                return false;
            } else {
                uri = Uri.parse(link);
            }
        }
        String query = uri.getQueryParameter("hideBar");
        return TextUtils.equals(query, "1");
    }


}
