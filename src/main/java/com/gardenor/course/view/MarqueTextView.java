/*
 * Text view that always reports itself as focused, so TextView behaviour tied to focus, such as
 * marquee scrolling of ellipsized text, keeps running without real focus.
 */
package com.gardenor.course.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.annotation.Nullable;

public class MarqueTextView extends androidx.appcompat.widget.AppCompatTextView {

    public MarqueTextView(Context context) {
        super(context);
    }

    public MarqueTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Only the focus query is overridden; real focus changes and key handling are left to the
     * parent class.
     */
    @Override
    public boolean isFocused() {
        return true;
    }
}
