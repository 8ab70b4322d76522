/*
 * Draws the orange slider under two tabs. setTabSize supplies the slider width, the tab text width
 * and the side margin, and moveSlider supplies the pager position. onDraw centres the slider on
 * the first tab's text at 0 and on the second at 1, mirrored from the right edge, and interpolates
 * linearly between them. Each setter calls invalidate, so the next frame uses the new values.
 */
package com.gardenor.kid.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 预约记录两个标签下的滑块：停在当前标签文字的正下方，翻页时随滑动的比例从一个标签移到另一个
 */
public class AppointHistroySliderView extends View {

	private final Paint sliderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/** 滑块宽 */
	private int tabWidth;
	/** 标签文字宽 */
	private float txtWidth;
	/** 第一个标签离左边的距离，第二个标签离右边同样远 */
	private int leftMargin;
	/** 当前位置：0 第一个标签，1 第二个，中间为滑动中 */
	private float position;

	public AppointHistroySliderView(Context context) {
		this(context, null);
	}

	public AppointHistroySliderView(Context context, AttributeSet attrs) {
		super(context, attrs);
		sliderPaint.setColor(0xFFFF8200);
	}

	public void setTabSize(int tabWidth, float txtWidth, int leftMargin) {
		this.tabWidth = tabWidth;
		this.txtWidth = txtWidth;
		this.leftMargin = leftMargin;
		invalidate();
	}

	/** index 为滑动起点的页，offset 为已滑过的比例（0~1） */
	public void moveSlider(int index, float offset) {
		// For example, page 0 with offset 0.25 gives 0.25, a quarter of the way toward the second
		// tab.
		position = index + offset;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Example: width 600, leftMargin 50, txtWidth 100 put the centres at 100 and 500. At
		// position 0.5 the centre is 300, and a tabWidth of 40 draws from 280 to 320.
		float first = leftMargin + txtWidth / 2f;
		float second = getWidth() - leftMargin - txtWidth / 2f;
		float center = first + (second - first) * position;
		canvas.drawRect(center - tabWidth / 2f, 0, center + tabWidth / 2f, getHeight(), sliderPaint);
	}
}
