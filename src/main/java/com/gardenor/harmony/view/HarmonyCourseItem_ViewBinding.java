/*
 * Wires the child views of a HarmonyCourseItem to its fields by resource id and later clears them.
 * The constructors look each view up once, and unbind nulls the same eight fields so the item no
 * longer refers to them. Unbind may run only once per binding.
 */
package com.gardenor.harmony.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;

import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.harmony.R2;

public final class HarmonyCourseItem_ViewBinding implements Unbinder {
  private HarmonyCourseItem target;

  @UiThread
  public HarmonyCourseItem_ViewBinding(HarmonyCourseItem target) {
    // The item itself is the view searched, so its own layout must already contain every id below.
    this(target, target);
  }

  @UiThread
  public HarmonyCourseItem_ViewBinding(HarmonyCourseItem target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field description if an id is absent or the
    // view has another type, so a layout change breaks binding at construction.
    target.headView = Utils.findRequiredViewAsType(source, R2.id.card_head, "field 'headView'", RelativeLayout.class);
    target.statusView = Utils.findRequiredViewAsType(source, R2.id.course_status, "field 'statusView'", TextView.class);
    target.timeView = Utils.findRequiredViewAsType(source, R2.id.course_time, "field 'timeView'", TextView.class);
    target.coursePreview = Utils.findRequiredViewAsType(source, R2.id.course_preview, "field 'coursePreview'", WebImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R2.id.course_title, "field 'titleView'", TextView.class);
    target.jumpButton = Utils.findRequiredViewAsType(source, R2.id.jump_load, "field 'jumpButton'", Button.class);
    target.courseStatus = Utils.findRequiredViewAsType(source, R2.id.status_group, "field 'courseStatus'", Group.class);
    target.mIvMenu = Utils.findRequiredViewAsType(source, R2.id.iv_menu, "field 'mIvMenu'", ImageView.class);

  }


  @Override
  public void unbind() {
    HarmonyCourseItem target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headView = null;
    target.statusView = null;
    target.timeView = null;
    target.coursePreview = null;
    target.titleView = null;
    target.jumpButton = null;
    target.courseStatus = null;
    target.mIvMenu = null;

  }
}
