/*
 * Binds the views of the course_state_succ_layout layout to typed final fields, so callers can
 * read them directly instead of looking each one up by id. Either inflate overload inflates the
 * layout and hands its root to bind. bind looks up nine required views in the order the fields are
 * declared, and builds the binding only when every one is found. An instance holds view references
 * and no other state.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.binding.base.HasRootView;
import app.binding.base.ViewFinder;
import app.res.R;

/**
 * Provides access to the view hierarchy without reflection.
 */
public final class CourseStateSuccBinding implements HasRootView {
  /** The view controlled by the binding. */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView ivSeal;

  @NonNull
  public final TextView lesson;

  @NonNull
  public final RelativeLayout llDate;

  @NonNull
  public final RelativeLayout materialLayout;

  /**
   * Bound from the id root, but this is a RelativeLayout child. It is a different object from the
   * LinearLayout that getRoot returns.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tvCourseType;

  @NonNull
  public final TextView tvCourseUnit;

  @NonNull
  public final TextView tvPreview;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private CourseStateSuccBinding(@NonNull LinearLayout root, @NonNull ImageView ivSeal,
      @NonNull TextView lesson, @NonNull RelativeLayout llDate,
      @NonNull RelativeLayout materialLayout, @NonNull RelativeLayout rootLayout,
      @NonNull TextView time, @NonNull TextView tvCourseType, @NonNull TextView tvCourseUnit,
      @NonNull TextView tvPreview) {
    this.root = root;
    this.ivSeal = ivSeal;
    this.lesson = lesson;
    this.llDate = llDate;
    this.materialLayout = materialLayout;
    this.rootLayout = rootLayout;
    this.time = time;
    this.tvCourseType = tvCourseType;
    this.tvCourseUnit = tvCourseUnit;
    this.tvPreview = tvPreview;
  }

  /**
   * Returns the LinearLayout that bind received, with the narrower return type allowed when
   * overriding HasRootView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CourseStateSuccBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseStateSuccBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that layout params are built from it. Attaching happens
    // separately below, so the view returned is always the layout root, never the parent.
    View root = inflater.inflate(R.layout.course_state_succ_layout, parent, false);
    // When attachToParent is true, parent must be non-null, or addView fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseStateSuccBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are missing, only the first one,
      // here iv_seal, is named in the exception.
      id = R.id.iv_seal;
      ImageView ivSeal = ViewFinder.findViewInChildren(rootView, id);
      if (ivSeal == null) {
        break missingId;
      }

      id = R.id.lesson;
      TextView lesson = ViewFinder.findViewInChildren(rootView, id);
      if (lesson == null) {
        break missingId;
      }

      id = R.id.ll_date;
      RelativeLayout llDate = ViewFinder.findViewInChildren(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.material_layout;
      RelativeLayout materialLayout = ViewFinder.findViewInChildren(rootView, id);
      if (materialLayout == null) {
        break missingId;
      }

      id = R.id.root;
      RelativeLayout rootLayout = ViewFinder.findViewInChildren(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewFinder.findViewInChildren(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv_course_type;
      TextView tvCourseType = ViewFinder.findViewInChildren(rootView, id);
      if (tvCourseType == null) {
        break missingId;
      }

      id = R.id.tv_course_unit;
      TextView tvCourseUnit = ViewFinder.findViewInChildren(rootView, id);
      if (tvCourseUnit == null) {
        break missingId;
      }

      id = R.id.tv_preview;
      TextView tvPreview = ViewFinder.findViewInChildren(rootView, id);
      if (tvPreview == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a LinearLayout, for example a root
      // from a different layout.
      return new CourseStateSuccBinding((LinearLayout) rootView, ivSeal, lesson, llDate,
          materialLayout, rootLayout, time, tvCourseType, tvCourseUnit, tvPreview);
    }
    // Reached only through a break. id still holds the lookup that returned null, and
    // getResourceName turns it into a readable package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
