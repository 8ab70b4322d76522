/*
 * ImageSpan whose draw centres the drawable on the text's vertical middle instead of the baseline;
 * width and line metrics stay those of ImageSpan.
 */
package com.gardenor.basiclib.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

/**
 * 标题前的“荐”角标：图片与文字垂直居中
 */
public class RecommendMarkSpan extends ImageSpan {

    public RecommendMarkSpan(@NonNull Drawable drawable) {
        super(drawable);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
            int bottom, @NonNull Paint paint) {
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // 文字的垂直中线对齐图片的中线
        int transY = y + (fm.descent + fm.ascent) / 2 - drawable.getBounds().height() / 2;
        canvas.save();
        // Example: baseline 100, ascent -30, descent 10, image height 24: the middle is at 90 and
        // the image top at 78.
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
