/*
 * Builds a light grey, vertically centred empty-state panel in code, with an icon above a grey
 * message and no layout file. Each constructor runs initView once, so icon and message are set
 * before any call to showEmptyContent, which swaps the drawable resource and the text.
 */
package com.gardenor.openclass.frag.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import res.R;

public class OpenClassChatEmptyView extends LinearLayout {

    private ImageView icon;
    private TextView message;

    private void initView(Context context) {

        setBackgroundColor(0xFFF4F4F4);

        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);

        // This default icon and text stay until showEmptyContent replaces them.
        icon = new ImageView(context);
        icon.setImageResource(R.drawable.icon_empty_content);
        addView(icon);

        message = new TextView(context);
        message.setText("这里没有内容");
        message.setTextColor(0xff999999);
        message.setGravity(Gravity.CENTER);
        addView(message);
    }

    public OpenClassChatEmptyView(Context context) {
        super(context);
        initView(context);
    }

    public void showEmptyContent(int icon,String message) {
        this.icon.setImageResource(icon);
        this.message.setText(message);
    }

    public OpenClassChatEmptyView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public OpenClassChatEmptyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
}
