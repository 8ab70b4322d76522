package com.gardenor.basiclib.baseui.dialog.selfdialog;

import androidx.annotation.NonNull;

/**
 * 关闭事件监听器
 *
 */
public interface OnDismissListener {

    /**
     * 对话框被关闭时的回调
     *
     * @param dialog 对象
     */
    void onDismiss(@NonNull SelfDialog dialog);
}
