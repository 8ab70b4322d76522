/*
 * Wires the views of a CourseDetailItemView into its fields by looking each one up by id under a
 * source view, and clears those fields again on unbind. The lookups cover the pre-video block, the
 * course preview, the enter-class block, the attend card and the homework block. Every lookup is
 * required, so a layout missing any id, or holding a view of another class, fails construction
 * instead of leaving a null field. After unbind, the binding cannot be used again.
 */
package com.gardenor.kid.biz.coursedetail.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.kid.R;

public final class CourseDetailItemView_ViewBinding implements Unbinder {
    /**
     * Holds the bound view until unbind and is null afterwards, which is how a second unbind is
     * detected.
     */
    private CourseDetailItemView target;

    /**
     * Uses the target itself as the root for id lookups, so the views must be inside the item
     * view's own hierarchy.
     */
    public CourseDetailItemView_ViewBinding(CourseDetailItemView target) {
        this(target, target);
    }

    public CourseDetailItemView_ViewBinding(CourseDetailItemView target, View source) {
        this.target = target;

        // The string argument only names the field in the exception message thrown when the id is
        // missing or the view has the wrong class.
        target.mConstraintLayout = Utils.findRequiredViewAsType(source, R.id.cl_course_detail_card, "field 'mConstraintLayout'", ConstraintLayout.class);
        target.mIvPreVideoState = Utils.findRequiredViewAsType(source, R.id.iv_course_pre_video, "field 'mIvPreVideoState'", ImageView.class);
        target.mDashLineView = Utils.findRequiredViewAsType(source, R.id.prevideo_dashline_view, "field 'mDashLineView'", DashLineView.class);
        // Bound as a plain View with no type check, so any view class with this id is accepted.
        target.mLayoutPreVideo = Utils.findRequiredView(source, R.id.fl_course_pre_video, "field 'mLayoutPreVideo'");
        target.mTvPreVideoWatcherNum = Utils.findRequiredViewAsType(source, R.id.tv_prevideo_watcher_num, "field 'mTvPreVideoWatcherNum'", TextView.class);
        target.mTvPreVideoStatus = Utils.findRequiredViewAsType(source, R.id.tv_pre_video_status, "field 'mTvPreVideoStatus'", TextView.class);


        target.mLayoutCoursePre = Utils.findRequiredView(source, R.id.rl_course_pre, "field 'mLayoutCoursePre'");
        target.mTvCoursePre = Utils.findRequiredViewAsType(source, R.id.tv_course_pre, "field 'mTvCoursePre'", TextView.class);
        target.mTvCoursePreXuedouNum = Utils.findRequiredViewAsType(source, R.id.tv_course_pre_xuedou_num, "field 'mTvCoursePreXuedouNum'", TextView.class);
        target.mTvNoPreText = Utils.findRequiredViewAsType(source, R.id.tv_no_pre_text, "field 'mTvNoPreText'", TextView.class);
        target.mIvCoursePreState = Utils.findRequiredViewAsType(source, R.id.iv_course_pre_state, "field 'mIvCoursePreState'", ImageView.class);
        target.mTvCoursePreStateText = Utils.findRequiredViewAsType(source, R.id.tv_pre_state_text, "field 'mTvCoursePreStateText'", TextView.class);
        target.mLayoutEnterClass = Utils.findRequiredView(source, R.id.rl_enterclass, "field 'mLayoutEnterClass'");
        target.mTvEnterClass = Utils.findRequiredViewAsType(source, R.id.tv_course_enterclass, "field 'mTvEnterClass'", TextView.class);
        target.mTvEnterClassDelay = Utils.findRequiredViewAsType(source, R.id.tv_course_enterclass_delay, "field 'mTvEnterClassDelay'", TextView.class);
        target.mIvEnterClasstate = Utils.findRequiredViewAsType(source, R.id.iv_enterclass_state, "field 'mIvEnterClasstate'", ImageView.class);
        target.mTvEnterClassStateText = Utils.findRequiredViewAsType(source, R.id.tv_enterclass_state_text, "field 'mTvEnterClassStateText'", TextView.class);
        target.mIvHavingClass = Utils.findRequiredViewAsType(source, R.id.iv_having_class, "field 'mIvHavingClass'", ImageView.class);


        // Binds the custom attend card by class, so the layout must use CourseDetailAttendView or
        // a subclass for this id.
        target.mViewAttendCard = Utils.findRequiredViewAsType(source, R.id.coursedetail_attend_view, "field 'mViewAttendCard'", CourseDetailAttendView.class);
        target.mlayoutHomework = Utils.findRequiredView(source, R.id.rl_homework, "field 'mlayoutHomework'");
        target.mTvHomeWork = Utils.findRequiredViewAsType(source, R.id.tv_homework, "field 'mTvHomeWork'", TextView.class);
        target.mTvHomeWorkNoText = Utils.findRequiredViewAsType(source, R.id.tv_homework_no_text, "field 'mTvHomeWorkNoText'", TextView.class);
        target.mTvCourseHomeworkNum = Utils.findRequiredViewAsType(source, R.id.tv_homework_num, "field 'mTvCourseHomeworkNum'", TextView.class);
        target.mIvHomeworkState = Utils.findRequiredViewAsType(source, R.id.iv_homework_state, "field 'mIvHomeworkState'", ImageView.class);
        target.mTvCourseHomeworkStateText = Utils.findRequiredViewAsType(source, R.id.tv_homework_state_text, "field 'mTvCourseHomeworkStateText'", TextView.class);
    }

    /**
     * Callers must invoke this at most once; a second call finds target null and throws
     * IllegalStateException.
     */
    @Override
    public void unbind() {
        CourseDetailItemView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Every field bound in the constructor is nulled here; a field added there must be added
        // here too, or the item view keeps that reference after unbind.
        target.mConstraintLayout = null;
        target.mIvPreVideoState = null;
        target.mDashLineView = null;
        target.mLayoutPreVideo = null;
        target.mTvPreVideoWatcherNum = null;
        target.mTvPreVideoStatus = null;
        target.mLayoutCoursePre = null;
        target.mTvCoursePre = null;
        target.mTvCoursePreXuedouNum = null;
        target.mTvNoPreText = null;
        target.mIvCoursePreState = null;
        target.mTvCoursePreStateText = null;
        target.mLayoutEnterClass = null;
        target.mTvEnterClass = null;
        target.mTvEnterClassDelay = null;
        target.mIvEnterClasstate = null;
        target.mTvEnterClassStateText = null;
        target.mIvHavingClass = null;
        target.mViewAttendCard = null;
        target.mlayoutHomework = null;
        target.mTvHomeWork = null;
        target.mTvHomeWorkNoText = null;

        target.mTvCourseHomeworkNum = null;
        target.mIvHomeworkState = null;
        target.mTvCourseHomeworkStateText = null;

    }
}
