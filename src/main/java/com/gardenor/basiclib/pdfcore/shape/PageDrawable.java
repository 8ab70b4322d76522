/*
 * Draws a page bitmap and then the stored strokes over it, each point scaled from the stroke's own
 * board width and height to the drawable bounds. setShapes copies the given list, so later edits
 * to the caller's list show only after another setShapes and a redraw.
 */
package com.gardenor.basiclib.pdfcore.shape;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;

import java.util.ArrayList;
import java.util.List;

/**
 * 课件页：页面图片上再画出该页的图形，坐标按图形的画板宽高缩放到本页大小
 */
public class PageDrawable extends BitmapDrawable {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Shape> shapes = new ArrayList<>();

    public PageDrawable(Bitmap bitmap) {
        super(null, bitmap);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setShapes(List<Shape> list) {
        shapes.clear();
        if (list != null) {
            shapes.addAll(list);
        }
    }

    public void invalidateShapes() {
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        Rect bounds = getBounds();
        for (Shape shape : shapes) {
            // Strokes with no points or without a positive board size are skipped, which also
            // avoids dividing by zero.
            if (shape.points == null || shape.points.isEmpty() || shape.width <= 0 || shape.height <= 0) {
                continue;
            }
            float sx = bounds.width() / (float) shape.width;
            float sy = bounds.height() / (float) shape.height;
            // Forces full opacity, so any alpha in the stored color is ignored.
            paint.setColor(0xFF000000 | shape.color);
            // Width is in board units scaled by the horizontal factor; e.g. lineWidth 3 on a
            // 1000-wide board drawn 500 wide gives 1.5 pixels, and widths below 1 count as 1.
            paint.setStrokeWidth(Math.max(1, shape.lineWidth) * sx);
            Path path = new Path();
            for (int i = 0; i < shape.points.size(); i++) {
                short[] p = shape.points.get(i);
                float x = bounds.left + p[0] * sx;
                float y = bounds.top + p[1] * sy;
                if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            canvas.drawPath(path, paint);
        }
    }
}
