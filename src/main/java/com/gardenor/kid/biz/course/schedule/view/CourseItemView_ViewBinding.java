/*
 * Connects CourseItemView's @BindView fields to the views in its inflated layout, and clears them
 * again. ButterKnife.bind(this) in CourseItemView builds this class with the view as both target
 * and source. The constructor looks up each id under source and writes the package-private fields,
 * failing if a view is missing or has another type. unbind nulls every field and may run only
 * once; a second call throws IllegalStateException.
 */
package com.gardenor.kid.biz.course.schedule.view;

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
      // The single-argument form searches inside the target itself, which fits CourseItemView
      // inflating its layout into itself.
      this(target, target);
   }

   @UiThread
   public CourseItemView_ViewBinding(CourseItemView target, View source) {
      this.target = target;

      // The quoted description names the field in the error message when a lookup fails.
      target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
      target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
      target.ivAni = Utils.findRequiredViewAsType(source, R.id.iv_ani, "field 'ivAni'", ImageView.class);
      target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
      target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
      target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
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
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Clearing target before the fields makes any later unbind call throw instead of running
      // again.
      this.target = null;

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
