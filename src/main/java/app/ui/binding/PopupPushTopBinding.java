/*
 * Holds typed references to the views of the popup_push_top layout: a LinearLayout root with an
 * arrow icon, a picture, a title, content text and a RelativeLayout. bind resolves five children
 * by ID in a fixed order and throws on the first that is absent, so a returned binding has every
 * field set. topRootLayout is the root itself, not a looked-up child. The inflate overloads build
 * the hierarchy and then pass it to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.R;

public final class PopupPushTopBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout root;

  @androidx.annotation.NonNull
  public final ImageView arrowView;

  @androidx.annotation.NonNull
  public final ImageView picView;

  /**
   * Refers to the same view as root, because bind passes rootView for both.
   */
  @androidx.annotation.NonNull
  public final LinearLayout topRootLayout;

  @androidx.annotation.NonNull
  public final RelativeLayout layout;

  @androidx.annotation.NonNull
  public final TextView contentText;

  @androidx.annotation.NonNull
  public final TextView titleText;

  /**
   * The parameter names follow the layout IDs, for example mIvArrow and mRlLayout, while the
   * fields are named arrowView and layout.
   */
  private PopupPushTopBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull ImageView mIvArrow,
      @androidx.annotation.NonNull ImageView mIvPic,
      @androidx.annotation.NonNull LinearLayout mLlTopRoot,
      @androidx.annotation.NonNull RelativeLayout mRlLayout,
      @androidx.annotation.NonNull TextView tvContent, @androidx.annotation.NonNull TextView tvTitle) {
    this.root = rootView;
    this.arrowView = mIvArrow;
    this.picView = mIvPic;
    this.topRootLayout = mLlTopRoot;
    this.layout = mRlLayout;
    this.contentText = tvContent;
    this.titleText = tvTitle;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static PopupPushTopBinding bind(@androidx.annotation.NonNull View rootView) {
    // Tracks the ID of the current lookup, so that the failure path names the child that was
    // missing.
    int id;
    missingId: {
      id = R.id.mIvArrow;
      ImageView arrowView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrowView == null) {
        break missingId;
      }

      id = R.id.mIvPic;
      ImageView picView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (picView == null) {
        break missingId;
      }

      // The root doubles as topRootLayout and needs no lookup; a root that is not a LinearLayout
      // fails here with a ClassCastException.
      LinearLayout topRootLayout = (LinearLayout) rootView;

      id = R.id.mRlLayout;
      RelativeLayout layout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // The text IDs use the tv_ form while the image and layout IDs use the m prefix, so renaming
      // either set in the layout must be matched here.
      id = R.id.tv_content;
      TextView contentText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // rootView is cast again for root, so root and topRootLayout are the same object.
      return new PopupPushTopBinding((LinearLayout) rootView, arrowView, picView, topRootLayout, layout,
          contentText, titleText);
    }
    // Reached only by a break: if both images and mRlLayout resolve but tv_content does not, id is
    // tv_content and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @androidx.annotation.NonNull
  public static PopupPushTopBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static PopupPushTopBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only supplies layout params; attaching
    // happens by hand afterwards and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_push_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
