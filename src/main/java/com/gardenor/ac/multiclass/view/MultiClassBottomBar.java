/*
 * Lays out a bottom bar in code: a tips label and, under it, a chat button, a mic button and a
 * full-screen toggle placed left to right through RelativeLayout rules keyed on the ids tag_first
 * and tag_secend. Chat and mic clicks go to a TitleBarCallback as action codes 10 and 8.
 * setCallback also passes the callback to the mic and full-screen views, which report their own
 * actions. showTips shows the message and the chat red dot, and tapping the chat button or the
 * tips label hides both. The remaining public methods forward avatar, star count and mic state to
 * the child views.
 */
package com.gardenor.ac.multiclass.view;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.h5.TitleBarCallback;
import com.gardenor.basiclib.common.utils.DensityUtil;
import com.gardenor.kid.R;

public class MultiClassBottomBar extends RelativeLayout implements View.OnClickListener {

    private static final int sideMargin = DensityUtil.dp2px(16f);
    private static final int leftMargin = DensityUtil.dp2px(50f);
    private static final int rightOffset = DensityUtil.dp2px(25f);
    private static final int fullScreenWidth = DensityUtil.dp2px(50f);
    private static final int micSize = DensityUtil.dp2px(40f);

    private TextView tipsView;
    private MultiClassChatView chatView;
    private MultiClassMicView micView;
    private MultiClassFullScreenView fullScreenView;

    private TitleBarCallback callback;

    public MultiClassBottomBar(Context context) {
        super(context);
        initViews(context);
    }

    public MultiClassBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public MultiClassBottomBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        // Inflated with a null parent, so the layout's root parameters are not applied; addView
        // gives the label default parameters. The other children are placed BELOW
        // R.id.multi_class_chat_tips, which works only if the inflated root carries that id.
        tipsView = (TextView) LayoutInflater.from(context).inflate(R.layout.multi_class_chat_tips,
                null);
        tipsView.setOnClickListener(this);
        tipsView.setVisibility(GONE);
        addView(tipsView);
        // chat
        chatView = new MultiClassChatView(context);
        // The mic view's RIGHT_OF rule refers to this id.
        chatView.setId(R.id.tag_first);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams
                .WRAP_CONTENT);
        params.rightMargin = sideMargin;
        params.leftMargin = leftMargin;
        params.addRule(RelativeLayout.BELOW, R.id.multi_class_chat_tips);
        chatView.setLayoutParams(params);
        chatView.setOnClickListener(this);
        addView(chatView);

        // mic
        micView = new MultiClassMicView(context);
        // The full-screen view's RIGHT_OF rule refers to this id.
        micView.setId(R.id.tag_secend);
        params = new LayoutParams(micSize, micSize);
        params.rightMargin = sideMargin;
        params.addRule(RelativeLayout.BELOW, R.id.multi_class_chat_tips);
        params.addRule(RelativeLayout.RIGHT_OF, R.id.tag_first);
        micView.setLayoutParams(params);
        micView.setOnClickListener(this);
        addView(micView);
        // full screen
        fullScreenView = new MultiClassFullScreenView(context);
        fullScreenView.setId(R.id.tag_third);
        fullScreenView.setBackgroundResource(R.drawable.btn_rectangle_blue_stoke_green1);
        params = new LayoutParams(fullScreenWidth, micSize);
        // A negative right margin of 25dp lets the full-screen button run past the bar's right
        // edge.
        params.rightMargin = -rightOffset;
        params.addRule(RelativeLayout.RIGHT_OF, R.id.tag_secend);
        params.addRule(RelativeLayout.BELOW, R.id.multi_class_chat_tips);
        fullScreenView.setLayoutParams(params);
        // No click listener is set here because the full-screen view handles its own clicks.
        addView(fullScreenView);
    }

    /**
     * The stored callback is used only for chat clicks; mic and full-screen get their own
     * reference.
     */
    public void setCallback(TitleBarCallback callback) {
        this.callback = callback;
        fullScreenView.setCallback(callback);
        micView.setCallback(callback);
    }

    public void showTips(String content, boolean show) {
        chatView.showRedDot(content, show);
        // When show is false the tips label keeps its current text and visibility.
        if (show) {
            tipsView.setText(content);
            tipsView.setVisibility(VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks are told apart by comparing the clicked view with each child reference.
        if (v == chatView) {
            if (callback != null) {
                callback.onAction(10);
            }
            // Opening chat also dismisses the pending tip and its red dot, the same as tapping the
            // tip itself.
            tipsView.setVisibility(GONE);
            chatView.setRedDotVisible(false);
        } else if (v == micView) {
            if (callback != null) {
                callback.onAction(8);
            }
        } else if (v == tipsView) {
            tipsView.setVisibility(GONE);
            chatView.setRedDotVisible(false);
        }
    }

    public void setStarNum(int starNum) {
        fullScreenView.setStarNum(starNum);
    }

    public void setAvatar(String url) {
        fullScreenView.setAvatar(url);
        micView.setAvatar(url);
    }

    /**
     * The null checks guard mic calls made while micView is still unassigned.
     */
    public void startMic() {
        if (micView != null) {
            micView.startCountdown();
        }
    }

    public void stopMic() {
        if (micView != null) {
            micView.showIdleAvatar();
        }
    }

    public void resetMic() {
        if (micView != null) {
            micView.showMicIcon();
        }
    }

    public void hideFullScreen() {
        fullScreenView.setVisibility(GONE);
    }

    /**
     * Reads the star badge position from the full-screen view at the moment of the call, so the
     * result follows its current layout.
     */
    public Point getStarLocationOnScreen() {
        return fullScreenView.getStarLocationOnScreen();
    }
}
