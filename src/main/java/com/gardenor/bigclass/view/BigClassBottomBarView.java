/*
 * Builds the classroom's bottom bar, with a chat button on the right and a hand-raise button to
 * its left, and passes their taps to a TitleBarCallback as action codes. Raising a hand selects
 * the hand button and shows a popup below it. The popup's countdown is driven by delayed handler
 * messages that come back in handleMsg. When the countdown reaches zero, or the repeat-hand hint
 * times out, action 13 is reported. The popup, the countdown value and the pending messages are
 * shared state. Dismissing the popup runs dismissHandsUp, which clears the selection, drops the
 * messages, reloads the countdown and forgets the popup, so the next call builds a new one.
 */
package com.gardenor.bigclass.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.basiclib.common.utils.DensityUtils2;
import com.gardenor.basiclib.common.utils.WeakHandler;
import com.gardenor.basiclib.qualityconfig.IntelligentConfig;
import com.gardenor.bigclass.R;
import com.gardenor.bigclass.popupwindow.TipPopupBuilder;
import com.gardenor.bigclass.popupwindow.TriangleDrawable;

import java.util.Locale;

import app.h5.TitleBarCallback;

public class BigClassBottomBarView extends RelativeLayout implements View.OnClickListener, WeakHandler.MessageCallback {

    /**
     * These message codes are separated by what, so each kind can be removed without touching the
     * other.
     */
    private static final int HAND_TICK_WHAT = 1001; // 举手倒计时
    private static final int HAND_AGAIN_WHAT = 1002; // 再次举手提示无效

    /**
     * The handler is created with this view as its message callback, so the delayed messages sent
     * here are handled in handleMsg.
     */
    private final WeakHandler handler = new WeakHandler(this);

    private ImageView chatIcon;
    private ImageView handIcon;
    private TitleBarCallback callback;

    /**
     * Set by the first showPopup and cleared only in dismissHandsUp. While it is set, showPopup
     * builds nothing new.
     */
    private TipPopupBuilder popup;
    private TextView timerText;
    /**
     * Seconds left in the hand-raise countdown. showPopup and resetCountdown reload it from the
     * configured timeout, so the 10 here holds only until one of them runs.
     */
    private int countdown = 10;

    public BigClassBottomBarView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public BigClassBottomBarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BigClassBottomBarView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // 设置整体背景颜色
        this.setBackgroundColor(0xffffe69c);

