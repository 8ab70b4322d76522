/*
 * A chat icon with a small red dot pinned to its top-right corner. The dot starts hidden, showTip
 * can only make it visible, and setTipVisible switches it either way.
 */
package com.gardenor.lanlavik.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.gardenor.basiclib.common.utils.DensityUtils2;
import com.gardenor.lanlavik.R;

public class LanlaVikChatView extends RelativeLayout {

    private ImageView iconView;
    private ImageView tipView;

    /**
     * The dot is 8dp square.
     */
    private static final int ICON_SIZE = DensityUtils2.dp2px(8f);

    public LanlaVikChatView(Context context) {
        this(context, null);
    }

    private void initViews(Context context) {
        iconView = new ImageView(context);
        iconView.setImageResource(R.drawable.ic_multivideo_msg);
        // The id lets the dot's ALIGN_RIGHT and ALIGN_TOP rules find the icon, so the dot sits
        // inside the icon's top-right corner, not outside it.
        iconView.setId(R.id.tag_secend);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        iconView.setLayoutParams(lp);
        addView(iconView);

        tipView = new ImageView(context);
        tipView.setImageResource(R.drawable.bg_multivideo_rectangle_red);
        LayoutParams layoutParams = new LayoutParams(ICON_SIZE, ICON_SIZE);
        layoutParams.addRule(ALIGN_RIGHT, R.id.tag_secend);
        layoutParams.addRule(ALIGN_TOP, R.id.tag_secend);
        addView(tipView, layoutParams);

        // The dot stays hidden until showTip is called with showDot true.
        setTipVisible(false);
    }

    public void showTip(String tip, boolean showDot) {
        if (showDot) {
            setTipVisible(true);
        }
    }

    public void setTipVisible(boolean visible) {
        // GONE, unlike INVISIBLE, takes the dot out of layout, though its rules depend only on the
        // icon, so nothing else moves.
        tipView.setVisibility(visible ? VISIBLE : GONE);
    }

    public LanlaVikChatView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LanlaVikChatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }
}
