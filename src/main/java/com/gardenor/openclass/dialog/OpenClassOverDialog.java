/*
 * A non-cancelable dialog fragment telling the user the classroom is full. onCreateView inflates
 * the layout, binds the views through ButterKnife, and overwrites the title, background, button
 * and message text. The single button dismisses the dialog and then forwards the click to
 * clickListener if one was set.
 */
package com.gardenor.openclass.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import androidx.annotation.Nullable;

import openclass.R;
import app.buildconfig.R2;

public class OpenClassOverDialog extends DialogFragment implements View.OnClickListener {

    @BindView(R2.id.btn_i_know)
    Button btnIKnow;
    @BindView(R2.id.tv_title)
    TextView mTvTitle;
    @BindView(R2.id.tv_content)
    TextView mTvContent;
    Unbinder unbinder;

    /**
     * Optional callback run after dismissal when the button is pressed; null means the dialog only
     * closes.
     */
    public View.OnClickListener clickListener;

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_i_know) {
            dismiss();
            if (clickListener != null) {
                clickListener.onClick(view);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.NormalDialog);
        // Back presses and outside touches cannot close it, so the button is the only way out.
        setCancelable(false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_openclass_over, container);
        // The Unbinder is kept so onDestroyView can release the bound views; unbinding twice
        // throws.
        unbinder = ButterKnife.bind(this, root);
        btnIKnow.setOnClickListener(this);
        // The title text is cleared, so the title view shows only the drawable background set
        // next.
        mTvTitle.setText("");
        mTvTitle.setBackgroundResource(R.drawable.bg_openclass_overflow);
        btnIKnow.setText("好吧");
        mTvContent.setText("这节课太受欢迎了，教室人数爆满。稍后再来看看吧。");
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
