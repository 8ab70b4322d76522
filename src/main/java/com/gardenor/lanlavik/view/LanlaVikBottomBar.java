/*
 * A bar of four icon buttons for chat, voice, H5 refresh and zoom, each 30x43dp, all anchored to
 * the bottom-right corner. Each button's place comes only from its right and bottom margins.
 * expandLayout lays them out in a row by animating bottom margins down to 5dp and then right
 * margins out. restoreLayout stacks them in a column by animating right margins in and then bottom
 * margins up. Each change runs in two 500ms phases, with the second phase delayed by one duration.
 * Clicks on chat, mic and refresh go to a shared TitleBarCallback as action codes.
 */
package com.gardenor.lanlavik.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.gardenor.basiclib.common.utils.DensityUtils2;
import com.gardenor.lanlavik.R;

import app.h5.TitleBarCallback;

public class LanlaVikBottomBar extends RelativeLayout implements View.OnClickListener {
    /**
     * H5刷新按钮
     */
    private MultiVideoH5RefreshView h5RefreshView;
    /**
     * 大小窗口切换按钮
     */
    private LanlaVikZoomView zoomView;
    /**
     * 文字聊天
     */
    private LanlaVikChatView chatView;
    /**
     * 语音聊天
     */
    private LanlaVikMicView micView;

    /**
     * dp2px runs once when the class loads. The icon size and the margins below are fixed pixel
     * values from then on.
     */
    private static final int ICON_WIDTH = DensityUtils2.dp2px(30f);
    private static final int ICON_HEIGHT = DensityUtils2.dp2px(43f);
    private static final int MARGIN_SMALL = DensityUtils2.dp2px(5f);

    /**
     * Neighbouring buttons sit 47dp apart, which is the 43dp icon height plus a 4dp gap, or the
     * 30dp width plus 17dp: 5, 52, 99 and 146dp for zoom, H5, mic and chat. The expanded values
     * shift each of the three movable buttons 5dp further out.
     */
    private static final int H5_MARGIN_COLLAPSED = DensityUtils2.dp2px(52f);
    private static final int H5_MARGIN_EXPANDED = DensityUtils2.dp2px(57f);

    private static final int MIC_MARGIN_COLLAPSED = DensityUtils2.dp2px(99f);
    private static final int MIC_MARGIN_EXPANDED = DensityUtils2.dp2px(104f);

    private static final int CHAT_MARGIN_COLLAPSED = DensityUtils2.dp2px(146f);
    private static final int CHAT_MARGIN_EXPANDED = DensityUtils2.dp2px(151f);

    // 展开状态的各按钮目标位置
    private static final int H5_OFFSET_EXPANDED = DensityUtils2.dp2px(198f);
    /**
     * These also keep a 47dp step: 198, 245 and 292dp.
     */
    private static final int MIC_OFFSET_EXPANDED = DensityUtils2.dp2px(245f);
    private static final int CHAT_OFFSET_EXPANDED = DensityUtils2.dp2px(292f);

    /**
     * Chooses which set of margins the four animate methods start from or end at. The zoom button
     * moves out to 146dp only when this is true.
     */
    private boolean expanded;
    /**
     * Serves both as each animator's length and as the delay of the second phase, so the second
     * move starts as the first one ends.
     */
    private static final int ANIM_DURATION = 500;

    /**
     * The same callback is given to the zoom and mic views in setCallback. Chat and H5 refresh
     * clicks reach it through onClick.
     */
    private TitleBarCallback callback;

    public LanlaVikBottomBar(Context context) {
        this(context, null);
    }

    /**
     * All four buttons start in the collapsed row, using collapsed right margins and the default
     * bottom margin. The zoom view gets no click listener from this bar.
     */
    private void initViews(Context context) {
        chatView = new LanlaVikChatView(context);
        LayoutParams layoutParams = new LayoutParams(ICON_WIDTH, ICON_HEIGHT);
        layoutParams.rightMargin = CHAT_MARGIN_COLLAPSED;
        // ALIGN_PARENT_BOTTOM is also set, so the margins, not the tip view, decide where each
        // icon sits.
        layoutParams.addRule(BELOW, R.id.multi_class_chat_tips);
        layoutParams.addRule(ALIGN_PARENT_RIGHT);
        layoutParams.addRule(ALIGN_PARENT_BOTTOM);
        chatView.setLayoutParams(layoutParams);
        chatView.setOnClickListener(this);
        addView(chatView);

        micView = new LanlaVikMicView(context);
        LayoutParams layoutParams2 = new LayoutParams(ICON_WIDTH, ICON_HEIGHT);
        layoutParams2.rightMargin = MIC_MARGIN_COLLAPSED;
        layoutParams2.addRule(BELOW, R.id.multi_class_chat_tips);
        layoutParams2.addRule(ALIGN_PARENT_RIGHT);
        layoutParams2.addRule(ALIGN_PARENT_BOTTOM);
        micView.setLayoutParams(layoutParams2);
        micView.setOnClickListener(this);
        addView(micView);

        h5RefreshView = new MultiVideoH5RefreshView(context);
        LayoutParams layoutParams3 = new LayoutParams(ICON_WIDTH, ICON_HEIGHT);
        layoutParams3.rightMargin = H5_MARGIN_COLLAPSED;
        layoutParams3.addRule(BELOW, R.id.multi_class_chat_tips);
        layoutParams3.addRule(ALIGN_PARENT_RIGHT);
        layoutParams3.addRule(ALIGN_PARENT_BOTTOM);
        h5RefreshView.setLayoutParams(layoutParams3);
        h5RefreshView.setOnClickListener(this);
        addView(h5RefreshView);

        zoomView = new LanlaVikZoomView(context);
        LayoutParams layoutParams4 = new LayoutParams(ICON_WIDTH, ICON_HEIGHT);
        layoutParams4.rightMargin = MARGIN_SMALL;
        layoutParams4.addRule(ALIGN_PARENT_RIGHT);
        layoutParams4.addRule(ALIGN_PARENT_BOTTOM);
        layoutParams4.addRule(BELOW, R.id.multi_class_chat_tips);
        zoomView.setLayoutParams(layoutParams4);
        addView(zoomView);
    }

