/*
 * Connects TeacherRecFragment's view fields and its click handler to the inflated layout, and
 * disconnects them again. The constructor looks up each required view by id, casts it to the
 * field's type and stores it on the target. Four views send their clicks to click(View) through
 * debouncing listeners that filter out rapid repeat taps. Each clickable view is also kept in its
 * own field so unbind can detach its listener. Unbind clears everything and may run only once.
 */
package com.gardenor.bespoke.ui.teacher.recommend;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.airbnb.lottie.LottieAnimationView;
import com.gardenor.basiclib.widget.SequentialLayout;
import com.gardenor.basiclib.widget.StarView;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.bespoke.view.PlayVoiceView;

import app.res.R2;

public class TeacherRecFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. Unbind sets it to null, which marks the binding as cleared.
   */
  private TeacherRecFragment target;

  private View view1;

  private View view2;

  private View view3;

  private View view4;

  @UiThread
  public TeacherRecFragment_ViewBinding(final TeacherRecFragment target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw when the id is missing from the layout or the view has a
    // different type, so the layout and field types must match.
    target.mTeacherAvatar = Utils.findRequiredViewAsType(source, R2.id.iv_teacher_photo, "field 'mTeacherAvatar'", WebImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R2.id.tv_teadetail_name, "field 'mTvName'", TextView.class);
    target.mStarView = Utils.findRequiredViewAsType(source, R2.id.iv_bookClass_star, "field 'mStarView'", StarView.class);
    target.mTvLikes = Utils.findRequiredViewAsType(source, R2.id.tv_teadtail_like, "field 'mTvLikes'", TextView.class);
    target.mTags = Utils.findRequiredViewAsType(source, R2.id.tv_tags, "field 'mTags'", SequentialLayout.class);
    target.mImIntroduce = Utils.findRequiredViewAsType(source, R2.id.iv_teadetail_introduce, "field 'mImIntroduce'", PlayVoiceView.class);
    // A view that is both a field and a click target is looked up once. It is then cast for the
    // field and given the listener.
    view = Utils.findRequiredView(source, R2.id.iv_tea_collect, "field 'mCollectIv' and method 'click'");
    target.mCollectIv = Utils.castView(view, R2.id.iv_tea_collect, "field 'mCollectIv'", LottieAnimationView.class);
    view1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R2.id.tv_collect_num, "field 'mTvCollectNum' and method 'click'");
    target.mTvCollectNum = Utils.castView(view, R2.id.tv_collect_num, "field 'mTvCollectNum'", TextView.class);
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R2.id.tv_bespoke, "field 'mTvBespoke' and method 'click'");
    target.mTvBespoke = Utils.castView(view, R2.id.tv_bespoke, "field 'mTvBespoke'", TextView.class);
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.mTvFirstComment = Utils.findRequiredViewAsType(source, R2.id.tv_user_comment, "field 'mTvFirstComment'", TextView.class);
    target.mEvaluationAvatar = Utils.findRequiredViewAsType(source, R2.id.iv_evalute_photo, "field 'mEvaluationAvatar'", WebImageView.class);
    target.mEvaluationInfo = Utils.findRequiredViewAsType(source, R2.id.tv_evalute_info, "field 'mEvaluationInfo'", TextView.class);
    // The question mark has no field in the fragment and is kept only in view4, so unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R2.id.iv_question_mark, "method 'click'");
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherRecFragment target = this.target;
    // A second unbind finds the target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the fragment's references to the old view hierarchy.
    // Fragment code that uses these fields after this point gets null.
    target.mTeacherAvatar = null;
    target.mTvName = null;
    target.mStarView = null;
    target.mTvLikes = null;
    target.mTags = null;
    target.mImIntroduce = null;
    target.mCollectIv = null;
    target.mTvCollectNum = null;
    target.mTvBespoke = null;
    target.mTvFirstComment = null;
    target.mEvaluationAvatar = null;
    target.mEvaluationInfo = null;

    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
  }
}
