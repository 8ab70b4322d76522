/*
 * Replacement span that draws a drawable inline at its current bounds, centred on the text's
 * vertical middle. getSize returns the width and, when metrics are passed in, widens the line's
 * ascent and descent so a tall image is not clipped; draw then shifts the canvas so the image
 * centre sits on the text centre.
 */
package com.gardenor.basiclib.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ReplacementSpan;

/**
 * 在文字里画一个图（按其 bounds 大小），和文字竖直居中
 */
public class DrawableSpan extends ReplacementSpan {
    private final Drawable drawable;

    public DrawableSpan(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Rect bounds = drawable.getBounds();
        if (fm != null) {
            Paint.FontMetricsInt font = paint.getFontMetricsInt();
            // ascent is negative, so this is an offset above the baseline, e.g. ascent -30 and
            // descent 10 give -10.
            int center = (font.descent + font.ascent) / 2;
            fm.ascent = Math.min(font.ascent, center - bounds.height() / 2);
            fm.descent = Math.max(font.descent, center + bounds.height() / 2);
            fm.top = fm.ascent;
            fm.bottom = fm.descent;
        }
        // bounds.right equals the image width only when the bounds start at 0.
        return bounds.right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Paint.FontMetricsInt font = paint.getFontMetricsInt();
        int center = y + (font.descent + font.ascent) / 2;
        canvas.save();
        canvas.translate(x, center - drawable.getBounds().height() / 2f);
        drawable.draw(canvas);
        canvas.restore();
    }
}
