/*
 * Finds the views of a TeacherDetailNewActivity layout by resource id and assigns them to the
 * activity's fields, then clears those fields on unbind. The one-argument constructor searches the
 * activity's decor view, the two-argument one any given root. Every lookup is required and
 * checked, so a missing id or wrong view class throws during construction. unbind works once;
 * afterwards the stored target is null and another call throws IllegalStateException.
 */
package com.gardenor.kid.biz.teacher.detail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.basiclib.widget.SequentialLayout;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.kid.R;
import com.gardenor.bespoke.view.DatePickerView;
import com.gardenor.appstub.bespoke.view.MyHorizontalScrollView;
import com.gardenor.appstub.bespoke.MyVerticalScrollView;
import com.gardenor.bespoke.view.PlayVoiceView;
import com.gardenor.bespoke.view.TimePickerView;

public class TeacherDetailNewActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private TeacherDetailNewActivity target;

  public TeacherDetailNewActivity_ViewBinding(TeacherDetailNewActivity target) {
    // getDecorView is the root searched, so call this only after the activity's content view is in
    // place.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredViewAsType call both locates the view and checks it against the given class,
   * throwing if either fails.
   */
  public TeacherDetailNewActivity_ViewBinding(TeacherDetailNewActivity target, View source) {
    this.target = target;

    target.mDateView = Utils.findRequiredViewAsType(source, R.id.mDateView, "field 'mDateView'", DatePickerView.class);
    // The field mTimeView takes the view with id mTimeView_time, and the field mTimeView_time
    // takes MyHScrollView_time as a MyHorizontalScrollView; names and ids differ, so go by the id.
    target.mTimeView = Utils.findRequiredViewAsType(source, R.id.mTimeView_time, "field 'mTimeView'", TimePickerView.class);
    target.mTimeView_head = Utils.findRequiredViewAsType(source, R.id.mTimeView_head, "field 'mTimeView_head'", TimePickerView.class);
    target.mVerticalScrollView = Utils.findRequiredViewAsType(source, R.id.MVerticalScrollView, "field 'mVerticalScrollView'", MyVerticalScrollView.class);
    target.myHScrollView_head = Utils.findRequiredViewAsType(source, R.id.MyHScrollView_head, "field 'myHScrollView_head'", MyHorizontalScrollView.class);
    target.mTimeView_time = Utils.findRequiredViewAsType(source, R.id.MyHScrollView_time, "field 'mTimeView_time'", MyHorizontalScrollView.class);
    target.mHScrollView_date = Utils.findRequiredViewAsType(source, R.id.MyHScrollView_date, "field 'mHScrollView_date'", MyHorizontalScrollView.class);
    target.mIvTeaPhonto = Utils.findRequiredViewAsType(source, R.id.iv_teacher_photo, "field 'mIvTeaPhonto'", WebImageView.class);
    target.mTvTeaName = Utils.findRequiredViewAsType(source, R.id.tv_teadetail_name, "field 'mTvTeaName'", TextView.class);
    target.mLinearTeaDetail = Utils.findRequiredViewAsType(source, R.id.ll_teacher_detail, "field 'mLinearTeaDetail'", LinearLayout.class);
    target.mIvTeaMp3 = Utils.findRequiredViewAsType(source, R.id.iv_teadetail_introduce, "field 'mIvTeaMp3'", PlayVoiceView.class);
    target.mTvTeaDes1 = Utils.findRequiredViewAsType(source, R.id.tv_detail_teadesc1, "field 'mTvTeaDes1'", TextView.class);
    // Typed as ViewGroup, so any container class in the layout passes the check.
    target.mLayoutTeaDesc2 = Utils.findRequiredViewAsType(source, R.id.ll_detail_teadesc2, "field 'mLayoutTeaDesc2'", ViewGroup.class);
    target.mTvTeaDes2 = Utils.findRequiredViewAsType(source, R.id.tv_detail_teadesc2, "field 'mTvTeaDes2'", TextView.class);
    target.mLayoutTeaDesc3 = Utils.findRequiredViewAsType(source, R.id.ll_detail_teadesc3, "field 'mLayoutTeaDesc3'", ViewGroup.class);
    target.mTvTeaDes3 = Utils.findRequiredViewAsType(source, R.id.tv_detail_teadesc3, "field 'mTvTeaDes3'", TextView.class);
    target.mTvTeaOpenDes = Utils.findRequiredViewAsType(source, R.id.iv_teadetail_open, "field 'mTvTeaOpenDes'", TextView.class);
    target.mTvClassNum = Utils.findRequiredViewAsType(source, R.id.tv_selected_classnum, "field 'mTvClassNum'", TextView.class);
    target.mTvSureOrder = Utils.findRequiredViewAsType(source, R.id.tv_sure_order, "field 'mTvSureOrder'", TextView.class);
    target.mTvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_teadetail_commentNum, "field 'mTvCommentNum'", TextView.class);
    target.mTvTeacherScore = Utils.findRequiredViewAsType(source, R.id.iv_teacher_score, "field 'mTvTeacherScore'", TextView.class);
    target.mTags = Utils.findRequiredViewAsType(source, R.id.teacher_tags, "field 'mTags'", SequentialLayout.class);
    // Plain View lookup with no class check; btnQuestion below is bound the same way.
    target.mBottomBar = Utils.findRequiredView(source, R.id.bottom_bar, "field 'mBottomBar'");
    target.mLlTeaNoTime = Utils.findRequiredViewAsType(source, R.id.ll_seaname_noresult, "field 'mLlTeaNoTime'", LinearLayout.class);
    // The view with id iv_tea_collect must be a Button, despite the iv_ prefix.
    target.mIvCollect = Utils.findRequiredViewAsType(source, R.id.iv_tea_collect, "field 'mIvCollect'", Button.class);
    target.mTvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect_num, "field 'mTvCollect'", TextView.class);
    target.mTvTeaTags = Utils.findRequiredViewAsType(source, R.id.tv_tags, "field 'mTvTeaTags'", SequentialLayout.class);
    // The id is spelled tv_teadtail_age in the resources, and the layout must contain exactly that
    // id.
    target.mTvTeaAge = Utils.findRequiredViewAsType(source, R.id.tv_teadtail_age, "field 'mTvTeaAge'", TextView.class);
    target.mImNation = Utils.findRequiredViewAsType(source, R.id.im_tea_nation, "field 'mImNation'", ImageView.class);
    target.mImageShare = Utils.findRequiredViewAsType(source, R.id.image_share, "field 'mImageShare'", ImageView.class);
    target.btnQuestion = Utils.findRequiredView(source, R.id.iv_question_mark, "field 'btnQuestion'");
  }

  @Override
  public void unbind() {
    // The target is kept in a local before this.target is nulled, so the fields below can still be
    // cleared.
    TeacherDetailNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field leaves the activity holding no view references once unbind returns.
    target.mDateView = null;
    target.mTimeView = null;
    target.mTimeView_head = null;
    target.mVerticalScrollView = null;
    target.myHScrollView_head = null;
    target.mTimeView_time = null;
    target.mHScrollView_date = null;
    target.mIvTeaPhonto = null;
    target.mTvTeaName = null;
    target.mLinearTeaDetail = null;
    target.mIvTeaMp3 = null;
    target.mTvTeaDes1 = null;
    target.mLayoutTeaDesc2 = null;
    target.mTvTeaDes2 = null;
    target.mLayoutTeaDesc3 = null;
    target.mTvTeaDes3 = null;
    target.mTvTeaOpenDes = null;
    target.mTvClassNum = null;
    target.mTvSureOrder = null;
    target.mTvCommentNum = null;
    target.mTvTeacherScore = null;
    target.mTags = null;
    target.mBottomBar = null;
    target.mLlTeaNoTime = null;
    target.mIvCollect = null;
    target.mTvCollect = null;
    target.mTvTeaTags = null;
    target.mTvTeaAge = null;
    target.mImNation = null;
    target.mImageShare = null;
    target.btnQuestion = null;
  }
}
