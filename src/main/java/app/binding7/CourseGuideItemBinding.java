/*
 * Wraps one inflated course guide item, holding typed references to its Button, its ImageView and
 * five TextViews. The layout is built through one of the inflate methods, which hand its root to
 * bind; an already inflated root can also go straight to bind. bind looks up each required child
 * by id and either builds the binding or throws a NullPointerException naming the first child it
 * could not find. Each reference is set once in the constructor, so a binding always describes
 * exactly one view tree.
 */
package app.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.R;

public final class CourseGuideItemBinding implements ViewBinding {
  /**
   * Root of the item layout, returned by getRoot; bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBespoke;

  @NonNull
  public final ImageView ivCoursePic;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvCourseType;

  @NonNull
  public final TextView tvCourseUnit;

  @NonNull
  public final TextView tvScheduleTitle;

  @NonNull
  public final TextView tvYuyueTips;

  /**
   * Private, so instances come only from bind, which has already confirmed that all seven children
   * exist.
   */
  private CourseGuideItemBinding(@NonNull LinearLayout rootView, @NonNull Button btnBespoke,
      @NonNull ImageView ivCoursePic, @NonNull TextView tvCourseName,
      @NonNull TextView tvCourseType, @NonNull TextView tvCourseUnit,
      @NonNull TextView tvScheduleTitle, @NonNull TextView tvYuyueTips) {
    this.rootView = rootView;
    this.btnBespoke = btnBespoke;
    this.ivCoursePic = ivCoursePic;
    this.tvCourseName = tvCourseName;
    this.tvCourseType = tvCourseType;
    this.tvCourseUnit = tvCourseUnit;
    this.tvScheduleTitle = tvScheduleTitle;
    this.tvYuyueTips = tvYuyueTips;
  }

  @NonNull
  public static CourseGuideItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // Lookups run in field order, so the error names the first absent id in this order; for
      // example, if both iv_course_pic and tv_course_unit are missing, the message names
      // iv_course_pic.
      id = R.id.btn_bespoke;
      Button btnBespoke = ViewBindings.findChildViewById(rootView, id);
      if (btnBespoke == null) {
        break missingId;
      }

      id = R.id.iv_course_pic;
      ImageView ivCoursePic = ViewBindings.findChildViewById(rootView, id);
      if (ivCoursePic == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_course_type;
      TextView tvCourseType = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseType == null) {
        break missingId;
      }

      id = R.id.tv_course_unit;
      TextView tvCourseUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseUnit == null) {
        break missingId;
      }

      id = R.id.tv_schedule_title;
      TextView tvScheduleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleTitle == null) {
        break missingId;
      }

      id = R.id.tv_yuyue_tips;
      TextView tvYuyueTips = ViewBindings.findChildViewById(rootView, id);
      if (tvYuyueTips == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even when all seven
      // children were found.
      return new CourseGuideItemBinding((LinearLayout) rootView, btnBespoke, ivCoursePic,
          tvCourseName, tvCourseType, tvCourseUnit, tvScheduleTitle, tvYuyueTips);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CourseGuideItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseGuideItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from parent without adding it, and makes inflate return the layout's own root rather than
    // parent, which is what bind needs.
    View root = inflater.inflate(R.layout.itemview_course_guide, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
