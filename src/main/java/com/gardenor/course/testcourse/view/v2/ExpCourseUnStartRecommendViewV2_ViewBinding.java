/*
 * Looks up the six text views of the recommendation card by id in source and assigns them to the
 * card's fields, then clears them on unbind. Each lookup throws IllegalStateException naming the
 * field if the id is missing or the view is not a TextView. Every id listed here must therefore
 * exist in the inflated layout.
 */
package com.gardenor.course.testcourse.view.v2;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import resource.R;

public class ExpCourseUnStartRecommendViewV2_ViewBinding implements Unbinder {
    private ExpCourseUnStartRecommendViewV2 target;

    @UiThread
    public ExpCourseUnStartRecommendViewV2_ViewBinding(ExpCourseUnStartRecommendViewV2 target) {
        // The card itself is the search root, because its layout is inflated into it.
        this(target, target);
    }

    @UiThread
    public ExpCourseUnStartRecommendViewV2_ViewBinding(ExpCourseUnStartRecommendViewV2 target, View source) {
        this.target = target;
        target.mTVRecommendHint = Utils.findRequiredViewAsType(source, R.id.tv_course_recommend_hint, "field 'mTVRecommendHint'", TextView.class);
        target.mTVCourseLabel = Utils.findRequiredViewAsType(source, R.id.tv_course_label, "field 'mTVCourseLabel'", TextView.class);
        target.mTVCourseGrade = Utils.findRequiredViewAsType(source, R.id.tv_course_grade, "field 'mTVCourseGrade'", TextView.class);
        target.mTVCourseNameCH = Utils.findRequiredViewAsType(source, R.id.tv_course_name_ch, "field 'mTVCourseNameCH'", TextView.class);
        target.mTVCourseNameEN = Utils.findRequiredViewAsType(source, R.id.tv_course_name_en, "field 'mTVCourseNameEN'", TextView.class);
        target.mTVCourseAppoint = Utils.findRequiredViewAsType(source, R.id.tv_course_appoint, "field 'mTVCourseAppoint'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExpCourseUnStartRecommendViewV2 target = this.target;
        // Only one unbind is allowed, since target is null after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the same six fields that the constructor set.
        target.mTVRecommendHint = null;
        target.mTVCourseLabel = null;
        target.mTVCourseGrade = null;
        target.mTVCourseNameCH = null;
        target.mTVCourseNameEN = null;
        target.mTVCourseAppoint = null;

    }
}
