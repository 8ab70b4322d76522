/*
 * Draws a filled triangular arrowhead in R.color.cril. Its base is centred at a point computed
 * from the canvas size with the same formulas CustomCircle uses for its centre, and its tip sits
 * at the target point. The base runs perpendicular to the line from the centre to the target,
 * extending W on each side. setData replaces the target and invalidates the view so the next
 * onDraw redraws the arrow. Until then the target is (760, 400), as set in every constructor.
 */
package com.gardenor.kid.view.report;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.gardenor.kid.R;

/**
 * 这个类是用来加一个三角形箭头用的
 */
public class CustomTrigon extends View {

	/**
	 * Rebuilt in every onDraw. drawTriangle reads it, so it must run after onDraw has set it.
	 */
	Point center;
	Point target;

	private float centerX, centerY;

	private int width, height;

	public CustomTrigon(Context context) {
		super(context);
		target = new Point(760, 400);

	}

	public CustomTrigon(Context context, AttributeSet attrs) {
		super(context, attrs);
		target = new Point(760, 400);
	}

	public CustomTrigon(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		target = new Point(760, 400);
	}

	@SuppressLint("DrawAllocation")
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		width = canvas.getWidth();
		height = canvas.getHeight();

		centerX = width / 2;
		centerY = height/4 + height/16;

		// Narrow canvases move the centre up, matching the centre of CustomCircle's narrow layout.
		if(width<720){
			centerY = height/8 + 20;
		}
		// The centre is truncated to whole pixels here.
		center = new Point((int)centerX, (int)centerY);

		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.FILL);
		paint.setStrokeWidth(30);
		paint.setDither(true);
		paint.setColor(getResources().getColor(R.color.cril));

		// 画三角形
		drawTriangle(paint, canvas);
	}

	public void drawTriangle(Paint paint, Canvas canvas) {

		// Half the length of the triangle's base, in pixels.
		int W = 50;// 这里是三角形半个底边的距离
		if (width < 720) {
			W = 25;
		}

		// With θ = atan2(dy, dx) from centre to target, (−sin θ, cos θ) is the unit normal, so the
		// two base points lie W on either side of the centre. For example, with centre (540, 400),
		// target (760, 400) and W 50: θ = 0, giving (540, 450) and (540, 350), so the base is
		// vertical and the tip points right.
		double x = center.x
				- W
				* Math.sin(Math.atan2(target.y - center.y,
						target.x - center.x));
		double y = center.y
				+ W
				* Math.cos(Math.atan2(target.y - center.y,
						target.x - center.x));
		double x2 = center.x
				+ W
				* Math.sin(Math.atan2(target.y - center.y,
						target.x - center.x));
		double y2 = center.y
				- W
				* Math.cos(Math.atan2(target.y - center.y,
						target.x - center.x));

		// Only the first base point is logged, under the tag "dg".
		Log.i("dg", "x >>> " + x + "  y >>> " + y);

		Path path = new Path();
		// The path runs from one base point to the tip, then to the other base point, and close()
		// joins the base.
		path.moveTo((float) (x2), (float) y2);// 这里是找三角形上点的坐标
		path.lineTo((float) (target.x), (float) target.y);
		path.lineTo((float) x, (float) y);
		path.close(); // 使这些点构成封闭的多边形
		canvas.drawPath(path, paint);// 画实心三角形
	}

	/**
	 * 设置一下方向
	 * 
	 * @param point
	 */
	public void setData(Point point) {
		// The point is stored as given. invalidate() schedules a redraw aimed at the new target.
		target = point;
		invalidate();
	}
}
