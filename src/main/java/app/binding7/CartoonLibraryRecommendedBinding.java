package app.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import c.i0_2;
import c.j0_2;
import com.gardenor.course.view.ModuleTitleBar;
import app.res2.R2;
import app.binding.base.c_2;
import app.binding.base.d_2;

/**
 * Binding for view_cartoon_library_recommended. recyclerView and titleBar are both required and
 * are resolved in that order.
 */
public final class CartoonLibraryRecommendedBinding implements c_2 {
  @i0_2
  private final LinearLayout root;

  @i0_2
  public final RecyclerView recyclerView;

  @i0_2
  public final ModuleTitleBar titleBar;

  private CartoonLibraryRecommendedBinding(@i0_2 LinearLayout rootView,
      @i0_2 RecyclerView recyclerView, @i0_2 ModuleTitleBar titleBar) {
    this.root = rootView;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }

  @Override
  @i0_2
  public LinearLayout getRoot() {
    return root;
  }

  @i0_2
  public static CartoonLibraryRecommendedBinding bind(@i0_2 View rootView) {
    int id;
    missingId: {
      id = R2.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) d_2.a(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R2.id.title_bar;
      // The layout must declare title_bar as a ModuleTitleBar or a subclass of it, or this cast
      // throws ClassCastException.
      ModuleTitleBar titleBar = (ModuleTitleBar) d_2.a(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new CartoonLibraryRecommendedBinding((LinearLayout) rootView, recyclerView, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @i0_2
  public static CartoonLibraryRecommendedBinding inflate(@i0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @i0_2
  public static CartoonLibraryRecommendedBinding inflate(@i0_2 LayoutInflater inflater,
      @j0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R2.layout.view_cartoon_library_recommended, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a layout missing a child throws only after the root has
    // already been added to parent.
    return bind(root);
  }
}
