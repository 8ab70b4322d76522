/*
 * Connects the five @BindView fields of CoursePastItemView to views looked up by id under a source
 * view and clears them on unbind. The one-argument constructor uses the target itself as source,
 * which matches ButterKnife.bind(this) in the view.
 */
package com.gardenor.kid.biz.course.schedule.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.kid.R;

public class CoursePastItemView_ViewBinding implements Unbinder {

  private CoursePastItemView target;

  public CoursePastItemView_ViewBinding(CoursePastItemView target) {
    this(target, target);
  }

  public CoursePastItemView_ViewBinding(CoursePastItemView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another type, naming the quoted
    // field in the message.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivTeaAvatar = Utils.findRequiredViewAsType(source, R.id.iv_tea_avatar, "field 'ivTeaAvatar'", WebImageView.class);
    target.tvTeaName = Utils.findRequiredViewAsType(source, R.id.tv_tea_name, "field 'tvTeaName'", TextView.class);
    target.tvDo = Utils.findRequiredViewAsType(source, R.id.tv_do, "field 'tvDo'", TextView.class);
  }

  @Override
  public void unbind() {
    CoursePastItemView target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All five fields become null, so the view must not touch them after unbind.
    target.tvTime = null;
    target.tvTitle = null;
    target.ivTeaAvatar = null;
    target.tvTeaName = null;
    target.tvDo = null;
  }
}
