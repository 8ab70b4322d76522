/*
 * Content holder for a dialog. getView inflates its view into a parent and getInflatedView returns
 * that view afterwards. Optional header and footer views, a background and a key listener attach
 * to it.
 */
package com.gardenor.basiclib.baseui.dialog.selfdialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface Holder {

    @NonNull
    View getView(@NonNull final LayoutInflater inflater, final ViewGroup parent);

    @NonNull
    View getInflatedView();

    @Nullable
    View getHeader();

    void addHeader(@NonNull View header);

    void addHeader(@NonNull View header, boolean removePadding);

    @Nullable
    View getFooter();

    void addFooter(@NonNull View footer);

    void addFooter(@NonNull View footer, boolean removePadding);

    void setBackgroundResource(@DrawableRes int resource);

    void setOnKeyListener(final View.OnKeyListener onKeyListener);
}
