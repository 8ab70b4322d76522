/*
 * Binds a layout whose root is a LinearLayout holding a ListViewFinal and a PtrClassicFrameLayout,
 * and exposes both as fields so callers do not repeat the lookups. The inflate overloads build the
 * view tree from the layout resource and hand it to bind. bind finds each child by id and throws a
 * NullPointerException naming the first id it cannot find.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.gardenor.account.R2;
import com.gardenor.basiclib.widget.loadingviewfinal.ListViewFinal;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrClassicFrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityCourseWordsbookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ListViewFinal items;

  @NonNull
  public final PtrClassicFrameLayout refreshLayout;

  private ActivityCourseWordsbookBinding(@NonNull LinearLayout root,
      @NonNull ListViewFinal items, @NonNull PtrClassicFrameLayout refreshLayout) {
    this.root = root;
    this.items = items;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityCourseWordsbookBinding bind(@NonNull View view) {
    int id;
    // Each lookup stores its id before searching. When a break leaves this block, id still holds
    // the one that was not found, and the message below reports that name.
    missingId: {
      id = R2.id.lv_items;
      ListViewFinal items = ViewBindings.findChildViewById(view, id);
      if (items == null) {
        break missingId;
      }

      id = R2.id.ptr_rv_layout;
      PtrClassicFrameLayout refreshLayout = ViewBindings.findChildViewById(view, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when both
      // children were found.
      return new ActivityCourseWordsbookBinding((LinearLayout) view, items, refreshLayout);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityCourseWordsbookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseWordsbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R2.layout.activity_course_wordsbook_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
