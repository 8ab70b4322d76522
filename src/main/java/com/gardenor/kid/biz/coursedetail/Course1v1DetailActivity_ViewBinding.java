/*
 * Connects each view field of Course1v1DetailActivity to the view with the matching id in a layout
 * tree, and clears them all again in unbind. Construction must happen after the activity's content
 * has been set, because every lookup is required: ButterKnife's Utils throws if an id is absent,
 * naming the field in the message. The binding keeps a reference to the activity until unbind,
 * which can succeed only once.
 */
package com.gardenor.kid.biz.coursedetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.afast.widget.image.TalkImageView;
import com.gardenor.kid.R;
import com.gardenor.kid.biz.coursedetail.view.CourseDetailItemView;
import com.gardenor.kid.biz.coursedetail.view.QQSkypeView;
import com.gardenor.kid.biz.coursedetail.view.WonderfulShareView;

/**
 * Holds the only link back to the activity; unbind uses it both as the target and as the marker
 * for whether the bindings are still live.
 */
public class Course1v1DetailActivity_ViewBinding implements Unbinder {
    private Course1v1DetailActivity activity;

    @UiThread
    public Course1v1DetailActivity_ViewBinding(Course1v1DetailActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public Course1v1DetailActivity_ViewBinding(Course1v1DetailActivity activity, View source) {
        this.activity = activity;
        // The AsType lookups also cast to the given class and fail with the field description if
        // the view found is of another type; the plain findRequiredView lookups keep the result as
        // a View.
        activity.mScCourse1v1Detail = Utils.findRequiredViewAsType(source, R.id.sc_detail_1v1_course_root, "field 'mScCourse1v1Detail'", NestedScrollView.class);
        activity.mLayoutCourseTitle = Utils.findRequiredView(source, R.id.activity_detail_1v1_course_title, "field 'mLayoutCourseTitle'");
        activity.mTvCourseDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_detail_title, "field 'mTvCourseDetailTitle'", TextView.class);
        activity.mViewCoursePreVideo = Utils.findRequiredView(source, R.id.detail_1v1_course_pre_video, "field 'mViewCoursePreVideo'");
        activity.mIvPreVideoImg = Utils.findRequiredViewAsType(source, R.id.iv_pre_video_img, "field 'mIvPreVideoImg'", ImageView.class);
        activity.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        activity.mTvCourseTitle = Utils.findRequiredViewAsType(source, R.id.course_title, "field 'mTvCourseTitle'", TextView.class);
        activity.mTvCourseUnit = Utils.findRequiredViewAsType(source, R.id.course_unit, "field 'mTvCourseUnit'", TextView.class);
        activity.mTvCourseTime = Utils.findRequiredViewAsType(source, R.id.course_time, "field 'mTvCourseTime'", TextView.class);
        activity.mTvCountDownTime = Utils.findRequiredViewAsType(source, R.id.tv_count_down_time, "field 'mTvCountDownTime'", TextView.class);
        // Custom widget classes such as TalkImageView, QQSkypeView, CourseDetailItemView and
        // WonderfulShareView are type-checked the same way as platform widgets.
        activity.mIvTeaPic = Utils.findRequiredViewAsType(source, R.id.iv_course_tea_pic, "field 'mIvTeaPic'", TalkImageView.class);
        activity.mTvTeaName = Utils.findRequiredViewAsType(source, R.id.tv_course_tea_name, "field 'mTvTeaName'", TextView.class);
        activity.mTvCourseCost = Utils.findRequiredViewAsType(source, R.id.tv_course_cost, "field 'mTvCourseCost'", TextView.class);
        activity.mViewQQSkape = Utils.findRequiredViewAsType(source, R.id.view_qq_skype, "field 'mViewQQSkape'", QQSkypeView.class);
        activity.mTvEnterClass = Utils.findRequiredViewAsType(source, R.id.tv_enter_class, "field 'mTvEnterClass'", TextView.class);
        activity.mCourseDetailItemView = Utils.findRequiredViewAsType(source, R.id.course_detail_item_view, "field 'mCourseDetailItemView'", CourseDetailItemView.class);
        activity.mLayoutCourseCell = Utils.findRequiredView(source, R.id.course_cell_layout, "field 'mLayoutCourseCell'");
        activity.mlayoutCompanionParent = Utils.findRequiredView(source, R.id.rl_companion_parent, "field 'mlayoutCompanionParent'");
        activity.mTvCompanionParentTip = Utils.findRequiredViewAsType(source, R.id.tv_companion_parent_tip, "field 'mTvCompanionParentTip'", TextView.class);
        activity.mlayoutDownloadPdf = Utils.findRequiredView(source, R.id.rl_download_pdf, "field 'mlayoutDownloadPdf'");
        activity.mTvDownloadPdf = Utils.findRequiredViewAsType(source, R.id.tv_download_pdf, "field 'mTvDownloadPdf'", TextView.class);
        activity.mlayoutChangePdf = Utils.findRequiredView(source, R.id.rl_change_pdf, "field 'mlayoutChangePdf'");
        // The description string carries the field name exactly as declared, so an error message
        // points at that field even where the id and field names differ.
        activity.mBtnCanale = Utils.findRequiredView(source, R.id.btn_cannel, "field 'mBtnCanale'");
        activity.mTvCancleNotice = Utils.findRequiredViewAsType(source, R.id.tv_cancel_notice, "field 'mTvCancleNotice'", TextView.class);
        activity.mlayoutLookEva = Utils.findRequiredView(source, R.id.rl_course_lookEva, "field 'mlayoutLookEva'");
        activity.mTvLookTeaEvaTip = Utils.findRequiredViewAsType(source, R.id.tv_look_tea_eva_arrow_tip, "field 'mTvLookTeaEvaTip'", TextView.class);
        activity.mCbLookTeaEva = Utils.findRequiredViewAsType(source, R.id.cb_look_tea_eva, "field 'mCbLookTeaEva'", ImageView.class);
        activity.mWonderShareView = Utils.findRequiredViewAsType(source, R.id.view_wonderful_share, "field 'mWonderShareView'", WonderfulShareView.class);
        activity.mlayoutCourseReplay = Utils.findRequiredView(source, R.id.rl_course_replay, "field 'mlayoutCourseReplay'");
        activity.mTvCourseReplayTip = Utils.findRequiredViewAsType(source, R.id.tv_course_replay_tip, "field 'mTvCourseReplayTip'", TextView.class);
        activity.mlayoutChatHistoryRecord = Utils.findRequiredView(source, R.id.rl_chat_history_record, "field 'mlayoutChatHistoryRecord'");
        activity.mLayoutShareCard = Utils.findRequiredView(source, R.id.layout_share_card, "field 'mLayoutShareCard'");
        activity.mTvShareCard = Utils.findRequiredViewAsType(source, R.id.tv_share_card, "field 'mTvShareCard'", TextView.class);
        activity.mIvMather = Utils.findRequiredViewAsType(source, R.id.iv_mather, "field 'mIvMather'", ImageView.class);
        activity.mTvNoticeTip = Utils.findRequiredViewAsType(source, R.id.tv_notice_tip, "field 'mTvNoticeTip'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading and clearing the activity reference first makes a second call throw instead of
        // quietly nulling the fields again.
        Course1v1DetailActivity target = this.activity;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;
        // Every field set in the constructor is reset to null here, letting the views be released
        // along with the activity; keep this list in step with the constructor when adding or
        // removing a binding.
        target.mScCourse1v1Detail = null;
        target.mLayoutCourseTitle = null;
        target.mTvCourseDetailTitle = null;
        target.mViewCoursePreVideo = null;
        target.mIvPreVideoImg = null;
        target.mIvBack = null;
        target.mTvCourseTitle = null;
        target.mTvCourseUnit = null;
        target.mTvCourseTime = null;
        target.mTvCountDownTime = null;
        target.mIvTeaPic = null;
        target.mTvTeaName = null;
        target.mTvCourseCost = null;
        target.mViewQQSkape = null;
        target.mTvEnterClass = null;
        target.mCourseDetailItemView = null;
        target.mLayoutCourseCell = null;
        target.mlayoutCompanionParent = null;
        target.mTvCompanionParentTip = null;
        target.mlayoutDownloadPdf = null;
        target.mTvDownloadPdf = null;
        target.mlayoutChangePdf = null;
        target.mBtnCanale = null;
        target.mTvCancleNotice = null;
        target.mlayoutLookEva = null;
        target.mTvLookTeaEvaTip = null;
        target.mCbLookTeaEva = null;
        target.mWonderShareView = null;
        target.mlayoutCourseReplay = null;
        target.mTvCourseReplayTip = null;
        target.mlayoutChatHistoryRecord = null;
        target.mLayoutShareCard = null;
        target.mTvShareCard = null;
        target.mIvMather = null;
        // After unbind the activity's view fields are all null, so any later code touching them
        // must handle null.
        target.mTvNoticeTip = null;
    }
}
