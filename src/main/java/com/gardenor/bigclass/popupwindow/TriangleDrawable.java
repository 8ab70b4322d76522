/*
 * Draws a solid isosceles triangle that fills the drawable's bounds, with its base on one edge and
 * its tip at the middle of the opposite edge. The constructor fixes the direction and the fill
 * colour. draw rebuilds one reused Path from the current bounds on each call, so the shape follows
 * any later bounds change. Alpha and colour filter go straight to the single Paint.
 */
package com.gardenor.bigclass.popupwindow;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * 气泡弹窗的小三角：填满边界的等腰三角形，尖朝给定的方向
 */
public class TriangleDrawable extends Drawable {
    /**
     * Direction values for the constructor; any value other than TOP, LEFT or RIGHT draws the
     * BOTTOM shape.
     */
    public static final int TOP = 12;
    public static final int BOTTOM = 13;
    public static final int LEFT = 14;
    public static final int RIGHT = 15;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final int arrowDirection;

    public TriangleDrawable(int arrowDirection, int color) {
        this.arrowDirection = arrowDirection;
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        path.reset();
        switch (arrowDirection) {
            // Tip up: for bounds 0,0,20,10 the points are 10,0, then 20,10, then 0,10.
            case TOP:
                path.moveTo(b.exactCenterX(), b.top);
                path.lineTo(b.right, b.bottom);
                path.lineTo(b.left, b.bottom);
                break;
            case LEFT:
                path.moveTo(b.left, b.exactCenterY());
                path.lineTo(b.right, b.top);
                path.lineTo(b.right, b.bottom);
                break;
            case RIGHT:
                path.moveTo(b.right, b.exactCenterY());
                path.lineTo(b.left, b.bottom);
                path.lineTo(b.left, b.top);
                break;
            default:
                path.moveTo(b.exactCenterX(), b.bottom);
                path.lineTo(b.left, b.top);
                path.lineTo(b.right, b.top);
                break;
        }
        path.close();
        canvas.drawPath(path, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because the area outside the triangle stays transparent.
        return PixelFormat.TRANSLUCENT;
    }
}
