/*
 * Sets the validation mark next to an account input from the trimmed text: hidden when empty,
 * otherwise a right or wrong icon depending on whether the text passes the phone or email check.
 */
package com.gardenor.kid.util;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.gardenor.basiclib.common.utils.ValidationUtils;
import com.gardenor.kid.R;

/**
 * 输入框右侧的标记：空时隐藏；是手机号或邮箱时显示正确标记，否则显示错误标记。
 */
public class FieldUtil {

    public static void updateInputFlag(EditText input, ImageView flag) {
        // Trimming first means input of only spaces hides the mark instead of showing the error
        // icon.
        String text = input.getText().toString().trim();
        if (text.isEmpty()) {
            flag.setVisibility(View.GONE);
            return;
        }
        boolean right = ValidationUtils.isPhone(text) || ValidationUtils.isEmail(text);
        flag.setImageResource(right ? R.drawable.register_rectangle : R.drawable.login_error_default);
        flag.setVisibility(View.VISIBLE);
    }
}
