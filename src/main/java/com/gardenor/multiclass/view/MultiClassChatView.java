/*
 * Draws the chat icon with a small red dot pinned to its top-right corner, used as an unread
 * marker that starts hidden.
 */
package com.gardenor.multiclass.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.basiclib.common.utils.DensityUtils2;
import com.gardenor.multiclass.R;

public class MultiClassChatView extends RelativeLayout {

    private static final int DOT_SIZE = DensityUtils2.dp2px(8);
    private ImageView chatIcon;
    private ImageView redDot;

    public MultiClassChatView(@NonNull Context context) {
        super(context);

        initViews(context);
    }

    public MultiClassChatView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initViews(context);
    }

    public MultiClassChatView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews(context);
    }

    private void initViews(Context context) {
        chatIcon = new ImageView(context);
        chatIcon.setImageResource(R.drawable.icon_message_multi);
        // The dot's ALIGN_RIGHT and ALIGN_TOP rules resolve against this id among this layout's
        // own children.
        chatIcon.setId(R.id.tag_secend);
        RelativeLayout.LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        chatIcon.setLayoutParams(params);
        addView(chatIcon);

        // 红点对齐聊天图标的右上角
        redDot = new ImageView(context);
        redDot.setImageResource(R.drawable.circle_red);
        // DOT_SIZE is 8 dp square; aligning the right and top edges puts the dot over the icon's
        // top-right corner.
        params = new LayoutParams(DOT_SIZE, DOT_SIZE);
        params.addRule(ALIGN_RIGHT, R.id.tag_secend);
        params.addRule(ALIGN_TOP, R.id.tag_secend);
        addView(redDot, params);

        setDotVisible(false);
    }

    /**
     * The dot ends visible after every call, whether flag is true or false; the message text
     * itself is not displayed here.
     */
    public void showMessage(String message, boolean flag) {
        redDot.setVisibility(VISIBLE);
        if (flag) {
            setDotVisible(true);
        }
    }

    public void setDotVisible(boolean visible) {
        redDot.setVisibility(visible ? VISIBLE : GONE);
    }
}
