/*
 * Ring of levelType arcs. setLevel stores the type and level, requests a redraw, then gives the
 * listener the level text, the type and the fixed level colour before calling onLevelEnd. onDraw
 * draws nothing while levelType is 0 or less. Otherwise it splits the circle into equal arcs
 * running clockwise from the top and colours the first level of them. applyLevel only changes the
 * size used for drawing.
 */
package com.gardenor.kid.view.report;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 级别圈：levelType 段（16、10 个级别或 7 个年级）围成一圈，学员级别以内的段涂成级别色。
 * 设了级别后把级别、级别类型和颜色交给 LevelListener（标题和级别文字由它填），再告诉它画完了。
 */
public class LevelView extends View {

	public interface LevelListener {
		void onLevelEnd();

		void setLevelInfo(String level, int levelType, int color);
	}

	private static final int LEVEL_COLOR = 0xFFFF8200;
	private static final int EMPTY_COLOR = 0xFFE6E6E6;

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF oval = new RectF();
	private LevelListener mLevelListener;
	private int levelType;
	private int level;
	/** applyLevel 给的大小；0 时按 view 自己的大小画 */
	private int levelWidth, levelHeight;

	public LevelView(Context context) {
		this(context, null);
	}

	public LevelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setStyle(Paint.Style.STROKE);
	}

	public void setmLevelListener(LevelListener listener) {
		mLevelListener = listener;
	}

	public void setLevel(int levelType, int level) {
		this.levelType = levelType;
		this.level = level;
		invalidate();
		if (mLevelListener != null) {
			mLevelListener.setLevelInfo(String.valueOf(level), levelType, LEVEL_COLOR);
			mLevelListener.onLevelEnd();
		}
	}

	/** 按给的宽高重画级别圈 */
	public void applyLevel(int width, int height) {
		levelWidth = width;
		levelHeight = height;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (levelType <= 0) {
			return;
		}
		int w = levelWidth > 0 ? levelWidth : getWidth();
		int h = levelHeight > 0 ? levelHeight : getHeight();
		// The stroke is a twelfth of the smaller side and the oval is inset by a full stroke, so a
		// 240 px square gets a 20 px stroke on an oval from 20 to 220.
		float stroke = Math.min(w, h) / 12f;
		paint.setStrokeWidth(stroke);
		oval.set(stroke, stroke, w - stroke, h - stroke);
		// With levelType 10 each arc spans 36 degrees but is drawn from 2 degrees after its start
		// to 2 before its end, leaving 4-degree gaps; arc 0 begins at -88, just clockwise of the
		// top.
		float sweep = 360f / levelType;
		for (int i = 0; i < levelType; i++) {
			// A level above levelType fills every arc, and 0 or less fills none.
			paint.setColor(i < level ? LEVEL_COLOR : EMPTY_COLOR);
			canvas.drawArc(oval, -90 + i * sweep + 2, sweep - 4, false, paint);
		}
	}
}
