/*
 * Binds a NewCourseDetailFragment's view fields to views found under a root view, and sends clicks
 * on nineteen of those views to the fragment's single onClick(View). The constructor looks up each
 * view by resource id and casts it to the type of the matching fragment field. It also keeps its
 * own reference to every clickable view, including the ones the fragment has no field for, so that
 * unbind can later detach their listeners. unbind is meant to run once, when the fragment's views
 * go away. After it runs, the fragment's bound fields are null and no bound view keeps a listener.
 * A second call throws.
 */
package com.gardenor.coursedetail.ui.detail;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.view.CourseDetailCellView;
import com.gardenor.kid.biz.coursedetail.view.CourseDetailItemView;
import com.gardenor.kid.biz.coursedetail.view.IURdetailPictureBookView;
import com.gardenor.coursedetail.view.UnitTestView;
import com.gardenor.coursedetail.view.WonderfulShareView;

public class NewCourseDetailFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in. unbind sets this to null, and a later unbind treats
   * null as proof the bindings were already cleared.
   */
  private NewCourseDetailFragment target;
  /**
   * Each of these nineteen fields holds a view that got a click listener. unbind reads them to
   * remove those listeners, and for seven views (pre-video image, course pre-video, enter class,
   * course pre, homework, grading test, situational exercise) this is the only reference kept.
   */
  private View viewLlBaddeviceTip;
  private View viewIvCourseTeaPic;
  private View viewTvDoEvaluate;
  private View viewCellDownloadPdf;
  private View viewCellUpdateMaterial;
  private View viewCellChatHistory;
  private View viewCellForeignComments;
  private View viewCellCourseRecord;
  private View viewBtnCancel;
  private View viewRlLearnMore;
  private View viewIvPreVideoImg;
  private View viewFlCoursePreVideo;
  private View viewRlEnterclass;
  private View viewRlCoursePre;
  private View viewRlHomework;
  private View viewFlCourseGradingTest;
  private View viewRlAiEnterClass;
  private View viewRlAi1v1EnterLayout;
  private View viewClSituationalExercise;

  /**
   * Must run on the UI thread, with source being the root of the fragment's inflated layout. Every
   * lookup is required: a missing id or a wrong view type makes ButterKnife's Utils throw, and the
   * quoted description string names the field or method in that error. No later binding happens
   * after such a failure.
   */
  @UiThread
  public NewCourseDetailFragment_ViewBinding(final NewCourseDetailFragment target, View source) {
    this.target = target;

    // Reused for each view that has both a fragment field and a click listener: first looked up as
    // a plain View, then cast, then stored, then given its listener.
    View view;
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.sc_detail_1v1_course_root, "field 'nestedScrollView'", NestedScrollView.class);
    target.mLayoutPreVideo = Utils.findRequiredView(source, R.id.layout_pre_video, "field 'mLayoutPreVideo'");
    view = Utils.findRequiredView(source, R.id.ll_baddevice_tip, "field 'mLlBaddeviceTip' and method 'onClick'");
    // castView checks the already found view against LinearLayout. The same instance goes both to
    // the fragment field and to viewLlBaddeviceTip.
    target.mLlBaddeviceTip = Utils.castView(view, R.id.ll_baddevice_tip, "field 'mLlBaddeviceTip'", LinearLayout.class);
    viewLlBaddeviceTip = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives before the previous
    // click's re-enable has run on the main thread. A quick double tap therefore reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All nineteen listeners call this same target.onClick, so the fragment has to tell the
        // views apart by v.getId(). The anonymous class captures target, which is why unbind
        // removes the listeners.
        target.onClick(v);
      }
    });
    target.mTvBaddeviceTips = Utils.findRequiredViewAsType(source, R.id.tv_baddevice_tips, "field 'mTvBaddeviceTips'", TextView.class);
    target.mIvBaddeviceMask = Utils.findRequiredViewAsType(source, R.id.baddevice_qustion_mask, "field 'mIvBaddeviceMask'", ImageView.class);
    target.mTvCourseTitle = Utils.findRequiredViewAsType(source, R.id.course_title, "field 'mTvCourseTitle'", TextView.class);
    target.mTvCourseUnit = Utils.findRequiredViewAsType(source, R.id.course_unit, "field 'mTvCourseUnit'", TextView.class);
    target.mTvCourseTime = Utils.findRequiredViewAsType(source, R.id.course_time, "field 'mTvCourseTime'", TextView.class);
    target.mTvCountDownTime = Utils.findRequiredViewAsType(source, R.id.tv_count_down_time, "field 'mTvCountDownTime'", TextView.class);
    // The teacher picture is cast to WebImageView, a custom image class, and is also clickable.
    view = Utils.findRequiredView(source, R.id.iv_course_tea_pic, "field 'mIvTeaPic' and method 'onClick'");
    target.mIvTeaPic = Utils.castView(view, R.id.iv_course_tea_pic, "field 'mIvTeaPic'", WebImageView.class);
    viewIvCourseTeaPic = view;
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
    viewTvDoEvaluate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The following custom views and the dividers are only assigned to fields, with no listener.
    // The dividers are bound as plain View with no cast.
    target.mCourseDetailItemView = Utils.findRequiredViewAsType(source, R.id.course_detail_item_view, "field 'mCourseDetailItemView'", CourseDetailItemView.class);
    target.mWonderfulShareView = Utils.findRequiredViewAsType(source, R.id.view_wonderful_share, "field 'mWonderfulShareView'", WonderfulShareView.class);
    target.mWonderfulShareDivider = Utils.findRequiredView(source, R.id.wonderful_share_divider, "field 'mWonderfulShareDivider'");
    target.mDividerCellview = Utils.findRequiredView(source, R.id.coursedetailcellview_divider, "field 'mDividerCellview'");
    // Unlike the other CourseDetailCellView fields that follow it, the companion-parent cell gets
    // no click listener here.
    target.mCompanionParentCellView = Utils.findRequiredViewAsType(source, R.id.cell_companion_parent, "field 'mCompanionParentCellView'", CourseDetailCellView.class);
    // The five cells from download PDF to course record each get a typed field and a click
    // listener, in the same order their view fields are declared.
    view = Utils.findRequiredView(source, R.id.cell_download_pdf, "field 'mDownloadPdfCellView' and method 'onClick'");
    target.mDownloadPdfCellView = Utils.castView(view, R.id.cell_download_pdf, "field 'mDownloadPdfCellView'", CourseDetailCellView.class);
    viewCellDownloadPdf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cell_update_material, "field 'mUpdateMaterialCellView' and method 'onClick'");
    target.mUpdateMaterialCellView = Utils.castView(view, R.id.cell_update_material, "field 'mUpdateMaterialCellView'", CourseDetailCellView.class);
    viewCellUpdateMaterial = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cell_chat_history, "field 'mChatCellView' and method 'onClick'");
    target.mChatCellView = Utils.castView(view, R.id.cell_chat_history, "field 'mChatCellView'", CourseDetailCellView.class);
    viewCellChatHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cell_foreign_comments, "field 'mForeignCommentsCellView' and method 'onClick'");
    target.mForeignCommentsCellView = Utils.castView(view, R.id.cell_foreign_comments, "field 'mForeignCommentsCellView'", CourseDetailCellView.class);
    viewCellForeignComments = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cell_course_record, "field 'mCourseRecordCellView' and method 'onClick'");
    target.mCourseRecordCellView = Utils.castView(view, R.id.cell_course_record, "field 'mCourseRecordCellView'", CourseDetailCellView.class);
    viewCellCourseRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The cancel button is cast to Button and clicks go to onClick. mTvCancelNotice, bound next,
    // is display only.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'mBtnCancel' and method 'onClick'");
    target.mBtnCancel = Utils.castView(view, R.id.btn_cancel, "field 'mBtnCancel'", Button.class);
    viewBtnCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvCancelNotice = Utils.findRequiredViewAsType(source, R.id.tv_cancel_notice, "field 'mTvCancelNotice'", TextView.class);
    target.mUnitestDivider = Utils.findRequiredView(source, R.id.unitest_view_divider, "field 'mUnitestDivider'");
    target.mIURunitTestView = Utils.findRequiredViewAsType(source, R.id.iur_detail_unittest_view, "field 'mIURunitTestView'", UnitTestView.class);
    target.mPictureBookDivider = Utils.findRequiredView(source, R.id.picture_book_divider, "field 'mPictureBookDivider'");
    target.mPictureBookRecordView = Utils.findRequiredViewAsType(source, R.id.iur_detail_picturebr_view, "field 'mPictureBookRecordView'", IURdetailPictureBookView.class);
    // The learn-more row is the last view in this block that has both a RelativeLayout field and a
    // click listener.
    view = Utils.findRequiredView(source, R.id.rl_learn_more, "field 'mLearnMore' and method 'onClick'");
    target.mLearnMore = Utils.castView(view, R.id.rl_learn_more, "field 'mLearnMore'", RelativeLayout.class);
    viewRlLearnMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views described only as "method 'onClick'" are never assigned to the fragment. The reference
    // is kept only in this class, so unbind can clear the listener.
    viewIvPreVideoImg = Utils.findRequiredView(source, R.id.iv_pre_video_img, "method 'onClick'");
    viewIvPreVideoImg.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    viewFlCoursePreVideo = Utils.findRequiredView(source, R.id.fl_course_pre_video, "method 'onClick'");
    viewFlCoursePreVideo.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    viewRlEnterclass = Utils.findRequiredView(source, R.id.rl_enterclass, "method 'onClick'");
    viewRlEnterclass.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    viewRlCoursePre = Utils.findRequiredView(source, R.id.rl_course_pre, "method 'onClick'");
    viewRlCoursePre.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    viewRlHomework = Utils.findRequiredView(source, R.id.rl_homework, "method 'onClick'");
    viewRlHomework.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    viewFlCourseGradingTest = Utils.findRequiredView(source, R.id.fl_course_grading_test, "method 'onClick'");
    viewFlCourseGradingTest.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Here the listener is set through viewRlAiEnterClass rather than view. Both point to the same
    // object, so the effect is identical.
    view = Utils.findRequiredView(source, R.id.rl_ai_enter_class, "field 'mAiEnterClass' and method 'onClick'");
    target.mAiEnterClass = Utils.castView(view, R.id.rl_ai_enter_class, "field 'mAiEnterClass'", RelativeLayout.class);
    viewRlAiEnterClass = view;
    viewRlAiEnterClass.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ai_1v1_enter_layout, "field 'mAi1v1EnterClass' and method 'onClick'");
    target.mAi1v1EnterClass = Utils.castView(view, R.id.rl_ai_1v1_enter_layout, "field 'mAi1v1EnterClass'", RelativeLayout.class);
    viewRlAi1v1EnterLayout = view;
    viewRlAi1v1EnterLayout.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The situational-exercise view is the last one bound. Like the other listener-only views, the
    // fragment can reach it only through the id passed to onClick.
    viewClSituationalExercise = Utils.findRequiredView(source, R.id.cl_situational_exercise, "method 'onClick'");
    viewClSituationalExercise.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target into a local variable so the field can be cleared first, while the fragment's
    // fields are still reachable through the local.
    NewCourseDetailFragment target = this.target;
    // A second unbind, or any unbind after the first, fails here before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Sets to null every fragment field the constructor assigned, 32 in total, so the fragment no
    // longer points at the views after unbind.
    target.nestedScrollView = null;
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
    target.mLearnMore = null;
    target.mAiEnterClass = null;
    target.mAi1v1EnterClass = null;

    // Removing each listener drops the view's hold on the captured fragment. Each reference is
    // then set to null so this object no longer holds the view either.
    viewLlBaddeviceTip.setOnClickListener(null);
    viewLlBaddeviceTip = null;
    viewIvCourseTeaPic.setOnClickListener(null);
    viewIvCourseTeaPic = null;
    viewTvDoEvaluate.setOnClickListener(null);
    viewTvDoEvaluate = null;
    viewCellDownloadPdf.setOnClickListener(null);
    viewCellDownloadPdf = null;
    viewCellUpdateMaterial.setOnClickListener(null);
    viewCellUpdateMaterial = null;
    viewCellChatHistory.setOnClickListener(null);
    viewCellChatHistory = null;
    viewCellForeignComments.setOnClickListener(null);
    viewCellForeignComments = null;
    viewCellCourseRecord.setOnClickListener(null);
    viewCellCourseRecord = null;
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
    viewRlLearnMore.setOnClickListener(null);
    viewRlLearnMore = null;
    viewIvPreVideoImg.setOnClickListener(null);
    viewIvPreVideoImg = null;
    viewFlCoursePreVideo.setOnClickListener(null);
    viewFlCoursePreVideo = null;
    viewRlEnterclass.setOnClickListener(null);
    viewRlEnterclass = null;
    viewRlCoursePre.setOnClickListener(null);
    viewRlCoursePre = null;
    viewRlHomework.setOnClickListener(null);
    viewRlHomework = null;
    viewFlCourseGradingTest.setOnClickListener(null);
    viewFlCourseGradingTest = null;
    viewRlAiEnterClass.setOnClickListener(null);
    viewRlAiEnterClass = null;
    viewRlAi1v1EnterLayout.setOnClickListener(null);
    viewRlAi1v1EnterLayout = null;
    viewClSituationalExercise.setOnClickListener(null);
    viewClSituationalExercise = null;
  }
}
