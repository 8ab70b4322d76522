/*
 * Draws a ring badge near the top of the view in three layers: an outer stroked circle in
 * R.color.cril, a white filled disc just inside it, and a thinner inner stroked circle. onDraw
 * reads the canvas size on every pass and picks one of three sizing methods by canvas width. Each
 * method recomputes the shared centre and radius fields, then draws the same three layers with
 * stroke widths and insets scaled for that width band.
 */
package com.gardenor.kid.view.report;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.gardenor.kid.R;

public class CustomCircle extends View {

    /**
     * Recomputed from the canvas size on every draw, so they follow the current view size.
     */
    private float centerX, centerY;
    private float radius;

    private Context context;

    /**
     * Cached by onDraw for the sizing methods, which read them instead of taking the sizes as
     * arguments.
     */
    private int width, height;

    public CustomCircle(Context context) {
        super(context);
        init(context);
    }

    public CustomCircle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public CustomCircle(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        // Every onDraw path replaces these starting values before any circle is drawn.
        centerX = 350;
        centerY = 350;
        radius = 285;
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The canvas size is used here rather than the view's own measured size.
        width = canvas.getWidth();
        height = canvas.getHeight();

        // Width 480 uses set480, width 800 uses set720UP, and width 1080 or more uses set1080UP.
        // The first test already takes every width below 720, so the second branch only receives
        // widths 720 to 1079.
        if (width < 720) {
            set480(canvas);
        } else if (width < 1080 && width > 700) {
            set720UP(canvas);
        } else {
            set1080UP(canvas);
        }
    }

    private void set480(Canvas canvas) {
        // width / 2 and height / 8 are integer divisions done before widening to float. For height
        // 850 the radius is 106 and the centre y is 126.
        centerX = width / 2;
        centerY = height / 8 + 20;
        radius = height / 8;

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        // The stroke is centred on the path, so this ring spans radius - 5 to radius + 5. The
        // white disc drawn next starts exactly at its inner edge.
        paint.setStrokeWidth(10);
        paint.setDither(true);
        paint.setColor(getResources().getColor(R.color.cril));

        Path path = new Path();
        path.addCircle(centerX, centerY, radius, Path.Direction.CCW);
        canvas.drawPath(path, paint);

        Paint paint1 = new Paint();
        Path path1 = new Path();

        paint1.setAntiAlias(true);
        paint1.setStyle(Paint.Style.FILL);
        paint1.setDither(true);
        paint1.setColor(getResources().getColor(R.color.white));// 白色

        // The white disc is drawn after the outer ring, so it paints over anything inside radius -
        // 5.
        path1.addCircle(centerX, centerY, radius - 5, Path.Direction.CCW);
        canvas.drawPath(path1, paint1);

        Paint paint2 = new Paint();
        Path path2 = new Path();

        paint2.setAntiAlias(true);
        paint2.setStyle(Paint.Style.STROKE);
        paint2.setStrokeWidth(5);
        paint2.setDither(true);
        paint2.setColor(getResources().getColor(R.color.cril));

        // With a stroke of 5 this ring spans radius - 12.5 to radius - 7.5. That leaves a white
        // gap between it and the outer ring.
        path2.addCircle(centerX, centerY, radius - 10, Path.Direction.CCW);
        canvas.drawPath(path2, paint2);
    }

    private void set720UP(Canvas canvas) {
        centerX = width / 2;
        // For height 1280 the centre y is 320 + 80 = 400 and the radius is 213.
        centerY = height / 4 + height / 16;
        radius = height / 6;

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        // This ring spans radius ± 7.5. The white disc drawn after it hides its inner part, so it
        // shows from radius - 5 to radius + 7.5.
        paint.setStrokeWidth(15);
        paint.setDither(true);
        paint.setColor(getResources().getColor(R.color.cril));

        Path path = new Path();
        path.addCircle(centerX, centerY, radius, Path.Direction.CCW);
        canvas.drawPath(path, paint);

        Paint paint1 = new Paint();
        Path path1 = new Path();

        paint1.setAntiAlias(true);
        paint1.setStyle(Paint.Style.FILL);
        paint1.setDither(true);
        paint1.setColor(getResources().getColor(R.color.white));// 白色

        path1.addCircle(centerX, centerY, radius - 5, Path.Direction.CCW);
        canvas.drawPath(path1, paint1);

        Paint paint2 = new Paint();
        Path path2 = new Path();

        paint2.setAntiAlias(true);
        paint2.setStyle(Paint.Style.STROKE);
        paint2.setStrokeWidth(5);
        paint2.setDither(true);
        paint2.setColor(getResources().getColor(R.color.cril));

        path2.addCircle(centerX, centerY, radius - 10, Path.Direction.CCW);
        canvas.drawPath(path2, paint2);
    }

    private void set1080UP(Canvas canvas) {
        centerX = width / 2;
        // Same geometry as set720UP; only the stroke widths and insets differ.
        centerY = height / 4 + height / 16;
        radius = height / 6;

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        // This ring spans radius ± 15. The white disc at radius - 8 covers its inner 7 pixels.
        paint.setStrokeWidth(30);
        paint.setDither(true);
        paint.setColor(getResources().getColor(R.color.cril));

        Path path = new Path();
        path.addCircle(centerX, centerY, radius, Path.Direction.CCW);
        canvas.drawPath(path, paint);

        Paint paint1 = new Paint();
        Path path1 = new Path();

        paint1.setAntiAlias(true);
        paint1.setStyle(Paint.Style.FILL);
        paint1.setDither(true);
        paint1.setColor(getResources().getColor(R.color.white));// 白色

        path1.addCircle(centerX, centerY, radius - 8, Path.Direction.CCW);
        canvas.drawPath(path1, paint1);

        Paint paint2 = new Paint();
        Path path2 = new Path();

        paint2.setAntiAlias(true);
        paint2.setStyle(Paint.Style.STROKE);
        paint2.setStrokeWidth(5);
        paint2.setDither(true);
        paint2.setColor(getResources().getColor(R.color.cril));

        // The inner ring spans radius - 18.5 to radius - 13.5. That leaves a white band up to
        // radius - 8.
        path2.addCircle(centerX, centerY, radius - 16, Path.Direction.CCW);
        canvas.drawPath(path2, paint2);
    }
}
