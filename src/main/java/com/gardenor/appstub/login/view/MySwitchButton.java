/*
 * A SwitchCompat with constructors only, for creation from code or layout inflation. It overrides
 * nothing, so its behavior is SwitchCompat's.
 */
package com.gardenor.appstub.login.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

/**
 * 开关按钮（选中即打开）。
 */
public class MySwitchButton extends SwitchCompat {

    public MySwitchButton(Context context) {
        super(context);
    }

    public MySwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
