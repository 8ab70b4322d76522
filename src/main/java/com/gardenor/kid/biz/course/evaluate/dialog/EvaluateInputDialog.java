/*
 * A full-width dialog anchored to the bottom of the screen, holding an edit box. The constructor
 * inflates the binding and sends both the submit button and the background view to onClick, which
 * tells them apart by identity. Submitting closes the dialog and then passes the current text to
 * the listener. Tapping the background or outside the dialog only closes it.
 */
package com.gardenor.kid.biz.course.evaluate.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import app.binding3.EvaluateEditDialogBinding;

/**
 * 课后评价的输入框：点提交时把输入的内容交给 DialogSubmitListener
 */
public class EvaluateInputDialog extends Dialog implements View.OnClickListener {

    private final EvaluateEditDialogBinding mBinding;
    private DialogSubmitListener mSubmitListener;

    public interface DialogSubmitListener {
        void onSubmit(String inputText);
    }

    public EvaluateInputDialog(Activity activity) {
        super(activity);
        mBinding = EvaluateEditDialogBinding.inflate(activity.getLayoutInflater());
        setContentView(mBinding.getRoot());
        setCanceledOnTouchOutside(true);
        // Guarded because getWindow may return null; the gravity and size are applied only when a
        // window exists.
        if (getWindow() != null) {
            getWindow().setGravity(Gravity.BOTTOM);
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        mBinding.submitButton.setOnClickListener(this);
        mBinding.bgView.setOnClickListener(this);
    }

    public void setSubmitListener(DialogSubmitListener listener) {
        mSubmitListener = listener;
    }

    public void setConfirmColor(int color) {
        mBinding.submitButton.setTextColor(color);
    }

    public void setMaxLength(int maxLength) {
        // Replaces all existing input filters with a single length cap, so calling it again swaps
        // the limit rather than adding a second one.
        mBinding.contentEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    public String getInputText() {
        return mBinding.contentEdit.getText().toString();
    }

    @Override
    public void onClick(View v) {
        if (v == mBinding.submitButton) {
            // Dismissed first and the text read afterwards, which works because the edit box keeps
            // its content after dismiss.
            dismiss();
            if (mSubmitListener != null) {
                mSubmitListener.onSubmit(getInputText());
            }
        } else if (v == mBinding.bgView) {
            dismiss();
        }
    }
}
