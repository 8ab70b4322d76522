/*
 * Wires TeacherRecItemView's annotated fields and click handler to the views of its inflated
 * layout, and releases them in unbind. The constructor looks up each required child by id, assigns
 * it to the target's field and routes four clickable views to the target's onClick. References to
 * those four views are kept so unbind can remove their listeners. unbind may run only once per
 * binding, and it clears both the target's fields and its own references.
 */
package com.gardenor.kid.biz.teacher.view;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardenor.afast.widget.image.TalkImageView;
import com.gardenor.kid.R;
import com.gardenor.kid.view.StarView;

public class TeacherRecItemView_ViewBinding implements Unbinder {
  private TeacherRecItemView target;

  private View viewTvMore;

  private View viewTvShowAi;

  private View viewRootTeacherRec;

  private View viewTvBespoke;

  @UiThread
  public TeacherRecItemView_ViewBinding(TeacherRecItemView target) {
    // Uses the target itself as the view tree to search, which matches the view inflating its
    // layout into itself.
    this(target, target);
  }

  @UiThread
  public TeacherRecItemView_ViewBinding(final TeacherRecItemView target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout; the quoted text names the field in
    // that error.
    target.mImAvatar = Utils.findRequiredViewAsType(source, R.id.iv_teacher_photo, "field 'mImAvatar'", TalkImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_teadetail_name, "field 'mTvName'", TextView.class);
    target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_teadtail_score, "field 'mTvScore'", TextView.class);
    target.mStarView = Utils.findRequiredViewAsType(source, R.id.iv_bookClass_star, "field 'mStarView'", StarView.class);
    target.mTvUsCika = Utils.findRequiredViewAsType(source, R.id.tv_us_cika, "field 'mTvUsCika'", TextView.class);
    target.mTvTags = Utils.findRequiredViewAsType(source, R.id.tv_tags, "field 'mTvTags'", TextView.class);
    target.mTvTeaLikes = Utils.findRequiredViewAsType(source, R.id.tv_teacher_likes, "field 'mTvTeaLikes'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_show_ai, "method 'onClick'");
    viewTvShowAi = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // so rapid taps do not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'onClick'");
    viewTvMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bespoke, "method 'onClick'");
    viewTvBespoke = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.root_teacher_rec, "method 'onClick'");
    viewRootTeacherRec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The drawable is loaded from the source view's context, so it follows that context's theme
    // and resources.
    target.mDrLikeYellow = ContextCompat.getDrawable(source.getContext(), R.drawable.icon_like_yellow);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherRecItemView target = this.target;
    // A second unbind call fails here because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImAvatar = null;
    target.mTvName = null;
    target.mTvScore = null;
    target.mStarView = null;
    target.mTvUsCika = null;
    target.mTvTags = null;
    target.mTvTeaLikes = null;
    target.mTvTime = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the target after unbinding.
    viewTvShowAi.setOnClickListener(null);
    viewTvShowAi = null;
    viewTvMore.setOnClickListener(null);
    viewTvMore = null;
    viewTvBespoke.setOnClickListener(null);
    viewTvBespoke = null;
    viewRootTeacherRec.setOnClickListener(null);
    viewRootTeacherRec = null;
  }
}
