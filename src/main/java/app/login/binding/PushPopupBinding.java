/*
 * Binds a popup layout whose LinearLayout root holds an image, a title and a content TextView.
 * bind fetches the image, then content, then title, and constructs the binding only when all three
 * are present. Otherwise it throws NullPointerException naming the first missing resource. Both
 * inflate overloads build the view and finish in bind.
 */
package app.login.binding;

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

import com.gardenor.login.LoginRes;

public final class PushPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final ImageView picImage;

  @NonNull
  public final TextView titleText;

  /**
   * Parameters arrive in lookup order (image, content, title), which differs from field order.
   * contentText and titleText are both TextViews, so they can be swapped without a compile error.
   */
  private PushPopupBinding(@NonNull LinearLayout rootView, @NonNull ImageView picImage,
      @NonNull TextView contentText, @NonNull TextView titleText) {
    this.root = rootView;
    this.contentText = contentText;
    this.picImage = picImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PushPopupBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    // The search stops at the first null. For example, if iv_pic and tv_content resolve but
    // tv_title does not, id ends at tv_title and the message names it.
    missingId: {
      id = LoginRes.id.iv_pic;
      ImageView picImage = ViewBindings.findChildViewById(rootView, id);
      if (picImage == null) {
        break missingId;
      }

      id = LoginRes.id.tv_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = LoginRes.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here after all children were
      // found.
      return new PushPopupBinding((LinearLayout) rootView, picImage, contentText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PushPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the popup root itself, not parent, reaches bind.
    View root = inflater.inflate(LoginRes.layout.popup_push, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }
}
