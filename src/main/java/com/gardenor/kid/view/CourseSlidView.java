/*
 * Draws a slider under a row of equally wide tabs. setTabNum sets the number of tabs,
 * setPaintColor the colour, and moveTo the pager position. onDraw gives each tab width/tabNum and
 * fills the full height under the slot given by the fractional position, so the bar glides between
 * tabs while paging.
 */
package com.gardenor.kid.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 课程标签顶部几个分页标签下的滑块：宽度平分给各标签，翻页时随滑动的比例移到下一个标签下
 */
public class CourseSlidView extends View {

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/**
	 * Defaults to 1, so before setTabNum is called the bar spans the whole width.
	 */
	private int tabNum = 1;
	/** 当前位置：0 第一个标签，1 第二个，中间为滑动中 */
	private float position;

	public CourseSlidView(Context context) {
		this(context, null);
	}

	public CourseSlidView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setTabNum(int tabNum) {
		this.tabNum = tabNum;
		invalidate();
	}

	public void setPaintColor(int color) {
		paint.setColor(color);
		invalidate();
	}

	/** position 为滑动起点的页，offset 为已滑过的比例（0~1） */
	public void moveTo(int position, float offset) {
		this.position = position + offset;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float tabWidth = getWidth() / (float) tabNum;
		// Example: width 900 and 3 tabs give slots 300 wide, so at position 1.5 the bar runs from
		// 450 to 750.
		canvas.drawRect(tabWidth * position, 0, tabWidth * (position + 1), getHeight(), paint);
	}
}
