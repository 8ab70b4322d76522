/*
 * Lays out the bottom control row of the class screen: an optional chat tip banner on top, and
 * below it the chat icon, the mic control and the full-screen toggle side by side. Taps on the
 * chat icon, mic and tip are handled here and reported to a shared TitleBarCallback as action
 * codes, while the full-screen view handles its own taps. setCallback and setAvatar pass the same
 * values down to the mic and full-screen children, so codes reach the callback only after
 * setCallback has been called.
 */
package com.gardenor.multiclass.view;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.gardenor.basiclib.common.utils.DensityUtils2;
import com.gardenor.multiclass.R;

import app.h5.TitleBarCallback;

public class MultiClassBottomBar extends RelativeLayout implements View.OnClickListener {

    /**
     * Every margin and size is given in dp and converted to pixels, for example CHAT_LEFT_MARGIN
     * is 25 * 2 = 50 dp.
     */
    private static final int CHAT_LEFT_MARGIN_RIGHT = DensityUtils2.dp2px(8 * 2);
    private static final int CHAT_LEFT_MARGIN = DensityUtils2.dp2px(25 * 2);
    /**
     * Applied as a negative right margin, which lets the full-screen toggle reach 25 dp past its
     * slot.
     */
    private static final int FULL_SCREEN_OVERLAP = DensityUtils2.dp2px(25);
    private static final int MIC_RIGHT_MARGIN = DensityUtils2.dp2px(25 * 2);
    private static final int MIC_SIZE = DensityUtils2.dp2px(20 * 2);
    private TextView tipsView;
    private MultiClassChatView chatView;
    private MultiClassMicView micView;
    private MultiClassFullScreenView fullScreenView;

    /**
     * Null until setCallback; clicks still update the tip and dot, but report nothing.
     */
    private TitleBarCallback callback;


    public MultiClassBottomBar(Context context) {
        super(context);

        initViews(context);
    }

    public MultiClassBottomBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initViews(context);
    }


    public MultiClassBottomBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews(context);
    }

    private void initViews(Context context) {
        // 聊天提示头部
        tipsView = (TextView) LayoutInflater.from(context).inflate(R.layout.multi_class_chat_tips, null);
        tipsView.setOnClickListener(this);
        tipsView.setVisibility(GONE);
        addView(tipsView);

        // 聊天图标
        chatView = new MultiClassChatView(context);
        // The ids let the siblings chain with RIGHT_OF: the mic follows the chat icon and the
        // full-screen toggle follows the mic.
        chatView.setId(R.id.tag_first);
        RelativeLayout.LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.leftMargin = CHAT_LEFT_MARGIN;
        params.rightMargin = CHAT_LEFT_MARGIN_RIGHT;
        params.addRule(BELOW, R.id.multi_class_chat_tips);
        chatView.setLayoutParams(params);
        chatView.setOnClickListener(this);
        addView(chatView);

        // 麦克风图标
        micView = new MultiClassMicView(context);
        micView.setId(R.id.tag_secend);
        params = new LayoutParams(MIC_SIZE, MIC_SIZE);
        params.rightMargin = CHAT_LEFT_MARGIN_RIGHT;
        params.addRule(BELOW, R.id.multi_class_chat_tips);
        params.addRule(RIGHT_OF, R.id.tag_first);
        micView.setLayoutParams(params);
        micView.setOnClickListener(this);
        addView(micView);

        // 全屏按钮
        fullScreenView = new MultiClassFullScreenView(context);
        fullScreenView.setId(R.id.tag_third);
        fullScreenView.setBackgroundResource(R.drawable.btn_rectangle_blue_stoke_green1);
        // These params replace the 50 dp-wide ones the full-screen view sets on itself, making it
        // MIC_RIGHT_MARGIN (50 dp) wide and MIC_SIZE (40 dp) high; its own onClick casts them to
        // RelativeLayout.LayoutParams, which holds because this bar is a RelativeLayout.
        params = new RelativeLayout.LayoutParams(MIC_RIGHT_MARGIN, MIC_SIZE);
        params.addRule(RIGHT_OF, R.id.tag_secend);
        params.addRule(BELOW, R.id.multi_class_chat_tips);
        params.rightMargin = -FULL_SCREEN_OVERLAP;
        fullScreenView.setLayoutParams(params);
        addView(fullScreenView);
    }

    public void enableMic() {
        if (micView != null) {
            micView.enable();
        }
    }

    public void disableMic() {
        if (micView != null) {
            micView.disable();
        }
    }

    public void hideFullScreen() {
        fullScreenView.setVisibility(GONE);
    }

    public void resetMic() {
        if (micView != null) {
            micView.reset();
        }
    }

    /**
     * The chat icon receives every message, but the tip banner shows the text only when flag is
     * true and then stays up until the chat icon or the tip itself is tapped.
     */
    public void showTips(String message, boolean flag) {
        chatView.showMessage(message, flag);

        if (flag) {
            tipsView.setText(message);
            tipsView.setVisibility(VISIBLE);
        }
    }

    public Point getStarLocationOnScreen() {
        return fullScreenView.getStarLocationOnScreen();
    }

    /**
     * fullScreenView is never registered with this listener, so only the chat icon, the mic and
     * the tip reach here.
     */
    @Override
    public void onClick(View v) {
        if (v == chatView) {
            if (callback != null) {
                // Opening chat also hides the tip banner and clears the unread dot; a tap on the
                // tip clears both without notifying the callback.
                callback.onAction(10);
            }
            tipsView.setVisibility(GONE);
            chatView.setDotVisible(false);
        } else if (v == micView) {
            if (callback != null) {
                callback.onAction(8);
            }
        } else if (v == tipsView) {
            tipsView.setVisibility(GONE);
            chatView.setDotVisible(false);
        }
    }

    /**
     * The same url goes to both children, so the full-screen toggle and the mic show the same
     * avatar.
     */
    public void setAvatar(String url) {
        fullScreenView.setAvatar(url);
        micView.setAvatar(url);
    }

    public void setCallback(TitleBarCallback callback) {
        this.callback = callback;
        fullScreenView.setCallback(callback);
        micView.setCallback(callback);
    }

    public void setStarNum(int starNum) {
        fullScreenView.setStarNum(starNum);
    }
}
