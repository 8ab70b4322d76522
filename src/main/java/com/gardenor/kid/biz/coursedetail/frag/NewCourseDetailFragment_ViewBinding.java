/*
 * Wires a NewCourseDetailFragment to its layout. The constructor finds each required view by id,
 * assigns most of them to the fragment's fields, and attaches debounced click listeners to
 * fourteen of them. Every one of those listeners forwards the clicked view to the fragment's
 * single onClick method. Views that carry listeners are also kept in private fields of this
 * binder, so that unbind, called once after construction, can detach each listener and null each
 * reference.
 */
package com.gardenor.kid.biz.coursedetail.frag;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.kid.R;
import com.gardenor.kid.biz.coursedetail.view.CourseDetailCellView;
import com.gardenor.kid.biz.coursedetail.view.CourseDetailItemView;
import com.gardenor.kid.biz.coursedetail.view.IURdetailPictureBookView;
import com.gardenor.kid.biz.coursedetail.view.UnitTestView;
import com.gardenor.kid.biz.coursedetail.view.WonderfulShareView;

public class NewCourseDetailFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, and that null state is what makes a second unbind throw.
   */
  private NewCourseDetailFragment target;

  /**
   * Every view given a click listener is held here so unbind can reach it. Five of them (pre-video
   * image, pre-video frame, enter-class, course-pre and homework) have no field on the fragment,
   * so these fields are the binder's only references to them.
   */
  private View baddeviceTipView;
  private View teaPicView;
  private View doEvaluateView;
  private View downloadPdfView;
  private View updateMaterialView;
  private View chatHistoryView;
  private View foreignCommentsView;
  private View courseRecordView;
  private View cancelButton;
  private View preVideoImgView;
  private View coursePreVideoView;
  private View enterClassView;
  private View coursePreView;
  private View homeworkView;

  /**
   * target is final so the anonymous listeners below can capture it. Each listener therefore keeps
   * the fragment reachable from its view until unbind removes the listener.
   */
  public NewCourseDetailFragment_ViewBinding(final NewCourseDetailFragment target, View source) {
    this.target = target;

    // Plain View lookup with no cast, so any view type at this id is accepted and only a missing
    // id throws.
    target.mLayoutPreVideo = Utils.findRequiredView(source, R.id.layout_pre_video, "field 'mLayoutPreVideo'");
    View view;
    // A view that is both a field and a click source is looked up once as View, then cast with
    // castView. The same instance then serves as the field, the private reference and the listener
    // host. The description string names both uses for the exception message.
    view = Utils.findRequiredView(source, R.id.ll_baddevice_tip, "field 'mLlBaddeviceTip' and method 'onClick'");
    target.mLlBaddeviceTip = Utils.castView(view, R.id.ll_baddevice_tip, "field 'mLlBaddeviceTip'", LinearLayout.class);
    baddeviceTipView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before the previous
    // debounced click's re-enable step has run on the main thread. A fast double tap here reaches
    // onClick once. Because the gate is shared by all such listeners, quick taps on two different
    // bound views in the same pass also yield a single call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All fourteen listeners call this same method, so the fragment must tell the sources
        // apart from the view argument alone.
        target.onClick(v);
      }
    });
    target.mTvBaddeviceTips = Utils.findRequiredViewAsType(source, R.id.tv_baddevice_tips, "field 'mTvBaddeviceTips'", TextView.class);
    target.mIvBaddeviceMask = Utils.findRequiredViewAsType(source, R.id.baddevice_qustion_mask, "field 'mIvBaddeviceMask'", ImageView.class);
    target.mTvCourseTitle = Utils.findRequiredViewAsType(source, R.id.course_title, "field 'mTvCourseTitle'", TextView.class);
    target.mTvCourseUnit = Utils.findRequiredViewAsType(source, R.id.course_unit, "field 'mTvCourseUnit'", TextView.class);
    target.mTvCourseTime = Utils.findRequiredViewAsType(source, R.id.course_time, "field 'mTvCourseTime'", TextView.class);
    target.mTvCountDownTime = Utils.findRequiredViewAsType(source, R.id.tv_count_down_time, "field 'mTvCountDownTime'", TextView.class);
    // The teacher photo must be a WebImageView; castView throws if the layout puts another view
    // type at this id.
    view = Utils.findRequiredView(source, R.id.iv_course_tea_pic, "field 'mIvTeaPic' and method 'onClick'");
    target.mIvTeaPic = Utils.castView(view, R.id.iv_course_tea_pic, "field 'mIvTeaPic'", WebImageView.class);
    teaPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvTeaName = Utils.findRequiredViewAsType(source, R.id.tv_course_tea_name, "field 'mTvTeaName'", TextView.class);
    target.mTvCourseCost = Utils.findRequiredViewAsType(source, R.id.tv_course_cost, "field 'mTvCourseCost'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_do_evaluate, "field 'mTvDoEvaluate' and method 'onClick'");
    target.mTvDoEvaluate = Utils.castView(view, R.id.tv_do_evaluate, "field 'mTvDoEvaluate'", TextView.class);
    doEvaluateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mCourseDetailItemView = Utils.findRequiredViewAsType(source, R.id.course_detail_item_view, "field 'mCourseDetailItemView'", CourseDetailItemView.class);
    target.mWonderfulShareView = Utils.findRequiredViewAsType(source, R.id.view_wonderful_share, "field 'mWonderfulShareView'", WonderfulShareView.class);
    target.mWonderfulShareDivider = Utils.findRequiredView(source, R.id.wonderful_share_divider, "field 'mWonderfulShareDivider'");
    target.mDividerCellview = Utils.findRequiredView(source, R.id.coursedetailcellview_divider, "field 'mDividerCellview'");
    target.mCompanionParentCellView = Utils.findRequiredViewAsType(source, R.id.cell_companion_parent, "field 'mCompanionParentCellView'", CourseDetailCellView.class);
    view = Utils.findRequiredView(source, R.id.cell_download_pdf, "field 'mDownloadPdfCellView' and method 'onClick'");
    target.mDownloadPdfCellView = Utils.castView(view, R.id.cell_download_pdf, "field 'mDownloadPdfCellView'", CourseDetailCellView.class);
    downloadPdfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cell_update_material, "field 'mUpdateMaterialCellView' and method 'onClick'");
    target.mUpdateMaterialCellView = Utils.castView(view, R.id.cell_update_material, "field 'mUpdateMaterialCellView'", CourseDetailCellView.class);
    updateMaterialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cell_chat_history, "field 'mChatCellView' and method 'onClick'");
    target.mChatCellView = Utils.castView(view, R.id.cell_chat_history, "field 'mChatCellView'", CourseDetailCellView.class);
    chatHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cell_foreign_comments, "field 'mForeignCommentsCellView' and method 'onClick'");
    target.mForeignCommentsCellView = Utils.castView(view, R.id.cell_foreign_comments, "field 'mForeignCommentsCellView'", CourseDetailCellView.class);
    foreignCommentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cell_course_record, "field 'mCourseRecordCellView' and method 'onClick'");
    target.mCourseRecordCellView = Utils.castView(view, R.id.cell_course_record, "field 'mCourseRecordCellView'", CourseDetailCellView.class);
    courseRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound as a Button, so a layout that swaps this id to another widget type fails here at
    // construction.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'mBtnCancel' and method 'onClick'");
    target.mBtnCancel = Utils.castView(view, R.id.btn_cancel, "field 'mBtnCancel'", Button.class);
    cancelButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvCancelNotice = Utils.findRequiredViewAsType(source, R.id.tv_cancel_notice, "field 'mTvCancelNotice'", TextView.class);
    target.mUnitestDivider = Utils.findRequiredView(source, R.id.unitest_view_divider, "field 'mUnitestDivider'");
    // The unit-test and picture-book views are each bound together with a separate divider view.
    target.mIURunitTestView = Utils.findRequiredViewAsType(source, R.id.iur_detail_unittest_view, "field 'mIURunitTestView'", UnitTestView.class);
    target.mPictureBookDivider = Utils.findRequiredView(source, R.id.picture_book_divider, "field 'mPictureBookDivider'");
    target.mPictureBookRecordView = Utils.findRequiredViewAsType(source, R.id.iur_detail_picturebr_view, "field 'mPictureBookRecordView'", IURdetailPictureBookView.class);
    // From here on, views are bound only for their clicks: the description names just the method,
    // and nothing is written to the fragment.
    view = Utils.findRequiredView(source, R.id.iv_pre_video_img, "method 'onClick'");
    preVideoImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_course_pre_video, "method 'onClick'");
    coursePreVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_enterclass, "method 'onClick'");
    enterClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_course_pre, "method 'onClick'");
    coursePreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_homework, "method 'onClick'");
    homeworkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // target is copied to a local and the field is nulled first, so a repeated call sees null and
    // throws instead of writing to fields that are already cleared.
    NewCourseDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields means the fragment no longer holds the bound view hierarchy after
    // unbinding.
    target.mLayoutPreVideo = null;
    target.mLlBaddeviceTip = null;
    target.mTvBaddeviceTips = null;
    target.mIvBaddeviceMask = null;
    target.mTvCourseTitle = null;
    target.mTvCourseUnit = null;
    target.mTvCourseTime = null;
    target.mTvCountDownTime = null;
    target.mIvTeaPic = null;
    target.mTvTeaName = null;
    target.mTvCourseCost = null;
    target.mTvDoEvaluate = null;
    target.mCourseDetailItemView = null;
    target.mWonderfulShareView = null;
    target.mWonderfulShareDivider = null;
    target.mDividerCellview = null;
    target.mCompanionParentCellView = null;
    target.mDownloadPdfCellView = null;
    target.mUpdateMaterialCellView = null;
    target.mChatCellView = null;
    target.mForeignCommentsCellView = null;
    target.mCourseRecordCellView = null;
    target.mBtnCancel = null;
    target.mTvCancelNotice = null;
    target.mUnitestDivider = null;
    target.mIURunitTestView = null;
    target.mPictureBookDivider = null;
    target.mPictureBookRecordView = null;

    // Each listener is removed before its reference is dropped, because the anonymous listener
    // captures the fragment and would otherwise tie it to any view that outlives the binding.
    // These calls rely on the constructor having finished, so every stored view is non-null here.
    baddeviceTipView.setOnClickListener(null);
    baddeviceTipView = null;
    teaPicView.setOnClickListener(null);
    teaPicView = null;
    doEvaluateView.setOnClickListener(null);
    doEvaluateView = null;
    downloadPdfView.setOnClickListener(null);
    downloadPdfView = null;
    updateMaterialView.setOnClickListener(null);
    updateMaterialView = null;
    chatHistoryView.setOnClickListener(null);
    chatHistoryView = null;
    foreignCommentsView.setOnClickListener(null);
    foreignCommentsView = null;
    courseRecordView.setOnClickListener(null);
    courseRecordView = null;
    cancelButton.setOnClickListener(null);
    cancelButton = null;
    preVideoImgView.setOnClickListener(null);
    preVideoImgView = null;
    coursePreVideoView.setOnClickListener(null);
    coursePreVideoView = null;
    enterClassView.setOnClickListener(null);
    enterClassView = null;
    coursePreView.setOnClickListener(null);
    coursePreView = null;
    // homeworkView is the last click view bound in the constructor. Adding another click view
    // needs a new private field, its setup in the constructor, and a matching detach-and-null pair
    // here.
    homeworkView.setOnClickListener(null);
    homeworkView = null;
  }
}
