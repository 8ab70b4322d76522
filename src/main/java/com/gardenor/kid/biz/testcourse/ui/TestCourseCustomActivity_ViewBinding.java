/*
 * Binds four views of TestCourseCustomActivity by id onto its fields, with their required types.
 * unbind nulls those fields and the stored target.
 */
package com.gardenor.kid.biz.testcourse.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.kid.R;
import com.gardenor.kid.biz.testcourse.view.TestCourItemView;
import com.gardenor.kid.biz.testcourse.view.TestCourSelectedView;

public final class TestCourseCustomActivity_ViewBinding implements Unbinder {
    private TestCourseCustomActivity target;

    public TestCourseCustomActivity_ViewBinding(TestCourseCustomActivity target) {
        // With no root view given, the window's decor view is the root the lookups search from.
        this(target, target.getWindow().getDecorView());
    }

    public TestCourseCustomActivity_ViewBinding(TestCourseCustomActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, so the layout must
        // contain all four.
        target.mSelectView = Utils.findRequiredViewAsType(source, R.id.testcourse_selectedview, "field 'mSelectView'", TestCourSelectedView.class);
        target.mItemView = Utils.findRequiredViewAsType(source, R.id.testcourse_itemview, "field 'mItemView'", TestCourItemView.class);
        target.mNextView = Utils.findRequiredViewAsType(source, R.id.fl_next, "field 'mNextView'", FrameLayout.class);
        target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    }

    @Override
    public void unbind() {
        TestCourseCustomActivity target = this.target;
        // Nulling the target first makes a second unbind throw instead of clearing the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSelectView = null;
        target.mItemView = null;
        target.mNextView = null;
        target.mTvRight = null;
    }
}
