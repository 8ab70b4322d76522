/*
 * Binds and releases the nine view fields of ChooseCourseListAdapter.AppointedVH for ButterKnife.
 * The constructor looks up each view by id in the item view and writes it into the holder. unbind
 * later nulls those fields so the holder stops referencing its views.
 */
package com.gardenor.account.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.Keep;

import com.gardenor.account.R2;
import com.gardenor.basiclib.widget.image.WebImageView;

public class ChooseCourseListAdapter$AppointedVH_ViewBinding implements Unbinder {
    private ChooseCourseListAdapter.AppointedVH target;

    @Keep
    public ChooseCourseListAdapter$AppointedVH_ViewBinding(ChooseCourseListAdapter.AppointedVH target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException if the id is missing, naming the quoted field
        // in the message, so a layout that drops one of these views fails at bind time.
        target.mIvSel = Utils.findRequiredViewAsType(source, R2.id.cb_sel_item, "field 'mIvSel'", ImageView.class);
        target.mTvCourseStatus = Utils.findRequiredViewAsType(source, R2.id.tv_course_status, "field 'mTvCourseStatus'", TextView.class);
        target.mTvCourseDate = Utils.findRequiredViewAsType(source, R2.id.tv_course_date, "field 'mTvCourseDate'", TextView.class);
        target.mTvCourseName = Utils.findRequiredViewAsType(source, R2.id.tv_course_name, "field 'mTvCourseName'", TextView.class);
        target.mTvClassUnit = Utils.findRequiredViewAsType(source, R2.id.tv_course_unit, "field 'mTvClassUnit'", TextView.class);
        target.mTvClassType = Utils.findRequiredViewAsType(source, R2.id.tv_course_type, "field 'mTvClassType'", TextView.class);
        target.mIvTeaPic = Utils.findRequiredViewAsType(source, R2.id.iv_teacher_avatar, "field 'mIvTeaPic'", WebImageView.class);
        target.mTvTeaName = Utils.findRequiredViewAsType(source, R2.id.tv_tea_name, "field 'mTvTeaName'", TextView.class);
        target.mTvH5Tag = Utils.findRequiredViewAsType(source, R2.id.tv_h5_tag, "field 'mTvH5Tag'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChooseCourseListAdapter.AppointedVH target = this.target;
        // target doubles as the bound flag. Clearing it first means a second unbind throws instead
        // of nulling the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvSel = null;
        target.mTvCourseStatus = null;
        target.mTvCourseDate = null;
        target.mTvCourseName = null;
        target.mTvClassUnit = null;
        target.mTvClassType = null;
        target.mIvTeaPic = null;
        target.mTvTeaName = null;
        target.mTvH5Tag = null;
    }
}
