/*
 * Adds no behaviour of its own: each constructor passes straight to PtrFrameLayout, giving the
 * same text header, pull handling and refresh cycle.
 */
package com.gardenor.basiclib.widget.loadingviewfinal;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 带文字头部的下拉刷新容器
 */
public class PtrClassicFrameLayout extends PtrFrameLayout {

    public PtrClassicFrameLayout(Context context) {
        super(context);
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
