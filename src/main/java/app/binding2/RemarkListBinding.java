/*
 * Wraps the views of the remark list layout so callers reach them through typed fields instead of
 * repeated lookups. The inflate methods build the view tree and hand it to bind. bind finds the
 * list by ID and uses the root itself as the pull-to-refresh container. A missing list ends in a
 * NullPointerException that names its resource.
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
import com.gardenor.account.R2;
import com.gardenor.basiclib.widget.loadingviewfinal.ListViewFinal;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrClassicFrameLayout;

public final class RemarkListBinding implements ViewBinding {
  @NonNull
  private final PtrClassicFrameLayout rootView;

  @NonNull
  public final ListViewFinal listView;

  @NonNull
  public final PtrClassicFrameLayout refreshLayout;

  private RemarkListBinding(@NonNull PtrClassicFrameLayout rootView,
      @NonNull ListViewFinal listView, @NonNull PtrClassicFrameLayout refreshLayout) {
    this.rootView = rootView;
    this.listView = listView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public PtrClassicFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RemarkListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemarkListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout params; the view is
    // added by hand below, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_remarklist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemarkListBinding bind(@NonNull View rootView) {
    // Breaks out to the error below when a required view is missing.
    int id;
    missingId: {
      id = R.id.listView_remark;
      ListViewFinal listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // The refresh layout is the root view itself, so this cast and the one below throw
      // ClassCastException if the layout's root is another type.
      PtrClassicFrameLayout refreshLayout = (PtrClassicFrameLayout) rootView;

      return new RemarkListBinding((PtrClassicFrameLayout) rootView, listView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
