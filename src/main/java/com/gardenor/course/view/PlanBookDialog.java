/*
 * Builds and shows a dialog from an inflated layout holding a title, content text, a confirm
 * button and an optional cancel button, then reports which button was tapped to an
 * IPlanBookCallBack. showConfirmDialog is the single-button variant of showDialog. Both click
 * handlers dismiss the dialog before notifying the callback, and a null callback is tolerated.
 * Window styling runs after show() and gives the dialog full width with 38dp side margins on a
 * transparent background.
 */
package com.gardenor.course.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.gardenor.appstub.course.ICourseService;
import com.gardenor.basiclib.common.utils.DensityUtils2;

import res.R;

public class PlanBookDialog {

    /**
     * Dismisses first, so the dialog closes even when no callback was given; cancel() is called
     * only for a non-null callback.
     */
    private static void onCancelClick(Dialog dialog, ICourseService.IPlanBookCallBack callBack, View view) {
        dialog.dismiss();
        if (callBack != null) {
            callBack.cancel();
        }
    }

    private static void onConfirmClick(Dialog dialog, ICourseService.IPlanBookCallBack callBack, View view) {
        dialog.dismiss();
        if (callBack != null) {
            callBack.confirm();
        }
    }

    /**
     * Passes an empty cancel text, which makes showDialog hide the cancel view with GONE so only
     * the confirm button remains.
     */
    public static void showConfirmDialog(Context context, String title, String content, String confirmText, final ICourseService.IPlanBookCallBack callBack) {
        showDialog(context, title, content, confirmText, "", callBack);
    }

    public static void showDialog(Context context, String title, String content, final String confirmText, final String cancelText, final ICourseService.IPlanBookCallBack callBack) {
        View dialogView = View.inflate(context, R.layout.dialog_plan_book_layout, null);
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(dialogView)
                .create();
        TextView titleView = dialogView.findViewById(R.id.title);
        TextView contentView = dialogView.findViewById(R.id.content);
        TextView confirmView = dialogView.findViewById(R.id.confirm);
        TextView cancelView = dialogView.findViewById(R.id.cancel);
        // A null or empty cancelText hides the cancel button, and GONE also frees its space in the
        // layout.
        if (!TextUtils.isEmpty(cancelText)) {
            cancelView.setVisibility(View.VISIBLE);
            cancelView.setText(cancelText);
        } else {
            cancelView.setVisibility(View.GONE);
        }
        confirmView.setText(confirmText);
        cancelView.setVisibility(!TextUtils.isEmpty(cancelText) ? View.VISIBLE : View.GONE);
        // The lambdas capture the dialog so each handler can dismiss it before calling back.
        cancelView.setOnClickListener(v -> onCancelClick(dialog, callBack, v));
        confirmView.setOnClickListener(v -> onConfirmClick(dialog, callBack, v));
        titleView.setText(title);
        contentView.setText(content);
        // The window changes below are made on the dialog after it has been shown.
        dialog.show();

        Window window = dialog.getWindow();
        // Clearing the decor background and padding it 38dp on each side, together with the
        // MATCH_PARENT width below, makes the dialog span the screen less those margins.
        window.getDecorView().setBackground(new ColorDrawable(Color.TRANSPARENT));
        window.getDecorView().setPadding(DensityUtils2.dp2px(38), 0, DensityUtils2.dp2px(38), 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
    }

}
