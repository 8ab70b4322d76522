/*
 * Inflates its layout in onCreate and wires the four buttons to one answer path. That path closes
 * the dialog and reports the choice with the peer and question last given to setQuestion.
 */
package com.gardenor.baseclass.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import app.databinding.QuestionDialogBinding;
import baseconfig.R;

/**
 * 答题器：老师发题后弹出，学生选 A/B/C 或放弃。
 * 选项 0、1、2 对应 A、B、C，放弃为 -1；选完即关闭。
 */
public class QuestionDialog extends Dialog {

    public interface AnswerListener {
        void onAnswer(long peerId, long question, int choice);
    }

    private final AnswerListener listener;
    private long peerId;
    private long question;

    public QuestionDialog(Context context, AnswerListener listener) {
        super(context, R.style.dialog_untran);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        QuestionDialogBinding binding = QuestionDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The back key cannot close it, so it closes only through a choice or a dismiss from code.
        setCancelable(false);
        binding.answerA.setOnClickListener(v -> answer(0));
        binding.answerB.setOnClickListener(v -> answer(1));
        binding.answerC.setOnClickListener(v -> answer(2));
        binding.giveup.setOnClickListener(v -> answer(-1));
    }

    /**
     * 换成新的一题；对话框复用，只替换题目与发题人
     */
    public void setQuestion(long peerId, long question) {
        this.peerId = peerId;
        this.question = question;
    }

    /**
     * Reports whatever setQuestion stored last; without a new setQuestion call, the previous
     * question's values are sent.
     */
    private void answer(int choice) {
        dismiss();
        if (listener != null) {
            listener.onAnswer(peerId, question, choice);
        }
    }
}
