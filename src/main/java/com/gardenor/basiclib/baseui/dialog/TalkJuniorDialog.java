/*
 * Builds a general alert dialog from one inflated layout. The constructors inflate the layout and
 * find the title, the message, two buttons and a remind-checkbox row. Chained with* and set* calls
 * then fill in text, colours and listeners, and show the matching parts. When the dialog is
 * created, onCreate sizes the window from the screen's shorter side. Tapping the checkbox row
 * flips its image's selected state, and isCheckSelected reads that state back, so a button
 * listener can query it.
 */
package com.gardenor.basiclib.baseui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import res.AppResources;

import screen.ScreenHelper;

/**
 * 通用弹出框
 *
 */

public class TalkJuniorDialog extends Dialog {

    /**
     * Root of the inflated layout; init finds every other view field inside it.
     */
    private View mDialogView;
    private View mTitleView;
    private TextView mTvTitle;
    private TextView mTvMessage;
    private Button mButton1;
    private Button mButton2;
    // checkbox
    private View mViewCb;
    /**
     * Its selected flag is the only place the checkbox state is kept.
     */
    private ImageView mIvCb;
    private TextView mTvCb;

    public TalkJuniorDialog(@NonNull Context context) {
        super(context, AppResources.DialogLayouts.NormalDialog);
        init(context);
    }

    public TalkJuniorDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    /**
     * Runs from the constructor, before show(), so the builder methods can change the views
     * straight away.
     */
    private void init(Context context) {
        mDialogView = View.inflate(context, AppResources.Layout2.junior_dialog_layout, null);
        setContentView(mDialogView);
        mTitleView = mDialogView.findViewById(AppResources.Id.title_template);
        mTvTitle = mDialogView.findViewById(AppResources.Id.alertTitle);

        mTvMessage = mDialogView.findViewById(AppResources.Id.message);

        mButton1 = mDialogView.findViewById(AppResources.Id.button1);
        mButton2 = mDialogView.findViewById(AppResources.Id.button2);

        mViewCb = mDialogView.findViewById(AppResources.Id.ll_cb_remind);
        // Looked up inside the remind row, not the whole layout.
        mIvCb = mViewCb.findViewById(AppResources.Id.cb_no_remind);
        mTvCb = mViewCb.findViewById(AppResources.Id.tv_no_remind);

        // Each tap anywhere on the row toggles the image: unselected becomes selected, and a
        // second tap clears it.
        mViewCb.setOnClickListener(view -> {
            mIvCb.setSelected(!mIvCb.isSelected());
        });
    }

    public boolean isCheckSelected() {
        return mIvCb.isSelected();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The width is 600/750 of the shorter screen side in either orientation. For example,
        // 1080x1920 gives 1080*600/750 = 864 px. Multiplying before dividing keeps integer
        // precision.
        lp.width = Math.min(dm.widthPixels, dm.heightPixels) * 600 / 750;
        getWindow().setAttributes(lp);
        ScreenHelper.applyImmersive(getWindow());
    }

    public TalkJuniorDialog withMessage(CharSequence msg) {
        mTvMessage.setText(msg);
        return this;
    }

    /**
     * Button2 is used as the negative button. Nothing here dismisses the dialog, so the listener
     * must call dismiss() if the click should close it.
     */
    public TalkJuniorDialog setNegativeButton(CharSequence text, View.OnClickListener listener) {
        mButton2.setVisibility(View.VISIBLE);
        mButton2.setText(text);
        mButton2.setOnClickListener(listener);
        return this;
    }

    public TalkJuniorDialog setPositiveButton(CharSequence text, View.OnClickListener listener) {
        mButton1.setVisibility(View.VISIBLE);
        mButton1.setText(text);
        mButton1.setOnClickListener(listener);
        return this;
    }

    /**
     * Shows the remind row with the given label but leaves its current selected state unchanged.
     */
    public TalkJuniorDialog setRemindCheck(String text) {
        mViewCb.setVisibility(View.VISIBLE);
        mTvCb.setText(text);
        return this;
    }

    /**
     * withTitle and withTitleColor both make the title area visible; withTitleBackground does not.
     */
    public TalkJuniorDialog withTitle(CharSequence title) {
        mTvTitle.setText(title);
        mTitleView.setVisibility(View.VISIBLE);
        return this;
    }

    public TalkJuniorDialog withTitleBackground(int drawableId) {
        mTitleView.setBackgroundResource(drawableId);
        return this;
    }

    public TalkJuniorDialog withMessageTextColor(int color) {
        mTvMessage.setTextColor(color);
        return this;
    }

    /**
     * The string goes through Color.parseColor, so "#FF0000" works and an unparseable value throws
     * IllegalArgumentException.
     */
    public TalkJuniorDialog withTitleColor(String color) {
        mTvTitle.setTextColor(Color.parseColor(color));
        mTitleView.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * The int is a string resource id, resolved by TextView.setText(int).
     */
    public TalkJuniorDialog withMessage(int id) {
        mTvMessage.setText(id);
        return this;
    }
}
