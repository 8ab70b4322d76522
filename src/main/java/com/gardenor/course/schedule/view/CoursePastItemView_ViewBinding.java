/*
 * Assigns `CoursePastItemView`'s annotated fields by finding each required view by id and type
 * under a source view. `unbind` clears them again and may be called only once.
 */
package com.gardenor.course.schedule.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.gardenor.basiclib.widget.image.WebImageView;

import app.res2.R2;

public class CoursePastItemView_ViewBinding implements Unbinder {
    private CoursePastItemView target;

    @UiThread
    public CoursePastItemView_ViewBinding(CoursePastItemView target) {
        // Here the source is the target itself, so the views are looked up in the item's own
        // hierarchy.
        this(target, target);
    }

    @UiThread
    public CoursePastItemView_ViewBinding(CoursePastItemView target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or has another type, and the quoted field name
        // is used in that error.
        target.tvTime = Utils.findRequiredViewAsType(source, R2.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R2.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivTeaAvatar = Utils.findRequiredViewAsType(source, R2.id.iv_tea_avatar, "field 'ivTeaAvatar'", WebImageView.class);
        target.tvTeaName = Utils.findRequiredViewAsType(source, R2.id.tv_tea_name, "field 'tvTeaName'", TextView.class);
        target.tvDo = Utils.findRequiredViewAsType(source, R2.id.tv_do, "field 'tvDo'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CoursePastItemView target = this.target;
        // A second `unbind` throws, since the target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is dropped before the fields are nulled, so any later call fails the check
        // above.
        this.target = null;

        target.tvTime = null;
        target.tvTitle = null;
        target.ivTeaAvatar = null;
        target.tvTeaName = null;
        target.tvDo = null;
    }
}
