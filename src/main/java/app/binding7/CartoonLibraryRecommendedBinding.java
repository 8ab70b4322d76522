/*
 * Holds typed references to a vertical root view and its two required children, a RecyclerView and
 * a ModuleTitleBar. Instances are created only by bind, which looks up both children inside an
 * existing view and throws if either is absent. Both inflate overloads first build the view tree
 * from the layout and then pass its root to bind, so every returned binding has all fields set.
 */
package app.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.gardenor.course.view.ModuleTitleBar;
import app.res2.R2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CartoonLibraryRecommendedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ModuleTitleBar titleBar;

  private CartoonLibraryRecommendedBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull ModuleTitleBar titleBar) {
    this.root = rootView;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CartoonLibraryRecommendedBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below, with id
    // still holding the ID that was not found.
    missingId: {
      id = R2.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R2.id.title_bar;
      ModuleTitleBar titleBar = (ModuleTitleBar) ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // a ClassCastException instead of the missing-view error.
      return new CartoonLibraryRecommendedBinding((LinearLayout) rootView, recyclerView, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CartoonLibraryRecommendedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartoonLibraryRecommendedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create fitting layout parameters for the root.
    // Attaching is done by hand below, so with attachToParent true and a null parent, addView
    // throws a NullPointerException.
    View root = inflater.inflate(R2.layout.view_cartoon_library_recommended, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
