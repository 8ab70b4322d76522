/*
 * Shows an explanation text in a dialog with no title and a single button that closes it. The text
 * is chosen when the view is created: a non-empty tipText is used as it is. Otherwise tipType 1
 * picks one built-in tip string and any other value picks the default one. ButterKnife binds the
 * two views in onCreateView, and the binding is released in onDestroyView.
 */
package com.gardenor.course.magic.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import res.R;
import app.res2.R2;

import androidx.annotation.Nullable;

public class MagicTaskExplainDialog extends DialogFragment implements View.OnClickListener {

    @BindView(R2.id.btn_i_know)
    Button btnIKnow;
    @BindView(R2.id.tv_content)
    TextView tvContent;

    /**
     * Both fields are read only in onCreateView, so they must be set before the dialog is shown;
     * changing them later does not update a dialog that is already open.
     */
    public String tipText; // 文字提示
    public int tipType; //文字提示类型

    Unbinder unbinder;

    public void setTipType(int type) {
        this.tipType = type;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_i_know) {
            dismiss();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.NormalDialog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_magic_task_explain, container);
        unbinder = ButterKnife.bind(this, root);

        if (!TextUtils.isEmpty(tipText)) {
            tvContent.setText(tipText);
        } else {
            if (tipType == 1) {
                tvContent.setText(getResources().getString(R.string.magic_task_tip_double_tea));
            } else {
                tvContent.setText(getResources().getString(R.string.magic_task_tip_normal));
            }
        }

        btnIKnow.setOnClickListener(this);


        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
