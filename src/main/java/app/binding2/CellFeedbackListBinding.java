/*
 * Wraps the cell_feedback_list layout: a RelativeLayout root with one required ExpandableLayout
 * child. Both inflate overloads build the view tree and then pass it to bind. bind can also be
 * called directly on a view that has already been inflated. Either way, bind returns a binding
 * holding the root and row, or throws if row cannot be found.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.widget.expandview.ExpandableLayout;

public final class CellFeedbackListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ExpandableLayout row;

  private CellFeedbackListBinding(@NonNull RelativeLayout root, @NonNull ExpandableLayout row) {
    this.root = root;
    this.row = row;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static CellFeedbackListBinding bind(@NonNull View view) {
    int id;
    // Breaking out of this labeled block skips the return and reaches the shared error path, where
    // id still holds the row id that failed.
    missingId: {
      id = com.gardenor.account.R2.id.row;
      ExpandableLayout row = ViewBindings.findChildViewById(view, id);
      if (row == null) {
        break missingId;
      }

      // The root is cast without a check, so a top-level view that is not a RelativeLayout fails
      // here with a ClassCastException.
      return new CellFeedbackListBinding((RelativeLayout) view, row);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CellFeedbackListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellFeedbackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent with attach set to false, so the parent can supply
    // layout parameters. It is then added by hand, which keeps the returned root equal to the
    // inflated view rather than the parent. Passing attachToParent true with a null parent ends in
    // a NullPointerException at addView.
    View root = inflater.inflate(com.gardenor.account.R2.layout.cell_feedback_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
