/*
 * Connects ShareGrowthView's annotated fields to views in a source view hierarchy and clears them
 * again. The constructor looks up each id in turn and stores the view in the matching field. A
 * missing view fails the lookup with the field name in the message. unbind sets every field back
 * to null and may run only once per binding.
 */
package com.gardenor.coursedetail.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.coursedetail.CourseDetailResources;

public class ShareGrowthView_ViewBinding implements Unbinder {

    /**
     * Doubles as the bound or unbound flag: unbind sets it to null, and a later unbind call fails.
     */
    private ShareGrowthView target;

    /**
     * Uses the view itself as the source, as when the card binds its own inflated children.
     */
    @UiThread
    public ShareGrowthView_ViewBinding(ShareGrowthView target) {
        this(target, target);
    }

    /**
     * Fields are assigned in declaration order. Each lookup must succeed, or construction stops
     * partway with some fields already set.
     */
    @UiThread
    public ShareGrowthView_ViewBinding(ShareGrowthView target, View source) {
        this.target = target;
        // Plain lookup for fields declared as View, with no cast.
        target.mLayoutShareContent = Utils.findRequiredView(source, CourseDetailResources.IdRes.rl_share_content, "field 'mLayoutShareContent'");
        // Also checks that the found view is an ImageView, so a layout whose id points to another
        // widget type fails here.
        target.mIvShareTop = Utils.findRequiredViewAsType(source, CourseDetailResources.IdRes.iv_share_top, "field 'mIvShareTop'", ImageView.class);
        target.mIvShareBottom = Utils.findRequiredViewAsType(source, CourseDetailResources.IdRes.iv_bottom, "field 'mIvShareBottom'", ImageView.class);
        target.mLayoutCourseContent = Utils.findRequiredView(source, CourseDetailResources.IdRes.rl_course_content, "field 'mLayoutCourseContent'");
        target.mTvTotalCourse = Utils.findRequiredViewAsType(source, CourseDetailResources.IdRes.tv_total_course, "field 'mTvTotalCourse'", TextView.class);
        target.mTvCourseName = Utils.findRequiredViewAsType(source, CourseDetailResources.IdRes.tv_course_name, "field 'mTvCourseName'", TextView.class);
        target.mTriangleView = Utils.findRequiredView(source, CourseDetailResources.IdRes.triangle_view, "field 'mTriangleView'");
        target.mLayoutNewContent = Utils.findRequiredView(source, CourseDetailResources.IdRes.ll_new_content, "field 'mLayoutNewContent'");
        target.mTvWordTitle = Utils.findRequiredViewAsType(source, CourseDetailResources.IdRes.tv_word_title, "field 'mTvWordTitle'", TextView.class);
        target.mTvWord = Utils.findRequiredViewAsType(source, CourseDetailResources.IdRes.tv_word, "field 'mTvWord'", TextView.class);
        target.mTvSentenceTitle = Utils.findRequiredViewAsType(source, CourseDetailResources.IdRes.tv_sencences_title, "field 'mTvSentenceTitle'", TextView.class);
        target.mTvSentence = Utils.findRequiredViewAsType(source, CourseDetailResources.IdRes.tv_sencences, "field 'mTvSentence'", TextView.class);
        target.mLayoutTotal = Utils.findRequiredView(source, CourseDetailResources.IdRes.ll_total, "field 'mLayoutTotal'");
        target.mTvTotalWord = Utils.findRequiredViewAsType(source, CourseDetailResources.IdRes.tv_total_word, "field 'mTvTotalWord'", TextView.class);
        target.mTvTotalSentence = Utils.findRequiredViewAsType(source, CourseDetailResources.IdRes.tv_total_sentence, "field 'mTvTotalSentence'", TextView.class);
        target.mIvMather = Utils.findRequiredViewAsType(source, CourseDetailResources.IdRes.iv_mather, "field 'mIvMather'", ImageView.class);
        target.mTvTotalChat = Utils.findRequiredViewAsType(source, CourseDetailResources.IdRes.tv_total_chat, "field 'mTvTotalChat'", TextView.class);
        // The avatar must be a WebImageView, because setAvatarUrl calls its loadImage.
        target.mIvStudentAvatar = Utils.findRequiredViewAsType(source, CourseDetailResources.IdRes.iv_student_avatar, "field 'mIvStudentAvatar'", WebImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShareGrowthView target = this.target;
        // A second unbind on the same binding is an error, not a no-op.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so that a repeated call hits the check above.
        this.target = null;
        // Dropping each reference lets the views be released while the card object lives on.
        target.mLayoutShareContent = null;
        target.mIvShareTop = null;
        target.mIvShareBottom = null;
        target.mLayoutCourseContent = null;
        target.mTvTotalCourse = null;
        target.mTvCourseName = null;
        target.mTriangleView = null;
        target.mLayoutNewContent = null;
        target.mTvWordTitle = null;
        target.mTvWord = null;
        target.mTvSentenceTitle = null;
        target.mTvSentence = null;
        target.mLayoutTotal = null;
        target.mTvTotalWord = null;
        target.mTvTotalSentence = null;
        target.mIvMather = null;
        target.mTvTotalChat = null;
        target.mIvStudentAvatar = null;
    }
}
