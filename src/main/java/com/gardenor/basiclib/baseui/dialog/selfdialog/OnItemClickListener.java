/*
 * Item click callback that, unlike OnHolderListener, also receives the SelfDialog that holds the
 * item.
 */
package com.gardenor.basiclib.baseui.dialog.selfdialog;

import android.view.View;

import androidx.annotation.NonNull;

public interface OnItemClickListener {
    void onItemClick(@NonNull SelfDialog dialog, @NonNull Object item, @NonNull View view, int position);
}
