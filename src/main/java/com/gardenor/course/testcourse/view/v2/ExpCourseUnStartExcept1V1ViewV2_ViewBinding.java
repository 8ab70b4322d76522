/*
 * Connects each bound field of the open-class card to its view inside source, and releases the
 * fields again on unbind. Every lookup goes through ButterKnife's Utils, which throws
 * IllegalStateException naming the field when an id is missing or the view has the wrong type. The
 * inflated layout must therefore hold every id listed here. unbind nulls the same fields, and it
 * may be called only once.
 */
package com.gardenor.course.testcourse.view.v2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.gardenor.basiclib.widget.SequentialLayout;
import com.gardenor.basiclib.widget.image.WebImageView;

import resource.R;

public class ExpCourseUnStartExcept1V1ViewV2_ViewBinding implements Unbinder {

    /**
     * Card whose fields are being set. It becomes null after unbind, which is how a second unbind
     * is detected.
     */
    private ExpCourseUnStartExcept1V1ViewV2 target;

    @UiThread
    public ExpCourseUnStartExcept1V1ViewV2_ViewBinding(ExpCourseUnStartExcept1V1ViewV2 target) {
        // Uses the card itself as the search root, which works because the card inflates its
        // layout into itself.
        this(target, target);
    }

    @UiThread
    public ExpCourseUnStartExcept1V1ViewV2_ViewBinding(ExpCourseUnStartExcept1V1ViewV2 target, View source) {
        this.target = target;

        target.mLLTimeHint = Utils.findRequiredViewAsType(source, R.id.ll_time_hint, "field 'mLLTimeHint'", LinearLayout.class);
        // mVLine is needed only as a plain View, so no type check is made.
        target.mVLine = Utils.findRequiredView(source, R.id.v_line, "field 'mVLine'");
        target.mLLTeacherInfo = Utils.findRequiredViewAsType(source, R.id.ll_teacher_info, "field 'mLLTeacherInfo'", LinearLayout.class);
        target.mFLCourseIcon = Utils.findRequiredViewAsType(source, R.id.fl_course_icon, "field 'mFLCourseIcon'", FrameLayout.class);

        target.mTVTimeHint = Utils.findRequiredViewAsType(source, R.id.tv_course_time_hint, "field 'mTVTimeHint'", TextView.class);
        target.mTVTime = Utils.findRequiredViewAsType(source, R.id.tv_course_time, "field 'mTVTime'", TextView.class);

        target.mIVCourseIcon = Utils.findRequiredViewAsType(source, R.id.wiv_course_icon, "field 'mIVCourseIcon'", WebImageView.class);
        target.mLLCourseLabel = Utils.findRequiredViewAsType(source, R.id.sl_class_label, "field 'mLLCourseLabel'", SequentialLayout.class);
        target.mTVCourseType = Utils.findRequiredViewAsType(source, R.id.tv_course_type, "field 'mTVCourseType'", TextView.class);
        target.mTVCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'mTVCourseName'", TextView.class);

        target.mIVTeacherIcon = Utils.findRequiredViewAsType(source, R.id.wiv_course_teacher_icon, "field 'mIVTeacherIcon'", WebImageView.class);
        target.mTVTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_course_teacher_name, "field 'mTVTeacherName'", TextView.class);

        target.mTVEnter = Utils.findRequiredViewAsType(source, R.id.tv_course_enter, "field 'mTVEnter'", TextView.class);

        target.mLlBadDeviceTip = Utils.findRequiredViewAsType(source, R.id.ll_baddevice_tip, "field 'mLlBadDeviceTip'", LinearLayout.class);
        target.mTvBadDeviceTips = Utils.findRequiredViewAsType(source, R.id.tv_baddevice_tips, "field 'mTvBadDeviceTips'", TextView.class);
        target.mIVBadDeviceMask = Utils.findRequiredViewAsType(source, R.id.baddevice_qustion_mask, "field 'mIVBadDeviceMask'", ImageView.class);

        // The content row is bound like the other views; the card attaches its click listener to
        // it when the enter state is updated.
        target.mLLCourseContent = Utils.findRequiredViewAsType(source, R.id.ll_course_content, "field 'mLLCourseContent'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExpCourseUnStartExcept1V1ViewV2 target = this.target;
        // A second unbind fails here rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so this binding stops referring to the card.
        this.target = null;

        // Nulls every field the constructor set, in the same groups.
        target.mLLTimeHint = null;
        target.mVLine = null;
        target.mLLTeacherInfo = null;
        target.mFLCourseIcon = null;

        target.mTVTimeHint = null;
        target.mTVTime = null;

        target.mIVCourseIcon = null;
        target.mLLCourseLabel = null;
        target.mTVCourseType = null;
        target.mTVCourseName = null;

        target.mIVTeacherIcon = null;
        target.mTVTeacherName = null;

        target.mTVEnter = null;

        target.mLlBadDeviceTip = null;
        target.mTvBadDeviceTips = null;
        target.mIVBadDeviceMask = null;

        target.mLLCourseContent = null;

    }
}
