package com.gardenor.basiclib.baseui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import app.ui.binding.AiDetailCoverBinding;
import res.AppResources;

/**
 * AI课介绍（“了解更多”）：AI课的目的、意义、上课方式和设备支持，点关闭收起
 */
public class AIDetailDialog extends Dialog {

    public AIDetailDialog(@NonNull Context context) {
        super(context, AppResources.DialogLayouts.NormalDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AiDetailCoverBinding binding = AiDetailCoverBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.closeCover.setOnClickListener(v -> dismiss());
    }
}
