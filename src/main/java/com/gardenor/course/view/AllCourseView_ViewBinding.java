/*
 * Binds AllCourseView's three view fields by looking up their ids in a source view, and clears
 * them again on unbind. The lookups are required, so a missing id or a view of the wrong type
 * fails at binding time.
 */
package com.gardenor.course.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.res2.R2;

public class AllCourseView_ViewBinding implements Unbinder {
    private AllCourseView target;

    @UiThread
    public AllCourseView_ViewBinding(AllCourseView target) {
        this(target, target);
    }

    @UiThread
    public AllCourseView_ViewBinding(AllCourseView target, View source) {
        this.target = target;

        target.tvText = Utils.findRequiredViewAsType(source, R2.id.tv_text, "field 'tvText'", TextView.class);
        target.tvBtn = Utils.findRequiredViewAsType(source, R2.id.tv_btn, "field 'tvBtn'", TextView.class);
        target.llContent = Utils.findRequiredViewAsType(source, R2.id.ll_content, "field 'llContent'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AllCourseView target = this.target;
        // A second unbind throws, because target is set to null on the first call before the
        // fields are cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvText = null;
        target.tvBtn = null;
        target.llContent = null;
    }
}
