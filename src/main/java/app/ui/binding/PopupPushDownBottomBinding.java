/*
 * Holds typed references to the views of the popup_push_down_bottom layout: a RelativeLayout root
 * holding a finish icon, a RoundProgressBar, a cancel label, a title and two inner layouts. bind
 * resolves six children by ID in a fixed order and throws on the first that is absent, so a
 * returned binding has every field set. rlTopRoot is not looked up but is the root itself. The
 * inflate overloads create the view hierarchy and then hand it to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.coursedetail.view.RoundProgressBar;
import app.resources.R;

public final class PopupPushDownBottomBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout root;

  @androidx.annotation.NonNull
  public final ImageView ivFinish;

  @androidx.annotation.NonNull
  public final RoundProgressBar progressBar;

  @androidx.annotation.NonNull
  public final RelativeLayout rlLayout;

  /**
   * Refers to the same view as root, because bind passes rootView for both.
   */
  @androidx.annotation.NonNull
  public final RelativeLayout rlTopRoot;

  @androidx.annotation.NonNull
  public final TextView tvCancel;

  @androidx.annotation.NonNull
  public final TextView tvTitle;

  @androidx.annotation.NonNull
  public final RelativeLayout rlLeft;

  /**
   * The parameters carry the m-prefixed layout ID names, for example mPb, while the fields drop
   * the prefix, for example progressBar.
   */
  private PopupPushDownBottomBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull ImageView mIvFinish,
      @androidx.annotation.NonNull RoundProgressBar mPb,
      @androidx.annotation.NonNull RelativeLayout mRlLayout,
      @androidx.annotation.NonNull RelativeLayout mRlTopRoot,
      @androidx.annotation.NonNull TextView mTvCancel, @androidx.annotation.NonNull TextView mTvTitle,
      @androidx.annotation.NonNull RelativeLayout rlLeft) {
    this.root = rootView;
    this.ivFinish = mIvFinish;
    this.progressBar = mPb;
    this.rlLayout = mRlLayout;
    this.rlTopRoot = mRlTopRoot;
    this.tvCancel = mTvCancel;
    this.tvTitle = mTvTitle;
    this.rlLeft = rlLeft;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static PopupPushDownBottomBinding bind(@androidx.annotation.NonNull View rootView) {
    // Holds the ID of the lookup in progress, so that after a break it names the child that was
    // missing.
    int id;
    missingId: {
      id = R.id.mIvFinish;
      ImageView ivFinish = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFinish == null) {
        break missingId;
      }

      id = R.id.mPb;
      // The view found under mPb must be a RoundProgressBar; if the ID is on another view type,
      // this line throws a ClassCastException rather than reaching the missing-ID path.
      RoundProgressBar progressBar = (RoundProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.mRlLayout;
      RelativeLayout rlLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlLayout == null) {
        break missingId;
      }

      // The root doubles as rlTopRoot, so it needs no lookup and is never reported as missing; a
      // non-RelativeLayout root fails here with a ClassCastException.
      RelativeLayout rlTopRoot = (RelativeLayout) rootView;

      id = R.id.mTvCancel;
      TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.rl_left;
      RelativeLayout rlLeft = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlLeft == null) {
        break missingId;
      }

      // rootView is cast once more for root, so root and rlTopRoot are the same object.
      return new PopupPushDownBottomBinding((RelativeLayout) rootView, ivFinish, progressBar, rlLayout, rlTopRoot, tvCancel, tvTitle,
          rlLeft);
    }
    // Reached only by a break: if mIvFinish, mPb and mRlLayout resolve but mTvCancel does not, id
    // is mTvCancel and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @androidx.annotation.NonNull
  public static PopupPushDownBottomBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // With no parent given, the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static PopupPushDownBottomBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only supplies layout params; when
    // attachToParent is true the root is added by hand, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_push_down_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
