/*
 * Prompt helpers for older pages that pass each call to PromptManager, covering toasts, a
 * no-network notice, fixed failure and restriction messages, avatar image options, and showing and
 * closing the loading dialog. Apart from the fixed text and the drawable ids they add, the methods
 * have no logic of their own.
 */
package com.gardenor.kid.util;

import android.app.Activity;
import android.content.Context;

import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.imageloader.DisplayImageOptions;
import com.gardenor.kid.R;

/**
 * 旧版页面用的提示：toast 和加载框，交给 PromptManager 显示。
 */
public class ToastUtils {

    public static void showToast(Context context, String msg) {
        PromptManager.showToast(context, msg);
    }

    public static void showToast(Context context, int resId) {
        PromptManager.showToast(context, resId);
    }

    public static void showNoNetwork(Context context) {
        PromptManager.showNoNetWork(context);
    }

    public static void showLoadFailed(Context context) {
        // The message text is fixed here, so every caller shows the same failure text.
        PromptManager.showToast(context, "获取数据失败，请重试");
    }

    /** 当前账号约课受限 */
    public static void showRestrictedHint(Activity activity) {
        PromptManager.showToast(activity, "当前账号暂时不能约课");
    }

    /** 列表头像的图片选项：加载中和失败时显示默认图 */
    public static DisplayImageOptions getImageOptions(Context context) {
        // The same placeholder drawable is used for loading and failure; the context argument is
        // not used.
        return PromptManager.getCustomImageOptions(R.drawable.empty_photo, R.drawable.empty_photo, 0);
    }

    /** 不指定页面的提示 */
    public static void showMessage(String msg) {
        // Takes no context, so it can be called where no page is at hand.
        PromptManager.showToast(msg);
    }

    /** 显示加载框，同一时间只有一个 */
    public static void showLoading(Activity activity) {
        PromptManager.showProgressDialog(activity);
    }

    /** 收起正在显示的加载框 */
    public static void cancel() {
        // cancel and hideLoading go to different PromptManager methods (cancelDialog and
        // closeProgressDialog), so use whichever pairs with the dialog being closed.
        PromptManager.cancelDialog();
    }

    public static void hideLoading() {
        PromptManager.closeProgressDialog();
    }
}
