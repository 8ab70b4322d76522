/*
 * Opens an ad's link with its title through WebViewHelper; a null ad does nothing.
 */
package app.launcher2;

import android.content.Context;

import com.gardenor.basiclib.bean.AdExtendBean;
import com.gardenor.hybird.webview.WebViewHelper;

/**
 * 打开广告位：小程序等应用内协议交给WebViewHelper，其他地址用H5页打开
 */
public class MiniProgramLauncher {

    public static void openAd(Context context, AdExtendBean adExtendBean) {
        if (adExtendBean == null) {
            return;
        }
        // Every non-null ad takes this single call, whatever its link. The last argument is null.
        WebViewHelper.openUrl(context, adExtendBean.link, adExtendBean.title, null);
    }
}
