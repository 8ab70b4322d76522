/*
 * Flow layout that places children left to right and starts a new line whenever the width left on
 * the current line is smaller than the next child's measured width. onMeasure measures each child
 * against the full width with unlimited height, counts the lines, stops at maxLines and records
 * whether children were cut off. onLayout repeats the same wrap rule from the top-left corner to
 * position them. itemSpacing separates items on a line and lineSpacing separates the lines.
 */
package com.gardenor.basiclib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * <p>
 * Step1：模拟流式布局，需要根据子View的测量尺寸，放在一起看，每个子View本身的测量是在每个子View的OnMeasure方法中执行。按照水平方向逐一加载指定item类型的View。<br>
 * 注意：ViewGroup的onMeasure()方法默认是不去测量子View的尺寸的，需要逐个去调用每个子View的测量方法measure()<br>
 * Step2: 然后根据每个子View的测量结果，计算ViewGroup本身的尺寸。<br>
 * Step3：ViewGroup布局自身View的尺寸，包括子View的尺寸<br>
 */
public class SequentialLayout extends ViewGroup {
    int itemSpacing;// item之间的间距

    int lineSpacing;// 行与行之间的间距

    int maxLines = 0;// 最大行数

    /**
     * Recomputed from 1 on every measure, so a layout with no children still reports one line.
     */
    int lineCount = 1;// 行数

    boolean overflowed = false;// 标志是否超过最大行数

    public SequentialLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SequentialLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        lineSpacing = 20;
        itemSpacing = 1;
    }

    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
        requestLayout();// 重新布局
    }

    public int getMaxLines() {
        return maxLines;
    }

    public boolean isOverflowed() {
        return overflowed;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int childCount = getChildCount();
        int lineHeight = 0;

        int selfHeight = 0;// 自身测量高度

        // 获得它的父容器为它设置的大小
        int width = MeasureSpec.getSize(widthMeasureSpec);

        int lineWidth = width;

        lineCount = 1;
        overflowed = false;

        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            // Each child may be at most the width minus one item spacing wide, and as tall as it
            // likes.
            child.measure(MeasureSpec.makeMeasureSpec(width - itemSpacing, MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            if (lineWidth < childWidth) {
                // With maxLines 0 or less there is no limit. Otherwise measuring stops at the
                // child that would open line maxLines + 1, and overflowed is set only if that
                // child is not the last one.
                if (maxLines > 0 && lineCount >= maxLines) {
                    if (i != childCount - 1) {
                        overflowed = true;
                    }
                    break;
                }

                lineCount++;
                lineWidth = width;
                // Each finished line adds its tallest child to the height before the line height
                // resets.
                selfHeight += lineHeight;
                lineHeight = 0;
            }

            lineHeight = Math.max(lineHeight, childHeight);
            // The wrap test compares against the child's width alone, so the last child on a line
            // needs no trailing spacing: width 100, spacing 1 and two 49-pixel children leave 50,
            // then 0.
            lineWidth = lineWidth - childWidth - itemSpacing;
        }
        // Adds the last line plus the gaps between lines: lines of 40 and 50 with lineSpacing 20
        // give 40 + 50 + 20 = 110.
        selfHeight += lineHeight + (lineCount - 1) * lineSpacing;
        setMeasuredDimension(width, selfHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();

        int width = r - l;

        int lineWidth = width;
        int lineHeight = 0;

        int x = 0;
        int y = 0;

        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();

            if (lineWidth < childWidth) {
                // 新起一行
                y += lineHeight + lineSpacing;
                lineWidth = width;
                x = 0;
                lineHeight = 0;
            }
            lineHeight = Math.max(lineHeight, childHeight);
            child.layout(x, y, x + childWidth, y + childHeight);
            x += itemSpacing + childWidth;
            lineWidth = lineWidth - childWidth - itemSpacing;
        }
    }

    /**
     * 设置item间距和行间距
     *
     * @param _itemSpacing
     * @param _lineSpacing
     */
    public void setSpacing(int _itemSpacing, int _lineSpacing) {
        // Negative values are ignored, and no relayout is requested, so new spacing takes effect
        // on the next measure and layout.
        if (_lineSpacing >= 0) {
            lineSpacing = _lineSpacing;
        }
        if (_itemSpacing >= 0) {
            itemSpacing = _itemSpacing;
        }
    }

    /**
     * 用于该自定义布局的基类数据类
     */
    public static class Item {
        public int rank;
        public int sequence;
        public String label;
    }
}
