/*
 * Static helpers for prompts: toasts, a centered spinner dialog and an image-options builder. One
 * static Toast reference lets each new toast cancel the previous one, so rapid calls show only the
 * latest message. One static Dialog holds the spinner. showProgressDialog closes any earlier
 * spinner first, and closeProgressDialog (also reached through cancelDialog) dismisses it and
 * drops the reference. The dialog stays referenced from the static field until it is closed.
 */
package com.gardenor.basiclib.baseui.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.basiclib.imageloader.DisplayImageOptions;

/**
 * 提示：Toast、加载中对话框
 */
public class PromptManager {

    private static Dialog sProgressDialog;
    private static Toast sToast;

    public static void showToast(String msg) {
        // Uses the application context, so it can be called without an Activity at hand.
        showToast(AppInfoUtils.getAppContext(), msg);
    }

    public static void showToast(int resId) {
        showToast(AppInfoUtils.getAppContext(), resId);
    }

    public static void showToast(Context context, int resId) {
        if (context != null) {
            // resId must name an existing string, or getString throws before any toast is made.
            showToast(context, context.getString(resId));
        }
    }

    public static void showToast(Context context, String msg) {
        // A null context or a null or empty message shows nothing and leaves the current toast on
        // screen.
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        if (sToast != null) {
            sToast.cancel();
        }
        // The toast is built on the application context so it holds no Activity; the duration here
        // is always LENGTH_SHORT.
        sToast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        sToast.show();
    }

    /**
     * duration: Toast.LENGTH_SHORT or Toast.LENGTH_LONG
     */
    public static void showToast(Context context, String msg, int duration) {
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        if (sToast != null) {
            sToast.cancel();
        }
        sToast = Toast.makeText(context.getApplicationContext(), msg, duration);
        sToast.show();
    }

    public static void showErrorToast(Context context, String msg) {
        // Same path and look as a normal toast.
        showToast(context, msg);
    }

    /**
     * 网络不可用
     */
    public static void showNoNetWork(Context context) {
        showToast(context, "网络不可用，请检查网络设置");
    }

    /**
     * 请求失败（服务器或网络出错）
     */
    public static void toPostErrorActivity(Context context) {
        showToast(context, "网络异常，请稍后重试");
    }

    public static void showProgressDialog(Activity activity) {
        showProgressDialog(activity, false);
    }

    public static void showProgressDialog(Activity activity, boolean cancelable) {
        // A null or finishing activity cannot host a new window, so the request is dropped.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Closes the previous spinner so at most one is shown and referenced at a time.
        closeProgressDialog();
        Dialog dialog = new Dialog(activity);
        ProgressBar bar = new ProgressBar(activity);
        dialog.setContentView(bar);
        if (dialog.getWindow() != null) {
            // The transparent window background leaves only the spinner visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setGravity(Gravity.CENTER);
        }
        dialog.setCancelable(cancelable);
        // Touches outside never dismiss it; the back key does only when cancelable is true.
        dialog.setCanceledOnTouchOutside(false);
        // If show throws, for example because the activity window is gone, the field stays null,
        // so isProgressShowing reports false.
        try {
            dialog.show();
            sProgressDialog = dialog;
        } catch (Exception e) {
            sProgressDialog = null;
        }
    }

    public static boolean isProgressShowing() {
        return sProgressDialog != null && sProgressDialog.isShowing();
    }

    public static void closeProgressDialog() {
        if (sProgressDialog != null) {
            try {
                sProgressDialog.dismiss();
            } catch (Exception ignored) {
                // window already gone
            }
            // Cleared even when dismiss throws, so the next show starts fresh.
            sProgressDialog = null;
        }
    }

    public static void cancelDialog() {
        closeProgressDialog();
    }

    public static DisplayImageOptions getCustomImageOptions(int loadingRes, int failRes, int cornerRadius) {
        // failRes serves both for an empty URI and for a failed load.
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(loadingRes)
                .showImageForEmptyUri(failRes)
                .showImageOnFail(failRes)
                .showCornerRadius(cornerRadius)
                .build();
    }
}
