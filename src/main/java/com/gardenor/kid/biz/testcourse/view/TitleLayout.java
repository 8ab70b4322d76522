/*
 * Builds a title bar in code: a bold title on the left, a message icon on the right with a small
 * red dot over its top-right corner, and a one-pixel bottom line. collapse() and expand() animate
 * between two states through one shared update listener that moves the title and icon by top
 * margin and scales the title text between 20sp and 17sp. The two margins are worked out once in
 * initViews from the title's font height, so the views and margins exist before any animation can
 * run. Tapping the icon clears the red dot and opens the message screen.
 */
package com.gardenor.kid.biz.testcourse.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gardenor.common.utils.DensityUtils;
import com.gardenor.kid.R;
import com.gardenor.kid.biz.community.message.MessageActivityNew;

/**
 * Des: 标题栏
 */
public class TitleLayout extends RelativeLayout implements View.OnClickListener {
    private TextView titleView;
    private ImageView messageIcon;
    private View bottomLine;
    private ImageView redDot;

    // 动画
    private ValueAnimator showAnimator;
    /**
     * Both animators are created on first use and then reused; each runs for 300 ms and drives
     * updateListener, collapse() toward progress 0 and expand() toward progress 1.
     */
    private ValueAnimator hideAnimator;
    // 收缩状态的top margin
    float collapsedTopMargin = 0;
    // 展开状态的 top margin
    float expandedTopMargin = 0;

    /**
     * Starts true, so the first collapse() does nothing and the first expand() runs; the views
     * start at expandedTopMargin and 20sp, which matches progress 0.
     */
    private boolean collapsed = true;

    // 动画更新监听
    private final ValueAnimator.AnimatorUpdateListener updateListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animator) {
            float progress = (float) animator.getAnimatedValue();
            titleView.setPivotX(0);
            titleView.setPivotY(0);
            // progress 0 -> expandedTopMargin, progress 1 -> collapsedTopMargin
            float topMargin = expandedTopMargin - (expandedTopMargin - collapsedTopMargin) * progress;
            RelativeLayout.LayoutParams lp = (LayoutParams) titleView.getLayoutParams();
            lp.topMargin = Math.round(topMargin);
            // Changing the margin field alone does not lay the view out again; passing the params
            // back through setLayoutParams does.
            titleView.setLayoutParams(lp);
            // 展开状态为20 收缩状态为 17
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20 - progress * 3);
            // 消息icon
            lp = (LayoutParams) messageIcon.getLayoutParams();
            // The icon takes the same margin so it stays level with the title through the whole
            // animation.
            lp.topMargin = Math.round(topMargin);
            messageIcon.setLayoutParams(lp);
        }
    };

    public TitleLayout(Context context) {
        super(context);
        initViews();
    }

    public TitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public TitleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // 标题
        TextView titleView = new TextView(getContext());
        titleView.setPadding(DensityUtils.dp2px(20), 0, 0, 0);
        titleView.setText("BrightKids青少儿英语");
        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titleView.setTextColor(0xFF1E1E1E);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        RelativeLayout.LayoutParams tvLP = null;
        // Metrics are read after the 20sp size is set, so both margins are based on the largest
        // text size the animation uses.
        Paint.FontMetrics fontMetrics = titleView.getPaint().getFontMetrics();
        int textHeight = DensityUtils.dp2px(44);
        float specialTextHeight = fontMetrics.descent - fontMetrics.ascent;
        // Centres the text line in a 44dp bar, while expandedTopMargin pushes it down to 5dp above
        // the bar's bottom. Example with a 88 px bar, 53 px text and 5dp as 10 px: collapsed (88 -
        // 53) / 2 = 17.5, expanded 88 - 53 - 10 = 25.
        collapsedTopMargin = (textHeight - specialTextHeight) / 2;
        expandedTopMargin = textHeight - specialTextHeight - DensityUtils.dp2px(5);
        tvLP = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tvLP.topMargin = Math.round(expandedTopMargin);
        addView(titleView, tvLP);
        this.titleView = titleView;

        // 消息按钮
        ImageView messageIcon = new ImageView(getContext());
        // This id both anchors the red dot's alignment rules to the icon and is the value onClick
        // checks.
        messageIcon.setId(R.id.tag_first);
        messageIcon.setImageResource(R.drawable.icon_message);
        int dp12 = DensityUtils.dp2px(12);
        messageIcon.setPadding(dp12, 0, dp12, 0);
        messageIcon.setOnClickListener(this);
        tvLP = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tvLP.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        tvLP.topMargin = Math.round(expandedTopMargin);
        this.messageIcon = messageIcon;
        addView(messageIcon, tvLP);

        // 显示是不是有更新的红色小点
        ImageView redDot = new ImageView(getContext());
        redDot.setImageResource(R.drawable.circle_red);
        int widthDot = DensityUtils.dp2px(10);
        tvLP = new LayoutParams(widthDot, widthDot);
        // 距离右边距是消息icon的右边距适配icon
        tvLP.addRule(RelativeLayout.ALIGN_RIGHT, R.id.tag_first);
        tvLP.addRule(RelativeLayout.ALIGN_TOP, R.id.tag_first);
        // The right margin equals the icon's right padding, so the dot sits on the drawable's
        // corner rather than on the padded edge.
        tvLP.setMargins(0, 0, dp12, 0);
        addView(redDot, tvLP);
        this.redDot = redDot;
        redDot.setVisibility(GONE);

        // 底部线
        View bottomLine = new View(getContext());
        // The height is one raw pixel, not one dp.
        tvLP = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
        tvLP.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        bottomLine.setBackgroundColor(0xFFE3E3E3);
        bottomLine.setLayoutParams(tvLP);
        addView(bottomLine, tvLP);
        this.bottomLine = bottomLine;
        bottomLine.setVisibility(GONE);
    }

    private void setBottomLineVisible(boolean visible) {
        if (bottomLine != null) {
            bottomLine.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    /**
     * 设置消息小红点是否显示
     *
     * @param visible
     */
    public void setRedDotVisible(boolean visible) {
        if (redDot != null) {
            redDot.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * 收缩
     */
    public void collapse() {
        // Calls made while already in the requested state are ignored, so a running animation is
        // not restarted.
        if (!collapsed) {
            collapsed = true;
            setBottomLineVisible(false);
            if (showAnimator != null) {
                // Cancelling leaves the views where they stopped; the other animator then begins
                // from its own start value, so a reversal mid-run jumps before it animates.
                showAnimator.cancel();
            }
            // 开始动画
            if (hideAnimator != null) {
                hideAnimator.start();
            } else {
                ValueAnimator va = ValueAnimator.ofFloat(1.0f, 0.0f).setDuration(300);
                va.addUpdateListener(updateListener);
                va.start();
                hideAnimator = va;
            }
        }
    }

    public void expand() {
        if (collapsed) {
            collapsed = false;
            setBottomLineVisible(true);
            if (hideAnimator != null) {
                hideAnimator.cancel();
            }
            // 开始动画
            if (showAnimator != null) {
                showAnimator.start();
            } else {
                ValueAnimator va = ValueAnimator.ofFloat(0.0f, 1.0f).setDuration(300);
                va.addUpdateListener(updateListener);
                va.start();
                showAnimator = va;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tag_first:
                // The dot is hidden before the message screen opens and stays hidden until
                // setRedDotVisible(true) is called again.
                if (redDot != null) {
                    redDot.setVisibility(GONE);
                }
                Intent courseIntent = new Intent(getContext(), MessageActivityNew.class);
                getContext().startActivity(courseIntent);
                break;
        }
    }

}
