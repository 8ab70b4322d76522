/*
 * Callback that passes the SelfDialog to code handling its cancel click.
 */
package com.gardenor.basiclib.baseui.dialog.selfdialog;

import androidx.annotation.NonNull;

public interface OnCancelListener {

    /**
     * 取消按钮被点击回调的方法
     *
     * @param dialog 对象
     */
    void onCancel(@NonNull SelfDialog dialog);
}
