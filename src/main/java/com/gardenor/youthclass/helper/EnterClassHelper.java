/*
 * Turns tip messages into either a blocking explanation dialog or a short centered popup on the
 * given activity. handleTip picks the path from the message type, but only while the switch for
 * the helper's own mode is on. On the dialog path, confirming closes the dialog and finishes the
 * activity. On the popup path, the popup hides after three seconds and then calls the subclass's
 * onTipDismissed. After release clears the activity, the popup and timer paths return early.
 */
package com.gardenor.youthclass.helper;

import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.classroom.packet.SocketMessage;
import app.classroom.res.R;

import com.gardenor.basiclib.common.utils.log.LogUtils;
import com.gardenor.youthclass.dialog.ExplainDialog;

/**
 * 促上课
 */
public abstract class EnterClassHelper {

    private FragmentActivity activity;

    private int type; // 模式一 type = 1 模式二 type = 2

    public static final int TYPE_EXPLAIN = 1;
    public static final int TYPE_REMIND = 2;

    /**
     * These flags are static, so every instance in the process shares them; handleTip reads
     * mode1Enabled when the helper's type is 1 and mode2Enabled for any other type.
     */
    public static boolean mode1Enabled = true;
    public static boolean mode2Enabled = true;

    private SocketMessage pendingMessage;
    private PopupWindow enterClassToast;
    private ExplainDialog explainDialog;


    public EnterClassHelper(FragmentActivity activity, int type) {
        this.activity = activity;
        this.type = type;
        // A dialog the recreated activity restored under the tag gets the confirm listener again.
        explainDialog = (ExplainDialog) activity.getSupportFragmentManager().findFragmentByTag("explain_dialog");
        if (explainDialog != null) {
            setConfirmListener();
        }
    }


    /**
     * Runs from the 3000 ms timer posted in handleTip, and skips both the dismissal and the
     * callback once release has cleared the activity or the activity is finishing.
     */
    private void dismissAfterDelay() {
        if (activity == null || activity.isFinishing())
            return;
        dismissToast();
        onTipDismissed();
    }

    private void showExplainDialog(String content) {
        FragmentManager fm = activity.getSupportFragmentManager();
        // Reuses a dialog already registered under this tag; the confirm listener is attached to
        // it whether it is reused or newly created. isAdded keeps it from being shown twice.
        explainDialog = (ExplainDialog) fm.findFragmentByTag("explain_dialog");
        if (explainDialog == null) {
            explainDialog = new ExplainDialog();
        }
        setConfirmListener();

        if (!explainDialog.isAdded()) {
            explainDialog.setExplainText("", content);
            explainDialog.show(activity.getSupportFragmentManager(), "explain_dialog");
        }
    }

    private void setConfirmListener() {
        // Confirming ends the whole screen: the dialog is dismissed and then the activity is
        // finished.
        explainDialog.setOnConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                explainDialog.dismiss();
                activity.finish();
            }
        });
    }

    public void dismissToast() {
        if (enterClassToast != null) {
            enterClassToast.dismiss();
        }
    }

    public void handleTip(SocketMessage msg) {
        boolean curTypeEnabled = type == 1 ? mode1Enabled : mode2Enabled;
        if (msg != null && curTypeEnabled) {
            pendingMessage = msg;
            // The message's own type, not the helper's mode, picks the display: 1 or 2 opens the
            // explanation dialog, 0 shows the popup and schedules its dismissal, and any other
            // value only stores the message.
            int type = msg.type;
            if (type == 1) {
                showExplainDialog(msg.content);
            } else if (type == 2) {
                showExplainDialog(msg.content);
            } else if (type == 0) {
                showEnterClassToast(msg.content);
                // new Handler() binds to the calling thread's looper, so handleTip must run on a
                // thread that has one.
                new Handler().postDelayed(() -> dismissAfterDelay(), 3000);
            }
        }
    }

    public void release() {
        activity = null;
        explainDialog = null;
        pendingMessage = null;
    }

    public void showEnterClassToast(String content) {
        LogUtils.d("tipdebug", "showEnterClassToast start");

        if (activity == null || activity.isFinishing()) {
            return;
        }

        ViewGroup rootView = (ViewGroup) activity.getWindow().getDecorView();
        // Popup is built once; its text is updated with the content of each call.
        if (enterClassToast == null) {
            LogUtils.d("tipdebug", "showEnterClassToast new popupWindow ");
            TextView contentView = (TextView) LayoutInflater.from(activity).inflate(R.layout.v_enterclass_toast, null);
            contentView.setText(content);
            // The popup is focusable, and its touch interceptor consumes every touch, so taps
            // neither pass through to the activity nor reach the popup's own handling.
            enterClassToast = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            // 这个属性决定了点击事件的生成
            enterClassToast.setTouchable(true);
            enterClassToast.setTouchInterceptor(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // 拦截所有触摸事件
                    return true;
                }
            });
        }

        ((TextView) enterClassToast.getContentView()).setText(content);

        // A repeated call while the popup is visible only swaps the text; the timer posted by the
        // earlier call still dismisses it.
        if (enterClassToast.isShowing())
            return;

        LogUtils.d("tipdebug", "showEnterClassToast showAtLocation ");
        enterClassToast.showAtLocation(rootView, Gravity.CENTER, 0, 0);
    }


    /**
     * Called after the timer has hidden the popup, provided the activity is still present.
     */
    public abstract void onTipDismissed();
}
