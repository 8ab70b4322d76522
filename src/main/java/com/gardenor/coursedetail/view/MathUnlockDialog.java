/*
 * Gates an action behind a small arithmetic question: the dialog shows one of eight fixed
 * questions and takes an answer built from two taps on ten keys. bindViews puts the chosen answer
 * into the answer field and wires every key and a close control to onClick. The first tap fills
 * result1Text; the second fills result2Text and compares the two key texts, joined as a string,
 * against answer. A match dismisses the dialog and calls OnMathSolvedListener.onSolved. A miss
 * turns the inputs red, shows an error, and clears them 2000 ms later through handler, whose
 * pending work is dropped on dismissal.
 */
package com.gardenor.coursedetail.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.coursedetail.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Random;

public class MathUnlockDialog extends Dialog implements View.OnClickListener {
    /**
     * Maps question text to answer text, and insertion order keeps positions stable for
     * pickQuestion. Every answer is two characters long, one per input slot. The map is static, so
     * all instances share it.
     */
    private static LinkedHashMap<String, String> QUESTIONS = new LinkedHashMap<>();

    static {
        QUESTIONS.put("九 + 七 =", "十六");
        QUESTIONS.put("六+十-四 =", "十二");
        QUESTIONS.put("七 + 六 =", "十三");
        QUESTIONS.put("一+二+九 =", "十二");
        QUESTIONS.put("八 + 九 =", "十七");
        QUESTIONS.put("五-二+十 =", "十三");
        QUESTIONS.put("三 + 八 =", "十一");
        QUESTIONS.put("十+九- 一 =", "十八");

    }

    /**
     * Bound to the looper of the thread that creates the dialog; its only use is the delayed
     * clearInputs.
     */
    Handler handler = new Handler();

    private OnMathSolvedListener listener;
    private TextView result1Text;
    private TextView result2Text;
    private TextView errorText;
    private TextView addText;
    /**
     * Set once per instance by pickQuestion and compared with the two tapped key texts joined
     * together.
     */
    String answer;

    public MathUnlockDialog(@NonNull Context context) {
        super(context);
        initView(context);
    }

    /**
     * Returns both slots to empty black text and removes the error message, so the next tap fills
     * result1Text again.
     */
    private void clearInputs() {
        result1Text.setText("");
        result2Text.setText("");
        result1Text.setTextColor(Color.parseColor("#000000"));
        result2Text.setTextColor(Color.parseColor("#000000"));
        errorText.setText("");
    }

    private void initView(Context context) {
        View rootView = View.inflate(context, R.layout.dialog_unlock_num_hll_layout, null);
        bindViews(rootView);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setBackgroundColor(Color.TRANSPARENT);
        setContentView(rootView);
    }

    private void showError() {
        errorText.setText("回答错了，再试一次");
        result1Text.setTextColor(Color.parseColor("#FE7174"));
        result2Text.setTextColor(Color.parseColor("#FE7174"));
    }

    /**
     * nextInt(8) yields 0 to 7, one index per entry in QUESTIONS. Copying the key set into a list
     * gives those positions in insertion order, so index 2 selects the third question put in the
     * static block. Each call makes a new Random.
     */
    private void pickQuestion() {
        Random random = new Random();
        int index = random.nextInt(8);
        List<String> keys = new ArrayList<>(QUESTIONS.keySet());
        String question = keys.get(index);
        answer = QUESTIONS.get(question);
        addText.setText(question);
    }

    private void bindViews(View root) {
        addText = root.findViewById(R.id.tv_num_add);
        result1Text = ((TextView) root.findViewById(R.id.tv_num_result1));
        result2Text = (TextView) root.findViewById(R.id.tv_num_result2);
        errorText = (TextView) root.findViewById(R.id.tv_error);

        // Runs before any key is wired, so answer is set before a tap can be compared against it.
        pickQuestion();

        View num1View = root.findViewById(R.id.tv_num1);
        View num2View = root.findViewById(R.id.tv_num2);
        View num3View = root.findViewById(R.id.tv_num3);
        View num4View = root.findViewById(R.id.tv_num4);
        View num5View = root.findViewById(R.id.tv_num5);
        View num6View = root.findViewById(R.id.tv_num6);
        View num7View = root.findViewById(R.id.tv_num7);
        View num8View = root.findViewById(R.id.tv_num8);
        View num9View = root.findViewById(R.id.tv_num9);
        View num10View = root.findViewById(R.id.tv_num10);
        View dismissView = root.findViewById(R.id.iv_dismiss);
        dismissView.setOnClickListener(this);
        num1View.setOnClickListener(this);
        num2View.setOnClickListener(this);
        num3View.setOnClickListener(this);
        num4View.setOnClickListener(this);
        num5View.setOnClickListener(this);
        num6View.setOnClickListener(this);
        num7View.setOnClickListener(this);
        num8View.setOnClickListener(this);
        num9View.setOnClickListener(this);
        num10View.setOnClickListener(this);
        // Cancels a pending clearInputs so it cannot run after the dialog is gone.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                handler.removeCallbacksAndMessages(null);
            }
        });
    }

    public void setListener(OnMathSolvedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Every key is cast to TextView, so each tv_num view in the layout must be a TextView.
        final int vId = v.getId();
        if (vId == R.id.iv_dismiss) {
            dismiss();
        } else if (vId == R.id.tv_num1 || vId == R.id.tv_num2 ||
                vId == R.id.tv_num3 || vId == R.id.tv_num4 ||
                vId == R.id.tv_num5 || vId == R.id.tv_num6 ||
                vId == R.id.tv_num7 || vId == R.id.tv_num8 ||
                vId == R.id.tv_num9 || vId == R.id.tv_num10) {
            TextView valueTv = (TextView) v;
            CharSequence value = valueTv.getText();
            CharSequence result2Value = result2Text.getText();
            // result2Text holds text after a wrong answer until clearInputs runs, and taps are
            // ignored during that time.
            if (!TextUtils.isEmpty(result2Value)) return;
            CharSequence result1Value = result1Text.getText();
            if (TextUtils.isEmpty(result1Value)) {
                result1Text.setText(value);
            } else if (TextUtils.isEmpty(result2Value)) {
                result2Text.setText(value);
                // The comparison is on text, not numbers. If the first key reads 十 and the second
                // 六, sum is 十六, which matches the first question's answer.
                String sum = result1Value.toString()+value;
                if (sum.equals(answer)) {
                    // Dismisses before notifying. With no listener set, a correct answer only
                    // closes the dialog.
                    dismiss();
                    if (listener != null) {
                        listener.onSolved();
                    }
                } else {
                    showError();
                    // The red inputs stay visible for 2000 ms before clearInputs resets them for
                    // another try; the question does not change.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            clearInputs();
                        }
                    }, 2000);
                }
            }
        }
    }

    public MathUnlockDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    protected MathUnlockDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView(context);
    }

    public interface OnMathSolvedListener {
        void onSolved();
    }
}
