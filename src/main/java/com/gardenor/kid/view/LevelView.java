/*
 * Draws a row of equal segments, the first ones filled orange in proportion to a percentage,
 * followed by the percentage as text. buildBars must run first: it creates the segments, the
 * content width and the text, then requests layout and a redraw. onMeasure sizes the view to fit
 * exactly, and onDraw paints the segments and text.
 */
package com.gardenor.kid.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.gardenor.basiclib.common.utils.DensityUtil;
import com.gardenor.basiclib.common.utils.ParseUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 等级值显示进度条
 */
public class LevelView extends View {

	private static final int VIEW_HEIGHT = DensityUtil.dip2px(15);
	private static final int BAR_SPACING = DensityUtil.dip2px(3);
	private static final int RIGHT_PADDING = DensityUtil.dip2px(65);

	private List<Segment> bars;

	private int contentWidth;
	private String percentText;

	public LevelView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * progress must not be null. The filled count is num * progress / 100 rounded up, so 10
	 * segments at 35 give ceil(3.5) = 4 filled. Values above 100 fill every segment, while zero or
	 * negative values fill none.
	 */
	public void buildBars(int num, String progress) {
		if (progress.length() > 0) {
			percentText = ParseUtils.parseFloatOr(progress, 0.0f) + "%";
		} else {
			percentText = "0%";
		}
		double progress_int = ParseUtils.parseFloatOr(progress, 0.0f);
		bars = new ArrayList<Segment>(num);
		int leftnum = (int) (Math.ceil(num * progress_int / 100));
		for (int i = 0; i < num; i++) {
			Segment bar = new Segment();
			bar.left = 2 * BAR_SPACING * i;
			if (i < leftnum)
				bar.state = Segment.STATE_FILLED;
			else
				bar.state = Segment.STATE_EMPTY;
			if (progress_int == 0.0) {
				bar.state = Segment.STATE_EMPTY;
			}
			// Each segment is one BAR_SPACING wide with a one-BAR_SPACING gap, so the content
			// width is (2 * num - 1) * BAR_SPACING. With num 0 it keeps its previous value.
			if (i == num - 1)
				contentWidth = bar.left + BAR_SPACING;
			bar.index = i;
			bars.add(bar);
		}
		requestLayout();
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (bars != null && bars.size() > 0) {
			// Parent measure specs are ignored here. The view becomes the content width plus room
			// for the percentage text by VIEW_HEIGHT, or zero-sized before buildBars has built any
			// segments.
			setMeasuredDimension(MeasureSpec.makeMeasureSpec(contentWidth + RIGHT_PADDING, MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(VIEW_HEIGHT, MeasureSpec.EXACTLY));
		} else {
			setMeasuredDimension(MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY));
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (bars != null) {
			for (Segment bar : bars) {
				if (bar != null)
					bar.draw(canvas);
			}
		}
		// 百分比
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setTextSize(DensityUtil.sp2px(16));
		paint.setColor(0xFF333333);
		Paint.FontMetrics fm = paint.getFontMetrics();
		int baseline = (int) ((fm.descent - fm.ascent) / 2 - fm.descent);
		if (percentText != null)
			canvas.drawText(percentText, contentWidth + DensityUtil.dip2px(8), baseline + VIEW_HEIGHT / 2, paint);
	}


	private static class Segment {
		private static final int STATE_FILLED = 1001; // 填充
		private static final int STATE_EMPTY = 1002; // 空
		private static final int FILLED_COLOR = 0xFFFF8200; // 橙黄色

		private int left;
		public int state = 0;
		public int index = 0;

		public void draw(Canvas canvas) {
			Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
			if (state == STATE_FILLED) {
				paint.setColor(FILLED_COLOR);
			} else {
				paint.setColor(0xFFCBCBCB);
			}
			// The right edge comes from index rather than left, so it relies on index matching the
			// segment's position as set in buildBars.
			canvas.drawRect(left, 0, BAR_SPACING + 2 * BAR_SPACING * index, VIEW_HEIGHT, paint);
		}
	}
}
