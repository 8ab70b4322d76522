/*
 * Shows a full-window white loading overlay, with an animated GIF above a centered caption, while
 * a classroom is being entered. attachToWindow places it over the whole Activity window through
 * the decor view, and detachFromWindow takes it off again. Both methods need the view's context to
 * be an Activity, or the cast throws ClassCastException.
 */
package com.gardenor.kid.biz.coursedetail.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardenor.kid.R;

import pl.droidsonroids.gif.GifImageView;

public class EnterClassAnimView extends LinearLayout {
    public EnterClassAnimView(Context context) {
        super(context);
        initViews(context);
    }

    public EnterClassAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public EnterClassAnimView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    private void initViews(Context context) {
        setBackgroundColor(Color.WHITE);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        GifImageView gifImageView = new GifImageView(context);
        gifImageView.setImageResource(R.drawable.ani_enter_class);
        addView(gifImageView);
        TextView textView = new TextView(context);
        textView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        textView.setGravity(Gravity.CENTER);
        textView.setText("正在进入教室…");
        textView.setTextColor(0XFF999999);
        textView.setTextSize(14);
        addView(textView);
    }

    public void attachToWindow() {
        ViewGroup rootView = (ViewGroup) ((Activity) getContext()).getWindow().getDecorView();
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // addView throws IllegalStateException for a child that already has a parent, so the view
        // is first removed from any current parent; this also lets attachToWindow be called again
        // without error.
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        // Added last to the decor view, so it is drawn above all existing content and fills the
        // window with MATCH_PARENT in both directions.
        rootView.addView(this, layoutParams);
    }

    public void detachFromWindow() {
        ViewGroup rootView = (ViewGroup) ((Activity) getContext()).getWindow().getDecorView();
        rootView.removeView(this);
    }
}
