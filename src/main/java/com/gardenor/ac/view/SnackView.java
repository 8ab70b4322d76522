/*
 * Small message bar that slides into place, stays for a given time, then slides back down by 48dp.
 * A WeakHandler drives the auto-hide: show schedules MSG_HIDE, and a repeated show while already
 * shown only restarts that timer. The state field guards the animations, so slideTo runs once per
 * hide and show animates only from the hidden state.
 */
package com.gardenor.ac.view;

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

import com.gardenor.common.utils.DensityUtils;
import com.gardenor.common.utils.WeakHandler;
import com.gardenor.kid.R;

/**
 * Snack View
 * 1、只设置文本内容
 * 2、自动设置显示时长
 * 3、消失动画为滑动至底部（目前动画效果为普通的tranlation）
 */
public class SnackView extends FrameLayout implements View.OnClickListener, WeakHandler.HandlerCallback {
    private static final int HIDDEN_OFFSET = DensityUtils.dpToPx(48.0F);
    private static final int MSG_SHOW = 1000;
    private static final int MSG_HIDE = 1001;
    private static final int STATE_SHOWN = 1;
    private static final int STATE_HIDDEN = 2;
    @BindView(R.id.tv_msg_tea_flag)
    TextView mTvMsgTeaFlag;
    @BindView(R.id.tv_msg_content)
    TextView mTvMsgContent;
    @BindView(R.id.iv_msg_close)
    ImageView mIvMsgClose;

    /**
     * Delivers messages back to handleMsg.
     */
    private WeakHandler handler = new WeakHandler(this);
    private int state = STATE_SHOWN; // 默认已显示 (更准确来说是已需显示)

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
        LayoutInflater inflater = LayoutInflater.from(context);
        View productView = inflater.inflate(R.layout.view_youth_msg_toast, this, false);
        addView(productView);
        ButterKnife.bind(this);
        mIvMsgClose.setOnClickListener(this);
        // 初始不可见
        setVisibility(INVISIBLE);
        // Because state starts as STATE_SHOWN, this first slideTo is not skipped; it marks the
        // view hidden and moves it down by HIDDEN_OFFSET.
        slideTo(HIDDEN_OFFSET);
    }

    /**
     * @param duration 显示时长
     */
    public void show(int duration) {
        // Duration is in milliseconds; show(3000) called twice one second apart hides the bar
        // three seconds after the second call.
        if (state == STATE_SHOWN) {
            handler.removeMessages(MSG_HIDE);
            handler.sendEmptyMessageDelayed(MSG_HIDE, duration);
        } else {
            // Visibility is set only here; hiding just slides the view, so it stays VISIBLE
            // afterwards.
            setVisibility(VISIBLE);
            state = STATE_SHOWN;
            handler.removeMessages(MSG_HIDE);
            ObjectAnimator.ofFloat(this, "translationY", 0).setDuration(300).start();
            handler.sendEmptyMessageDelayed(MSG_HIDE, duration);
        }
    }

    /**
     * 滑动至指定位置
     *
     * @param toY 滑动的Y坐标
     */
    private void slideTo(int toY) {
        // Repeated hide requests, from the timer or the close button, are ignored once hidden.
        if (state == STATE_HIDDEN) {
            return;
        }
        state = STATE_HIDDEN;
        ObjectAnimator.ofFloat(this, "translationY", toY).setDuration(300).start();
    }

    public void setText(String text) {
        mTvMsgContent.setText(text);
    }

    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            case MSG_SHOW:
                // Animates back into place without changing state or visibility.
                ObjectAnimator.ofFloat(this, "translationY", 0).setDuration(300).start();
                break;
            case MSG_HIDE:
                slideTo(HIDDEN_OFFSET);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_msg_close:
                slideTo(HIDDEN_OFFSET);
                break;
        }
    }
}
