/*
 * Shows a centered, full-width unlock prompt with an unlock button and a dismiss button, and shows
 * a tip from a string resource when the dialog is built. The unlock button only notifies
 * OnUnlockListener and leaves the dialog open. Closing it is left to the listener or the dismiss
 * button. Each dismissal posts a BridgeEvent with code 10002 to the default EventBus.
 */
package com.gardenor.coursedetail.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.util.CourseDetailUtils;

import org.greenrobot.eventbus.EventBus;

import bridge.BridgeEvent;

public class UnlockDialog extends Dialog {

    private OnUnlockListener listener;

    public UnlockDialog(@NonNull Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        // Runs in every constructor, so the tip appears when the dialog is created, even if it is
        // never shown.
        CourseDetailUtils.showTip(context, R.string.unlock_reading_hll);
        View rootView = View.inflate(context, R.layout.dialog_unlock_hll_layout, null);
        TextView unlockText = (TextView) rootView.findViewById(R.id.tv_unlock);
        TextView dismissText = (TextView) rootView.findViewById(R.id.tv_dismiss);
        unlockText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks made before setOnUnlockListener is called do nothing, and the dialog
                // stays open either way.
                if (listener != null) {
                    listener.onUnlock();
                }
            }
        });
        dismissText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Posted on every dismissal, whether it comes from the dismiss button, from the
                // listener calling dismiss, or from a cancel.
                EventBus.getDefault().post(new BridgeEvent(10002));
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

    public void setOnUnlockListener(OnUnlockListener listener) {
        this.listener = listener;
    }

    public interface OnUnlockListener {
        void onUnlock();
    }

    public UnlockDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    protected UnlockDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView(context);
    }
}
