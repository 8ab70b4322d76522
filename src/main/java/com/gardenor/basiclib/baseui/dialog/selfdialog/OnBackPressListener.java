package com.gardenor.basiclib.baseui.dialog.selfdialog;

import androidx.annotation.NonNull;

/**
 * 手机上的那个返回键按下的时候的回调。
 *
 */
public interface OnBackPressListener {

    /**
     * 返回键按下时的回调
     *
     * @param dialog 对象
     */
    void onBackPressed(@NonNull SelfDialog dialog);
}
