/*
 * Provides a general confirm/cancel dialog with a title. Its views are inflated in the constructor
 * so the chained setters can run before show, and onCreate fixes the window at 300 x 172 dp in
 * immersive mode.
 */
package com.gardenor.bespoke.ui.regular;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.gardenor.basiclib.common.utils.DensityUtils2;

import app.res.R2;
import screen.ScreenHelper;

/**
 * 带取消操作的弹框
 */

public class TwoButtonDialog extends Dialog implements DialogInterface{
    private View contentView;

    private TextView titleView;
    private Button cancelButton, confirmButton;

    public TwoButtonDialog(Context context, int themeResId) {
        super(context, themeResId);
        // Inflating here, not in onCreate, is what lets the setters reach the views before the
        // dialog is shown.
        initViews(context);
    }

    private void initViews(Context context) {
        contentView = View.inflate(context, R2.layout.regular_dialog_layout, null);

        titleView = contentView.findViewById(R2.id.alertTitle);

        cancelButton = contentView.findViewById(R2.id.buttonCancel);
        confirmButton = contentView.findViewById(R2.id.buttonConfirm);

        setContentView(contentView);
    }

    /**
     * Each setter returns this so calls can be chained.
     */
    public TwoButtonDialog setCancelOnOutsideTouch(boolean cancel) {
        setCanceledOnTouchOutside(cancel);
        return this;
    }

    /**
     * No listener is set by default, so a button does nothing, not even dismiss, until the caller
     * supplies one that closes the dialog itself.
     */
    public TwoButtonDialog setCancelListener(View.OnClickListener listener) {
        cancelButton.setOnClickListener(listener);
        return this;
    }

    public TwoButtonDialog setConfirmListener(View.OnClickListener listener) {
        confirmButton.setOnClickListener(listener);
        return this;
    }

    public TwoButtonDialog setTitleText(String message) {
        titleView.setText(message);
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // At density 2 this is 600 x 344 px.
        params.height = DensityUtils2.dp2px(172f);
        params.width = DensityUtils2.dp2px(300f);
        getWindow().setAttributes(params);
        ScreenHelper.applyImmersive(getWindow());
    }
}
