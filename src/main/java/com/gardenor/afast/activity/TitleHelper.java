/*
 * Builds the title-bar layout shared by AfastActivity and AfastFragment: a vertical LinearLayout
 * holding a BaseTitleBar with id afast_titlebar_view, which both callers look up, followed by the
 * content view.
 */
package com.gardenor.afast.activity;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.gardenor.afast.R;
import com.gardenor.basiclib.baseui.ui.BaseTitleBar;

/**
 * =======================
 * Activity和Fragment中使用导航栏
 * =======================
 */
public class TitleHelper {


    public static View obtainTitleContentView(Context context, int contentRes) {
        return obtainTitleContentView(context, View.inflate(context, contentRes, null));
    }

    public static View obtainTitleContentView(Context context, View contentView) {
        LinearLayout titleContentView = new LinearLayout(context);
        titleContentView.setOrientation(LinearLayout.VERTICAL);
        // 添加导航
        BaseTitleBar titlebarView = new BaseTitleBar(context);
        titlebarView.setId(R.id.afast_titlebar_view);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the bar spans the full width and is as
        // tall as its content.
        LinearLayout.LayoutParams titlebarParams = new LinearLayout.LayoutParams(-1, -2);
        titleContentView.addView(titlebarView, titlebarParams);
        // 判断内容是否有背景，有背景则移到外层布局上
        if (contentView.getBackground() != null) {
            titleContentView.setBackgroundDrawable(contentView.getBackground());
            contentView.setBackgroundDrawable(null);
        }
        // 添加内容
        LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(-1, -1);
        titleContentView.addView(contentView, contentParams);
        return titleContentView;
    }
}
