/*
 * Dialog built in code with two text lines and a row of two equal-width buttons. It is configured
 * through chained with and set calls, each of which returns the same dialog. Neither button closes
 * the dialog by itself, so the listeners passed to setNegativeClick and setPositiveClick must call
 * dismiss when needed. An optional entry effect is stored by withEffect and played by show.
 */
package com.gardenor.bespoke.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardenor.basiclib.baseui.dialog.BaseEffects;
import com.gardenor.basiclib.baseui.dialog.Effectstype;
import com.gardenor.basiclib.common.utils.DensityUtils2;

/**
 * 两行内容、“返回”和“确认”两个按钮的对话框，按钮点击由调用方处理（包括关闭）
 */
public class MessageDialog extends Dialog {

    private final LinearLayout mContainer;
    private final TextView mFirstLine;
    private final TextView mSecondLine;
    private final Button mNegative;
    private final Button mPositive;
    /**
     * Stays null unless withEffect is called, and show then skips the animation.
     */
    private Effectstype mEffect;

    public MessageDialog(Context context, int themeResId) {
        super(context, themeResId);
        int pad = DensityUtils2.dp2px(20f);
        mContainer = new LinearLayout(context);
        mContainer.setOrientation(LinearLayout.VERTICAL);
        mContainer.setBackgroundColor(Color.WHITE);
        mContainer.setPadding(pad, pad, pad, pad / 2);
        mFirstLine = new TextView(context);
        mFirstLine.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mSecondLine = new TextView(context);
        mSecondLine.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mSecondLine.setPadding(0, pad / 2, 0, pad / 2);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        mNegative = new Button(context);
        mPositive = new Button(context);
        LinearLayout.LayoutParams weight = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        buttons.addView(mNegative, weight);
        // The second button gets a copy of the params, so the two buttons never share one
        // LayoutParams object.
        buttons.addView(mPositive, new LinearLayout.LayoutParams(weight));
        mContainer.addView(mFirstLine);
        mContainer.addView(mSecondLine);
        mContainer.addView(buttons);
        // The content is fixed at 280 dp wide, with its height following the content.
        setContentView(mContainer, new ViewGroup.LayoutParams(DensityUtils2.dp2px(280f), ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public MessageDialog withContent(CharSequence firstLine, CharSequence secondLine) {
        mFirstLine.setText(firstLine);
        mSecondLine.setText(secondLine);
        return this;
    }

    public MessageDialog withEffect(Effectstype effect) {
        mEffect = effect;
        return this;
    }

    /**
     * Passing false blocks dismissal by the back key and by touching outside, so only the button
     * listeners can close the dialog.
     */
    public MessageDialog withCancelable(boolean cancelable) {
        setCancelable(cancelable);
        return this;
    }

    public MessageDialog withNegativeText(CharSequence text) {
        mNegative.setText(text);
        return this;
    }

    public MessageDialog withPositiveText(CharSequence text) {
        mPositive.setText(text);
        return this;
    }

    public MessageDialog setNegativeClick(View.OnClickListener click) {
        mNegative.setOnClickListener(click);
        return this;
    }

    public MessageDialog setPositiveClick(View.OnClickListener click) {
        mPositive.setOnClickListener(click);
        return this;
    }

    @Override
    public void show() {
        // The effect starts after super.show, so the container is already attached to the dialog
        // window when it animates.
        super.show();
        if (mEffect != null) {
            BaseEffects animator = mEffect.getAnimator();
            // The effect animates the content container, not the window.
            animator.start(mContainer);
        }
    }
}
