/*
 * Binds the selfdialog_reportissueresult_header layout, a FrameLayout root whose one required
 * child is a MyTextView found by title_tv. inflate builds the tree, and bind finds that view and
 * either wraps it with the root or throws.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gardenor.basiclib.widget.MyTextView;
import resources.R;

public final class ReportIssueResultHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final MyTextView titleTv;

  private ReportIssueResultHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull MyTextView titleTv) {
    this.root = rootView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ReportIssueResultHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportIssueResultHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root pointing at the layout's top view. Attachment to parent
    // happens below only on request and needs parent to be non-null.
    View root = inflater.inflate(R.layout.selfdialog_reportissueresult_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportIssueResultHeaderBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view in id.
    int id;
    missingId: {
      id = R.id.title_tv;
      // The found view is cast to MyTextView on assignment, so a view with this id of another
      // class throws ClassCastException instead of the missing-view message.
      MyTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new ReportIssueResultHeaderBinding((FrameLayout) rootView, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
