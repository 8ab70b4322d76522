/*
 * Builds an AlertDialog from the notice layout through view binding but does not show it; the
 * caller must call show().
 */
package com.gardenor.bespoke.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;

import com.gardenor.bespoke.bean.NoticeUseBean;

import app.binding3.DialogNoticeBinding;

/**
 * 学习规划使用须知弹窗
 */
public class NoticeDialogs {

    public static Dialog createNoticeDialog(Context context, NoticeUseBean notice) {
        DialogNoticeBinding binding = DialogNoticeBinding.inflate(LayoutInflater.from(context));
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(binding.getRoot())
                .create();
        // With a null notice, the layout's own title, content and button text stay.
        if (notice != null) {
            binding.title.setText(notice.title);
            binding.content.setText(notice.content);
            // An empty buttonText keeps the layout's default label.
            if (!TextUtils.isEmpty(notice.buttonText)) {
                binding.confirm.setText(notice.buttonText);
            }
        }
        // The confirm button only closes the dialog; nothing else runs.
        binding.confirm.setOnClickListener(v -> dialog.dismiss());
        return dialog;
    }
}
