/*
 * Wires ClassRoomFragmet to its layout. Four required views are looked up and cast into its
 * fields, and the avatar and snack views also get click listeners that forward to the fragment's
 * onClick. unbind clears the fields and removes those listeners.
 */
package com.gardenor.ac.openclass.frag;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardenor.ac.openclass.frag.view.OpenClassAvatarView;
import com.gardenor.ac.youth.view.SnackView;
import com.gardenor.kid.R;

public final class ClassRoomFragmet_ViewBinding implements Unbinder {
  private ClassRoomFragmet target;

  /**
   * The clickable views are kept here only so unbind can remove their listeners after the target
   * fields are cleared.
   */
  private View avatarViewRef;

  private View snackViewRef;

  public ClassRoomFragmet_ViewBinding(final ClassRoomFragmet target, View source) {
    this.target = target;

    View view;
    target.mLayoutPdf = Utils.findRequiredViewAsType(source, R.id.pdf_layout, "field 'mLayoutPdf'", FrameLayout.class);
    // The description names both the field and the onClick method, and it appears in the exception
    // if the view is missing.
    view = Utils.findRequiredView(source, R.id.layout_avatar, "field 'mLayoutAvatarView' and method 'onClick'");
    target.mLayoutAvatarView = Utils.castView(view, R.id.layout_avatar, "field 'mLayoutAvatarView'", OpenClassAvatarView.class);
    avatarViewRef = view;
    // DebouncingOnClickListener drops rapid repeated clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLayoutRoot = Utils.findRequiredViewAsType(source, R.id.class_root, "field 'mLayoutRoot'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.fragment_class_room_snack, "field 'mSnackView' and method 'onClick'");
    target.mSnackView = Utils.castView(view, R.id.fragment_class_room_snack, "field 'mSnackView'", SnackView.class);
    snackViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ClassRoomFragmet target = this.target;
    // target doubles as the bound flag, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutPdf = null;
    target.mLayoutAvatarView = null;
    target.mLayoutRoot = null;
    target.mSnackView = null;

    avatarViewRef.setOnClickListener(null);
    avatarViewRef = null;
    snackViewRef.setOnClickListener(null);
    snackViewRef = null;
  }
}