        // 聊天按钮
        chatIcon = new ImageView(context);
        chatIcon.setImageResource(R.drawable.ic_chat_class);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_END); // 靠右对齐
        params.addRule(RelativeLayout.CENTER_VERTICAL); // 垂直居中
        chatIcon.setLayoutParams(params);

        int hPadding = DensityUtils2.dp2px(16);
        int vPadding = DensityUtils2.dp2px(8);
        chatIcon.setPadding(0, vPadding, hPadding, vPadding);
        chatIcon.setOnClickListener(this);
        // The id is needed because the hand icon's LEFT_OF rule below refers to the chat icon by
        // id.
        chatIcon.setId(R.id.id_bigclass_msg_imagview);
        this.addView(chatIcon);

        // 举手按钮
        handIcon = new ImageView(context);
        handIcon.setImageResource(R.drawable.selector_bigclass_bottom_hand);
        int defaultRightMargin = DensityUtils2.dp2px(20);
        params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The hand icon sits left of the chat icon with a 20dp gap. Its vertical margins equal the
        // chat icon's 8dp vertical padding.
        params.addRule(RelativeLayout.LEFT_OF, chatIcon.getId());
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        params.rightMargin = defaultRightMargin;
        params.topMargin = vPadding;
        params.bottomMargin = vPadding;
        handIcon.setLayoutParams(params);
        handIcon.setOnClickListener(this);
        this.addView(handIcon);
    }

    /**
     * 取消举手状态
     */
    public void dismissHandsUp() {
        // The hand-state methods return early while handIcon is unset.
        if (handIcon == null) {
            return;
        }
        handIcon.setSelected(false);
        handler.removeMessages(HAND_TICK_WHAT);
        handler.removeMessages(HAND_AGAIN_WHAT);
        // resetCountdown also clears every pending message on the handler, so nothing scheduled
        // earlier can fire after this.
        resetCountdown();
        if (popup != null) {
            popup.dismiss();
            // Forgetting the popup lets the next showPopup build a fresh one instead of returning
            // early.
            popup = null;
        }
    }

    /**
     * 进入举手状态并开始倒计时
     */
    public void showHandsUp() {
        if (handIcon == null) {
            return;
        }
        handIcon.setSelected(true);
        // showPopup reloads countdown before the text is formatted. With a timeout of 10, the
        // popup first reads 举手中 10s and the first tick comes one second later.
        showPopup(R.layout.activity_class_big_handsup_pop);
        setPopupText(String.format(Locale.CHINA, "举手中 %ds", countdown));
        handler.sendEmptyMessageDelayed(HAND_TICK_WHAT, 1000);
    }

    /**
     * 已上麦时再次举手的提示
     */
    public void showHandsUpAgain() {
        if (handIcon == null) {
            return;
        }
        handIcon.setSelected(true);
        // This hint closes itself: HAND_AGAIN_WHAT fires after 3 seconds and reports action 13,
        // just as an expired countdown does.
        showPopup(R.layout.activity_class_big_handsupagain_pop);
        setPopupText("你已上麦，举手无效");
        handler.sendEmptyMessageDelayed(HAND_AGAIN_WHAT, 3000);
    }

    public void hidePopupView() {
        // Requires an existing popup, since popup is used without a check. Only the content's
        // visibility changes: the window stays open and the countdown keeps running.
        popup.getContentView().setVisibility(INVISIBLE);
    }

    public void showPopupView() {
        popup.getContentView().setVisibility(VISIBLE);
    }

    public void showPopup(int layoutId) {
        // The countdown is reloaded before the duplicate check. So a call while a popup already
        // exists still resets the value to the configured timeout.
        this.countdown = IntelligentConfig.getInstance().getHandsUpTimeout();
        if (popup != null) {
            // 过滤重复弹窗
            return;
        }
        // A layout id of 0 builds nothing.
        if (layoutId == 0) {
            return;
        }

        popup = TipPopupBuilder.create()
                .setContentLayout(getContext(), layoutId)
                .setAnimationStyle(R.style.TopPopAnim)
                .setOnViewCreatedListener(new TipPopupBuilder.OnViewCreatedListener() {
                    @Override
                    public void onViewCreated(View view, TipPopupBuilder builder) {
                        // Each popup layout must contain triangle_view, since its background is
                        // set without a null check.
                        View triangle = view.findViewById(R.id.triangle_view);
                        TriangleDrawable drawable = new TriangleDrawable(13, Color.parseColor("#FF424242"));
                        triangle.setBackground(drawable);
                    }
                })
                .setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // Any dismissal, including the one in cancelHandsUpTimer, resets the
                        // hand-raise state through dismissHandsUp.
                        dismissHandsUp();
                    }
                })
                .setOutsideTouchable(false)
                .setFocusable(false)
                .build();
        // Both popup layouts must contain handsup_timer_tv, because setPopupText and the tick
        // write to timerText without checking it.
        timerText = popup.getContentView().findViewById(R.id.handsup_timer_tv);
    }

    private void resetCountdown() {
        this.countdown = IntelligentConfig.getInstance().getHandsUpTimeout();
        // A null token removes every pending message and callback, including the 3-second hint
        // timeout, not only the tick.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * 弹窗是否存在且展示中
     */
    public boolean isPopupShowing() {
        return this.popup != null && popup.isShowing();
    }

    /**
     * 停止倒计时并关闭弹窗，按钮保持举手中的状态
     */
    public void cancelHandsUpTimer() {
        if (handIcon == null) {
            return;
        }
        handler.removeMessages(HAND_TICK_WHAT);
        resetCountdown();
        if (popup != null) {
            popup.dismiss();
        }
        // The button stays selected here, unlike in dismissHandsUp. It is selected after the
        // dismiss, whose listener runs dismissHandsUp and clears it.
        handIcon.setSelected(true);
    }

    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            case HAND_TICK_WHAT: {
                // Trace with countdown 10: each tick lowers it and shows the new value, from 9
                // down to 1. The tick that reaches 0 reports action 13 and schedules nothing more,
                // so the action comes about ten seconds after the popup appeared.
                handler.removeMessages(HAND_TICK_WHAT);
                this.countdown--;
                if (this.countdown <= 0) {
                    if (callback != null) {
                        callback.onAction(13);
                    }
                    return;
                }
                // The next tick is scheduled only while a popup with content exists. Once
                // dismissHandsUp nulls the popup, the countdown stops by itself.
                if (popup != null && popup.getContentView() != null) {
                    timerText.setText(String.format(Locale.CHINA, "举手中 %ds", countdown));
                    handler.sendEmptyMessageDelayed(HAND_TICK_WHAT, 1000);
                }
                break;
            }
            case HAND_AGAIN_WHAT: {
                if (callback != null) {
                    callback.onAction(13);
                }
                handler.removeMessages(HAND_AGAIN_WHAT);
                break;
            }
        }
    }

    public void setPopupText(String text) {
        if (popup == null || popup.getContentView() == null) {
            return;
        }
        // The popup is shown here rather than in showPopup, so the text is in place before it
        // appears. The -4dp value is passed as the vertical offset from handIcon.
        int offsetY = -DensityUtils2.dp2px(4);
        timerText.setText(text);
        popup.showAsDropDown(handIcon, 1, 0, 0, offsetY);
    }

    @Override
    public void onClick(View v) {
        // A chat tap reports action 10. A hand tap reports action 8, but only when no popup is
        // showing.
        if (v == chatIcon) {
            if (callback != null) {
                callback.onAction(10);
            }
        } else if (v == handIcon) {
            if (popup != null && popup.isShowing()) {
                // 再次举手时候，弹窗展示中，点击无效
                return;
            }
            if (callback != null) {
                callback.onAction(8);
            }
        }
    }

    public void setCallback(TitleBarCallback callback) {
        this.callback = callback;
    }

}
