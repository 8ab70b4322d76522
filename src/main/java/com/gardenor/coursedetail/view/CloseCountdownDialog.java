/*
 * Shows a centered, full-width dialog with a close button that counts down once a second and a
 * look button. Either button dismisses the dialog and then notifies the optional OnFinishListener.
 * The countdown starts in the constructor through updateCountdown, which sets the label,
 * decrements secondsLeft and queues the next message. The handler then calls updateCountdown
 * again, or dismisses once secondsLeft reaches 0. Every dismissal, by button, countdown or
 * otherwise, clears pending ticks and posts a BridgeEvent with code 10002 to the default EventBus.
 */
package com.gardenor.coursedetail.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.coursedetail.R;

import org.greenrobot.eventbus.EventBus;

import bridge.BridgeEvent;

public class CloseCountdownDialog extends Dialog {
    private static final int MSG_COUNTDOWN = 1;
    /**
     * The countdown runs once per instance because nothing resets this field. A dismissed dialog
     * shown again keeps its last label and gets no further ticks.
     */
    private int secondsLeft = 10;
    private TextView closeText;
    private OnFinishListener listener;

    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that creates
     * the dialog. Each tick arrives about 1000 ms after the previous updateCountdown call.
     */
    Handler countdownHandler = new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // The text is updated before the decrement, so it reads 10 down to 1. The tick after
            // "1" finds 0 and dismisses, about 10 s after construction.
            if (secondsLeft <= 0) {
                dismiss();
                return;
            }
            updateCountdown();
        }
    };

    public CloseCountdownDialog(@NonNull Context context) {
        super(context);
        initView(context);
    }

    /**
     * Example: with secondsLeft at 3 the label shows 3 s, the field drops to 2, and the next tick
     * is queued 1000 ms later.
     */
    private void updateCountdown() {
        closeText.setText("关闭("+secondsLeft+"s)");
        secondsLeft--;
        countdownHandler.sendEmptyMessageDelayed(MSG_COUNTDOWN, 1000);
    }

    private void initView(Context context) {
        View rootView = View.inflate(context, R.layout.dialog_present_course_finish_layout, null);
        closeText = (TextView) rootView.findViewById(R.id.tv_close);
        View lookText = rootView.findViewById(R.id.tv_look);
        closeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before calling the listener. With no listener set, a click only closes
                // the dialog.
                dismiss();
                if (listener != null) {
                    listener.onClose();
                }
            }
        });
        // Runs during construction, before the dialog is shown, so the first label is set and the
        // first tick is queued at once.
        updateCountdown();
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Drops queued ticks so the handler cannot call dismiss again or touch the label
                // after the dialog is gone.
                countdownHandler.removeCallbacksAndMessages(null);
                EventBus.getDefault().post(new BridgeEvent(10002));
            }
        });
        lookText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onLook();
                }
            }
        });
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setBackgroundColor(Color.TRANSPARENT);
        setContentView(rootView);
    }

    public void setOnFinishListener(OnFinishListener listener) {
        this.listener = listener;
    }

    public static interface OnFinishListener {
        void onLook();
        void onClose();
    }

    public CloseCountdownDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    protected CloseCountdownDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView(context);
    }
}
