/*
 * Binds the fragment_pay_course_list layout, whose root is a ConstraintLayout, to final fields for
 * six child views: a card container, a top bar, a title layout, an image, a pull-to-refresh frame
 * and a nested scroll view. inflate builds the view tree and hands it to bind; bind checks the six
 * ids in order and either constructs the binding or throws naming the first one that is absent.
 * The binding holds view references only, so each inflated tree needs its own instance.
 */
package app.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import app.binding.base.HasRootView;
import app.binding.base.ViewFinder;
import app.res2.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.basiclib.widget.BaseTalkTopBar;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrClassicFrameLayout;
import com.gardenor.course.view.TitleLayout;

public final class PayCourseListBinding implements HasRootView {
  /**
   * Kept private so callers go through getRoot(), which hands it back typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final LinearLayout cardRoot;

  @NonNull
  public final BaseTalkTopBar courseListBaseTopBar;

  @NonNull
  public final TitleLayout courseListTitle;

  @NonNull
  public final ImageView entryCustomerService;

  @NonNull
  public final PtrClassicFrameLayout ptrRvLayout;

  @NonNull
  public final NestedScrollView svCourseList;

  private PayCourseListBinding(@NonNull ConstraintLayout root, @NonNull LinearLayout cardRoot,
      @NonNull BaseTalkTopBar courseListBaseTopBar, @NonNull TitleLayout courseListTitle,
      @NonNull ImageView entryCustomerService, @NonNull PtrClassicFrameLayout ptrRvLayout,
      @NonNull NestedScrollView svCourseList) {
    this.root = root;
    this.cardRoot = cardRoot;
    this.courseListBaseTopBar = courseListBaseTopBar;
    this.courseListTitle = courseListTitle;
    this.entryCustomerService = entryCustomerService;
    this.ptrRvLayout = ptrRvLayout;
    this.svCourseList = svCourseList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PayCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout parameters during inflation; the view joins it only
    // through the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_pay_course_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayCourseListBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the failing id, skipping
    // the constructor and falling through to the throw.
    missingId: {
      id = R.id.card_root;
      LinearLayout cardRoot = ViewFinder.findViewInChildren(rootView, id);
      if (cardRoot == null) {
        break missingId;
      }

      id = R.id.course_list_base_top_bar;
      BaseTalkTopBar courseListBaseTopBar = ViewFinder.findViewInChildren(rootView, id);
      if (courseListBaseTopBar == null) {
        break missingId;
      }

      id = R.id.course_list_title;
      TitleLayout courseListTitle = ViewFinder.findViewInChildren(rootView, id);
      if (courseListTitle == null) {
        break missingId;
      }

      id = R.id.entry_customer_service;
      ImageView entryCustomerService = ViewFinder.findViewInChildren(rootView, id);
      if (entryCustomerService == null) {
        break missingId;
      }

      id = R.id.ptr_rv_layout;
      PtrClassicFrameLayout ptrRvLayout = ViewFinder.findViewInChildren(rootView, id);
      if (ptrRvLayout == null) {
        break missingId;
      }

      id = R.id.sv_course_list;
      NestedScrollView svCourseList = ViewFinder.findViewInChildren(rootView, id);
      if (svCourseList == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException here rather than the missing-view error.
      return new PayCourseListBinding((ConstraintLayout) rootView, cardRoot, courseListBaseTopBar,
          courseListTitle, entryCustomerService, ptrRvLayout, svCourseList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout without sv_course_list passes the first five checks, breaks on the
    // sixth, and throws with the resource name of R.id.sv_course_list after the prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
