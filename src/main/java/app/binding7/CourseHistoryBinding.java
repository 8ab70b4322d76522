/*
 * Wraps the activity_course_history layout, whose root is a PtrClassicFrameLayout holding a
 * RecyclerViewFinal list. inflate and inflateWithParent inflate the layout unattached, attach it
 * only on request, and pass it to bind. bind finds the list by ID and throws naming
 * lv_course_history if it is absent. The root is exposed twice: through getRoot and as
 * refreshLayout.
 */
package app.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.widget.loadingviewfinal.PtrClassicFrameLayout;
import com.gardenor.basiclib.widget.loadingviewfinal.RecyclerViewFinal;

import app.res2.R2;

public final class CourseHistoryBinding implements ViewBinding {
  @NonNull
  private final PtrClassicFrameLayout rootView;

  @NonNull
  public final RecyclerViewFinal courseHistoryList;

  @NonNull
  public final PtrClassicFrameLayout refreshLayout;

  /**
   * The parameters keep the layout ID names, but the fields use other names: lvCourseHistory
   * becomes courseHistoryList and ptrRvLayout becomes refreshLayout. rootView and ptrRvLayout are
   * the same object.
   */
  private CourseHistoryBinding(@NonNull PtrClassicFrameLayout rootView,
      @NonNull RecyclerViewFinal lvCourseHistory, @NonNull PtrClassicFrameLayout ptrRvLayout) {
    this.rootView = rootView;
    this.courseHistoryList = lvCourseHistory;
    this.refreshLayout = ptrRvLayout;
  }

  @Override
  @NonNull
  public PtrClassicFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static CourseHistoryBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here, so bind receives the layout root rather than the parent. A true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R2.layout.activity_course_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R2.id.lv_course_history;
      RecyclerViewFinal lvCourseHistory = ViewBindings.findChildViewById(rootView, id);
      if (lvCourseHistory == null) {
        break missingId;
      }

      // This is the root view itself, not a child. A root of any other type fails here with
      // ClassCastException, but only after the list lookup succeeds.
      PtrClassicFrameLayout ptrRvLayout = (PtrClassicFrameLayout) rootView;

      return new CourseHistoryBinding((PtrClassicFrameLayout) rootView, lvCourseHistory, ptrRvLayout);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
