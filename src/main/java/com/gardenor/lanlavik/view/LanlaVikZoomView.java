package com.gardenor.lanlavik.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.gardenor.lanlavik.R;

import app.h5.TitleBarCallback;

/**
 * Switches the classroom between the normal layout and the full-screen courseware: a tap reports
 * 7 (full screen) or 12 (back to normal) and flips the button.
 */
public class LanlaVikZoomView extends AppCompatTextView implements View.OnClickListener {
    private TitleBarCallback callback;
    private boolean fullScreen;

    public LanlaVikZoomView(Context context) {
        this(context, null);
    }

    public LanlaVikZoomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextSize(10);
        setTextColor(0xffffffff);
        setOnClickListener(this);
        showMode();
    }

    public void setCallback(TitleBarCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        fullScreen = !fullScreen;
        showMode();
        if (callback != null) {
            callback.onAction(fullScreen ? 7 : 12);
        }
    }

    private void showMode() {
        setBackgroundResource(fullScreen ? R.drawable.icon_normal_mode : R.drawable.icon_full_screen_mode);
        setText(fullScreen ? "还原" : "全屏");
    }
}
