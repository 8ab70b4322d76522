/*
 * Binds each of CourseItemView's twelve view fields to its id in the course item layout, and sets
 * all of them back to null on unbind. The one-argument constructor uses the target view itself as
 * the place to search. Every lookup is required, so the layout must contain all twelve ids with
 * matching widget types, or construction fails on the first one missing.
 */
package com.gardenor.kid.fragment.course.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.afast.widget.image.TalkImageView;
import com.gardenor.kid.R;

public class CourseItemView_ViewBinding implements Unbinder {
  private CourseItemView target;

  @UiThread
  public CourseItemView_ViewBinding(CourseItemView target) {
    this(target, target);
  }

  @UiThread
  public CourseItemView_ViewBinding(CourseItemView target, View source) {
    this.target = target;

    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivAni = Utils.findRequiredViewAsType(source, R.id.iv_ani, "field 'ivAni'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
    // iv_tea_avatar is looked up as TalkImageView, so the layout must use that class for it and
    // not a plain ImageView.
    target.ivTeaAvatar = Utils.findRequiredViewAsType(source, R.id.iv_tea_avatar, "field 'ivTeaAvatar'", TalkImageView.class);
    target.tvTeaName = Utils.findRequiredViewAsType(source, R.id.tv_tea_name, "field 'tvTeaName'", TextView.class);
    target.tvDo = Utils.findRequiredViewAsType(source, R.id.tv_do, "field 'tvDo'", TextView.class);
    target.llWhole = Utils.findRequiredViewAsType(source, R.id.ll_whole, "field 'llWhole'", LinearLayout.class);
    target.llTea = Utils.findRequiredViewAsType(source, R.id.ll_tea, "field 'llTea'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseItemView target = this.target;
    // Calling unbind a second time throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This drops every view reference the item view holds. Its setItemData and click handlers
    // depend on these fields, so unbind only once the view is no longer in use.
    target.tvDay = null;
    target.tvTime = null;
    target.ivAni = null;
    target.tvStatus = null;
    target.ivPic = null;
    target.tvTitle = null;
    target.tvIntro = null;
    target.ivTeaAvatar = null;
    target.tvTeaName = null;
    target.tvDo = null;
    target.llWhole = null;
    target.llTea = null;
  }
}
