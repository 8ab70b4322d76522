/*
 * Holds typed references to a list view and a no-data text view inside an inflated layout rooted
 * at a LinearLayout. The inflate overloads create the root and hand it to bind, which exposes the
 * root itself as container and then looks up the two children in order. The first missing child
 * ends the search with a NullPointerException naming its ID.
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

public final class TestIdListBinding implements HasRootView {
  @NonNull
  private final LinearLayout root;

  /**
   * The same LinearLayout as the root, not a child found by ID.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ListView items;

  @NonNull
  public final TextView noDataText;

  private TestIdListBinding(@NonNull final LinearLayout root, @NonNull final LinearLayout container,
      @NonNull final ListView items, @NonNull final TextView noDataText) {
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
  public static TestIdListBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflates without a parent and without attaching, leaving the root for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestIdListBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent only serves to build matching layout params; attaching is done below and requires
    // a non-null parent when attachToParent is true.
    final View root = inflater.inflate(R.layout.fragment_test_id_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestIdListBinding bind(@NonNull final View rootView) {
    // This cast comes first, so a root of another type throws ClassCastException before either
    // child is looked up.
    final LinearLayout container = (LinearLayout) rootView;
    int id;
    // missing resource IDs will throw NullPointerException
    id = R.id.lv_items;
    final ListView items = ViewFinder.findViewInChildren(rootView, id);
    if (items != null) {
      id = R.id.tv_no_data;
      final TextView noDataText = ViewFinder.findViewInChildren(rootView, id);
      if (noDataText != null) {
        return new TestIdListBinding((LinearLayout) rootView, container, items, noDataText);
      }
    }
    // Reached only after a lookup returned null; getResourceName turns the integer ID into its
    // full name for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
