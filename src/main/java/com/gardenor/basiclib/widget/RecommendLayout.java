/*
 * Arranges children in wrapping rows like its base class, but inside the padding, with each row
 * centred horizontally. onMeasure keeps the base measurement and adds the top and bottom padding
 * to the height. onLayout makes two passes with the same wrap rule. The first pass records half of
 * each row's leftover width in offsetMap, keyed by the index of the row's first child. The second
 * pass places the children and shifts x by that offset when it reaches such a child, and the map
 * is cleared after each layout.
 */
package com.gardenor.basiclib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashMap;

/**
 * 自定义布局，按Item内容宽度布局。
 */
public class RecommendLayout extends SequentialLayout {
    private HashMap<Integer, Integer> offsetMap = null;

    public RecommendLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecommendLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 计算当前View及子View的尺寸（包括padding）
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The base pass measures rows without padding, so only the vertical padding is added here;
        // the width stays as the base class set it.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int selfWidth = getMeasuredWidth();
        int selfHeight = getMeasuredHeight();
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        selfHeight += (paddingTop + paddingBottom);
        setMeasuredDimension(selfWidth, selfHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();

        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();

        int selfWidth = r - l;
        int lineWidth = selfWidth - paddingLeft - paddingRight;
        int lineCount = 0;
        if (offsetMap == null) {
            offsetMap = new HashMap<>();
        }
        //提前预算宽度
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            int childWidth = child.getMeasuredWidth();
            if (lineWidth < childWidth) {
                //新起一行
                offsetMap.put(lineCount, (lineWidth + itemSpacing) / 2);
                lineWidth = selfWidth - paddingLeft - paddingRight;
                // Keys are child indices, not row numbers, so the second pass can look up the
                // offset by i.
                lineCount = i;
                lineWidth = lineWidth - childWidth - itemSpacing;
            } else {
                lineWidth = lineWidth - childWidth - itemSpacing;
            }
        }
        // Stores the offset for the last row, which never reaches the wrap branch.
        offsetMap.put(lineCount, (lineWidth + itemSpacing) / 2);

        int x = paddingLeft;
        int y = paddingTop;
        int currentLineHeight = 0;
        lineWidth = selfWidth - paddingLeft - paddingRight;

        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            if (lineWidth < childWidth) {
                //新起一行
                y += currentLineHeight + lineSpacing;
                lineWidth = selfWidth - paddingLeft - paddingRight;
                currentLineHeight = 0;
                x = paddingLeft;
            }

            if (offsetMap != null && offsetMap.containsKey(i)) {
                x += offsetMap.get(i);
            }
            currentLineHeight = Math.max(currentLineHeight, childHeight);
            child.layout(x, y, x + childWidth, y + childHeight);
            x += childWidth + itemSpacing;
            lineWidth = lineWidth - childWidth - itemSpacing;
        }
        offsetMap.clear();
    }
}
