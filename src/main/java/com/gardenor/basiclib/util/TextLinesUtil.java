/*
 * Counts how many lines a TextView's current text would take at a given pixel width by laying it
 * out in a StaticLayout that copies the view's paint, line spacing and font padding.
 */
package com.gardenor.basiclib.util;

import android.text.Layout;
import android.text.StaticLayout;
import android.widget.TextView;

/**
 * 计算文字在给定宽度内排成几行
 */
public class TextLinesUtil {

    /**
     * 按TextView当前的文字和画笔，在width像素宽内排版后的行数
     */
    public static int countLines(TextView textView, int width) {
        CharSequence text = textView.getText();
        // Empty text or a non-positive width returns 0 without building a layout.
        if (text == null || text.length() == 0 || width <= 0) {
            return 0;
        }
        StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), textView.getPaint(), width)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setLineSpacing(textView.getLineSpacingExtra(), textView.getLineSpacingMultiplier())
                .setIncludePad(textView.getIncludeFontPadding())
                .build();
        return layout.getLineCount();
    }
}
