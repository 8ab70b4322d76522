/*
 * Binds the itemview_bespoke layout under a LinearLayout root to five views found by ID: an
 * ImageView, a RelativeLayout, a Button held in tvBespoke and two TextViews. inflate builds the
 * tree from the layout resource and passes it to bind. bind checks each view in declaration order
 * and throws on the first absent one. All fields are final and assigned once in the private
 * constructor.
 */
package app.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.res2.R2;

public final class ItemviewBespokeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView ivBespokeIcon;

  @NonNull
  public final RelativeLayout rlRemaining;

  @NonNull
  public final Button tvBespoke;

  @NonNull
  public final TextView tvRemaining;

  @NonNull
  public final TextView tvTipDesc;

  private ItemviewBespokeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBespokeIcon,
      @NonNull RelativeLayout rlRemaining, @NonNull Button tvBespoke,
      @NonNull TextView tvRemaining, @NonNull TextView tvTipDesc) {
    this.root = rootView;
    this.ivBespokeIcon = ivBespokeIcon;
    this.rlRemaining = rlRemaining;
    this.tvBespoke = tvBespoke;
    this.tvRemaining = tvRemaining;
    this.tvTipDesc = tvTipDesc;
  }

  @NonNull
  public static ItemviewBespokeBinding bind(@NonNull View rootView) {
    ImageView ivBespokeIcon;
    RelativeLayout rlRemaining;
    Button tvBespoke;
    TextView tvRemaining;
    TextView tvTipDesc;

    int id;
    // The five lookups share one id variable, so the failure message is built from whichever ID
    // was just searched. If rl_remaining is missing, the message names rl_remaining even though
    // iv_bespoke_icon succeeded.
    id = R2.id.iv_bespoke_icon;
    ivBespokeIcon = ViewBindings.findChildViewById(rootView, id);
    if (ivBespokeIcon == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R2.id.rl_remaining;
    rlRemaining = ViewBindings.findChildViewById(rootView, id);
    if (rlRemaining == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // tv_bespoke is resolved with Button as the target type. findChildViewById is generic, so the
    // assignment casts the found view, and a different widget class at that ID fails with
    // ClassCastException.
    id = R2.id.tv_bespoke;
    tvBespoke = ViewBindings.findChildViewById(rootView, id);
    if (tvBespoke == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R2.id.tv_remaining;
    tvRemaining = ViewBindings.findChildViewById(rootView, id);
    if (tvRemaining == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R2.id.tv_tip_desc;
    tvTipDesc = ViewBindings.findChildViewById(rootView, id);
    if (tvTipDesc == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The LinearLayout cast is applied only after every child has been found.
    return new ItemviewBespokeBinding((LinearLayout) rootView, ivBespokeIcon, rlRemaining, tvBespoke, tvRemaining, tvTipDesc);
  }

  @NonNull
  public static ItemviewBespokeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemviewBespokeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The resource is inflated without attaching, so the returned view is the layout root. When
    // attachToParent is true it is added afterwards, which requires a non-null parent.
    View root = inflater.inflate(R2.layout.itemview_bespoke, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }
}
