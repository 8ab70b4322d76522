package com.gardenor.basiclib.baseui.dialog.selfdialog;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Unlike the other callbacks, onClick returns a boolean; both arguments are non-null.
 */
public interface OnClickListener {

    /**
     * 对话框上的按钮被点击回调
     *
     * @param dialog 对象
     * @param view 被点击到的按钮
     */
    boolean onClick(@NonNull SelfDialog dialog, @NonNull View view);
}
