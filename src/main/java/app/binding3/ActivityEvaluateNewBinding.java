/*
 * Binds the activity_evaluate_new layout to typed references for eighteen of its child views plus
 * its RelativeLayout root. Callers either inflate the layout through one of the two inflate
 * methods or hand an already inflated view to bind, and both routes end in bind. bind looks up
 * every child by id and either builds the binding or throws. An instance holds only final
 * references, so it stays tied to the one view tree it was built from, and getRoot returns that
 * tree's top view for setContentView or for adding to a parent.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

import com.airbnb.lottie.LottieAnimationView;
import com.gardenor.basiclib.widget.BaseTalkTopBar;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.bespoke.view.ArrowLine;
import com.gardenor.bespoke.view.ScrollListenerView;

public final class ActivityEvaluateNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final LottieAnimationView aniNo;

  @NonNull
  public final LottieAnimationView aniYes;

  @NonNull
  public final ArrowLine arrowLine;

  @NonNull
  public final Button btnGoPay;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final LinearLayout flTagContainer;

  @NonNull
  public final WebImageView ivTeaAvatar;

  @NonNull
  public final LinearLayout llAniYes;

  @NonNull
  public final LinearLayout llContainer;

  /**
   * rlHeader and topbar share the type BaseTalkTopBar but come from different ids, rl_header and
   * topbar, so they are two separate views.
   */
  @NonNull
  public final BaseTalkTopBar rlHeader;

  @NonNull
  public final ScrollListenerView scrollview;

  @NonNull
  public final BaseTalkTopBar topbar;

  @NonNull
  public final TextView tvFeedbak;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvTagTip;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvYes;

  /**
   * Private, so instances come only from bind, which checks every reference for null before
   * calling this.
   */
  private ActivityEvaluateNewBinding(@NonNull RelativeLayout root,
      @NonNull LottieAnimationView aniNo, @NonNull LottieAnimationView aniYes,
      @NonNull ArrowLine arrowLine, @NonNull Button btnGoPay, @NonNull EditText etComment,
      @NonNull LinearLayout flTagContainer, @NonNull WebImageView ivTeaAvatar,
      @NonNull LinearLayout llAniYes, @NonNull LinearLayout llContainer,
      @NonNull BaseTalkTopBar rlHeader, @NonNull ScrollListenerView scrollview,
      @NonNull BaseTalkTopBar topbar, @NonNull TextView tvFeedbak, @NonNull TextView tvName,
      @NonNull TextView tvNo, @NonNull TextView tvTagTip, @NonNull TextView tvTip,
      @NonNull TextView tvYes) {
    this.root = root;
    this.aniNo = aniNo;
    this.aniYes = aniYes;
    this.arrowLine = arrowLine;
    this.btnGoPay = btnGoPay;
    this.etComment = etComment;
    this.flTagContainer = flTagContainer;
    this.ivTeaAvatar = ivTeaAvatar;
    this.llAniYes = llAniYes;
    this.llContainer = llContainer;
    this.rlHeader = rlHeader;
    this.scrollview = scrollview;
    this.topbar = topbar;
    this.tvFeedbak = tvFeedbak;
    this.tvName = tvName;
    this.tvNo = tvNo;
    this.tvTagTip = tvTagTip;
    this.tvTip = tvTip;
    this.tvYes = tvYes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityEvaluateNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEvaluateNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, and attach is
    // always false here. The add happens explicitly below so that bind receives the inflated root;
    // an inflate call with attach true would return the parent instead. A caller passing
    // attachToParent true must also pass a non-null parent, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_evaluate_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEvaluateNewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives all failures one exit. Each lookup stores its id in id first, so a
    // break leaves id holding the missing view's id, and only the first missing view in this order
    // is reported. For example, if both tv_name and tv_yes are absent, the error names tv_name.
    missingId: {
      id = R.id.ani_no;
      LottieAnimationView aniNo = ViewBindings.findChildViewById(rootView, id);
      if (aniNo == null) {
        break missingId;
      }

      id = R.id.ani_yes;
      LottieAnimationView aniYes = ViewBindings.findChildViewById(rootView, id);
      if (aniYes == null) {
        break missingId;
      }

      id = R.id.arrow_line;
      ArrowLine arrowLine = ViewBindings.findChildViewById(rootView, id);
      if (arrowLine == null) {
        break missingId;
      }

      id = R.id.btn_go_pay;
      Button btnGoPay = ViewBindings.findChildViewById(rootView, id);
      if (btnGoPay == null) {
        break missingId;
      }

      id = R.id.et_comment;
      EditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.fl_tag_container;
      LinearLayout flTagContainer = ViewBindings.findChildViewById(rootView, id);
      if (flTagContainer == null) {
        break missingId;
      }

      id = R.id.iv_tea_avatar;
      WebImageView ivTeaAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivTeaAvatar == null) {
        break missingId;
      }

      id = R.id.ll_ani_yes;
      LinearLayout llAniYes = ViewBindings.findChildViewById(rootView, id);
      if (llAniYes == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.rl_header;
      BaseTalkTopBar rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollListenerView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.topbar;
      BaseTalkTopBar topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tv_feedbak;
      TextView tvFeedbak = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbak == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_tag_tip;
      TextView tvTagTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTagTip == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_yes;
      TextView tvYes = ViewBindings.findChildViewById(rootView, id);
      if (tvYes == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a RelativeLayout; any other root type fails
      // here with a ClassCastException even when every child was found.
      return new ActivityEvaluateNewBinding((RelativeLayout) rootView, aniNo, aniYes, arrowLine,
          btnGoPay, etComment, flTagContainer, ivTeaAvatar, llAniYes, llContainer, rlHeader,
          scrollview, topbar, tvFeedbak, tvName, tvNo, tvTagTip, tvTip, tvYes);
    }
    // getResourceName turns the numeric id back into its package:type/entry name for the message.
    // Throwing at bind time makes a layout that lacks a view fail at once rather than on first use
    // of a field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
