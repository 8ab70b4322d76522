/*
 * Base for custom-drawn drawables. Subclasses implement draw using the shared paint inside rect,
 * and onBoundsChange keeps rect equal to the current bounds. Alpha and color-filter changes go to
 * the paint and ask for a redraw.
 */
package com.gardenor.coursedetail.drawable;

import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * 自绘 Drawable 的基类：一支画笔，rect 跟随 bounds
 */
public abstract class BaseDrawable extends Drawable {
    protected Paint paint = new Paint();
    /**
     * Kept as a float copy of the bounds so draw can pass it straight to RectF-based Canvas calls.
     */
    protected RectF rect = new RectF();

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // Runs on every bounds change, so rect is stale only before the first setBounds call, when
        // it is all zeros.
        rect.set(bounds);
    }

    /**
     * 请求重绘
     */
    public void invalidateDrawable(Drawable who) {
        // Asks the given drawable, which need not be this one, to redraw.
        who.invalidateSelf();
    }

    @Override
    public void setAlpha(int alpha) {
        // Each change triggers invalidateSelf, so a view hosting this drawable repaints with the
        // new alpha.
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Always reported as translucent whatever the paint alpha is, so the view system never
        // treats it as opaque.
        return PixelFormat.TRANSLUCENT;
    }
}
