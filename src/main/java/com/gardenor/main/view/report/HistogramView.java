/*
 * Bare View subclass with the three standard constructors and no drawing of its own, so only what
 * View itself draws appears.
 */
package com.gardenor.main.view.report;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 报告里的柱状图（view_histogram 的根视图；还没有页面给它数据）
 */
public class HistogramView extends View {

    public HistogramView(Context context) {
        super(context);
    }

    public HistogramView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HistogramView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
