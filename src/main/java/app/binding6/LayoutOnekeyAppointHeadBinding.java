/*
 * Binds the layout_onekey_appoint_head layout to typed fields: a LinearLayout root with two
 * images, a RelativeLayout and two text views. inflate loads it unattached and optionally adds it
 * to a parent. bind then checks the five children in a fixed order and stops at the first absent
 * one, so the exception names only that ID even if several are missing.
 */
package app.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import openclass.R;

public final class LayoutOnekeyAppointHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDot;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvMsg;

  private LayoutOnekeyAppointHeadBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDot,
      @NonNull ImageView ivTop, @NonNull RelativeLayout rlBg, @NonNull TextView tvDesc,
      @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.ivDot = ivDot;
    this.ivTop = ivTop;
    this.rlBg = rlBg;
    this.tvDesc = tvDesc;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOnekeyAppointHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOnekeyAppointHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view the layout root that bind expects; the parent
    // only shapes its layout params. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_onekey_appoint_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return LayoutOnekeyAppointHeadBinding.bind(root);
  }

  @NonNull
  public static LayoutOnekeyAppointHeadBinding bind(@NonNull View rootView) {
    // Lookups run iv_dot, iv_top, rl_bg, tv_desc, tv_msg. If both iv_top and tv_msg are missing,
    // the error reports iv_top.
    int id;
    missingId: {
      id = R.id.iv_dot;
      ImageView ivDot = ViewBindings.findChildViewById(rootView, id);
      if (ivDot == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.rl_bg;
      RelativeLayout rlBg = ViewBindings.findChildViewById(rootView, id);
      if (rlBg == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      // Every child is non-null here. The root cast throws ClassCastException for a root that is
      // not a LinearLayout.
      return new LayoutOnekeyAppointHeadBinding((LinearLayout) rootView, ivDot, ivTop, rlBg,
          tvDesc, tvMsg);
    }
    // Turns the numeric ID back into its full package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
