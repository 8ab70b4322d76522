package com.gardenor.kid.util;

import android.app.Activity;
import android.content.Context;

import com.gardenor.basiclib.baseui.util.PromptManager;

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

    /** 不指定页面的提示 */
    public static void showMessage(String msg) {
        PromptManager.showToast(msg);
    }

    /** 显示加载框，同一时间只有一个 */
    public static void showLoading(Activity activity) {
        PromptManager.showProgressDialog(activity);
    }

    /** 收起正在显示的加载框 */
    public static void cancel() {
        PromptManager.cancelDialog();
    }

    public static void hideLoading() {
        PromptManager.closeProgressDialog();
    }
}
