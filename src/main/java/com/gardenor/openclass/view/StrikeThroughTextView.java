/*
 * Draws a text view with a horizontal line across its full width at half its height, painted after
 * the text so that it lies on top.
 */
package com.gardenor.openclass.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class StrikeThroughTextView extends AppCompatTextView {

    private Paint paint;
    private int width;
    private int height;

    public StrikeThroughTextView(Context context) {
        super(context);
        initPaint(context);
    }

    public StrikeThroughTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint(context);
    }

    public StrikeThroughTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint(context);
    }

    private void initPaint(Context context) {
        // The line colour is taken once from the default text colour at construction; stroke width
        // 2 is in pixels.
        paint = new Paint();
        int textColor = getTextColors().getDefaultColor();
        paint.setColor(textColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setFakeBoldText(true);
        paint.setStrokeWidth(2);
        paint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Size is read again whenever the view's width or height has changed.
        if (width != getWidth() || height != getHeight()) {
            this.width = getWidth();
            this.height = getHeight();
        }
        // Example: a height of 41 puts the line at y = 20.5.
        canvas.drawLine(0, height * 1.0f / 2, width, height * 1.0f / 2, paint);
    }
}
