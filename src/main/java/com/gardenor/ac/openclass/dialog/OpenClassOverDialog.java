/*
 * Shows a notice dialog with fixed texts. onCreateView inflates the layout, binds its views with
 * ButterKnife and fills in the title, message and button. Clicking the single button runs a() and
 * then any clickListener the caller has set, and the Unbinder kept from bind lets onDestroyView
 * release the views.
 */
package com.gardenor.ac.openclass.dialog;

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

import com.gardenor.kid.R;

public class OpenClassOverDialog extends DialogFragment implements View.OnClickListener {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.btn_i_know)
    Button btnIKnow;
    /**
     * Kept from bind in onCreateView and used once in onDestroyView; a second unbind on it throws.
     */
    Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        a(STYLE_NO_TITLE, R.style.NormalDialog);
        a(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_openclass_over, container);
        unbinder = ButterKnife.bind(this, view);
        btnIKnow.setOnClickListener(this);
        // The title text is cleared and a drawable background is shown in its place.
        mTvTitle.setText("");
        mTvTitle.setBackgroundResource(R.drawable.bg_openclass_overflow);
        btnIKnow.setText("好吧");
        mTvContent.setText("这节课太受欢迎了，教室人数爆满。稍后再来看看吧。");
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_i_know) {
            a();
            // clickListener is optional and runs after a(), receiving the clicked button.
            if (clickListener != null) {
                clickListener.onClick(v);
            }
        }
    }

    /**
     * Public so the caller can set it before the button is clicked; if it stays null, the click
     * only runs a().
     */
    public View.OnClickListener clickListener;
}
