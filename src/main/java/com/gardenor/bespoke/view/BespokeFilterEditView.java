/*
 * Builds a search bar in code: a back text, a single-line search field that takes the remaining
 * width, and a cancel text. Every user action goes through the private onAction, which forwards an
 * action code and text to the Callback. Actions that happen before setMCallback is called are
 * dropped.
 */
package com.gardenor.bespoke.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardenor.basiclib.common.utils.DensityUtils2;

/**
 * 筛选页标题栏：返回、按老师名字搜索的输入框和“取消”
 * 回调的viewId：0 返回，1 搜索（输入框内容），2 取消搜索回到筛选标签
 */
public class BespokeFilterEditView extends LinearLayout {

    public interface Callback {
        void onAction(int viewId, String txt);
    }

    private final EditText mEditText;
    private Callback mCallback;

    public BespokeFilterEditView(Context context) {
        this(context, null);
    }

    public BespokeFilterEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = DensityUtils2.dp2px(12f);
        setPadding(pad, pad / 2, pad, pad / 2);
        TextView back = new TextView(context);
        back.setText("返回");
        back.setTextSize(15);
        back.setOnClickListener(v -> onAction(0, ""));
        addView(back);
        mEditText = new EditText(context);
        mEditText.setHint("搜索老师名字");
        mEditText.setSingleLine(true);
        mEditText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mEditText.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
            // Only the keyboard's search key sends code 1; other editor actions return false and
            // keep their default handling. The text is trimmed, so a field holding only spaces
            // arrives as an empty string.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                onAction(1, mEditText.getText().toString().trim());
                return true;
            }
            return false;
        });
        // Zero width with weight 1 makes the field take all the space the two texts leave.
        LayoutParams lp = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
        lp.leftMargin = pad;
        lp.rightMargin = pad;
        addView(mEditText, lp);
        TextView cancel = new TextView(context);
        cancel.setText("取消");
        cancel.setTextSize(15);
        cancel.setOnClickListener(v -> {
            // The field is cleared and unfocused before the callback, so a listener set through
            // setMFocusChangeListener may fire first, and the callback then sees an empty field.
            mEditText.setText("");
            mEditText.clearFocus();
            onAction(2, "");
        });
        addView(cancel);
    }

    private void onAction(int viewId, String txt) {
        if (mCallback != null) {
            mCallback.onAction(viewId, txt);
        }
    }

    public void setMCallback(Callback callback) {
        mCallback = callback;
    }

    public void setMFocusChangeListener(View.OnFocusChangeListener listener) {
        mEditText.setOnFocusChangeListener(listener);
    }

    public void setEditText(String txt) {
        mEditText.setText(txt);
        // Moves the cursor to the end of the new text so typing continues after it.
        mEditText.setSelection(mEditText.getText().length());
    }
}
