/*
 * Binds v_order_progress. bind resolves nine views by ID beneath a RelativeLayout root, and
 * inflate produces that tree before delegating to bind. The views fall into three sets keyed
 * choose_tea, choose_time and order_suc. Each set has an ImageView, a TextView and a LinearLayout
 * container, and callers reach them through the public final fields. Construction happens only
 * inside bind, after every lookup has succeeded, so no instance exists with a missing view.
 */
package app.binding7;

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
import app.res2.R2;

public final class VOrderProgressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView ivChooseTea;

  @NonNull
  public final ImageView ivChooseTime;

  @NonNull
  public final ImageView ivOrderSuc;

  @NonNull
  public final LinearLayout llOrderSuc;

  @NonNull
  public final LinearLayout rlChooseTea;

  @NonNull
  public final LinearLayout rlChooseTime;

  @NonNull
  public final TextView tvChooseTea;

  @NonNull
  public final TextView tvChooseTime;

  @NonNull
  public final TextView tvOrderSuc;

  /**
   * Arguments arrive in the same order the fields are declared. If the call in bind reordered
   * them, views of equal type such as ivChooseTea and ivChooseTime would be silently swapped, with
   * no compile error.
   */
  private VOrderProgressBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivChooseTea,
      @NonNull ImageView ivChooseTime, @NonNull ImageView ivOrderSuc,
      @NonNull LinearLayout llOrderSuc, @NonNull LinearLayout rlChooseTea,
      @NonNull LinearLayout rlChooseTime, @NonNull TextView tvChooseTea,
      @NonNull TextView tvChooseTime, @NonNull TextView tvOrderSuc) {
    this.root = rootView;
    this.ivChooseTea = ivChooseTea;
    this.ivChooseTime = ivChooseTime;
    this.ivOrderSuc = ivOrderSuc;
    this.llOrderSuc = llOrderSuc;
    this.rlChooseTea = rlChooseTea;
    this.rlChooseTime = rlChooseTime;
    this.tvChooseTea = tvChooseTea;
    this.tvChooseTime = tvChooseTime;
    this.tvOrderSuc = tvOrderSuc;
  }

  @NonNull
  public static VOrderProgressBinding bind(@NonNull View rootView) {
    ImageView ivChooseTea;
    ImageView ivChooseTime;
    ImageView ivOrderSuc;
    LinearLayout llOrderSuc;
    LinearLayout rlChooseTea;
    LinearLayout rlChooseTime;
    TextView tvChooseTea;
    TextView tvChooseTime;
    TextView tvOrderSuc;

    int id;
    // Lookups proceed image views first, then containers, then text views, and the first null
    // throws. So if both iv_order_suc and tv_choose_tea are absent, only iv_order_suc is reported.
    id = R2.id.iv_choose_tea;
    ivChooseTea = ViewBindings.findChildViewById(rootView, id);
    if (ivChooseTea == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R2.id.iv_choose_time;
    ivChooseTime = ViewBindings.findChildViewById(rootView, id);
    if (ivChooseTime == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R2.id.iv_order_suc;
    ivOrderSuc = ViewBindings.findChildViewById(rootView, id);
    if (ivOrderSuc == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // ll_order_suc, rl_choose_tea and rl_choose_time all resolve to LinearLayout. The generic
    // findChildViewById casts at assignment, so a different widget type at one of these IDs raises
    // ClassCastException rather than the missing-view error.
    id = R2.id.ll_order_suc;
    llOrderSuc = ViewBindings.findChildViewById(rootView, id);
    if (llOrderSuc == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R2.id.rl_choose_tea;
    rlChooseTea = ViewBindings.findChildViewById(rootView, id);
    if (rlChooseTea == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R2.id.rl_choose_time;
    rlChooseTime = ViewBindings.findChildViewById(rootView, id);
    if (rlChooseTime == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The text views are resolved last. Each failure message comes from
    // getResources().getResourceName on the searched ID, which itself throws
    // Resources.NotFoundException if the ID is unknown to the resources.
    id = R2.id.tv_choose_tea;
    tvChooseTea = ViewBindings.findChildViewById(rootView, id);
    if (tvChooseTea == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R2.id.tv_choose_time;
    tvChooseTime = ViewBindings.findChildViewById(rootView, id);
    if (tvChooseTime == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R2.id.tv_order_suc;
    tvOrderSuc = ViewBindings.findChildViewById(rootView, id);
    if (tvOrderSuc == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast runs after all nine lookups, so a non-RelativeLayout root is only detected
    // once every child has been found.
    return new VOrderProgressBinding((RelativeLayout) rootView, ivChooseTea, ivChooseTime, ivOrderSuc, llOrderSuc, rlChooseTea, rlChooseTime, tvChooseTea, tvChooseTime, tvOrderSuc);
  }

  @NonNull
  public static VOrderProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VOrderProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root even when a
    // parent is given, so bind always sees the RelativeLayout rather than the parent.
    View root = inflater.inflate(R2.layout.v_order_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }
}
