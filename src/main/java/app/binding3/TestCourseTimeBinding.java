/*
 * Holds typed references to a list view and a no-data text view inside an inflated layout whose
 * root is a LinearLayout. The inflate overloads create the root and pass it to bind, which exposes
 * the root itself as container and then looks up the two children by ID. A missing child stops the
 * search and throws with the name of that ID.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.binding.base.HasRootView;
import app.binding.base.ViewFinder;
import res.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class TestCourseTimeBinding implements HasRootView {
  @NonNull
  private final LinearLayout root;

  /**
   * Not a separate child: it is the same LinearLayout as the root.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ListView items;

  @NonNull
  public final TextView noDataText;

  private TestCourseTimeBinding(@NonNull final LinearLayout root,
      @NonNull final LinearLayout container, @NonNull final ListView items,
      @NonNull final TextView noDataText) {
    this.root = root;
    this.container = container;
    this.items = items;
    this.noDataText = noDataText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static TestCourseTimeBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestCourseTimeBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing the parent with attach false gives the root layout params that fit it; attachment is
    // done by hand below and needs a non-null parent.
    final View root = inflater.inflate(R.layout.fragment_test_course_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestCourseTimeBinding bind(@NonNull final View rootView) {
    // This cast runs before any lookup, so a root that is not a LinearLayout throws
    // ClassCastException before the children are searched.
    final LinearLayout container = (LinearLayout) rootView;
    int id;
    // missing resource IDs will throw NullPointerException
    id = R.id.lv_items;
    final ListView items = ViewFinder.findViewInChildren(rootView, id);
    if (items != null) {
      id = R.id.tv_no_data;
      final TextView noDataText = ViewFinder.findViewInChildren(rootView, id);
      if (noDataText != null) {
        return new TestCourseTimeBinding((LinearLayout) rootView, container, items, noDataText);
      }
    }
    // Reached only when a lookup returned null; the integer id is turned into its resource name
    // for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
