/*
 * Arranges children in a grid with a fixed number of columns, filling rows in child order. Each
 * cell has the same width. Each row is as tall as its tallest child. Rows are separated by
 * lineSpacing and columns by itemSpacing, both taken from the SequentialLayout superclass.
 * onMeasure and onLayout compute the column width the same way, so the height found in measure
 * matches the positions used in layout. The column count comes from XML attribute index 0 or from
 * setNumColumn. It must be positive, because both passes divide by it.
 */
package com.gardenor.basiclib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.gardenor.kid.AppStyleables;

public class ColumnLayout extends SequentialLayout {
	
	private int numColumns = 2;
	
	public void setNumColumn(int columns) {
		// The new count is read on the next measure and layout pass.
		numColumns = columns;
	}
	
	public ColumnLayout(Context context) {
		this(context, null, 0);
	}

	public ColumnLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
		readAttributes(context, attrs);
	}

	public ColumnLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		readAttributes(context, attrs);
	}

	private void readAttributes(Context context, AttributeSet attrs) {
		TypedArray arr = context.obtainStyledAttributes(attrs,
				AppStyleables.ViewStyleables.ColumnLayout);
		int N = arr.getIndexCount();
		for (int i = 0; i < N; i++) {
			switch (arr.getIndex(i)) {
			case 0:
				// An attribute value that is not an integer yields 0 columns, which makes the
				// division in onMeasure fail.
				numColumns = arr.getInteger(i, 0);
				break;
			}
		}
		arr.recycle();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int count = getChildCount();
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		int height = getPaddingTop();
		int row = 1;
		int availablewidth = widthSize - getPaddingLeft() - getPaddingRight();
		int maxHeightInRow = 0;
		// Example: width 1000, padding 20 on each side, itemSpacing 10 and 2 columns give an
		// available width of 960. The column width is then (960 - 10) / 2 = 475.
		int columnMaxWidth = (availablewidth - itemSpacing * (numColumns - 1))
				/ numColumns;

		for (int i = 0; i < count; i++) {
			View child = getChildAt(i);
			android.view.ViewGroup.LayoutParams lp = child.getLayoutParams();
			// Children with a fixed positive width or MATCH_PARENT are forced to exactly the
			// column width, so a fixed width is replaced. WRAP_CONTENT children get the column
			// width as a maximum. Height is unconstrained.
			child.measure(MeasureSpec.makeMeasureSpec(columnMaxWidth,
					lp.width > 0 ? MeasureSpec.EXACTLY
							: lp.width == LayoutParams.MATCH_PARENT ? MeasureSpec.EXACTLY
									: MeasureSpec.AT_MOST), MeasureSpec
					.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
			int childWidth = child.getMeasuredWidth();
			int childHeight = child.getMeasuredHeight();
			// A new row starts at every multiple of numColumns. The tallest child of the finished
			// row is added to the height here; for the first row that value is 0.
			if (i % numColumns == 0) {
				availablewidth = widthSize;
				row++;
				height += maxHeightInRow;
				maxHeightInRow = 0;
			}
			maxHeightInRow = Math.max(maxHeightInRow, childHeight);
			availablewidth -= (childWidth + itemSpacing);
		}

		height += maxHeightInRow;
		// row starts at 1 and grows once per row, so this adds one lineSpacing per row. For
		// example, 5 children in 2 columns make 3 rows (row = 4), which adds 3 × lineSpacing. This
		// includes the gap above the first row that onLayout also leaves.
		height += (row - 1) * lineSpacing;
		height += getPaddingBottom();
		// The measured width is always the size from the spec, whatever its mode.
		setMeasuredDimension(widthSize, height);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int childCount = getChildCount();
		int layoutWidth = r - l;
		int currentTop = getPaddingTop();
		int maxHeightInRow = 0;
		int left = 0;
		int top = 0;
		int availablewidth = layoutWidth - getPaddingLeft() - getPaddingRight();
		int currentLeft = getPaddingLeft();
		int columnMaxWidth = (availablewidth - itemSpacing * (numColumns - 1))
				/ numColumns;

		for (int i = 0; i < childCount; i++) {
			View child = getChildAt(i);
			int childWidth = child.getMeasuredWidth();
			int childHeight = child.getMeasuredHeight();
			if (i % numColumns == 0) {
				// For the first row, maxHeightInRow is 0, so the first row is placed at paddingTop
				// + lineSpacing. This matches the extra spacing counted in onMeasure.
				currentTop += maxHeightInRow + lineSpacing;
				maxHeightInRow = 0;
				// Each child is centred in its cell. With a column width of 475 and a child width
				// of 275, the left edge is paddingLeft + 100.
				currentLeft = getPaddingLeft() + (columnMaxWidth - childWidth)
						/ 2;
				availablewidth = layoutWidth;
			} else {
				// The cursor is at the previous cell's right edge. It moves past the gap, then
				// adds this child's centring inset.
				currentLeft += (columnMaxWidth - childWidth) / 2 + itemSpacing;
			}
			maxHeightInRow = Math.max(maxHeightInRow, childHeight);
			left = currentLeft;
			top = currentTop;
			child.layout(left, top, left + childWidth, top + childHeight);
			// This moves the cursor to the right edge of the current cell. With the numbers above:
			// 120 + (475 - 100) = 495, which is 20 + 475.
			currentLeft += (columnMaxWidth - (columnMaxWidth - childWidth) / 2);
			availablewidth -= (childWidth + itemSpacing);
		}
	}
}
