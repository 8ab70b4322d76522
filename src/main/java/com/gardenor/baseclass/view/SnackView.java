/*
 * Small message banner that slides up into place when shown, then slides back down after a delay
 * or when its close button is tapped. A state field records whether it is up or down, so repeated
 * show or hide calls don't restart the animations. A handler message schedules the automatic hide.
 */
package com.gardenor.baseclass.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import baseconfig.R;
import baseconfig.R2;

import com.gardenor.basiclib.common.utils.DensityUtils2;
import com.gardenor.basiclib.common.utils.WeakHandler;

/**
 * Description: 小朋友消息View
 */

public class SnackView extends FrameLayout implements WeakHandler.MessageCallback, View.OnClickListener {

    private static final int MSG_SHOW = 1000;
    private static final int MSG_AUTO_HIDE = 1001;

    private static final int STATE_VISIBLE = 1;
    private static final int STATE_HIDDEN = 2;

    /**
     * The distance the banner moves down to hide: 48 dp converted to pixels.
     */
    private static final int HIDDEN_OFFSET = DensityUtils2.dp2px(48.0F);

    /**
     * Starts as VISIBLE so the guard in animateTranslation doesn't skip the hide in init.
     */
    private int state = STATE_VISIBLE;

    @BindView(R2.id.tv_msg_tea_flag)
    TextView mTvMsgTeaFlag;
    @BindView(R2.id.tv_msg_content)
    TextView mTvMsgContent;
    @BindView(R2.id.iv_msg_close)
    ImageView mIvMsgClose;

    private WeakHandler handler = new WeakHandler(this);

    public SnackView(Context context) {
        super(context);
        init(context);
    }

    public SnackView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SnackView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {

        addView(LayoutInflater.from(context).inflate(R.layout.view_youth_msg_toast, this, false));
        ButterKnife.bind(this);

        mIvMsgClose.setOnClickListener(this);

        // The banner begins invisible and shifted down; the first show makes it visible and slides
        // it up.
        setVisibility(INVISIBLE);
        animateTranslation(HIDDEN_OFFSET);
    }

    private void animateTranslation(int value) {

        // Hiding twice, such as a close tap followed by the queued auto-hide, animates only once.
        if (state == STATE_HIDDEN) {
            return;
        }

        // Hiding only moves the view down; its visibility stays VISIBLE after the first show.
        state = STATE_HIDDEN;

        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "translationY", value);
        animator.setDuration(300).start();
    }

    public void show(int duration) {
        // If the banner is already up, only the hide deadline moves. Example: show(3000) called 1
        // s into an earlier show(5000) hides at 4 s instead of 5 s.
        if (state == STATE_VISIBLE) {
            handler.removeMessages(MSG_AUTO_HIDE);
            handler.sendEmptyMessageDelayed(MSG_AUTO_HIDE, duration);
            return;
        }

        setVisibility(VISIBLE);

        state = STATE_VISIBLE;

        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "translationY", 0);
        animator.setDuration(300).start();

        // Removing any pending hide first keeps at most one auto-hide queued.
        handler.removeMessages(MSG_AUTO_HIDE);
        handler.sendEmptyMessageDelayed(MSG_AUTO_HIDE, duration);
    }

    @Override
    public void handleMsg(Message msg) {

        switch (msg.what) {
            case MSG_SHOW:
                ObjectAnimator animator = ObjectAnimator.ofFloat(this, "translationY", 0);
                animator.setDuration(300).start();
                break;
            case MSG_AUTO_HIDE:
                animateTranslation(HIDDEN_OFFSET);
                break;
        }
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.iv_msg_close) {
            // A tap on close hides the banner at once; the queued auto-hide then finds the state
            // hidden and does nothing.
            animateTranslation(HIDDEN_OFFSET);
        }
    }

    public void setFlag(String f) {
        mTvMsgTeaFlag.setText(f);
    }

    public void setText(String text) {
        mTvMsgContent.setText(text);
    }
}
