/*
 * Binds the views of OcAppointSuccessActivity's layout into its fields and later clears them,
 * following the ButterKnife Unbinder pattern. The two-argument constructor looks up each required
 * view by id under a source view and casts it to the field's type. The one-argument constructor
 * uses the activity window's decor view as that source. unbind() may run once after construction:
 * it drops the target and nulls every bound field.
 */
package com.gardenor.bespoke.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.basiclib.widget.image.WebImageView;

import app.res.R2;

public class OcAppointSuccessActivity_ViewBinding implements Unbinder {
    private OcAppointSuccessActivity target;

    @UiThread
    public OcAppointSuccessActivity_ViewBinding(OcAppointSuccessActivity target) {
        // The decor view covers all content the activity has set, so the layout must already be in
        // place when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OcAppointSuccessActivity_ViewBinding(OcAppointSuccessActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent under source or the view has another class,
        // naming the quoted field in the message.
        target.mScOcAppointSuc = Utils.findRequiredViewAsType(source, R2.id.sc_oc_appoint_suc, "field 'mScOcAppointSuc'", NestedScrollView.class);
        target.mIvOcTeaAvatar = Utils.findRequiredViewAsType(source, R2.id.tv_oc_suc_tea_avatar, "field 'mIvOcTeaAvatar'", WebImageView.class);
        target.mTvOcTeaName = Utils.findRequiredViewAsType(source, R2.id.tv_oc_suc_tea_name, "field 'mTvOcTeaName'", TextView.class);
        target.mTvCourseTime = Utils.findRequiredViewAsType(source, R2.id.tv_oc_suc_course_time, "field 'mTvCourseTime'", TextView.class);
        target.mTvCourseTitle = Utils.findRequiredViewAsType(source, R2.id.tv_oc_suc_course_title, "field 'mTvCourseTitle'", TextView.class);
        target.mTvCourseUnit = Utils.findRequiredViewAsType(source, R2.id.tv_oc_suc_course_unit, "field 'mTvCourseUnit'", TextView.class);
        target.mTvOcHint = Utils.findRequiredViewAsType(source, R2.id.tv_oc_suc_hint, "field 'mTvOcHint'", TextView.class);
        target.mTvCourseType = Utils.findRequiredViewAsType(source, R2.id.tv_oc_suc_course_type, "field 'mTvCourseType'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        OcAppointSuccessActivity target = this.target;
        // A second call finds target already null and throws rather than repeating the clearing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mScOcAppointSuc = null;
        target.mIvOcTeaAvatar = null;
        target.mTvOcTeaName = null;
        target.mTvCourseTime = null;
        target.mTvCourseTitle = null;
        target.mTvCourseUnit = null;
        target.mTvOcHint = null;
        target.mTvCourseType = null;
    }
}
