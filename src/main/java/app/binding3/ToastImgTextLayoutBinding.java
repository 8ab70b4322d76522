/*
 * Binds the toast_img_text_layout layout, rooted at a LinearLayout, to an ImageView and a
 * TextView; bind looks up both by ID and throws a NullPointerException naming whichever is missing
 * first.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.R2;

public final class ToastImgTextLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView ivToastIcon;

  @NonNull
  public final TextView tvToastContent;

  /**
   * Reached only from bind, after both lookups returned non-null views.
   */
  private ToastImgTextLayoutBinding(@NonNull LinearLayout root, @NonNull ImageView ivToastIcon,
      @NonNull TextView tvToastContent) {
    this.root = root;
    this.ivToastIcon = ivToastIcon;
    this.tvToastContent = tvToastContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ToastImgTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastImgTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching so that bind gets the layout root; a true
    // attachToParent requires a non-null parent.
    View view = inflater.inflate(R2.layout.toast_img_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ToastImgTextLayoutBinding bind(@NonNull View rootView) {
    int id;
    // If iv_toast_icon is missing, tv_toast_content is never looked up and the message names
    // iv_toast_icon; if only tv_toast_content is missing, id has already moved on to it.
    missingId: {
      id = R2.id.iv_toast_icon;
      ImageView ivToastIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivToastIcon == null) {
        break missingId;
      }

      id = R2.id.tv_toast_content;
      TextView tvToastContent = ViewBindings.findChildViewById(rootView, id);
      if (tvToastContent == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast to succeed.
      return new ToastImgTextLayoutBinding((LinearLayout) rootView, ivToastIcon, tvToastContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