    /**
     * 动画效果调用这个函数，设置bottomMargin
     */
    private void animateBottomMargin(View view, int start, int end, long delay) {
        // The view may be null when a method runs before initViews has set the field; in that case
        // nothing is animated.
        if (view == null) {
            return;
        }
        // The cast requires the view to be a direct child of this RelativeLayout. The same params
        // object is changed on every frame, and setLayoutParams is called to request a new layout.
        LayoutParams layoutParams = (LayoutParams) view.getLayoutParams();
        // The animator runs over floats and truncates each frame to whole pixels. When start
        // equals end, as for zoomView, the margin stays fixed for the full duration.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(start, end);
        valueAnimator.setDuration(ANIM_DURATION);
        valueAnimator.setStartDelay(delay);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                final float value = (float) valueAnimator.getAnimatedValue();
                layoutParams.bottomMargin = (int) value;
                view.setLayoutParams(layoutParams);
            }
        });
        valueAnimator.start();
    }

    /**
     * 动画效果调用这个函数，设置rightMargin
     */
    private void animateRightMargin(View view, int start, int end, long delay) {
        if (view == null) {
            return;
        }
        // A view can have a right animator and a bottom animator on this same params object at
        // once without conflict, because each one writes only its own field.
        LayoutParams layoutParams = (LayoutParams) view.getLayoutParams();
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(start, end);
        valueAnimator.setDuration(ANIM_DURATION);
        valueAnimator.setStartDelay(delay);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                final float value = (float) valueAnimator.getAnimatedValue();
                layoutParams.rightMargin = (int) value;
                view.setLayoutParams(layoutParams);
            }
        });
        valueAnimator.start();
    }

    /**
     * Starts at once and moves every right margin to 5dp, pulling the row into one column. In the
     * collapsed case mic goes from 99dp to 5dp.
     */
    private void applyMarginsImmediately() {
        if (!expanded) {
            animateRightMargin(zoomView, MARGIN_SMALL, MARGIN_SMALL, 0);
            animateRightMargin(h5RefreshView, H5_MARGIN_COLLAPSED, MARGIN_SMALL, 0);
            animateRightMargin(micView, MIC_MARGIN_COLLAPSED, MARGIN_SMALL, 0);
            animateRightMargin(chatView, CHAT_MARGIN_COLLAPSED, MARGIN_SMALL, 0);
        } else {
            animateRightMargin(zoomView, CHAT_MARGIN_COLLAPSED, MARGIN_SMALL, 0);
            animateRightMargin(h5RefreshView, H5_OFFSET_EXPANDED, MARGIN_SMALL, 0);
            animateRightMargin(micView, MIC_OFFSET_EXPANDED, MARGIN_SMALL, 0);
            animateRightMargin(chatView, CHAT_OFFSET_EXPANDED, MARGIN_SMALL, 0);
        }
    }

    /**
     * The second phase of restoreLayout: after the delay, bottom margins grow from 5dp to each
     * button's slot. For example mic goes 5dp to 99dp, or to 104dp when expanded.
     */
    private void animateBottomMargins(long delay) {
        if (!expanded) {
            animateBottomMargin(zoomView, MARGIN_SMALL, MARGIN_SMALL, delay);
            animateBottomMargin(h5RefreshView, MARGIN_SMALL, H5_MARGIN_COLLAPSED, delay);
            animateBottomMargin(micView, MARGIN_SMALL, MIC_MARGIN_COLLAPSED, delay);
            animateBottomMargin(chatView, MARGIN_SMALL, CHAT_MARGIN_COLLAPSED, delay);
        } else {
            animateBottomMargin(zoomView, MARGIN_SMALL, MARGIN_SMALL, delay);
            animateBottomMargin(h5RefreshView, MARGIN_SMALL, H5_MARGIN_EXPANDED, delay);
            animateBottomMargin(micView, MARGIN_SMALL, MIC_MARGIN_EXPANDED, delay);
            animateBottomMargin(chatView, MARGIN_SMALL, CHAT_MARGIN_EXPANDED, delay);
        }
    }

    /**
     * The first phase of expandLayout: each bottom margin drops back to 5dp from its collapsed or
     * expanded height, so all buttons share the bottom line.
     */
    private void resetBottomMargins() {
        if (!expanded) {
            animateBottomMargin(zoomView, MARGIN_SMALL, MARGIN_SMALL, 0);
            animateBottomMargin(h5RefreshView, H5_MARGIN_COLLAPSED, MARGIN_SMALL, 0);
            animateBottomMargin(micView, MIC_MARGIN_COLLAPSED, MARGIN_SMALL, 0);
            animateBottomMargin(chatView, CHAT_MARGIN_COLLAPSED, MARGIN_SMALL, 0);
        } else {
            animateBottomMargin(zoomView, MARGIN_SMALL, MARGIN_SMALL, 0);
            animateBottomMargin(h5RefreshView, H5_MARGIN_EXPANDED, MARGIN_SMALL, 0);
            animateBottomMargin(micView, MIC_MARGIN_EXPANDED, MARGIN_SMALL, 0);
            animateBottomMargin(chatView, CHAT_MARGIN_EXPANDED, MARGIN_SMALL, 0);
        }
    }

    /**
     * The second phase of expandLayout: right margins grow from 5dp to each slot. For example chat
     * goes to 146dp when collapsed, or 292dp when expanded.
     */
    private void animateRightMargins(long delay) {
        if (!expanded) {
            animateRightMargin(zoomView, MARGIN_SMALL, MARGIN_SMALL, delay);
            animateRightMargin(h5RefreshView, MARGIN_SMALL, H5_MARGIN_COLLAPSED, delay);
            animateRightMargin(micView, MARGIN_SMALL, MIC_MARGIN_COLLAPSED, delay);
            animateRightMargin(chatView, MARGIN_SMALL, CHAT_MARGIN_COLLAPSED, delay);
        } else {
            animateRightMargin(zoomView, MARGIN_SMALL, CHAT_MARGIN_COLLAPSED, delay);
            animateRightMargin(h5RefreshView, MARGIN_SMALL, H5_OFFSET_EXPANDED, delay);
            animateRightMargin(micView, MARGIN_SMALL, MIC_OFFSET_EXPANDED, delay);
            animateRightMargin(chatView, MARGIN_SMALL, CHAT_OFFSET_EXPANDED, delay);
        }
    }

    /**
     * Traced for the collapsed state: chat moves from 146dp to 5dp to the right over 0–500ms, then
     * up from 5dp to 146dp over 500–1000ms, ending at the top of the column.
     */
    public void restoreLayout() {
        // 先把按钮右边距收回，再延迟一个动画时长把按钮竖向排开
        applyMarginsImmediately();

        // If this delay were smaller, the vertical move would overlap the horizontal one and the
        // buttons would move on a diagonal.
        animateBottomMargins(ANIM_DURATION);
    }

    public void startMicAnimation() {
        if (micView != null) {
            micView.stop();
        }
    }

    public void stopMicAnimation() {
        if (micView != null) {
            micView.start();
        }
    }

    public void resetMicView() {
        if (micView != null) {
            micView.deselect();
        }
    }

    /**
     * The reverse of restoreLayout. Called from the column state, chat drops from 146dp to 5dp in
     * bottom margin, then moves out from 5dp to 146dp in right margin after 500ms.
     */
    public void expandLayout() {
        resetBottomMargins();

        // 先把按钮下边距收回，再延迟一个动画时长把按钮横向排开
        animateRightMargins(ANIM_DURATION);
    }

    /**
     * Only a true showDot changes anything, by showing the red dot. A false value leaves a visible
     * dot in place until the chat button is clicked.
     */
    public void showChatTip(String content, boolean showDot) {
        chatView.showTip(content, showDot);
    }

    /**
     * Chat, mic and refresh clicks send action codes 10, 8 and 11. Code 11 is also what
     * MultiClassTitleBar sends for its refresh text.
     */
    @Override
    public void onClick(View v) {
        if (v == chatView) {
            if (callback != null) {
                callback.onAction(10);
            }
            // The dot is hidden on every chat click, even when no callback is set.
            chatView.setTipVisible(false);
        } else if (v == micView) {
            if (callback != null) {
                callback.onAction(8);
            }
        } else if (v == h5RefreshView) {
            if (callback != null) {
                callback.onAction(11);
            }
        }
    }

    /**
     * This must run after construction, since it calls into zoomView and micView, which exist only
     * after initViews.
     */
    public void setCallback(TitleBarCallback callback) {
        this.callback = callback;
        zoomView.setCallback(callback);
        micView.setCallback(callback);
    }

    public LanlaVikBottomBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LanlaVikBottomBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }
}
