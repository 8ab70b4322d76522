/*
 * A TypeEvaluator that moves a Point along a quadratic Bézier curve, (1-t)²·start +
 * 2t(1-t)·control + t²·end, where the control point is fixed in the constructor.
 */
package com.gardenor.baseclass.view;

import android.animation.TypeEvaluator;
import android.graphics.Point;

/**
 * 沿二次贝塞尔曲线从起点飞到终点，曲线经过给定的控制点一侧
 */
public class PointEvaluator implements TypeEvaluator<Point> {
    private final Point control;

    public PointEvaluator(Point control) {
        this.control = control;
    }

    @Override
    public Point evaluate(float t, Point start, Point end) {
        float u = 1 - t;
        // Example: t=0.5, start (0,0), control (100,0) and end (0,100) give x=0.5·100=50 and
        // y=0.25·100=25, so (50,25). The int cast truncates, and each frame allocates a new Point.
        int x = (int) (u * u * start.x + 2 * t * u * control.x + t * t * end.x);
        int y = (int) (u * u * start.y + 2 * t * u * control.y + t * t * end.y);
        return new Point(x, y);
    }
}
