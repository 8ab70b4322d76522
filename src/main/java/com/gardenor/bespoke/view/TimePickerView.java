/*
 * Draws a header row of day labels, one per column, sized from a DatePickerView's column width.
 * bindDatePicker stores the days and that width, then asks for a new layout and a redraw.
 * onMeasure and onDraw both cap the columns at DatePickerView.columnCount.
 */
package com.gardenor.bespoke.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.gardenor.basiclib.common.utils.DensityUtil;

import java.util.List;

/**
 * 时间选择器的日期表头：与 DatePickerView 的 14 列对齐，每列显示当天的日期（list 每项的第 0 个），
 * 有第 1 个时显示在日期下方
 */
public class TimePickerView extends View {

	private static final int gap = DensityUtil.dp2px(8);

	private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint subPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private List<String[]> days;
	private int blockWidth;

	public TimePickerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		textPaint.setColor(0xFF333333);
		textPaint.setTextAlign(Paint.Align.CENTER);
		textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
		subPaint.setColor(0xFF9B9B9B);
		subPaint.setTextAlign(Paint.Align.CENTER);
		subPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
	}

	/**
	 * 按 datePicker 的列宽显示 days 的日期
	 */
	public void bindDatePicker(DatePickerView datePicker, List<String[]> days) {
		this.days = days;
		this.blockWidth = datePicker.getBlockWidth();
		requestLayout();
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int count = days == null ? 0 : Math.min(days.size(), DatePickerView.columnCount);
		// Adds 3 gaps to the columns: with blockWidth 100, 4 days and a gap of 24, the width is
		// 472; no days gives a zero-size view.
		int width = count == 0 ? 0 : count * blockWidth + 3 * gap;
		int height = count == 0 ? 0 : DensityUtil.dp2px(48);
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int count = days == null ? 0 : Math.min(days.size(), DatePickerView.columnCount);
		for (int i = 0; i < count; i++) {
			String[] day = days.get(i);
			if (day == null || day.length == 0) {
				continue;
			}
			// Centres the text in its column after a lead of 2 gaps: column 1 with blockWidth 100
			// and a gap of 24 sits at 100 + 48 + 38 = 186.
			float x = i * blockWidth + 2 * gap + (blockWidth - gap) / 2f;
			canvas.drawText(day[0] == null ? "" : day[0], x, getHeight() / 2f, textPaint);
			if (day.length > 1 && day[1] != null) {
				// The second line sits one small-text height plus half a gap below the centre
				// baseline.
				canvas.drawText(day[1], x, getHeight() / 2f + subPaint.getTextSize() + gap / 2f, subPaint);
			}
		}
	}
}
