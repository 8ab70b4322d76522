/*
 * A dialog fragment with a title, a content text and one button that dismisses it. Callers pass
 * the texts through setTitleAndContent before the view is created; onCreateView binds the views
 * with ButterKnife and applies each text only if it is non-empty, so the layout's own text stays
 * otherwise. onDestroyView releases the bindings made in onCreateView.
 */
package com.gardenor.kid.biz.teacher.view;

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

import com.gardenor.kid.R;

public class LikeExplainDialog extends DialogFragment implements View.OnClickListener {
    @BindView(R.id.btn_i_know)
    Button btnIKnow;
    @BindView(R.id.dialog_like_explain_title)TextView mTvTitle;
    @BindView(R.id.dialog_like_explain_content)TextView mTvContent;
    Unbinder mUnbinder;
    private String mTitle,mContent;

    /**
     * The texts are read only in onCreateView, so this must be called before the dialog is shown;
     * they are kept only in fields, not in a Bundle, so a recreated fragment falls back to the
     * layout's texts.
     */
    public void setTitleAndContent(String title, String content){
        mTitle = title;
        mContent = content;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_TITLE removes the dialog's title bar and R.style.NormalDialog supplies the
        // theme.
        setStyle(STYLE_NO_TITLE, R.style.NormalDialog);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.dialog_like_explain, container);
		// The Unbinder is kept so onDestroyView can clear these view fields.
		mUnbinder = ButterKnife.bind(this, view);
		btnIKnow.setOnClickListener(this);
        // Null and empty strings are both skipped by TextUtils.isEmpty.
        if(!TextUtils.isEmpty(mTitle)){
            mTvTitle.setText(mTitle);
        }
        if(!TextUtils.isEmpty(mContent)){
            mTvContent.setText(mContent);
        }
		return view;
	}

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super.onDestroyView clears the bound fields; a second unbind on the same
        // binding throws IllegalStateException.
        mUnbinder.unbind();
    }

    @Override
    public void onClick(View v) {
        // Only the button registered in onCreateView leads here, and it closes the dialog.
        if(v.getId() == R.id.btn_i_know){
            dismiss();
        }
    }
}
