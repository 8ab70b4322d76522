/*
 * Binds a list layout whose root is itself a PtrClassicFrameLayout holding a ListViewFinal. bind
 * takes the root as ptrRvLayout and looks up only the list by id, so rootView and ptrRvLayout are
 * the same object. inflate builds the layout, optionally attaches it, and hands the root to bind,
 * which throws a NullPointerException naming rv_course_list if the list is absent.
 */
package app.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.R;

import com.gardenor.basiclib.widget.loadingviewfinal.ListViewFinal;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrClassicFrameLayout;

public final class PicbookListBinding implements ViewBinding {
  @NonNull
  private final PtrClassicFrameLayout rootView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final PtrClassicFrameLayout ptrRvLayout;

  @NonNull
  public final ListViewFinal rvCourseList;

  private PicbookListBinding(@NonNull PtrClassicFrameLayout rootView,
      @NonNull PtrClassicFrameLayout ptrRvLayout, @NonNull ListViewFinal rvCourseList) {
    this.rootView = rootView;
    this.ptrRvLayout = ptrRvLayout;
    this.rvCourseList = rvCourseList;
  }

  @NonNull
  public static PicbookListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // The root is cast rather than searched for, since findChildViewById looks only below it;
      // this cast comes before any lookup, so a wrong root type fails with ClassCastException
      // before rv_course_list is checked.
      PtrClassicFrameLayout ptrRvLayout = (PtrClassicFrameLayout) rootView;
      // rv_course_list is the only id that can be reported as missing.
      id = R.id.rv_course_list;
      ListViewFinal rvCourseList = ViewBindings.findChildViewById(rootView, id);
      if (rvCourseList == null) {
        break missingId;
      }

      return new PicbookListBinding((PtrClassicFrameLayout) rootView, ptrRvLayout, rvCourseList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PicbookListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PicbookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so root is the PtrClassicFrameLayout itself and not parent.
    View root = inflater.inflate(R.layout.activity_picbook_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public PtrClassicFrameLayout getRoot() {
    return rootView;
  }
}
