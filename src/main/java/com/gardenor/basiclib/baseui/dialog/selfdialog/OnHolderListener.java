package com.gardenor.basiclib.baseui.dialog.selfdialog;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * holder item的选项监听器
 *
 */
public interface OnHolderListener {

    /**
     * 当选项被点击时的回调
     *
     * @param item     被点击到的对象
     * @param view     被点击到的view
     * @param position 选项的索引
     */
    void onItemClick(@NonNull Object item, @NonNull View view, int position);
}
