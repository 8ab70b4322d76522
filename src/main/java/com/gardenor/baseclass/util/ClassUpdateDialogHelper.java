/*
 * Shows an optional update dialog over an activity and keeps at most one per activity in a static
 * map keyed by its hashCode. Confirm starts the update through the app service and finishes the
 * activity, cancel only finishes it, and dismiss removes the map entry.
 */
package com.gardenor.baseclass.util;

import android.app.Activity;
import android.text.TextUtils;

import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.baseclass.dialog.ConfirmDialog;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class ClassUpdateDialogHelper {
    private static HashMap<Integer, ConfirmDialog> dialogMap = new LinkedHashMap<>();

    public static boolean showUpdateDialog(final Activity activity, boolean isForce, String updateMsg, final String downloadUrl) {

        // Forced updates, a null activity, or an empty message or URL show nothing; the method
        // returns isForce on every path, so it returns false whenever a dialog is shown.
        if (activity == null || isForce || TextUtils.isEmpty(updateMsg) || TextUtils.isEmpty(downloadUrl)) {
            return isForce;
        }

        // An earlier dialog for the same activity is dismissed before a new one replaces it in the
        // map.
        ConfirmDialog dialog = dialogMap.get(activity.hashCode());
        if (dialog != null) {
            dialog.dismissDialog();
        }
        dialog = new ConfirmDialog(activity);
        dialogMap.put(activity.hashCode(), dialog);
        dialog.setListener(new ConfirmDialog.OnDialogListener() {
            @Override
            public void onConfirm() {
                super.onConfirm();
                PageRouterUtil.getAppService().startUpdate(downloadUrl);
                activity.finish();
            }

            @Override
            public void onCancel() {
                super.onCancel();
                activity.finish();
            }

            @Override
            public void onDismiss() {
                super.onDismiss();
                // Removing the entry here stops the static map from holding a dismissed dialog.
                dialogMap.remove(activity.hashCode());
            }

        });
        dialog.showDialog(updateMsg, "立即升级", "取消");

        return isForce;
    }
}
