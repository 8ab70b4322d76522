/*
 * Shows a centered, full-width dialog whose single OK button counts down from 10 once a second.
 * The dialog dismisses when the button is tapped or when the countdown ends. updateCountdown sets
 * the label, decrements secondsLeft and queues the next tick, and the handler repeats this until
 * secondsLeft is 0. On any dismissal, queued ticks are removed and a BridgeEvent with code 10002
 * is posted to the default EventBus; there is no other callback.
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

public class OkCountdownDialog extends Dialog {

    private static final int MSG_COUNTDOWN = 1;
    private int secondsLeft = 10;
    TextView okText;
    /**
     * Uses the looper of the constructing thread. Only updateCountdown sends ticks, each about
     * 1000 ms after the last.
     */
    Handler countdownHandler = new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // The text shows 10 down to 1. The following tick sees 0 and dismisses.
            if (secondsLeft <= 0) {
                dismiss();
                return;
            }
            updateCountdown();
        }
    };

    public OkCountdownDialog(@NonNull Context context) {
        super(context);
        initView(context);
    }

    private void updateCountdown() {
        okText.setText("好的("+secondsLeft+"s)");
        secondsLeft--;
        countdownHandler.sendEmptyMessageDelayed(MSG_COUNTDOWN, 1000);
    }

    private void initView(Context context) {
        View rootView = View.inflate(context, R.layout.dialog_present_course_no_finish_layout, null);
        okText = rootView.findViewById(R.id.tv_ok);
        okText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Starts the countdown during construction, before the dismiss listener is attached
        // further down. Ticks are delivered only after the constructor returns, so the listener is
        // in place before any tick can dismiss.
        updateCountdown();
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setBackgroundColor(Color.TRANSPARENT);
        setContentView(rootView);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Stops further ticks so the countdown cannot call dismiss again after the dialog
                // closes.
                countdownHandler.removeCallbacksAndMessages(null);
                EventBus.getDefault().post(new BridgeEvent(10002));
            }
        });
    }

    public OkCountdownDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    protected OkCountdownDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView(context);
    }


}
