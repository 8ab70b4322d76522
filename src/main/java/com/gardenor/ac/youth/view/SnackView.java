/*
 * Slide-in message strip, inflated from a layout, with a flag label, a content text and a close
 * icon. show makes it visible, slides translationY to 0 and schedules a hide message on a
 * WeakHandler. That hide message, or a tap on close, slides the strip down by 48dp. The state
 * field records which way it last moved, so repeated hides do not restart the animation.
 */
package com.gardenor.ac.youth.view;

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

import com.gardenor.basiclib.common.utils.DensityUtil;
import com.gardenor.basiclib.common.utils.WeakHandler;
import com.gardenor.kid.R;

public class SnackView extends FrameLayout implements View.OnClickListener, WeakHandler.HandlerCallback {

    /**
     * Hidden position: the strip is translated 48dp below where it sits when shown.
     */
    private static final int hideOffset = DensityUtil.dpToPx(48F);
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

    private WeakHandler handler = new WeakHandler(this);
    /**
     * Starts as shown so that the slideTo call in init gets past its guard and leaves the view
     * hidden.
     */
    private int state = STATE_SHOWN;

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
        View view = LayoutInflater.from(context).inflate(R.layout.view_youth_msg_toast, this, false);
        addView(view);

        // 绑定
        ButterKnife.bind(this);

        // 事件绑定
        mIvMsgClose.setOnClickListener(this);

        // Kept invisible until the first show, so the strip is not seen while it slides to the
        // hidden offset.
        setVisibility(View.INVISIBLE);

        // 默认隐藏
        slideTo(hideOffset);
    }

    /**
     * timeout is in milliseconds. Both branches clear any pending hide first, which keeps a single
     * timer: show(3000) followed by show(3000) one second later hides at four seconds.
     */
    public void show(int timeout) {
        if (state == STATE_SHOWN) {
            handler.removeMessages(MSG_HIDE);
            handler.sendEmptyMessageDelayed(MSG_HIDE, timeout);
        } else {
            setVisibility(View.VISIBLE);
            state = STATE_SHOWN;
            handler.removeMessages(MSG_HIDE);

            ObjectAnimator anim = ObjectAnimator.ofFloat(this, "translationY", 0);
            anim.setDuration(300).start();
            handler.sendEmptyMessageDelayed(MSG_HIDE, timeout);
        }
    }

    private void slideTo(int distance) {
        // Only the first hide after a show animates; later calls, such as a hide message arriving
        // after the close tap, return here.
        if (state == STATE_HIDDEN) return;
        state = STATE_HIDDEN;
        ObjectAnimator anim = ObjectAnimator.ofFloat(this, "translationY", distance);
        anim.setDuration(300).start();
    }

    public void setFlag(String flag) {
        mTvMsgTeaFlag.setText(flag);
    }

    public void setText(String text) {
        mTvMsgContent.setText(text);
    }

    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            case MSG_SHOW:
                ObjectAnimator anim = ObjectAnimator.ofFloat(this, "translationY", 0);
                anim.setDuration(300).start();
                break;
            case MSG_HIDE:
                slideTo(hideOffset);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_msg_close: {
                slideTo(hideOffset);
            }
            break;
        }
    }
}
