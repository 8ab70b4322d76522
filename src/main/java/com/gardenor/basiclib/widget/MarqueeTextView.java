/*
 * TextView preset to one line that scrolls as a marquee without end (repeat limit -1) and reports
 * itself focused at all times, so scrolling never waits for real focus.
 */
package com.gardenor.basiclib.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 单行跑马灯 TextView：不需要获得焦点也一直滚动。
 */
@SuppressLint("AppCompatCustomView")
public class MarqueeTextView extends TextView {

    public MarqueeTextView(Context context) {
        this(context, null);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
    }

    @Override
    public boolean isFocused() {
        // TextView 只在有焦点时滚动
        return true;
    }
}
