/*
 * Binds the selfdialog_reportissueresult_footer layout: a LinearLayout root with two required
 * buttons, cancel and dailKefu. inflate builds the tree, and bind resolves both ids before
 * creating the binding, so callers never get one button without the other.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import resources.R;

public final class ReportIssueResultFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final Button cancel;

  @NonNull
  public final Button dailKefu;

  private ReportIssueResultFooterBinding(@NonNull LinearLayout rootView, @NonNull Button cancel,
      @NonNull Button dailKefu) {
    this.root = rootView;
    this.cancel = cancel;
    this.dailKefu = dailKefu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ReportIssueResultFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportIssueResultFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand only when attachToParent is true, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.selfdialog_reportissueresult_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportIssueResultFooterBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view in id.
    int id;
    // cancel is checked before dail_kefu. If both are missing, id still holds R.id.cancel on exit
    // and the message names cancel.
    missingId: {
      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.dail_kefu;
      Button dailKefu = ViewBindings.findChildViewById(rootView, id);
      if (dailKefu == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout, otherwise the cast throws
      // ClassCastException.
      return new ReportIssueResultFooterBinding((LinearLayout) rootView, cancel, dailKefu);
    }
    // Reached only through the break, when id names a view the lookup did not find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
