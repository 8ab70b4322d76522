/*
 * Shows a notice that notifications are off, with two buttons. One button only closes the dialog.
 * The other closes it and then opens the system notification settings through AppExitUtil.
 * onCreate inflates the layout, fills the title and both buttons from string resources, and clears
 * the window background.
 */
package com.gardenor.account.dlg;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.gardenor.account.R;
import com.gardenor.basiclib.common.utils.AppExitUtil;

public class NotificationSettingDialog extends Dialog {
    private View dialogView;
    private TextView tvNotOpen;
    private TextView tvOpen;
    private TextView tvTitle;

    public NotificationSettingDialog(Context context) {
        super(context);
    }

    private void onNotOpenClick(View v) {
        dismiss();
    }

    private void onOpenClick(View v) {
        // Dismissed first, so the dialog does not stay open behind the settings screen.
        dismiss();
        AppExitUtil.openNotificationSetting(getContext());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A transparent window background lets the inflated layout's own shape form the dialog
        // instead of the default frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialogView = View.inflate(getContext(), R.layout.dialog_notification_not_enable, null);

        tvNotOpen = dialogView.findViewById(R.id.tv_not_open);
        tvNotOpen.setText(getContext().getResources().getString(R.string.noti_setting_not_open_btn));
        tvNotOpen.setOnClickListener(v -> onNotOpenClick(v));

        tvOpen = dialogView.findViewById(R.id.tv_open);
        tvOpen.setText(getContext().getResources().getString(R.string.noti_setting_to_open_btn));
        tvOpen.setOnClickListener(v -> onOpenClick(v));

        tvTitle = dialogView.findViewById(R.id.tv_title);
        tvTitle.setText(getContext().getResources().getString(R.string.noti_setting_not_open_dialogue_content));

        setContentView(dialogView);
    }
}
