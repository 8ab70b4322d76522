/*
 * Reuses the level card's text, tag and click behavior with a different layout. Overriding
 * initView makes the parent constructor inflate and bind item_yasi_view instead of
 * item_grade_view.
 */
package com.gardenor.course.testcourse.view;

import android.content.Context;
import android.util.AttributeSet;

import butterknife.ButterKnife;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.res2.R2;

public class ExpYaSiView extends ExpLevelView {

    public ExpYaSiView(@NonNull Context context) {
        this(context, null);
    }

    public ExpYaSiView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpYaSiView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initView() {
        // This layout has to contain the four ids that ExpLevelView binds as required views, or
        // binding fails.
        inflate(getContext(), R2.layout.item_yasi_view, this);
        ButterKnife.bind(this);
    }
}
