/*
 * Binds a screen layout whose ConstraintLayout root contains a PtrClassicFrameLayout and a
 * ListViewFinal. inflate builds the layout, optionally adds it to a parent, and passes the root to
 * bind, which finds both children by id. The binding exists only when both are present; otherwise
 * bind throws a NullPointerException naming the first absent id.
 */
package app.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.R;

import com.gardenor.basiclib.widget.loadingviewfinal.ListViewFinal;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrClassicFrameLayout;

public final class MoreLessonsBinding implements ViewBinding {
  /**
   * Screen root returned by getRoot; must be a ConstraintLayout or the cast in bind fails.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PtrClassicFrameLayout ptrRvLayout;

  @NonNull
  public final ListViewFinal rvCourseList;

  private MoreLessonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull PtrClassicFrameLayout ptrRvLayout, @NonNull ListViewFinal rvCourseList) {
    this.rootView = rootView;
    this.ptrRvLayout = ptrRvLayout;
    this.rvCourseList = rvCourseList;
  }

  @NonNull
  public static MoreLessonsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // Checked first, so when both ids are missing the error names ptr_rv_layout.
      id = R.id.ptr_rv_layout;
      PtrClassicFrameLayout ptrRvLayout = ViewBindings.findChildViewById(rootView, id);
      if (ptrRvLayout == null) {
        break missingId;
      }

      id = R.id.rv_course_list;
      // The ListViewFinal is looked up from the root, not from inside ptrRvLayout; any descendant
      // with this id satisfies it.
      ListViewFinal rvCourseList = ViewBindings.findChildViewById(rootView, id);
      if (rvCourseList == null) {
        break missingId;
      }

      // The cast runs only after both lookups succeed, so a wrong root type shows up as
      // ClassCastException, not as a missing-view error.
      return new MoreLessonsBinding((ConstraintLayout) rootView, ptrRvLayout, rvCourseList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MoreLessonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreLessonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's root; attaching, when requested,
    // happens below.
    View root = inflater.inflate(R.layout.activity_more_lessons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
