/*
 * Binds the issue-report success layout to typed fields: a frame layout, a status image, a success
 * text and a plain center view under a RelativeLayout root. inflate builds dialog_upload_success
 * and passes the root to bind. bind resolves fl_connect_kefu, im_upload_status, tv_success_text
 * and view_center in that order and throws naming the first absent one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import baseconfig.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 *@name 问题上报操作成功
 */
public final class UploadSuccessBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout connectKefuLayout;

  @NonNull
  public final ImageView uploadStatusImage;

  @NonNull
  public final TextView successText;

  /**
   * Typed as a plain View, so any view class with the id view_center satisfies the lookup.
   */
  @NonNull
  public final View centerView;

  private UploadSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout connectKefuLayout, @NonNull ImageView uploadStatusImage,
      @NonNull TextView successText, @NonNull View centerView) {
    this.rootView = rootView;
    this.connectKefuLayout = connectKefuLayout;
    this.uploadStatusImage = uploadStatusImage;
    this.successText = successText;
    this.centerView = centerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UploadSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params are generated for the root from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UploadSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is separate and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_upload_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UploadSuccessBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so that a missing view can be named in the exception.
    int id;
    // A break leaves id at the failed lookup. For example, if only view_center is missing, three
    // views are found and the exception names view_center.
    missingId: {
      id = R.id.fl_connect_kefu;
      FrameLayout connectKefuLayout = ViewBindings.findChildViewById(rootView, id);
      if (connectKefuLayout == null) {
        break missingId;
      }

      id = R.id.im_upload_status;
      ImageView uploadStatusImage = ViewBindings.findChildViewById(rootView, id);
      if (uploadStatusImage == null) {
        break missingId;
      }

      id = R.id.tv_success_text;
      TextView successText = ViewBindings.findChildViewById(rootView, id);
      if (successText == null) {
        break missingId;
      }

      id = R.id.view_center;
      View centerView = ViewBindings.findChildViewById(rootView, id);
      if (centerView == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast requires a RelativeLayout root.
      return new UploadSuccessBinding((RelativeLayout) rootView, connectKefuLayout,
          uploadStatusImage, successText, centerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
