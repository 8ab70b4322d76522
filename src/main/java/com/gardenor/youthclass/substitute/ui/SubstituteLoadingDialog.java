/*
 * A Dialog that shows the substitute loading layout as its content, using either the
 * SubstituteLoadingDialog style or a theme the caller passes. Both constructors set the theme
 * through super and then inflate the same layout.
 */
package com.gardenor.youthclass.substitute.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import res.R;

public class SubstituteLoadingDialog extends Dialog {
    private View contentView;

    public SubstituteLoadingDialog(@NonNull Context context) {
        super(context, R.style.SubstituteLoadingDialog);
        inflateContent(context);
    }

    private void inflateContent(Context context) {
        // The layout is inflated with no parent and handed to setContentView, which places it in
        // the dialog's window.
        this.contentView = View.inflate(context, R.layout.fragment_layout_substitute_loading, null);
        setContentView(this.contentView);
    }

    public SubstituteLoadingDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        inflateContent(context);
    }
}
