// Stand-in for romandanylyk's PageIndicatorView com.rd.PageIndicatorView (not served by the registry here):
// a row of dots, the selected one in the selected colour; with auto visibility it hides for fewer than two.
package com.rd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws count filled dots in one row, the dot at selection in selectedColor, with radius and gap
 * set in dp. Radius and gap setters re-measure, while colour and selection setters only redraw.
 * Unlike the library, a new selection is drawn at once with no animation between dots.
 */
public class PageIndicatorView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int count = 3;
    private int selection;
    private int radiusPx;
    private int paddingPx;
    private int selectedColor = 0xFFFFFFFF;
    private int unselectedColor = 0x66FFFFFF;
    private boolean autoVisibility = true;

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        radiusPx = dpToPx(6);
        paddingPx = dpToPx(8);
    }

    private int dpToPx(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density);
    }

    public void setCount(int count) {
        if (count >= 0 && this.count != count) {
            this.count = count;
            if (selection >= count) {
                selection = Math.max(0, count - 1);
            }
            updateVisibility();
            requestLayout();
        }
    }

    public int getCount() {
        return count;
    }

    public void setSelection(int position) {
        if (position < 0) {
            position = 0;
        } else if (position > count - 1) {
            position = Math.max(0, count - 1);
        }
        selection = position;
        invalidate();
    }

    public void setSelected(int position) {
        setSelection(position);
    }

    public int getSelection() {
        return selection;
    }

    public void setRadius(int radiusDp) {
        radiusPx = dpToPx(Math.max(0, radiusDp));
        requestLayout();
    }

    public void setPadding(int paddingDp) {
        paddingPx = dpToPx(Math.max(0, paddingDp));
        requestLayout();
    }

    public void setSelectedColor(int color) {
        selectedColor = color;
        invalidate();
    }

    public void setUnselectedColor(int color) {
        unselectedColor = color;
        invalidate();
    }

    public void setAutoVisibility(boolean autoVisibility) {
        this.autoVisibility = autoVisibility;
        updateVisibility();
    }

    private void updateVisibility() {
        if (autoVisibility) {
            setVisibility(count > 1 ? VISIBLE : INVISIBLE);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = count <= 0 ? 0 : count * radiusPx * 2 + (count - 1) * paddingPx;
        setMeasuredDimension(resolveSize(w + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(radiusPx * 2 + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int cy = getPaddingTop() + radiusPx;
        for (int i = 0; i < count; i++) {
            int cx = getPaddingLeft() + radiusPx + i * (radiusPx * 2 + paddingPx);
            paint.setColor(i == selection ? selectedColor : unselectedColor);
            canvas.drawCircle(cx, cy, radiusPx, paint);
        }
    }
}
