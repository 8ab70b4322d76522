/*
 * Wraps the course-list screen's inflated view tree, whose root is a pull-to-refresh frame holding
 * one recycler list, and exposes both as typed fields. Callers either inflate the layout through
 * inflate, which then calls bind, or pass an already inflated root straight to bind.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.account.R;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrClassicFrameLayout;
import com.gardenor.basiclib.widget.loadingviewfinal.RecyclerViewFinal;

public final class ChooseCourseListBinding implements ViewBinding {
  @NonNull
  private final PtrClassicFrameLayout rootView;

  @NonNull
  public final RecyclerViewFinal recyclerView;

  /**
   * Same object as rootView, because bind casts the root itself rather than looking up a child.
   */
  @NonNull
  public final PtrClassicFrameLayout refreshLayout;

  private ChooseCourseListBinding(@NonNull PtrClassicFrameLayout rootView,
                                  @NonNull RecyclerViewFinal recyclerView,
                                  @NonNull PtrClassicFrameLayout refreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  @Override
  public PtrClassicFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseCourseListBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, so the parent only supplies layout parameters;
    // attaching is done next by addView, which throws a NullPointerException when attachToParent
    // is true and parent is null.
    View root = inflater.inflate(R.layout.activity_choose_course_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseCourseListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lv_course_history;
      RecyclerViewFinal recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      // The root is cast, not searched for, so a root of any other type fails here with
      // ClassCastException after the list lookup has succeeded.
      PtrClassicFrameLayout refreshLayout = (PtrClassicFrameLayout) rootView;
      return new ChooseCourseListBinding((PtrClassicFrameLayout) rootView, recyclerView, refreshLayout);
    }
    // Reached only by the break, with id still holding the lookup that returned null, so the
    // message names the missing resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
