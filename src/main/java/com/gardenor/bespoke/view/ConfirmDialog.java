/*
 * Builds a white dialog in code with an optional title, a centered message and one button that
 * dismisses it. The title stays hidden until setTitle gets non-empty text.
 */
package com.gardenor.bespoke.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardenor.basiclib.common.utils.DensityUtils2;

/**
 * 只有“我知道了”一个按钮的提示框：标题（可无）和内容
 */
public class ConfirmDialog extends Dialog {

    private final TextView mTitle;
    private final TextView mContent;

    public ConfirmDialog(Context context) {
        super(context);
        int pad = DensityUtils2.dp2px(20f);
        LinearLayout container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackgroundColor(Color.WHITE);
        container.setPadding(pad, pad, pad, pad / 2);
        mTitle = new TextView(context);
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        mTitle.setGravity(Gravity.CENTER);
        mTitle.setVisibility(View.GONE);
        mContent = new TextView(context);
        mContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mContent.setGravity(Gravity.CENTER);
        mContent.setPadding(0, pad / 2, 0, pad / 2);
        Button ok = new Button(context);
        ok.setText("我知道了");
        // The button only dismisses the dialog; no result reaches the caller.
        ok.setOnClickListener(v -> dismiss());
        container.addView(mTitle);
        container.addView(mContent);
        container.addView(ok);
        // Width is fixed at 280 dp and height follows the content.
        setContentView(container, new ViewGroup.LayoutParams(DensityUtils2.dp2px(280f), ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void setTitle(CharSequence title) {
        mTitle.setText(title);
        mTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
    }

    public void setContent(CharSequence content) {
        mContent.setText(content);
    }
}
