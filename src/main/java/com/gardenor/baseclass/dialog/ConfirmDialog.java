/*
 * Builds its whole view in code: a white vertical panel, 280dp wide, with a centred message over a
 * row holding cancel and then confirm. showDialog sets the three texts and shows the dialog. One
 * listener gets onConfirm or onCancel from the buttons and onDismiss whenever the dialog closes.
 */
package com.gardenor.baseclass.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardenor.basiclib.common.utils.DensityUtils2;

/**
 * 确认框：一段提示和确定、取消两个按钮，点哪个都关闭，结果交给 OnDialogListener
 */
public class ConfirmDialog extends Dialog {

    private final TextView mMessage;
    private final Button mConfirm;
    private final Button mCancel;
    private OnDialogListener mListener;

    public ConfirmDialog(Activity activity) {
        super(activity);
        // 20dp in pixels; the panel's bottom padding and the gap under the message use half of it.
        int pad = DensityUtils2.dp2px(20f);
        LinearLayout container = new LinearLayout(activity);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackgroundColor(Color.WHITE);
        container.setPadding(pad, pad, pad, pad / 2);
        mMessage = new TextView(activity);
        mMessage.setGravity(Gravity.CENTER);
        mMessage.setPadding(0, 0, 0, pad / 2);
        LinearLayout buttons = new LinearLayout(activity);
        mCancel = new Button(activity);
        mConfirm = new Button(activity);
        // Zero width with weight 1 on each button splits the row evenly; cancel is added first, so
        // it sits on the left.
        buttons.addView(mCancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(mConfirm, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        container.addView(mMessage);
        container.addView(buttons);
        setContentView(container, new ViewGroup.LayoutParams(DensityUtils2.dp2px(280f), ViewGroup.LayoutParams.WRAP_CONTENT));
        // The listener is read at click time, so setListener may come after construction; closing
        // here also leads to onDismiss.
        mConfirm.setOnClickListener(v -> {
            dismiss();
            if (mListener != null) {
                mListener.onConfirm();
            }
        });
        mCancel.setOnClickListener(v -> {
            dismiss();
            if (mListener != null) {
                mListener.onCancel();
            }
        });
        // Closing by the back key gives onDismiss only; onCancel comes only from the cancel
        // button.
        setOnDismissListener(d -> {
            if (mListener != null) {
                mListener.onDismiss();
            }
        });
    }

    public void setListener(OnDialogListener listener) {
        mListener = listener;
    }

    public void showDialog(String message, String confirmText, String cancelText) {
        mMessage.setText(message);
        mConfirm.setText(confirmText);
        mCancel.setText(cancelText);
        show();
    }

    public void dismissDialog() {
        if (isShowing()) {
            dismiss();
        }
    }

    /**
     * The empty default bodies let callers override only the callbacks they need.
     */
    public static class OnDialogListener {
        public void onConfirm() {
        }

        public void onCancel() {
        }

        public void onDismiss() {
        }
    }
}
