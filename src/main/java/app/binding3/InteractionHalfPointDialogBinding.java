/*
 * Binds the dialog_interaction_half_point layout's LinearLayout root to a button, an image, two
 * text views and a WebView. bind checks btn_i_know, the two interaction_dialog ids, tv_title and
 * webview in that order. It throws with the first missing id's resource name, so every field of a
 * returned binding is set. The fields are final, so a binding always refers to the views it found
 * when bind ran.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import res.R;
import app.binding.base.HasRootView;
import app.binding.base.ViewFinder;

public final class InteractionHalfPointDialogBinding implements HasRootView {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnIKnow;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView titleText;

  /**
   * The WebView is only referenced here; loading content into it and managing it are left to the
   * code that holds this binding.
   */
  @NonNull
  public final WebView webView;

  private InteractionHalfPointDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnIKnow,
      @NonNull ImageView imageView, @NonNull TextView contentText, @NonNull TextView titleText,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.btnIKnow = btnIKnow;
    this.imageView = imageView;
    this.contentText = contentText;
    this.titleText = titleText;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InteractionHalfPointDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InteractionHalfPointDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent gives only layout params here; attaching happens below and fails on a null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_interaction_half_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InteractionHalfPointDialogBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_i_know;
      Button btnIKnow = ViewFinder.findViewInChildren(rootView, id);
      if (btnIKnow == null) {
        break missingId;
      }

      id = R.id.interaction_dialog_image_view;
      ImageView imageView = ViewFinder.findViewInChildren(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.interaction_dialog_text_view;
      TextView contentText = ViewFinder.findViewInChildren(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewFinder.findViewInChildren(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Checked last, so a missing webview is reported only when the four earlier views were all
      // found.
      id = R.id.webview;
      WebView webView = ViewFinder.findViewInChildren(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new InteractionHalfPointDialogBinding((LinearLayout) rootView, btnIKnow, imageView,
          contentText, titleText, webView);
    }
    // For example, a null tv_title lookup leaves id at R.id.tv_title, and the webview lookup never
    // runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
