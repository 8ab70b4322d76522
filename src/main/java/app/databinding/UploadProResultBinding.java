/*
 * Binds the issue-report result layout to typed fields: a tip icon and five text views for tips
 * and call-back prompts under a RelativeLayout root. inflate builds dialog_upload_pro_result and
 * passes the root to bind. bind looks up six ids in a fixed order and throws on the first missing
 * one, so the private constructor only receives found views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import baseconfig.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 *@name 问题上报操作结果
 */
public final class UploadProResultBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView tipIcon;

  @NonNull
  public final TextView nowCallBackText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView uploadActionTipText;

  @NonNull
  public final TextView uploadResultTipText;

  @NonNull
  public final TextView willCallBackText;

  /**
   * Five parameters are TextViews, so the order here must match the call in bind; swapping two
   * would still compile but point fields at the wrong views.
   */
  private UploadProResultBinding(@NonNull RelativeLayout rootView, @NonNull ImageView tipIcon,
      @NonNull TextView nowCallBackText, @NonNull TextView tipText,
      @NonNull TextView uploadActionTipText, @NonNull TextView uploadResultTipText,
      @NonNull TextView willCallBackText) {
    this.rootView = rootView;
    this.tipIcon = tipIcon;
    this.nowCallBackText = nowCallBackText;
    this.tipText = tipText;
    this.uploadActionTipText = uploadActionTipText;
    this.uploadResultTipText = uploadResultTipText;
    this.willCallBackText = willCallBackText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UploadProResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UploadProResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params for
    // that container without adding it. addView below attaches the root only on request and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.dialog_upload_pro_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UploadProResultBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so that a missing view can be named in the exception.
    int id;
    // Checks run in the order iv_tip_icon, tv_now_call_back, tv_tip_text, tv_upload_action_tip,
    // tv_upload_result_tip, tv_will_call_back. If the fourth is absent, three lookups succeed and
    // the message names tv_upload_action_tip.
    missingId: {
      id = R.id.iv_tip_icon;
      // The lookup result is cast on assignment, so a view with this id but of another class
      // throws ClassCastException instead of breaking out.
      ImageView tipIcon = ViewBindings.findChildViewById(rootView, id);
      if (tipIcon == null) {
        break missingId;
      }

      id = R.id.tv_now_call_back;
      TextView nowCallBackText = ViewBindings.findChildViewById(rootView, id);
      if (nowCallBackText == null) {
        break missingId;
      }

      id = R.id.tv_tip_text;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.tv_upload_action_tip;
      TextView uploadActionTipText = ViewBindings.findChildViewById(rootView, id);
      if (uploadActionTipText == null) {
        break missingId;
      }

      id = R.id.tv_upload_result_tip;
      TextView uploadResultTipText = ViewBindings.findChildViewById(rootView, id);
      if (uploadResultTipText == null) {
        break missingId;
      }

      id = R.id.tv_will_call_back;
      TextView willCallBackText = ViewBindings.findChildViewById(rootView, id);
      if (willCallBackText == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root.
      return new UploadProResultBinding((RelativeLayout) rootView, tipIcon, nowCallBackText,
          tipText, uploadActionTipText, uploadResultTipText, willCallBackText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
