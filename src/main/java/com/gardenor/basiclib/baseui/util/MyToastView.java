/*
 * Shows one rounded, semi-transparent message view inside a container the caller passes in, and
 * removes it after a delay. show calls hide first, so a new message replaces the old one and
 * cancels the old one's pending removal. Timing runs on a Handler bound to the main looper.
 */
package com.gardenor.basiclib.baseui.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 页面内的提示条：加到给定的容器里，显示 duration 毫秒后移除；同一时间只显示一条。
 * align：1 顶部，3 底部，其余居中。
 */
public class MyToastView {

    private final Context context;
    /** true 时点击提示条即关闭 */
    private final boolean cancelable;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private TextView current;
    /**
     * A single Runnable instance, so removeCallbacks in hide cancels exactly the removal that show
     * posted.
     */
    private final Runnable hideTask = this::hide;

    public MyToastView(Context context, boolean cancelable) {
        this.context = context;
        this.cancelable = cancelable;
    }

    public void show(ViewGroup parent, int align, long duration, String text) {
        if (parent == null) {
            return;
        }
        hide();
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(14);
        // pad is 10dp in pixels; at density 3 it is 30px, giving 60px side padding, 30px top and
        // bottom padding, a 60px corner radius and 120px margins.
        int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(pad * 2, pad, pad * 2, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xCC000000);
        bg.setCornerRadius(pad * 2);
        tv.setBackground(bg);
        if (cancelable) {
            tv.setOnClickListener(v -> hide());
        }
        int vertical = align == 1 ? Gravity.TOP : (align == 3 ? Gravity.BOTTOM : Gravity.CENTER_VERTICAL);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | vertical);
        lp.topMargin = lp.bottomMargin = pad * 4;
        // The params are FrameLayout ones, so the gravity and margins take effect when parent lays
        // out its children as a FrameLayout.
        parent.addView(tv, lp);
        current = tv;
        handler.postDelayed(hideTask, duration);
    }

    public void hide() {
        handler.removeCallbacks(hideTask);
        TextView tv = current;
        // current is cleared before the removal, so a second hide, or the delayed task after a
        // manual hide, does nothing.
        current = null;
        if (tv != null && tv.getParent() instanceof ViewGroup) {
            ((ViewGroup) tv.getParent()).removeView(tv);
        }
    }
}
