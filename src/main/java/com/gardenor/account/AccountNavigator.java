/*
 * Static helpers that open account screens: the gift bag, web pages through PageRouterUtil, the
 * debug and regular download lists, and a download task's detail page. Each builds an Intent or
 * H5Params from its arguments and starts it from the given context.
 */
package com.gardenor.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.classroom.AppState;

import com.gardenor.account.download.DebugDownLoadActivtiy;
import com.gardenor.account.download.ui.DownloadActivity;
import com.gardenor.account.download.ui.DownloadTaskDetailActivity;
import com.gardenor.account.giftbag.GiftBagActivity;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.bean.H5Params;

public class AccountNavigator {
    public static void openGiftBag(Context context) {
        Intent intent = new Intent(context, GiftBagActivity.class);
        context.startActivity(intent);
    }

    public static void openWebPage(Activity activity, String url) {
        // A null or empty URL opens nothing and reports no error; any page that does open has
        // addShareParamOnEntry set.
        if (!TextUtils.isEmpty(url)) {
            H5Params params = new H5Params();
            params.url = url;
            params.addShareParamOnEntry = true;
            PageRouterUtil.openWebPage(activity, params);
        }
    }

    public static void openDebugDownload(Context context) {
        Intent intent = new Intent(context, DebugDownLoadActivtiy.class);
        // The user id is read from AppState when the call runs, so the screen receives whichever
        // user is current at that moment.
        intent.putExtra("userId", AppState.userId);
        context.startActivity(intent);
    }

    public static void openDownloads(Context context) {
        Intent intent = new Intent(context, DownloadActivity.class);
        intent.putExtra("userId", AppState.userId);
        context.startActivity(intent);
    }

    public static void openDownloadTaskDetail(String courseName, String courseCover, String directory, String giftId, Context context) {
        Intent intent = new Intent(context, DownloadTaskDetailActivity.class);
        // Extra keys do not follow the parameter names: courseName is sent as "path" and directory
        // as "title".
        intent.putExtra("path", courseName);
        intent.putExtra("coverUrl", courseCover);
        intent.putExtra("title", directory);
        intent.putExtra("giftid", giftId);
        context.startActivity(intent);
    }
}
