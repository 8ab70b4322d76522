/*
 * Adds a list adapter and an item click listener to the holder.
 */
package com.gardenor.basiclib.baseui.dialog.selfdialog;

import android.widget.BaseAdapter;

import androidx.annotation.NonNull;

public interface HolderAdapter extends Holder {

    void setAdapter(@NonNull final BaseAdapter adapter);

    void setOnItemClickListener(final OnHolderListener onHolderListener);
}
