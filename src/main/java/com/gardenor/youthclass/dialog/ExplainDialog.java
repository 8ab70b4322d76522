/*
 * A dialog that cannot be cancelled: title and content set before showing are copied into the
 * inflated layout, and its one button passes the click to a listener set by the caller. The dialog
 * does not dismiss itself on that click, so closing it is left to the listener.
 */
package com.gardenor.youthclass.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import app.classroom.res.R;

public class ExplainDialog extends DialogFragment implements View.OnClickListener {

    TextView titleView;
    TextView contentView;

    Button confirmButton;

    private String title;
    private String content;
    private View.OnClickListener confirmListener;

    /**
     * The values are only stored here and reach the views in onCreateView, so they must be set
     * before the view is created; a null or empty value keeps the layout's own text.
     */
    public void setExplainText(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public void setOnConfirmListener(View.OnClickListener listener) {
        this.confirmListener = listener;
    }

    @Override
    public void onClick(View v) {
        // With no listener set, the click does nothing, and because cancelling and the back key
        // are both blocked, the dialog stays open.
        if (v.getId() == R.id.btn_i_know) {
            if (confirmListener != null) {
                confirmListener.onClick(v);
            }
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
        View view = inflater.inflate(R.layout.dialog_assignment, container);
        confirmButton = view.findViewById(R.id.btn_i_know);
        titleView = view.findViewById(R.id.dialog_like_explain_title);
        contentView = view.findViewById(R.id.dialog_like_explain_content);

        confirmButton.setOnClickListener(this);

        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }

        if (!TextUtils.isEmpty(content)) {
            contentView.setText(content);
        }

        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        // Returning true for KEYCODE_BACK consumes the back key so it cannot close the dialog; any
        // other key returns false and gets the default handling.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
