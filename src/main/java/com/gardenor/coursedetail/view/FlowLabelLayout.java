/*
 * Lays out children left to right, starting a new row when the remaining width cannot hold the
 * next child, with fixed horizontal and vertical spacing and equal top and bottom padding.
 * onMeasure and onLayout use the same wrap test, so the row count used for the height matches the
 * rows that are placed. When justifyRows is set, onLayout first computes a left offset for each
 * row. It stores that offset in rowStartPositions under the index of the row's first child, then
 * places children using the offsets according to alignMode.
 */
package com.gardenor.coursedetail.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import com.gardenor.kid.AppStyleables;
import com.gardenor.kid.R;

/** 不定宽度的标签布局 */
public class FlowLabelLayout extends ViewGroup {
    /**
     * Any alignMode other than MODE_START takes the per-row branch in onLayout.
     */
    private static final int MODE_START = 0;
    private static final int MODE_END = 1;

    private int paddingTopBottom = 25;
    private int verticalSpacing = 25;
    private int horizontalSpacing = 25;
    private boolean justifyRows = false;
    private int alignMode = MODE_END;
    /**
     * Maps the index of each row's first child to that row's left offset; it is cleared and
     * refilled on every layout, and a missing key reads as 0.
     */
    private SparseIntArray rowStartPositions = new SparseIntArray();
    private Context context;

    public FlowLabelLayout(Context context) {
        this(context, null);
    }

    public FlowLabelLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLabelLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        readAttributes(attrs);
    }

    private void readAttributes(AttributeSet attrs) {
        Resources resources = context.getResources();
        // Styleable indexes 0 to 4 are top/bottom padding, horizontal spacing, vertical spacing,
        // the justify flag and the align mode; dimensions fall back to the resource dimens and are
        // truncated to int.
        TypedArray ta = getContext().obtainStyledAttributes(attrs, AppStyleables.ViewStyleables.FlowLabelLayout);
        paddingTopBottom = (int) ta.getDimension(0, resources.getDimension(R.dimen.flow_label_padding_top_bottom));
        horizontalSpacing = (int) ta.getDimension(1, resources.getDimension(R.dimen.flow_label_padding_horizontal));
        verticalSpacing = (int) ta.getDimension(2, resources.getDimension(R.dimen.flow_label_padding_vertical_space));
        justifyRows = ta.getBoolean(3, false);
        alignMode = ta.getInt(4, MODE_END);
        ta.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int availableWidth;
        int availableHeight;

        int childCount = getChildCount();
        int specSize = MeasureSpec.getSize(widthMeasureSpec);

        int width = specSize;
        int height = 0;
        int rowWidth = specSize;
        int rowMaxHeight = 0;

        View child;

        int rows = 1; // 行数

        for (int i = 0; i < childCount; i++) {
            child = getChildAt(i);

            // Each child may be at most the full width minus one spacing wide, and its height is
            // unconstrained.
            availableWidth = specSize - horizontalSpacing;
            availableHeight = 0;
            child.measure(MeasureSpec.makeMeasureSpec(availableWidth, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(availableHeight, MeasureSpec.UNSPECIFIED));

            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();

            // A child wider than the remaining width starts a new row; this fires even for the
            // first child if it is wider than the whole width, which adds an empty row. For
            // example, with width 300, spacing 25 and children 100 wide, two children leave 50, so
            // the third wraps.
            if (rowWidth < childWidth) {
                rows++;

                height += rowMaxHeight;
                rowMaxHeight = 0;
                rowWidth = specSize;
            }

            rowMaxHeight = Math.max(rowMaxHeight, childHeight);
            rowWidth = rowWidth - childWidth - horizontalSpacing;
        }

        // Sums the tallest height of each row, one spacing between each pair of rows and padding
        // at both ends; with no children the result is twice the padding.
        height = height + rowMaxHeight + (rows - 1) * verticalSpacing + paddingTopBottom * 2;
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();
        int right = r - l;
        int childTop = paddingTopBottom;
        int childWidth, childHeight;

        int startPosition = 0;
        int lastNonDecorView = 0;
        rowStartPositions.clear();

        // 各行起始位置中的最小值，-1 表示尚未计算
        int justifiedRowLeft = -1;
        if (justifyRows) {
            int rightMargin = right;

            for (int i = 0; i < childCount; i++) {
                View child = getChildAt(i);
                childWidth = child.getMeasuredWidth();

                if (rightMargin >= childWidth) {
                    rightMargin = rightMargin - childWidth - horizontalSpacing;
                } else {
                    // Half of the leftover width, with the trailing spacing added back, centers
                    // the row. In the example above the first row leaves 50, so its offset is (50
                    // + 25) / 2 = 37.
                    int delta = (rightMargin + horizontalSpacing) / 2;
                    if (justifiedRowLeft == -1) {
                        justifiedRowLeft = delta;
                    } else {
                        justifiedRowLeft = Math.min(justifiedRowLeft, delta);
                    }

                    rowStartPositions.put(lastNonDecorView, delta);

                    // The wrapping child opens the next row, so the remaining width already
                    // accounts for it.
                    rightMargin = right - childWidth - horizontalSpacing;
                    lastNonDecorView = i;
                }
            }

            // The final row is recorded after the loop. It also takes part in the
            // justifiedRowLeft minimum.
            int lastDelta = (rightMargin + horizontalSpacing) / 2;
            // Continuing the example, the last row holds one 100-wide child: (175 + 25) / 2 = 100,
            // so justifiedRowLeft ends at 37.
            justifiedRowLeft = justifiedRowLeft == -1 ? lastDelta : Math.min(justifiedRowLeft, lastDelta);
            rowStartPositions.put(lastNonDecorView, lastDelta);
        }

        int childLeft = 0;
        int rowMaxHeight = 0;
        int rightMargin = right;
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            childWidth = child.getMeasuredWidth();
            childHeight = child.getMeasuredHeight();

            // This is the same wrap test as onMeasure, so children land in the rows that were
            // measured.
            if (rightMargin < childWidth) {
                childTop += rowMaxHeight + verticalSpacing;
                rowMaxHeight = 0;

                childLeft = 0;
                rightMargin = right;
            }

            // Only a row's first child has an entry. For other children, and whenever justifyRows
            // is off, the lookup gives 0 and childLeft keeps advancing from the previous child. An
            // offset that computes to exactly 0 is treated the same as no entry.
            startPosition = rowStartPositions.get(i);
            if (startPosition != 0) {
                if (alignMode == MODE_START) {
                    // 所有行统一从最小的起始位置开始
                    if (justifiedRowLeft != -1) {
                        childLeft = justifiedRowLeft;
                    } else {
                        childLeft = rowStartPositions.get(i);
                    }
                } else {
                    // 每行使用各自的起始位置
                    childLeft = rowStartPositions.get(i);
                }
            }

            child.layout(childLeft, childTop, childLeft + childWidth, childTop + childHeight);

            rowMaxHeight = Math.max(rowMaxHeight, childHeight);
            childLeft += childWidth + horizontalSpacing;
            rightMargin = rightMargin - childWidth - horizontalSpacing;
        }
    }

}
