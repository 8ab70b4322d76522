/*
 * Builds a fixed-size result dialog whose icon, title and hint depend on the success flag given to
 * the constructor. The layout is inflated and filled in the constructor, so setContentText can be
 * chained before show. onCreate then sizes the window and applies immersive mode. The confirm
 * button calls the optional listener and then dismisses the dialog.
 */
package com.gardenor.bespoke.ui.regular;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.gardenor.basiclib.common.utils.DensityUtils2;

import app.res.R2;
import screen.ScreenHelper;

/**
 * 弹框
 */

public class AppointSuccessDialog extends Dialog implements DialogInterface {
    private TextView titleText, contentText, hintText;
    private Button confirmButton;
    private View rootView;

    // 定时成功或失败
    private boolean success;

    private String classTime;

    /**
     * Optional; stays null unless setOnSuccessListener is called, and confirm then only dismisses.
     */
    private OnSuccessListener resultListener;

    public AppointSuccessDialog(Context context, int themeResId, boolean success, String time) {
        super(context, themeResId);
        this.success = success;
        this.classTime = time;
        // Runs in the constructor, so every view field is ready before any setter is called.
        initViews(context);
    }

    private void initViews(Context context) {
        rootView = View.inflate(context, R2.layout.regular_success_dialog_layout, null);

        contentText = rootView.findViewById(R2.id.txtContent);
        titleText = rootView.findViewById(R2.id.txtTitle);
        hintText = rootView.findViewById(R2.id.txtHint);

        confirmButton = rootView.findViewById(R2.id.buttonConfirm);
        confirmButton.setOnClickListener(this::onConfirmClicked);

        // Tapping outside does not close the dialog, which leaves confirm as the way to run the
        // listener.
        setCanceledOnTouchOutside(false);

        Drawable drawable;
        if (success) {
            drawable = ContextCompat.getDrawable(context, R2.drawable.icon_appoint_success);
            titleText.setText("已开启");
            hintText.setText("开始固定上课时间：" + classTime);
        } else {
            drawable = ContextCompat.getDrawable(context, R2.drawable.icon_appoint_fail);
            titleText.setText("开启失败");
            // On failure the hint is hidden and classTime is not shown.
            hintText.setVisibility(View.GONE);
        }
        // The relative start position puts the icon before the title in both left-to-right and
        // right-to-left layouts.
        titleText.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);

        setContentView(rootView);
    }

    private void onConfirmClicked(View v) {
        OnSuccessListener listener = resultListener;
        if (listener != null) {
            listener.onSuccess();
        }
        // The listener runs on success and failure dialogs alike, always before dismiss.
        dismiss();
    }

    public void setOnSuccessListener(OnSuccessListener listener) {
        resultListener = listener;
    }

    /**
     * Returns this so it can be chained right after the constructor.
     */
    public AppointSuccessDialog setContentText(String message) {
        contentText.setText(message);
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // 300 x 218 dp is converted to pixels; at density 3 that is 900 x 654 px. onCreate runs on
        // first show, so the size applies from then.
        params.height = DensityUtils2.dp2px(218f);
        params.width = DensityUtils2.dp2px(300f);
        getWindow().setAttributes(params);
        ScreenHelper.applyImmersive(getWindow());
    }

    public interface OnSuccessListener {
        void onSuccess();
    }
}
