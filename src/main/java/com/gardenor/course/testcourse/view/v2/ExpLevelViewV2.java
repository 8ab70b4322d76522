/*
 * Builds the assessment report module: a rounded grey vertical panel with a title row and a
 * container that holds at most one card. setData swaps the container's content by the bean's
 * runtime type. A report-creating bean gets the in-progress card, and a level bean gets a level
 * card.
 */
package com.gardenor.course.testcourse.view.v2;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.gardenor.basiclib.common.utils.DensityUtils2;
import com.gardenor.course.testcourse.bean.ExpClassBean;
import com.gardenor.course.testcourse.view.ExpLevelView;
import com.gardenor.course.testcourse.view.ExpYaSiView;

import app.classroom.AppState;

import app.res2.R2;

public class ExpLevelViewV2 extends LinearLayout {

    private ViewGroup container;
    private ModuleTitleV2 titleView;

    public ExpLevelViewV2(Context context) {
        super(context);
        init(context);
    }

    public ExpLevelViewV2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ExpLevelViewV2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private View createLevelView(ExpClassBean.Level level) {
        // An empty level text selects ExpYaSiView; any other text, or a null level, gets the
        // finished report card, whose setData ignores null.
        if (null != level && level.levelText.isEmpty()) {
            ExpLevelView newExpLevelView = new ExpYaSiView(getContext());
            newExpLevelView.setData(level);
            return newExpLevelView;
        } else {
            ExpLevelCreatedViewV2 newExpLevelCreatedView = new ExpLevelCreatedViewV2(getContext());
            newExpLevelCreatedView.setData(level);
            return newExpLevelCreatedView;
        }
    }

    private View createCreatingView() {
        return new ExpLevelCreatingViewV2(getContext());
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(0xfff4f4f4);
        drawable.setCornerRadius(DensityUtils2.dp2px(16.0f));
        setBackground(drawable);

        int marginWith;
        // Side margins for the title come from AppState.isPad: 24 dp on pads, 16 dp otherwise.
        if (AppState.isPad) {
            marginWith = DensityUtils2.dp2px(24.0f);
        } else {
            marginWith = DensityUtils2.dp2px(16.0f);
        }

        titleView = new ModuleTitleV2(context);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the title spans the width and wraps its
        // height.
        LayoutParams params = new LayoutParams(-1, -2);
        params.topMargin = DensityUtils2.dp2px(50.0f);
        params.leftMargin = marginWith;
        params.rightMargin = marginWith;
        titleView.setId(R2.id.HOME_TITLE_ID);
        addView(titleView, params);

        container = new LinearLayout(context);
        // Added with the vertical LinearLayout's default params, which give full width and wrapped
        // height.
        addView(container);
    }

    public void setData(ExpClassBean bean) {
        // A null subtitle and null right text make setTexts hide both, leaving only the title.
        titleView.setTexts("体验课测评报告", null, null);
        // 显示
        container.removeAllViews();
        if (bean instanceof ExpClassBean.CreateReport) {
            View creating = createCreatingView();
            container.addView(creating);
        } else if (bean instanceof ExpClassBean.Level) {
            // MATCH_PARENT params passed to addView replace the level card's own size and margins,
            // while the in-progress card is added without params and keeps its own.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -1);
            View level = createLevelView((ExpClassBean.Level) bean);
            container.addView(level, params);
        }
    }
}
