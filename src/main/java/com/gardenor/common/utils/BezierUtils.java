/*
 * Evaluates a quadratic Bézier curve at one parameter value and returns a new point, leaving the
 * inputs untouched.
 */
package com.gardenor.common.utils;

import android.graphics.PointF;

/**
 * 二阶贝塞尔曲线
 */
public class BezierUtils {

    /**
     * 曲线上 t（0~1）处的点：B(t) = (1-t)²·P0 + 2t(1-t)·P1 + t²·P2；有一个点为 null 时返回 null
     */
    public static PointF getBezierPoint(PointF start, PointF control, PointF end, float t) {
        if (start == null || control == null || end == null) {
            return null;
        }
        // Example: t = 0.5 weights start, control and end by 0.25, 0.5 and 0.25. t is not clamped,
        // so values outside 0–1 extrapolate beyond the end points.
        float u = 1 - t;
        float x = u * u * start.x + 2 * t * u * control.x + t * t * end.x;
        float y = u * u * start.y + 2 * t * u * control.y + t * t * end.y;
        return new PointF(x, y);
    }
}
