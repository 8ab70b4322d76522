/*
 * A View that draws one filled red circle with a 6dp radius at the coordinates given to
 * setPosition. A negative coordinate draws nothing.
 */
package com.gardenor.baseclass.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 盖在课件页上的红点（老师的指示点），画在 setPosition 给出的位置。
 */
public class RedPointView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    /**
     * Starting at -1 means nothing is drawn until setPosition is called.
     */
    private int pointX = -1;
    private int pointY = -1;

    public RedPointView(Context context) {
        this(context, null);
    }

    public RedPointView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFFFF3B30);
        // 6dp in pixels, for example 12px at density 2.
        radius = 6 * getResources().getDisplayMetrics().density;
    }

    public void setPosition(int x, int y) {
        pointX = x;
        pointY = y;
        // invalidate schedules onDraw, so the dot moves on the next frame.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Either coordinate below zero hides the dot, so setPosition(-1, -1) clears it.
        if (pointX < 0 || pointY < 0) {
            return;
        }
        canvas.drawCircle(pointX, pointY, radius, paint);
    }
}
