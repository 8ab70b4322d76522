/*
 * Binds the report-issue success layout, a ConstraintLayout root with two Buttons and two
 * TextViews, to typed fields. The layout and id constants are read from R2. The inflate methods
 * inflate report_issue_success and pass its root to bind. bind resolves connect_kefu,
 * footer_close_button, tv_tips and tv_title in that order and constructs the binding only if all
 * four are found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import baseconfig.R2;

public final class ReportIssueSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button connectKefu;

  @NonNull
  public final Button footerCloseButton;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  private ReportIssueSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button connectKefu, @NonNull Button footerCloseButton, @NonNull TextView tvTips,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.connectKefu = connectKefu;
    this.footerCloseButton = footerCloseButton;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportIssueSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportIssueSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflater from attaching; the parent, if given, only supplies
    // layout params, and the explicit addView below runs only when attachToParent is true.
    View root = inflater.inflate(R2.layout.report_issue_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportIssueSuccessBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // On a missing view the block is left with id still holding that view's R2 constant; with
    // tv_tips and tv_title both absent, the error names tv_tips.
    missingId: {
      id = R2.id.connect_kefu;
      Button connectKefu = ViewBindings.findChildViewById(rootView, id);
      if (connectKefu == null) {
        break missingId;
      }

      id = R2.id.footer_close_button;
      Button footerCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (footerCloseButton == null) {
        break missingId;
      }

      id = R2.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R2.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached with all four views non-null; the root cast requires a ConstraintLayout.
      return new ReportIssueSuccessBinding((ConstraintLayout) rootView, connectKefu,
          footerCloseButton, tvTips, tvTitle);
    }
    // getResourceName resolves the id through the root's Resources, so an id those resources do
    // not know raises Resources.NotFoundException instead of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
