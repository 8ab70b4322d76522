/*
 * Assigns each of CoursePastItemView's five bound fields from a source view and clears them again
 * on unbind.
 */
package com.gardenor.kid.fragment.course.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.afast.widget.image.TalkImageView;
import com.gardenor.kid.R;

public class CoursePastItemView_ViewBinding implements Unbinder {
  private CoursePastItemView target;

  @UiThread
  public CoursePastItemView_ViewBinding(CoursePastItemView target) {
    // With no separate source, the item view is searched as its own hierarchy.
    this(target, target);
  }

  @UiThread
  public CoursePastItemView_ViewBinding(CoursePastItemView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, and
    // the quoted field name labels that error.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivTeaAvatar = Utils.findRequiredViewAsType(source, R.id.iv_tea_avatar, "field 'ivTeaAvatar'", TalkImageView.class);
    target.tvTeaName = Utils.findRequiredViewAsType(source, R.id.tv_tea_name, "field 'tvTeaName'", TextView.class);
    target.tvDo = Utils.findRequiredViewAsType(source, R.id.tv_do, "field 'tvDo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoursePastItemView target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvTitle = null;
    target.ivTeaAvatar = null;
    target.tvTeaName = null;
    target.tvDo = null;
  }
}
