/*
 * Binds a treasure-box view whose layout is inflated straight into a caller-supplied container,
 * which then acts as the binding's root. inflate adds the layout's views to parent and calls bind
 * on parent; bind finds eleven children by id, among them two FrameLayouts, five ImageViews, two
 * RelativeLayouts and two TextViews, and throws a NullPointerException naming the first one
 * absent. Because the root is kept as a plain View, any container type works.
 */
package app.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.R;

public final class TreasureViewBinding implements ViewBinding {
  /**
   * The container passed to inflate, or the view given to bind; typed only as View, so no cast is
   * made.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout flBox;

  @NonNull
  public final FrameLayout flGolden;

  @NonNull
  public final ImageView ivBox;

  @NonNull
  public final ImageView ivBoxBg;

  @NonNull
  public final ImageView ivBtnOpen;

  @NonNull
  public final ImageView ivGolden;

  @NonNull
  public final ImageView ivGoldenBg;

  @NonNull
  public final RelativeLayout llGolden;

  @NonNull
  public final RelativeLayout rlBox;

  @NonNull
  public final TextView tvGoldenText;

  @NonNull
  public final TextView tvGood;

  /**
   * Private; bind is the only creator and has found all eleven children first.
   */
  private TreasureViewBinding(@NonNull View rootView, @NonNull FrameLayout flBox,
      @NonNull FrameLayout flGolden, @NonNull ImageView ivBox, @NonNull ImageView ivBoxBg,
      @NonNull ImageView ivBtnOpen, @NonNull ImageView ivGolden, @NonNull ImageView ivGoldenBg,
      @NonNull RelativeLayout llGolden, @NonNull RelativeLayout rlBox,
      @NonNull TextView tvGoldenText, @NonNull TextView tvGood) {
    this.rootView = rootView;
    this.flBox = flBox;
    this.flGolden = flGolden;
    this.ivBox = ivBox;
    this.ivBoxBg = ivBoxBg;
    this.ivBtnOpen = ivBtnOpen;
    this.ivGolden = ivGolden;
    this.ivGoldenBg = ivGoldenBg;
    this.llGolden = llGolden;
    this.rlBox = rlBox;
    this.tvGoldenText = tvGoldenText;
    this.tvGood = tvGood;
  }

  @NonNull
  public static TreasureViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // Checked in field order, so if both iv_box and tv_good are missing the message names
      // iv_box.
      id = R.id.fl_box;
      FrameLayout flBox = ViewBindings.findChildViewById(rootView, id);
      if (flBox == null) {
        break missingId;
      }

      id = R.id.fl_golden;
      FrameLayout flGolden = ViewBindings.findChildViewById(rootView, id);
      if (flGolden == null) {
        break missingId;
      }

      id = R.id.iv_box;
      ImageView ivBox = ViewBindings.findChildViewById(rootView, id);
      if (ivBox == null) {
        break missingId;
      }

      id = R.id.iv_box_bg;
      ImageView ivBoxBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBoxBg == null) {
        break missingId;
      }

      id = R.id.iv_btn_open;
      ImageView ivBtnOpen = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnOpen == null) {
        break missingId;
      }

      id = R.id.iv_golden;
      ImageView ivGolden = ViewBindings.findChildViewById(rootView, id);
      if (ivGolden == null) {
        break missingId;
      }

      id = R.id.iv_golden_bg;
      ImageView ivGoldenBg = ViewBindings.findChildViewById(rootView, id);
      if (ivGoldenBg == null) {
        break missingId;
      }

      id = R.id.ll_golden;
      RelativeLayout llGolden = ViewBindings.findChildViewById(rootView, id);
      if (llGolden == null) {
        break missingId;
      }

      id = R.id.rl_box;
      RelativeLayout rlBox = ViewBindings.findChildViewById(rootView, id);
      if (rlBox == null) {
        break missingId;
      }

      id = R.id.tv_golden_text;
      TextView tvGoldenText = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldenText == null) {
        break missingId;
      }

      id = R.id.tv_good;
      TextView tvGood = ViewBindings.findChildViewById(rootView, id);
      if (tvGood == null) {
        break missingId;
      }

      // rootView is passed through uncast, so bind accepts any root view in which all eleven ids
      // can be found.
      return new TreasureViewBinding(rootView, flBox, flGolden, ivBox, ivBoxBg, ivBtnOpen, ivGolden,
          ivGoldenBg, llGolden, rlBox, tvGoldenText, tvGood);
    }
    // Reached only via break; id holds the first id whose lookup returned null, and
    // getResourceName turns it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * The only inflate variant here, since the layout has to be added to an existing container.
   */
  @NonNull
  public static TreasureViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails with a NullPointerException whose message is "parent", before inflation
    // starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent and returns parent, so the layout's views become
    // children of parent.
    inflater.inflate(R.layout.view_treasure, parent);
    // bind gets parent, not an inflated root, so the eleven lookups search everything below
    // parent; views parent already contained are searched too.
    return bind(parent);
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }
}
