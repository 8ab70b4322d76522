/*
 * Opens the study center as a web page through the page router and records click events for the
 * download bar. Each event is tagged with whether the device is a pad or a phone.
 */
package app.launcher2;

import android.content.Context;

import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.bean.H5Params;
import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.basiclib.common.utils.DensityUtils2;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;

import android.util.Pair;

/**
 * 首页学习中心下载引导条：打开学习中心页和点击、关闭的统计
 */
public class StudyCenterTracker {

    /**
     * 以H5页打开学习中心
     */
    public static void openStudyCenter(Context context, String url) {
        H5Params params = new H5Params();
        // The route path is fixed, and the url is passed through unchanged.
        params.routePath = "/schedule/StudyCenter";
        params.url = url;
        PageRouterUtil.openWebPage(context, params);
    }

    public static void trackDownloadPv() {
        DataCollect.onClickEvent(AppInfoUtils.getAppContext(), "CK_learning_center_download", clientName());
    }

    public static void trackDownloadClose() {
        DataCollect.onClickEvent(AppInfoUtils.getAppContext(), "CK_learning_center_download_close", clientName());
    }

    private static Pair<String, String> clientName() {
        // Evaluated on every call, so each event gets client_name Pad or Phone from the app
        // context at that time.
        return Pair.create("client_name", DensityUtils2.isPad(AppInfoUtils.getAppContext()) ? "Pad" : "Phone");
    }
}
