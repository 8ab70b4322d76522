/*
 * Binds FindTeacherFragment's list, history tag container, SequentialLayout of tags and clean icon
 * from its layout, and nulls them again on unbind. All four views are required, so a missing id or
 * a wrong view type throws during construction. unbind throws if it is called a second time.
 */
package com.gardenor.bespoke.frag;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.basiclib.widget.SequentialLayout;
import com.gardenor.basiclib.widget.loadingviewfinal.ListViewFinal;

import app.res.R2;

/**
 * 找老师页面控件的绑定工具类
 */
public final class FindTeacherFragment_ViewBinding implements Unbinder {
    private FindTeacherFragment target;

    @UiThread
    public FindTeacherFragment_ViewBinding(FindTeacherFragment target, View source) {
        this.target = target;

        target.mRecycler = Utils.findRequiredViewAsType(source, R2.id.rv_course_list, "field 'mRecycler'", ListViewFinal.class);
        target.mLayoutTags = Utils.findRequiredViewAsType(source, R2.id.layout_find_teacher_history, "field 'mLayoutTags'", ViewGroup.class);
        target.mFlexBoxLayout = Utils.findRequiredViewAsType(source, R2.id.sl_tags, "field 'mFlexBoxLayout'", SequentialLayout.class);
        // The tv_clean view must be an ImageView or a subclass of it, or the typed lookup throws.
        target.mIvClean = Utils.findRequiredViewAsType(source, R2.id.tv_clean, "field 'mIvClean'", ImageView.class);
    }

    @Override
    public void unbind() {
        FindTeacherFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecycler = null;
        target.mLayoutTags = null;
        target.mFlexBoxLayout = null;
        target.mIvClean = null;
    }
}
