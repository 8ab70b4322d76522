/*
 * Connects ClassRoomFragmet's annotated fields to views found by id in a source view, casting each
 * to its declared type. It routes clicks on the avatar and snack views through debounced listeners
 * to target.onClick. unbind clears the fields and both listeners and may run only once: a second
 * call throws IllegalStateException.
 */
package com.gardenor.openclass.frag;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;

import com.gardenor.baseclass.view.OpenClassAvatarView;
import com.gardenor.baseclass.view.SnackView;

import res.R;

public final class ClassRoomFragmet_ViewBinding implements Unbinder {
  private ClassRoomFragmet target;

  /**
   * The clickable views are kept here so unbind can detach their listeners after the target's
   * fields are cleared.
   */
  private View viewLayoutAvatar;

  private View viewFragmentClassRoomSnack;

  @UiThread
  public ClassRoomFragmet_ViewBinding(final ClassRoomFragmet target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is absent, naming the field in the message, so a layout
    // without these ids fails at bind time.
    target.mLayoutPdf = Utils.findRequiredViewAsType(source, R.id.pdf_layout, "field 'mLayoutPdf'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_avatar, "field 'mLayoutAvatarView' and method 'onClick'");
    target.mLayoutAvatarView = Utils.castView(view, R.id.layout_avatar, "field 'mLayoutAvatarView'", OpenClassAvatarView.class);
    viewLayoutAvatar = view;
    // The debouncing listener drops a click that arrives while a previous click is still pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLayoutRoot = Utils.findRequiredViewAsType(source, R.id.class_root, "field 'mLayoutRoot'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.fragment_class_room_snack, "field 'mSnackView' and method 'onClick'");
    target.mSnackView = Utils.castView(view, R.id.fragment_class_room_snack, "field 'mSnackView'", SnackView.class);
    viewFragmentClassRoomSnack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mViewContainer = Utils.findRequiredViewAsType(source, R.id.rl_qm_full, "field 'mViewContainer'", RelativeLayout.class);
    target.mH5Layout = Utils.findRequiredViewAsType(source, R.id.h5_area, "field 'mH5Layout'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    ClassRoomFragmet target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the exception above.
    this.target = null;

    target.mLayoutPdf = null;
    target.mLayoutAvatarView = null;
    target.mLayoutRoot = null;
    target.mSnackView = null;
    target.mViewContainer = null;
    target.mH5Layout = null;

    viewLayoutAvatar.setOnClickListener(null);
    viewLayoutAvatar = null;
    viewFragmentClassRoomSnack.setOnClickListener(null);
    viewFragmentClassRoomSnack = null;
  }
}
