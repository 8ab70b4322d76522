/*
 * Draws a one-pixel grey line along the bottom of a LinearLayout, starting 15 dp from the left and
 * running to the right edge. Every constructor chains into the three-argument one, which prepares
 * the paint and margin once for onDraw to reuse.
 */
package com.gardenor.appstub.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.gardenor.basiclib.common.utils.DensityUtils;
import com.gardenor.kid.R;

public class LinearLayoutWithBottomLine extends LinearLayout {

    /**
     * Created once in initLine, so onDraw allocates nothing per frame.
     */
    private Paint linePaint;
    private int lineMarginStart;

    public LinearLayoutWithBottomLine(Context context) {
        this(context, null);
    }

    public LinearLayoutWithBottomLine(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LinearLayoutWithBottomLine(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLine();
    }

    private void initLine() {
        linePaint = new Paint();
        linePaint.setColor(getResources().getColor(R.color.color_E3E3E3));
        linePaint.setStrokeWidth(1f);
        lineMarginStart = DensityUtils.dpToPx(getContext(), 15.0F);
        // A layout skips onDraw unless it has a background, so the line asks for drawing itself.
        setWillNotDraw(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The line is placed at y = height − 1, the last pixel row inside the view: a 48 px tall
        // layout draws it at y = 47. Children draw after onDraw, so one reaching the bottom edge
        // can cover it.
        super.onDraw(canvas);
        /**
         * 坐标原点在左上角，x从左到右递增，y从上到下递增
         */
        canvas.drawLine(lineMarginStart, getHeight() - 1, getWidth(), getHeight() - 1, linePaint);
    }
}
