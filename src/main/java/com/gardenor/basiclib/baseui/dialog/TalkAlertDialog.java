/*
 * Builds an alert dialog in code: a white vertical container holding a title, a 1px divider, a
 * message and a row of two equal-width buttons, with button2 on the left. The with* setters return
 * this for chaining, and the text setters hide a view whose text is null or empty. Both buttons
 * dismiss by default, but setButton1Click or setButton2Click replaces that listener. show() runs
 * the chosen entrance effect on the container after the dialog appears.
 */
package com.gardenor.basiclib.baseui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 通用提示框：标题、内容、一到两个按钮（无文字的按钮不显示），链式设置后 show()
 */
public class TalkAlertDialog extends Dialog {

    private final LinearLayout mContainer;
    private final TextView mTvTitle;
    private final TextView mTvMessage;
    private final View mDivider;
    private final Button mButton1;
    private final Button mButton2;
    private Effectstype mEffect;
    /**
     * -1 means the effect keeps its own duration.
     */
    private int mDuration = -1;

    public TalkAlertDialog(Context context) {
        // A theme id of 0 uses the default dialog theme.
        this(context, 0);
    }

    public TalkAlertDialog(Context context, int themeResId) {
        super(context, themeResId);
        // 20dp of padding, with only half of it at the bottom under the buttons.
        int pad = dp(context, 20);
        mContainer = new LinearLayout(context);
        mContainer.setOrientation(LinearLayout.VERTICAL);
        mContainer.setBackgroundColor(Color.WHITE);
        mContainer.setPadding(pad, pad, pad, pad / 2);
        mTvTitle = new TextView(context);
        mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        mTvTitle.setGravity(Gravity.CENTER);
        mTvTitle.setVisibility(View.GONE);
        mTvMessage = new TextView(context);
        mTvMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mTvMessage.setGravity(Gravity.CENTER);
        mTvMessage.setPadding(0, pad / 2, 0, pad / 2);
        mTvMessage.setVisibility(View.GONE);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        // button2 is added first, so it sits on the left.
        mButton2 = new Button(context);
        mButton1 = new Button(context);
        mButton2.setVisibility(View.GONE);
        mButton1.setVisibility(View.GONE);
        // Width 0 with weight 1 splits the row equally. If one button is GONE, the other takes the
        // full width.
        LinearLayout.LayoutParams weight = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        buttons.addView(mButton2, weight);
        // A copy of the params, so the two buttons never share one LayoutParams object.
        buttons.addView(mButton1, new LinearLayout.LayoutParams(weight));
        mDivider = new View(context);
        // Transparent until withDividerColor sets a colour; its height is 1 raw pixel.
        mDivider.setBackgroundColor(Color.TRANSPARENT);
        mContainer.addView(mTvTitle);
        mContainer.addView(mDivider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        mContainer.addView(mTvMessage);
        mContainer.addView(buttons);
        // The content is 280dp wide and as tall as it needs to be.
        setContentView(mContainer, new ViewGroup.LayoutParams(dp(context, 280), ViewGroup.LayoutParams.WRAP_CONTENT));
        // This default listener only dismisses the dialog.
        View.OnClickListener dismiss = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
        mButton1.setOnClickListener(dismiss);
        mButton2.setOnClickListener(dismiss);
    }

    private static int dp(Context context, int dp) {
        // The cast truncates, so 20dp at density 2.75 gives 55px.
        return (int) (dp * context.getResources().getDisplayMetrics().density);
    }

    public TalkAlertDialog withTitle(CharSequence title) {
        mTvTitle.setText(title);
        // Null or empty text hides the title, and the same rule applies to the message and buttons
        // below.
        mTvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        return this;
    }

    public TalkAlertDialog withTitleColor(String color) {
        // Color.parseColor throws IllegalArgumentException for a string it can't parse.
        mTvTitle.setTextColor(Color.parseColor(color));
        return this;
    }

    public TalkAlertDialog withDividerColor(String color) {
        mDivider.setBackgroundColor(Color.parseColor(color));
        return this;
    }

    public TalkAlertDialog withMessage(CharSequence msg) {
        mTvMessage.setText(msg);
        mTvMessage.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);
        return this;
    }

    public TalkAlertDialog withMessageColor(String color) {
        mTvMessage.setTextColor(Color.parseColor(color));
        return this;
    }

    public TalkAlertDialog withButton1Text(CharSequence text) {
        mButton1.setText(text);
        mButton1.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        return this;
    }

    public TalkAlertDialog withButton2Text(CharSequence text) {
        mButton2.setText(text);
        mButton2.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        return this;
    }

    public TalkAlertDialog withButton1TextColor(String color) {
        mButton1.setTextColor(Color.parseColor(color));
        return this;
    }

    public TalkAlertDialog withButton1TextColor(int color) {
        mButton1.setTextColor(color);
        return this;
    }

    public TalkAlertDialog withButton2TextColor(String color) {
        mButton2.setTextColor(Color.parseColor(color));
        return this;
    }

    /**
     * @param style Typeface 样式，如 Typeface.BOLD
     */
    public TalkAlertDialog withButton1TextBold(int style) {
        // Typeface.defaultFromStyle maps the style to the default typeface.
        mButton1.setTypeface(Typeface.defaultFromStyle(style));
        return this;
    }

    public TalkAlertDialog withEffect(Effectstype type) {
        mEffect = type;
        return this;
    }

    public TalkAlertDialog withDuration(int duration) {
        mDuration = duration;
        return this;
    }

    public TalkAlertDialog isCancelableOnTouchOutside(boolean cancelable) {
        setCanceledOnTouchOutside(cancelable);
        return this;
    }

    public TalkAlertDialog isCancelable(boolean cancelable) {
        setCancelable(cancelable);
        return this;
    }

    public TalkAlertDialog setButton1Click(View.OnClickListener click) {
        // This replaces the default dismiss listener, so the new click has to dismiss the dialog
        // itself if needed.
        mButton1.setOnClickListener(click);
        return this;
    }

    public TalkAlertDialog setButton2Click(View.OnClickListener click) {
        mButton2.setOnClickListener(click);
        return this;
    }

    public TextView getTitleView() {
        return mTvTitle;
    }

    public TextView getMessageView() {
        return mTvMessage;
    }

    public Button getButton1() {
        return mButton1;
    }

    public Button getButton2() {
        return mButton2;
    }

    @Override
    public void show() {
        // The dialog is shown first so that the container is attached before it animates.
        super.show();
        if (mEffect != null) {
            BaseEffects animator = mEffect.getAnimator();
            if (mDuration != -1) {
                // Math.abs turns a negative value other than -1 into a positive one, so -300 runs
                // for 300ms; -1 leaves the effect's 700ms default.
                animator.setDuration(Math.abs(mDuration));
            }
            animator.start(mContainer);
        }
    }
}
