/*
 * A Dialog in the NormalDialog style whose content comes from a generated view binding, with
 * closeCover dismissing it.
 */
package com.gardenor.basiclib.baseui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import app.ui.binding.AiDetailCoverBinding;

import res.AppResources;

/**
 * AI课介绍弹框（了解更多）：怎么上、意义、目的和支持，右上角关闭
 */
public class AIDetailDialog extends Dialog {

    public AIDetailDialog(@NonNull Context context) {
        super(context, AppResources.DialogLayouts.NormalDialog);
        // Inflated without a parent, and setContentView then places the root in the dialog window.
        AiDetailCoverBinding binding = AiDetailCoverBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        // Only the closeCover view is wired here, and tapping it dismisses the dialog.
        binding.closeCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
