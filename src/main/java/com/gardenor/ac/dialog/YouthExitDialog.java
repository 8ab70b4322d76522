/*
 * Exit dialog for the youth classroom. It shows the star count passed to setStarNum and turns a
 * click on either button into an index for ExitDialogListener.
 */
package com.gardenor.ac.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.gardenor.kid.R;

/**
 * 青少年教室的退出弹窗：告诉学员本节课已得的星星数，点“继续上课”或“退出教室”交给 ExitDialogListener
 */
public class YouthExitDialog extends Dialog implements View.OnClickListener {

    /**
     * index 0：关闭弹窗；1：退出教室
     */
    public interface ExitDialogListener {
        void onClickEvent(int index);
    }

    private final ExitDialogListener mListener;
    private final TextView mTvStarNum;

    public YouthExitDialog(Context context, ExitDialogListener listener) {
        // Uses the dialog_untran style for this dialog's window.
        super(context, R.style.dialog_untran);
        mListener = listener;
        // The content view must be set before findViewById; otherwise the lookups below return
        // null.
        setContentView(R.layout.dialog_youth_exit);
        mTvStarNum = (TextView) findViewById(R.id.tv_youth_exit_star);
        findViewById(R.id.btn_youth_exit_continue).setOnClickListener(this);
        findViewById(R.id.btn_youth_exit_leave).setOnClickListener(this);
    }

    public void setStarNum(int starNum) {
        // starNum fills the format argument of the newrooms_youth_exit_star string.
        mTvStarNum.setText(getContext().getString(R.string.newrooms_youth_exit_star, starNum));
    }

    @Override
    public void onClick(View v) {
        // Any id other than the leave button, which here means continue, maps to 0.
        mListener.onClickEvent(v.getId() == R.id.btn_youth_exit_leave ? 1 : 0);
    }
}
