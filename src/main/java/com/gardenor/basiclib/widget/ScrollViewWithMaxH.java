/*
 * ScrollView that reads android:maxHeight and caps its height in onMeasure; with no value or 0 it
 * measures like a normal ScrollView.
 */
package com.gardenor.basiclib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.gardenor.kid.R;

/**
 * 有最大高度的 ScrollView（android:maxHeight）：内容矮时随内容，高时不超过最大高度并滚动。
 */
public class ScrollViewWithMaxH extends ScrollView {

    private int maxHeight;

    public ScrollViewWithMaxH(Context context) {
        this(context, null);
    }

    public ScrollViewWithMaxH(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ScrollViewWithMaxH);
        maxHeight = a.getDimensionPixelSize(R.styleable.ScrollViewWithMaxH_android_maxHeight, 0);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (maxHeight > 0) {
            int size = MeasureSpec.getSize(heightMeasureSpec);
            // An UNSPECIFIED height or one above the cap becomes AT_MOST maxHeight, so shorter
            // content keeps its own height. Example: cap 400 with the parent offering EXACTLY 600
            // measures as AT_MOST 400, while EXACTLY 300 is left as is.
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED || size > maxHeight) {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
