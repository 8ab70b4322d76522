package com.gardenor.basiclib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

/**
 * 页面顶部的标题栏容器：横向排列，子视图竖直居中
 */
public class BaseTalkTopBar extends LinearLayout {

    public BaseTalkTopBar(Context context) {
        this(context, null);
    }

    public BaseTalkTopBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseTalkTopBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }
}
