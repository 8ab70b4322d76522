/*
 * A Button that applies the shared typeface DensityUtils.mTTf in every constructor.
 */
package com.telnevia.kid.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import z.frame.Frame;

/** 自定义Button */
public class CustomButton extends Button implements Frame {

    public CustomButton(Context context) {
        super(context);

        initFont();
    }

    public CustomButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        initFont();
    }

    public CustomButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initFont();
    }

    /** 设置字体 */
    private void initFont() {
        // A RuntimeException from setting the typeface is printed and swallowed, so the button is
        // still built with its previous typeface.
        try {
            setTypeface(DensityUtils.mTTf);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }
}
