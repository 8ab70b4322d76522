/*
 * Binds fragment_list_event, whose root is a PtrClassicFrameLayout that is also exposed as
 * ptrRvLayout, with a RecyclerViewFinal found by the id rv_event_list. The inflate overloads pass
 * the inflated root to bind, which builds the binding or throws.
 */
package com.gardenor.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.basiclib.widget.loadingviewfinal.PtrClassicFrameLayout;
import com.gardenor.basiclib.widget.loadingviewfinal.RecyclerViewFinal;
import com.gardenor.community.R;

import app.binding.base.HasRootView;
import app.binding.base.ViewFinder;

public final class FragmentListEventBinding implements HasRootView {
  @NonNull
  private final PtrClassicFrameLayout rootView;

  @NonNull
  public final PtrClassicFrameLayout ptrRvLayout;

  @NonNull
  public final RecyclerViewFinal rvEventList;

  private FragmentListEventBinding(@NonNull PtrClassicFrameLayout rootView,
      @NonNull PtrClassicFrameLayout ptrRvLayout, @NonNull RecyclerViewFinal rvEventList) {
    this.rootView = rootView;
    this.ptrRvLayout = ptrRvLayout;
    this.rvEventList = rvEventList;
  }

  @Override
  @NonNull
  public PtrClassicFrameLayout getRoot() {
    return rootView;
  }

  /**
   * Casts the root before the single lookup, so a root of the wrong type fails before any search.
   * ptrRvLayout and getRoot() return the same object. Since only one view is looked up, any
   * NullPointerException here always names rv_event_list.
   */
  @NonNull
  public static FragmentListEventBinding bind(@NonNull View rootView) {
    // The root view itself is the pull-to-refresh layout.
    PtrClassicFrameLayout ptrRvLayout = (PtrClassicFrameLayout) rootView;

    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.rv_event_list;
      RecyclerViewFinal rvEventList = ViewFinder.findViewInChildren(rootView, id);
      if (rvEventList == null) {
        break missingId;
      }

      return new FragmentListEventBinding((PtrClassicFrameLayout) rootView, ptrRvLayout,
          rvEventList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates with no parent and does not attach.
   */
  @NonNull
  public static FragmentListEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached, then adds the view when attachToParent is true, which requires a non-null
   * parent.
   */
  @NonNull
  public static FragmentListEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_list_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
