/*
 * Draws the chat icon with an 8dp red dot pinned to its top-right corner. The dot's RelativeLayout
 * rules align its right and top edges to the icon through the icon's id. It starts hidden, and
 * setRedDotVisible switches it between VISIBLE and GONE.
 */
package com.gardenor.ac.multiclass.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.gardenor.basiclib.common.utils.DensityUtil;
import com.gardenor.kid.R;

public class MultiClassChatView extends RelativeLayout {

    private static final int dotSize = DensityUtil.dp2px(8f);
    private ImageView iconView;
    private ImageView redDot;

    public MultiClassChatView(Context context) {
        super(context);
        initViews(context);
    }

    public MultiClassChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public MultiClassChatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        iconView = new ImageView(context);
        iconView.setImageResource(R.drawable.icon_message_multi);
        // This id only needs to be unique among this layout's children, because the dot's
        // ALIGN_RIGHT and ALIGN_TOP rules resolve it there.
        iconView.setId(R.id.tag_secend);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams
                .WRAP_CONTENT);
        iconView.setLayoutParams(params);
        addView(iconView);

        redDot = new ImageView(context);
        redDot.setImageResource(R.drawable.circle_red);
        params = new LayoutParams(dotSize, dotSize);
        params.addRule(RelativeLayout.ALIGN_RIGHT, R.id.tag_secend);
        params.addRule(RelativeLayout.ALIGN_TOP, R.id.tag_secend);
        // Added after the icon, so the dot is drawn on top of the icon's corner.
        addView(redDot, params);
        setRedDotVisible(false);
    }

    public void showRedDot(String content, boolean show) {
        redDot.setVisibility(VISIBLE);
        if (show) {
            setRedDotVisible(true);
        }
    }

    public void setRedDotVisible(boolean isVisible) {
        // GONE rather than INVISIBLE, though the dot is aligned to the icon, so hiding it does not
        // move the icon.
        redDot.setVisibility(isVisible ? VISIBLE : GONE);
    }
}
