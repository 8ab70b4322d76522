/*
 * Binds the share_layout views: a title text view, three more text views, a divider and the
 * ConstraintLayout root. inflate creates the layout and passes the root to bind, which checks the
 * five children in order and throws a NullPointerException naming the first one absent, so a
 * returned binding has every field set. bind can also wrap a root inflated some other way,
 * provided it is a ConstraintLayout.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 分享对话框
 */
public final class ShareLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView shareDialogTitle;

  @NonNull
  public final TextView shareMoment;

  @NonNull
  public final TextView shareQzone;

  @NonNull
  public final TextView shareWechat;

  /**
   * Typed only as View, so any widget under ui_divider_line satisfies the binding.
   */
  @NonNull
  public final View uiDividerLine;

  /**
   * Private: instances come only from bind, after all five lookups succeed.
   */
  private ShareLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView shareDialogTitle, @NonNull TextView shareMoment,
      @NonNull TextView shareQzone, @NonNull TextView shareWechat,
      @NonNull View uiDividerLine) {
    this.rootView = rootView;
    this.shareDialogTitle = shareDialogTitle;
    this.shareMoment = shareMoment;
    this.shareQzone = shareQzone;
    this.shareWechat = shareWechat;
    this.uiDividerLine = uiDividerLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout attributes become no layout params, so the code
    // attaching the view must set them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. addView below does so only when asked, and it needs a
    // non-null parent then.
    View root = inflater.inflate(R.layout.share_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.share_dialog_title;
      TextView shareDialogTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (shareDialogTitle == null) {
        break missingId;
      }

      id = R.id.share_moment;
      TextView shareMoment = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (shareMoment == null) {
        break missingId;
      }

      id = R.id.share_qzone;
      TextView shareQzone = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (shareQzone == null) {
        break missingId;
      }

      id = R.id.share_wechat;
      TextView shareWechat = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (shareWechat == null) {
        break missingId;
      }

      id = R.id.ui_divider_line;
      // Unlike the text views, this lookup has no cast, so it can fail only by returning null.
      View uiDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (uiDividerLine == null) {
        break missingId;
      }

      // Throws ClassCastException when the given root is not a ConstraintLayout.
      return new ShareLayoutBinding((ConstraintLayout) rootView, shareDialogTitle, shareMoment,
          shareQzone, shareWechat, uiDividerLine);
    }
    // For example, if share_qzone is missing, the title and share_moment lookups pass, id stays
    // R.id.share_qzone and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
